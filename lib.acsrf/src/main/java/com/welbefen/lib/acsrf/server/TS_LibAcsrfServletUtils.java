/*
 * Asks a remote service over HTTPS whether the anti-CSRF token in a servlet request is valid, or
 * asks it to delete the token. The public get and del take the token from the request URL and the
 * client IP from the request. They call servlet "u" at the domain, port and directory given by
 * TGS_LibScaleMemUtils.acsrf(). get turns the text reply into a boolean, while del returns the
 * reply text unchanged. Both remote calls share one ten-second timeout.
 */
package com.welbefen.lib.acsrf.server;

import com.welbefen.api.log.server.TS_Log;
import com.welbefen.api.network.server.TS_NetworkIPUtils;
import com.welbefen.api.servlet.gwt.client.TGS_SGWTFuncBase;
import com.welbefen.api.servlet.url.client.TGS_SURLUtils;
import com.welbefen.api.string.client.TGS_StringUtils;
import com.welbefen.api.url.client.TGS_Url;
import com.welbefen.api.url.client.TGS_UrlQueryUtils;
import com.welbefen.api.url.client.builder.TGS_UrlBuilderParameter;
import com.welbefen.api.url.client.builder.TGS_UrlBuilderUtils;
import com.welbefen.api.url.server.TS_UrlDownloadUtils;
import com.welbefen.api.url.server.TS_UrlUtils;
import com.welbefen.lib.acsrf.client.TGS_LibAcsrfParamUtils;
import com.welbefen.lib.acsrf.client.TGS_LibAcsrfServletUtils;
import com.welbefen.lib.scale.client.TGS_LibScaleMemUtils;

import java.time.Duration;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

public class TS_LibAcsrfServletUtils {

    final private static TS_Log d = TS_Log.of(false, TS_LibAcsrfServletUtils.class);
    /**
     * Used by both the validate and the delete download, so changing it affects both calls.
     */
    final private static Duration TIMEOUT = Duration.ofSeconds(10);

    /**
     * Passes no function base and no IP, so the URL comes from the request itself and the IP is
     * always looked up from the request.
     */
    public static boolean get(HttpServletRequest rq) {
        return get(rq, null, null);
    }

    /**
     * Same defaults as get, so the token and the IP both come from the incoming request.
     */
    public static String del(HttpServletRequest rq) {
        return del(rq, null, null);
    }

    @Deprecated
    private static boolean get(HttpServletRequest rq, TGS_SGWTFuncBase funcBase, CharSequence proxyClientIpSafe) {
        // When a function base is given, its input URL is read for the token instead of the
        // request's own URL.
        var url = funcBase == null ? TS_UrlUtils.toUrl(rq) : TGS_Url.of(funcBase.getInput_url());
        // A caller-supplied IP skips the lookup. If the lookup finds nothing, the IP stays null
        // and is still passed on as the proxy client IP parameter.
        if (proxyClientIpSafe == null) {
            var ipClientExcuse = TS_NetworkIPUtils.getIPClient(rq);
            if (ipClientExcuse.isPresent()) {
                proxyClientIpSafe = TGS_UrlQueryUtils.readable_2_Param64UrlSafe(ipClientExcuse.value());
            }
        }
        return getByUrl(url, proxyClientIpSafe);
    }

    @Deprecated
    private static String del(HttpServletRequest rq, TGS_SGWTFuncBase funcBase, CharSequence proxyClientIpSafe) {
        var url = funcBase == null ? TS_UrlUtils.toUrl(rq) : TGS_Url.of(funcBase.getInput_url());
        if (proxyClientIpSafe == null) {
            var ipClientExcuse = TS_NetworkIPUtils.getIPClient(rq);
            if (ipClientExcuse.isPresent()) {
                proxyClientIpSafe = TGS_UrlQueryUtils.readable_2_Param64UrlSafe(ipClientExcuse.value());
            }
        }
        return delByUrl(url, proxyClientIpSafe);
    }

    private static String delByUrl(TGS_Url url, CharSequence proxyClientIpSafe) {
        // The token is read from the URL's query, so a request whose URL lacks it still reaches
        // the remote service.
        var acsrfSafe = TGS_LibAcsrfParamUtils.acsrfSafe(url);
        d.ci("delByUrl", "acsrfSafe", acsrfSafe);
        d.ci("delByUrl", "proxyClientIpSafe", proxyClientIpSafe);
        return delByAcsrf(acsrfSafe, proxyClientIpSafe);
    }

