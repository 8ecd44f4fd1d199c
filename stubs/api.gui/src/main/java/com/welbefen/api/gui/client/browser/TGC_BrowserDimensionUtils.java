// Stand-in for the maker's module com.welbefen.api.gui: a plain stand-in browser.
package com.welbefen.api.gui.client.browser;

public class TGC_BrowserDimensionUtils {

    public static int widthScreen() {
        return 1920;
    }

    public static int heightScreen() {
        return 1080;
    }
}
