// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.client;

import com.welbefen.api.url.client.builder.TGS_UrlBuilderParameter;

public class TGS_Url {

    private final String url;

    private TGS_Url(String url) {
        this.url = url;
    }

    public static TGS_Url of(CharSequence url) {
        return new TGS_Url(url.toString());
    }

    public static TGS_Url of(TGS_UrlBuilderParameter builder) {
        return builder.toUrl();
    }

    @Override
    public String toString() {
        return url;
    }
}
