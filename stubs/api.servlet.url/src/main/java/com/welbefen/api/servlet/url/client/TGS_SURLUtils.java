// Stand-in for the maker's module com.welbefen.api.servlet.url.
package com.welbefen.api.servlet.url.client;

public class TGS_SURLUtils {

    /** The query parameter that names the servlet a request is for. */
    public static String PARAM_SERVLET_NAME() {
        return "servlet";
    }
}
