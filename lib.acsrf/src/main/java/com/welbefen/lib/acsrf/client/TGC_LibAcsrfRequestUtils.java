/*
 * Makes sure the current page URL carries an anti-CSRF value before the application starts.
 * onModuleLoad checks the query in a fixed order: browser info, then client token, then the acsrf
 * value. Whenever one is missing it adds it and reopens the same page, so the handshake spans
 * several page loads. A missing acsrf value is fetched from the server by request. A present one
 * is checked by TGC_LibAcsrfValidateUtils, and exe runs only after a true result.
 */
package com.welbefen.lib.acsrf.client;

import com.welbefen.api.function.client.TGS_Func;
import com.welbefen.api.function.client.TGS_Func_In1;
import com.welbefen.api.gui.client.browser.TGC_BrowserWindowUtils;
import com.welbefen.api.log.client.TGC_Log;
import com.welbefen.api.random.client.TGC_RandomUtils;
import com.welbefen.api.random.client.TGS_RandomUtils;
import com.welbefen.api.servlet.url.client.TGS_SURLUtils;
import com.welbefen.api.string.client.TGS_StringUtils;
import com.welbefen.api.url.client.TGC_UrlCurrentUtils;
import com.welbefen.api.url.client.TGC_UrlQueryCurrentUtils;
import com.welbefen.api.url.client.TGC_UrlRequestUtils;
import com.welbefen.api.url.client.TGS_UrlQueryUtils;
import com.welbefen.api.url.client.builder.TGS_UrlBuilderUtils;
import com.welbefen.api.url.client.parser.TGS_UrlParser;
import com.welbefen.lib.scale.client.TGS_LibScaleMemUtils;

import java.util.Objects;

import static com.welbefen.lib.acsrf.client.TGS_LibAcsrfServletUtils.*;

public class TGC_LibAcsrfRequestUtils {

    final private static TGC_Log d = TGC_Log.of(TGC_LibAcsrfRequestUtils.class);

    /**
     * Every branch that changes the URL ends by opening it in the same window and returning, so
     * exe runs only on a load where acf is present and the server accepts it. Example: a first
     * visit with no parameters reloads with bif, the second load adds ctk, the third fetches and
     * adds acf, and the fourth validates and runs exe.
     */
    public static void onModuleLoad(TGS_Func exe) {
        // The callbacks below capture parser and later edit it and rebuild the URL from it, so the
        // reload keeps every parameter read at this load.
        var parser = TGS_UrlParser.of(TGC_UrlCurrentUtils.getUrl());
        var acsrfParam = parser.quary.getParameterByName(PARAM_ACSRF());
        if (acsrfParam == null) {
            var browserInfoParam = parser.quary.getParameterByName(PARAM_BROWSERINFO());
            if (browserInfoParam == null) {
                parser.quary.setParameterValueUrlSafe(PARAM_BROWSERINFO(), TGS_UrlQueryUtils.readable_2_Param64UrlSafe(TGS_LibAcsrfParamUtils.createBrowserInfo().toString()));
                TGC_BrowserWindowUtils.openSame(parser.toUrl());
                return;
            }
            var clientTokenParam = parser.quary.getParameterByName(PARAM_CLIENTTOKEN());
            if (clientTokenParam == null) {
                parser.quary.setParameterValueUrlSafe(PARAM_CLIENTTOKEN(), TGS_UrlQueryUtils.readable_2_Param64UrlSafe(createClientToken()));
                TGC_BrowserWindowUtils.openSame(parser.toUrl());
                return;
            }
            d.ci("onModuleLoad", "clientAcsrf not exits", "requesting...");
            // Any failure inside request arrives here as null; only an error is logged, and the
            // page is neither reloaded nor retried.
            request(newAcsrf -> {
                if (newAcsrf == null) {
                    d.ce("onModuleLoad", "ERROR: Acsrf çekilemedi hatası");
                    return;
                }
                parser.quary.setParameterValueUrlSafe(PARAM_ACSRF(), TGS_UrlQueryUtils.readable_2_Param64UrlSafe(newAcsrf));
                TGC_BrowserWindowUtils.openSame(parser.toUrl());
            });
            return;
        }
        d.ci("onModuleLoad", "clientAcsrf exits", "validating...");
        TGC_LibAcsrfValidateUtils.validate(result -> {
            if (result == null) {
                d.ce("onModuleLoad", "validate", "connection error", "tryy refresh");
                return;
            }
            if (!result) {
                d.ce("onModuleLoad", "validate", "notValid");
                // An invalid value is removed rather than replaced, so the reload falls into the
                // request branch above, which fetches a fresh value while keeping bif and ctk.
                parser.quary.delParameterByName(PARAM_ACSRF());
                TGC_BrowserWindowUtils.openSame(parser.toUrl());
                return;
            }
            d.ci("onModuleLoad", "validated");
            exe.run();
            d.ci("onModuleLoad", " exe.run()");
        });
    }

