// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.client.builder;

public class TGS_UrlBuilderUtils {

    public static TGS_UrlBuilderParameter https() {
        return new TGS_UrlBuilderParameter("https");
    }
}
