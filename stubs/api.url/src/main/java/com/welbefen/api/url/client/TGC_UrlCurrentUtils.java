// Stand-in for the maker's module com.welbefen.api.url: the stand-in browser's current page.
package com.welbefen.api.url.client;

public class TGC_UrlCurrentUtils {

    private static volatile TGS_Url current = TGS_Url.of("https://localhost/");

    public static TGS_Url getUrl() {
        return current;
    }

    /** The stand-in browser goes to url. */
    public static void setUrl(TGS_Url url) {
        current = url;
    }
}
