// Stand-in for the maker's module com.welbefen.api.gui: a plain stand-in browser.
package com.welbefen.api.gui.client.browser;

public class TGC_BrowserOrientationUtils {

    public static boolean isOrientationUndefined() {
        return true;
    }
}
