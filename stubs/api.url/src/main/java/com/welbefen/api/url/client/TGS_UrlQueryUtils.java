// Stand-in for the maker's module com.welbefen.api.url.
package com.welbefen.api.url.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** UTF-8 text to and from url-safe base64, the form that query parameter values travel in. */
public class TGS_UrlQueryUtils {

    public static String readable_2_Param64UrlSafe(CharSequence readable) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(readable.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static String param64UrlSafe_2_readable(CharSequence param64UrlSafe) {
        return new String(Base64.getUrlDecoder().decode(param64UrlSafe.toString()), StandardCharsets.UTF_8);
    }
}
