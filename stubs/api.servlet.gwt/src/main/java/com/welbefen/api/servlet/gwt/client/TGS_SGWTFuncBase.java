// Stand-in for the maker's module com.welbefen.api.servlet.gwt.
package com.welbefen.api.servlet.gwt.client;

/** A remote call's input, with the URL of the page that made it. */
public class TGS_SGWTFuncBase {

    private String input_url;

    public String getInput_url() {
        return input_url;
    }
}
