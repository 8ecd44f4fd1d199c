// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.server;

import com.welbefen.api.url.client.TGC_UrlRequestUtils;
import com.welbefen.api.url.client.TGS_Url;

import java.time.Duration;

public class TS_UrlDownloadUtils {

    /** The body of a GET, or null when it fails or does not answer OK. */
    public static String toText(TGS_Url url, Duration timeout) {
        var response = TGC_UrlRequestUtils.get(url, timeout);
        return response.getStatusCode() == TGC_UrlRequestUtils.getStatusCodeOk() ? response.getText() : null;
    }
}
