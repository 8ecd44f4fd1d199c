// Stand-in for the maker's module com.welbefen.api.gui: a plain stand-in browser.
package com.welbefen.api.gui.client.browser;

public class TGC_BrowserScreenUtils {

    public static int depthColor() {
        return 24;
    }

    public static int depthPixel() {
        return 24;
    }
}
