/*
 * Reads the acsrf-related parameters from a given URL and builds the browser description sent as
 * bif. The readers ending in Safe return the raw query value, and the others pass it through
 * param64UrlSafe_2_readable. Each reader returns null when its parameter is missing or empty.
 * createBrowserInfo gathers the date, user agent, storage support, orientation, mobile flag and
 * screen properties into one text.
 */
package com.welbefen.lib.acsrf.client;

import com.welbefen.api.gui.client.browser.TGC_BrowserDimensionUtils;
import com.welbefen.api.gui.client.browser.TGC_BrowserNavigatorUtils;
import com.welbefen.api.gui.client.browser.TGC_BrowserOrientationUtils;
import com.welbefen.api.gui.client.browser.TGC_BrowserScreenUtils;
import com.welbefen.api.storage.local.client.TGC_StorageLocalUtils;
import com.welbefen.api.storage.session.client.TGC_StorageSessionUtils;
import com.welbefen.api.string.client.TGS_StringUtils;
import com.welbefen.api.time.client.TGS_Time;
import com.welbefen.api.url.client.TGC_UrlQueryUtils;
import com.welbefen.api.url.client.TGS_Url;
import com.welbefen.api.url.client.TGS_UrlQueryUtils;

import static com.welbefen.lib.acsrf.client.TGS_LibAcsrfServletUtils.*;

public class TGS_LibAcsrfParamUtils {

    /**
     * Returns the proxy client IP still in its URL form, so it can be placed into another query
     * without re-encoding.
     */
    public static String proxyClientIpSafe(TGS_Url url) {
        var valSafe = TGC_UrlQueryUtils.getParameterValue(url, PARAM_PROXY_CLIENT_IP(), PARAM_DEFAULT());
        return TGS_StringUtils.cmn().isNullOrEmpty(valSafe) ? null : valSafe;
    }

    /**
     * Same lookup as proxyClientIpSafe, but the value is converted to readable text before it is
     * returned.
     */
    public static String proxyClientIp(TGS_Url url) {
        var valSafe = TGC_UrlQueryUtils.getParameterValue(url, PARAM_PROXY_CLIENT_IP(), PARAM_DEFAULT());
        return TGS_StringUtils.cmn().isNullOrEmpty(valSafe) ? null : TGS_UrlQueryUtils.param64UrlSafe_2_readable(valSafe);
    }

    /**
     * Unlike acsrfUrl64Safe in TGC_LibAcsrfValidateUtils, this reads from the URL passed in rather
     * than the current page, so it also works on URLs built or received elsewhere.
     */
    public static String acsrfSafe(TGS_Url url) {
        var valSafe = TGC_UrlQueryUtils.getParameterValue(url, PARAM_ACSRF(), PARAM_DEFAULT());
        return TGS_StringUtils.cmn().isNullOrEmpty(valSafe) ? null : valSafe;
    }

    public static String acsrf(TGS_Url url) {
        var valSafe = TGC_UrlQueryUtils.getParameterValue(url, PARAM_ACSRF(), PARAM_DEFAULT());
        return TGS_StringUtils.cmn().isNullOrEmpty(valSafe) ? null : TGS_UrlQueryUtils.param64UrlSafe_2_readable(valSafe);
    }

    public static String browserInfo(TGS_Url url) {
        var valSafe = TGC_UrlQueryUtils.getParameterValue(url, PARAM_BROWSERINFO(), PARAM_DEFAULT());
        return TGS_StringUtils.cmn().isNullOrEmpty(valSafe) ? null : TGS_UrlQueryUtils.param64UrlSafe_2_readable(valSafe);
    }

    public static String clientToken(TGS_Url url) {
        var valSafe = TGC_UrlQueryUtils.getParameterValue(url, PARAM_CLIENTTOKEN(), PARAM_DEFAULT());
        return TGS_StringUtils.cmn().isNullOrEmpty(valSafe) ? null : TGS_UrlQueryUtils.param64UrlSafe_2_readable(valSafe);
    }

    /**
     * After the client date, each field is written as " name (value)".
     */
    public static StringBuilder createBrowserInfo() {
        // Only the date opens without a leading space, so the result reads like "clientDate (d)
        // userAgent (ua) storageLocal_desktop (true) ...", with each value in its own parentheses.
        var sb = new StringBuilder();
        sb.append("clientDate (").append(TGS_Time.getCurrentDate()).append(")");
        sb.append(" userAgent (").append(TGC_BrowserNavigatorUtils.userAgent()).append(")");
        sb.append(" storageLocal_desktop (").append(TGC_StorageLocalUtils.supported()).append(")");
        sb.append(" storageSession_desktop (").append(TGC_StorageSessionUtils.supported()).append(")");
        sb.append(" isOrientationUndefined (").append(TGC_BrowserOrientationUtils.isOrientationUndefined()).append(")");
        sb.append(" isMobile (").append(TGC_BrowserNavigatorUtils.mobile()).append(")");
        sb.append(" depthColor (").append(TGC_BrowserScreenUtils.depthColor()).append(")");
        sb.append(" depthPixel (").append(TGC_BrowserScreenUtils.depthPixel()).append(")");
        sb.append(" widthScreen (").append(TGC_BrowserDimensionUtils.widthScreen()).append(")");
        sb.append(" heightScreen (").append(TGC_BrowserDimensionUtils.heightScreen()).append(")");
        // Returns the builder itself; both callers call toString before encoding it into the bif
        // parameter.
        return sb;
    }
}
