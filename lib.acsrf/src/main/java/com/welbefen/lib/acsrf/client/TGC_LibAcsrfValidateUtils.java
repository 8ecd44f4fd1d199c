/*
 * Checks whether the acsrf value in the current page URL is accepted by the server. acsrfUrl64Safe
 * reads the value, URL_SERVLET_VALIDATE builds the validation servlet address from the same host
 * settings the request code uses, and validate sends an async GET and maps the reply to a Boolean.
 * validateUrlParamAcsrfExists only checks presence, without contacting the server.
 */
package com.welbefen.lib.acsrf.client;

import com.welbefen.api.function.client.TGS_Func_In1;
import com.welbefen.api.log.client.TGC_Log;
import com.welbefen.api.servlet.url.client.TGS_SURLUtils;
import com.welbefen.api.string.client.TGS_StringUtils;
import com.welbefen.api.url.client.TGC_UrlQueryCurrentUtils;
import com.welbefen.api.url.client.TGC_UrlRequestUtils;
import com.welbefen.api.url.client.builder.TGS_UrlBuilderParameter;
import com.welbefen.api.url.client.builder.TGS_UrlBuilderUtils;
import com.welbefen.lib.scale.client.TGS_LibScaleMemUtils;

import java.util.Objects;

import static com.welbefen.lib.acsrf.client.TGS_LibAcsrfServletUtils.*;

public class TGC_LibAcsrfValidateUtils {

    final private static TGC_Log d = TGC_Log.of(TGC_LibAcsrfValidateUtils.class);

    public static boolean validateUrlParamAcsrfExists() {
        if (acsrfUrl64Safe() == null) {
            d.ci("validateUrlParamAcsrfExists", "acsrfUrl64Safe() == null");
            return false;
        }
        return true;
    }

    /**
     * Returns the value as it stands in the query, still in its URL-safe form; a missing or empty
     * parameter yields null.
     */
    public static String acsrfUrl64Safe() {
        return TGS_StringUtils.cmn().toNullIfEmpty(TGC_UrlQueryCurrentUtils.getParameterValue(PARAM_ACSRF(), PARAM_DEFAULT()));
    }

    /**
     * Returns the builder rather than a URL, so callers must finish with toUrl.
     */
    private static TGS_UrlBuilderParameter URL_SERVLET_VALIDATE(CharSequence acsrfSafe) {
        var acsrf = TGS_LibScaleMemUtils.acsrf();
        return TGS_UrlBuilderUtils.https()
                .domain(acsrf.domain)
                .port(acsrf.port)
                .directory(acsrf.spi)
                .fileOrServlet("u")
                .parameter(TGS_SURLUtils.PARAM_SERVLET_NAME(), SERVLET_VALIDATE())
                .parameter(PARAM_ACSRF(), acsrfSafe);
    }

    /**
     * Every path passes true or false, never null. A missing value gives false at once, without a
     * request.
     */
    public static void validate(TGS_Func_In1<Boolean> exe) {
        var acsrfUrl64Safe = acsrfUrl64Safe();
        if (acsrfUrl64Safe == null) {
            exe.run(false);
            return;
        }
        var urlRequest = URL_SERVLET_VALIDATE(acsrfUrl64Safe).toUrl();
        TGC_UrlRequestUtils.async_get(urlRequest, (r) -> {
            if (r.getStatusCode() != TGC_UrlRequestUtils.getStatusCodeOk()) {
                d.ce("validate", "ERROR:", "get", urlRequest, "r.getStatusCode()", r.getStatusCode());
                exe.run(false);
                return;
            }
            var result = TGS_StringUtils.cmn().toNullIfEmpty(r.getText());
            if (result == null) {
                d.ce("validate", "ERROR:", "get", urlRequest, "result==null");
                exe.run(false);
                return;
            }
            d.ci("validate", "INFO:", "get", urlRequest, "result", result);
            // The named failure results are logged separately, but all of them give false just
            // like an unknown reply.
            if (Objects.equals(result, RESULT_BLOCKED())) {
                d.ce("validate", "ERROR:", "get", urlRequest, "RESULT_BLOCKED");
                exe.run(false);
                return;
            }
            if (Objects.equals(result, RESULT_INVALID())) {
                d.ce("validate", "ERROR:", "get", urlRequest, "RESULT_INVALID");
                exe.run(false);
                return;
            }
            if (Objects.equals(result, RESULT_NONSPI())) {
                d.ce("validate", "ERROR:", "get", urlRequest, "RESULT_NONSPI");
                exe.run(false);
                return;
            }
            if (Objects.equals(result, RESULT_NOPARAM())) {
                d.ce("validate", "ERROR:", "get", urlRequest, "RESULT_NOPARAM");
                exe.run(false);
                return;
            }
            // This is a prefix test, so "TGS_LibAcsrfServletUtils_VALID" followed by any extra
            // text passes, while "TGS_LibAcsrfServletUtils_INVALID" does not start with it and
            // fails.
            if (!result.startsWith(RESULT_VALID())) {
                d.ce("validate", "ERROR:", "get", urlRequest, "NOT RESULT_VALID");
                exe.run(false);
                return;
            }
            exe.run(true);
        });
    }
}
