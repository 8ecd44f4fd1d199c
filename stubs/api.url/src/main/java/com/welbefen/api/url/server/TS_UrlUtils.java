// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.server;

import com.welbefen.api.url.client.TGS_Url;

import javax.servlet.http.HttpServletRequest;

public class TS_UrlUtils {

    /** The request's whole URL, with its query. */
    public static TGS_Url toUrl(HttpServletRequest rq) {
        var query = rq.getQueryString();
        return TGS_Url.of(query == null ? rq.getRequestURL() : rq.getRequestURL() + "?" + query);
    }
}