    /**
     * Reads bif and ctk from the current URL and builds an https GET to servlet "u" on the host,
     * port and directory from TGS_LibScaleMemUtils.acsrf(), naming SERVLET_REQUEST. The current
     * acf is also sent and is null when reached from onModuleLoad. The callback receives the new
     * value or null.
     */
    private static void request(TGS_Func_In1<String> newAcsrfReadable) {
        var browserInfoUrl64Safe = TGS_StringUtils.cmn().toNullIfEmpty(TGC_UrlQueryCurrentUtils.getParameterValue(PARAM_BROWSERINFO(), PARAM_DEFAULT()));
        var clientTokenUrl64Safe = TGS_StringUtils.cmn().toNullIfEmpty(TGC_UrlQueryCurrentUtils.getParameterValue(PARAM_CLIENTTOKEN(), PARAM_DEFAULT()));
        var acsrfUrl64Safe = TGC_LibAcsrfValidateUtils.acsrfUrl64Safe();

        // Values regenerated here go only into this request, never into the page URL.
        if (browserInfoUrl64Safe == null) {
            browserInfoUrl64Safe = TGS_UrlQueryUtils.readable_2_Param64UrlSafe(TGS_LibAcsrfParamUtils.createBrowserInfo().toString());
        }
        if (clientTokenUrl64Safe == null) {
            clientTokenUrl64Safe = TGS_UrlQueryUtils.readable_2_Param64UrlSafe(createClientToken());
        }

        var acsrf = TGS_LibScaleMemUtils.acsrf();
        var urlRequest = TGS_UrlBuilderUtils.https()
                .domain(acsrf.domain)
                .port(acsrf.port)
                .directory(acsrf.spi)
                .fileOrServlet("u")
                .parameter(TGS_SURLUtils.PARAM_SERVLET_NAME(), SERVLET_REQUEST())
                .parameter(PARAM_BROWSERINFO(), browserInfoUrl64Safe)
                .parameter(PARAM_CLIENTTOKEN(), clientTokenUrl64Safe)
                .parameter(PARAM_ACSRF(), acsrfUrl64Safe)
                .toUrl();
        // The callback gets null on a non-OK status, an empty body or a body equal to
        // RESULT_INVALID. Any other non-empty text is passed on unchanged as the new value.
        TGC_UrlRequestUtils.async_get(urlRequest, (r) -> {
            if (r.getStatusCode() != TGC_UrlRequestUtils.getStatusCodeOk()) {
                d.ce("request", "ERROR:", "get", urlRequest, "r.getStatusCode()", r.getStatusCode());
                newAcsrfReadable.run(null);
                return;
            }
            var newAcsrf = TGS_StringUtils.cmn().toNullIfEmpty(r.getText());
            if (newAcsrf == null) {
                d.ce("request", "ERROR:", "get", urlRequest, "newAcsrf==null");
                newAcsrfReadable.run(null);
                return;
            }
            d.ci("request", "INFO:", "get", urlRequest, "acsrf", acsrfUrl64Safe);
            if (Objects.equals(newAcsrf, RESULT_INVALID())) {
                d.ce("request", "ERROR:", "get", urlRequest, "RESULT_INVALID");
                newAcsrfReadable.run(null);
                return;
            }
            newAcsrfReadable.run(newAcsrf);
        });
    }

    /**
     * Produces "[millis], [type-4 UUID], [16 random characters]" joined by concat. Combining the
     * clock with two random parts makes two tokens differ even when created in the same
     * millisecond.
     */
    private static String createClientToken() {
        return TGS_StringUtils.cmn().concat(
                "[" + System.currentTimeMillis() + "], ",
                "[" + TGC_RandomUtils.nextUUIDType4() + "], ",
                "[" + TGS_RandomUtils.nextString(16, true, true, true, true, null) + "]"
        );
    }
}
