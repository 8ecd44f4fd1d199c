// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.client;

public class TGC_UrlQueryCurrentUtils {

    public static String getParameterValue(CharSequence name, String defaultValue) {
        return TGC_UrlQueryUtils.getParameterValue(TGC_UrlCurrentUtils.getUrl(), name, defaultValue);
    }
}
