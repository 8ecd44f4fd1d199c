// Stand-in for the maker's module com.welbefen.api.gui: a plain stand-in browser.
package com.welbefen.api.gui.client.browser;

public class TGC_BrowserNavigatorUtils {

    public static String userAgent() {
        return "StandInBrowser/1.0 (Java " + System.getProperty("java.version") + ")";
    }

    public static boolean mobile() {
        return false;
    }
}
