// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.client;

import com.welbefen.api.url.client.parser.TGS_UrlParser;

public class TGC_UrlQueryUtils {

    public static String getParameterValue(TGS_Url url, CharSequence name, String defaultValue) {
        var value = TGS_UrlParser.of(url).quary.getParameterByName(name);
        return value == null ? defaultValue : value;
    }
}