    private static boolean getByUrl(TGS_Url url, CharSequence proxyClientIpSafe) {
        var acsrfSafe = TGS_LibAcsrfParamUtils.acsrfSafe(url);
        d.ci("getByUrl", "acsrfSafe", acsrfSafe);
        d.ci("getByUrl", "proxyClientIpSafe", proxyClientIpSafe);
        return getByAcsrf(acsrfSafe, proxyClientIpSafe);
    }

    private static boolean getByAcsrf(CharSequence acsrfSafe, CharSequence proxyClientIpSafe) {
        var urlValidate = URL_SERVLET_VALIDATE(acsrfSafe, proxyClientIpSafe);
        // An empty reply is turned into null, so an empty body fails the same way as a null one.
        var result = TGS_StringUtils.cmn().toNullIfEmpty(TS_UrlDownloadUtils.toText(TGS_Url.of(urlValidate), TIMEOUT));
        if (result == null) {
            d.ce("getByAcsrf", "result==null", urlValidate);
            return false;
        }
        d.ci("getByAcsrf", "INFO:", "result", result, urlValidate);
        // Each known rejection reply is matched exactly and logged under its own name before
        // returning false.
        if (Objects.equals(result, TGS_LibAcsrfServletUtils.RESULT_INVALID())) {
            d.ce("getByAcsrf", "RESULT_INVALID", urlValidate);
            return false;
        }
        if (Objects.equals(result, TGS_LibAcsrfServletUtils.RESULT_BLOCKED())) {
            d.ce("getByAcsrf", "RESULT_BLOCKED", urlValidate);
            return false;
        }
        if (Objects.equals(result, TGS_LibAcsrfServletUtils.RESULT_NONSPI())) {
            d.ce("getByAcsrf", "RESULT_NONSPI", urlValidate);
            return false;
        }
        if (Objects.equals(result, TGS_LibAcsrfServletUtils.RESULT_NOPARAM())) {
            d.ce("getByAcsrf", "RESULT_NOPARAM", urlValidate);
            return false;
        }
        // The valid marker only has to be a prefix, so a reply that begins with it and carries
        // more text still passes. Any other reply that matched no known code fails here.
        if (!result.startsWith(TGS_LibAcsrfServletUtils.RESULT_VALID())) {
            d.ce("getByAcsrf", "ERROR", "NOT RESULT_VALID", urlValidate);
            return false;
        }
        return true;
    }

    private static String delByAcsrf(CharSequence acsrfSafe, CharSequence proxyClientIpSafe) {
        var urlDelete = URL_SERVLET_DELETE(acsrfSafe, proxyClientIpSafe);
        // The reply is returned without checking it, so callers get whatever text the download
        // yields.
        return TS_UrlDownloadUtils.toText(TGS_Url.of(urlDelete), TIMEOUT);
    }

    /**
     * The target settings are read again on every call, so a change to acsrf() applies to the next
     * request.
     */
    private static TGS_UrlBuilderParameter URL_SERVLET_VALIDATE(CharSequence acsrfSafe, CharSequence proxyClientIpSafe) {
        var acsrf = TGS_LibScaleMemUtils.acsrf();
        return TGS_UrlBuilderUtils.https()
                .domain(acsrf.domain)
                .port(acsrf.port)
                .directory(acsrf.spi)
                .fileOrServlet("u")
                .parameter(TGS_SURLUtils.PARAM_SERVLET_NAME(), TGS_LibAcsrfServletUtils.SERVLET_VALIDATE())
                .parameter(TGS_LibAcsrfServletUtils.PARAM_ACSRF(), acsrfSafe)
                .parameter(TGS_LibAcsrfServletUtils.PARAM_PROXY_CLIENT_IP(), proxyClientIpSafe);
    }

    /**
     * Built the same way as the validate URL, except for the servlet name parameter.
     */
    private static TGS_UrlBuilderParameter URL_SERVLET_DELETE(CharSequence acsrfSafe, CharSequence proxyClientIpSafe) {
        var acsrf = TGS_LibScaleMemUtils.acsrf();
        return TGS_UrlBuilderUtils.https()
                .domain(acsrf.domain)
                .port(acsrf.port)
                .directory(acsrf.spi)
                .fileOrServlet("u")
                .parameter(TGS_SURLUtils.PARAM_SERVLET_NAME(), TGS_LibAcsrfServletUtils.SERVLET_DELETE())
                .parameter(TGS_LibAcsrfServletUtils.PARAM_ACSRF(), acsrfSafe)
                .parameter(TGS_LibAcsrfServletUtils.PARAM_PROXY_CLIENT_IP(), proxyClientIpSafe);
    }
}
