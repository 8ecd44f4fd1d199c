/*
 * Holds the names that client and server share: the servlet names, the result strings the servlets
 * reply with, and the short query parameter keys. Servlet and result names are built from the
 * class's simple name plus a suffix, for example "TGS_LibAcsrfServletUtils_VALID". Renaming the
 * class therefore changes every one of them on both sides.
 */
package com.welbefen.lib.acsrf.client;

public class TGS_LibAcsrfServletUtils {

//////////////////////////SERVLET
    public static String PARAM_PROXY_CLIENT_IP() {
        // The key gets the same class-name prefix as the servlet names, unlike the three-letter
        // keys below.
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_PARAM_PROXY_CLIENT_IP";
    }

    public static String SERVLET_DELETE() {
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_DELETE";
    }

    public static String SERVLET_REQUEST() {
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_REQUEST";
    }

    public static String SERVLET_VALIDATE() {
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_VALIDATE";
    }

    public static String RESULT_VALID() {
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_VALID";
    }

    public static String RESULT_INVALID() {
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_INVALID";
    }

    public static String RESULT_NONSPI() {
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_NONSPI";
    }

    public static String RESULT_NOPARAM() {
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_NOPARAM";
    }

    public static String RESULT_BLOCKED() {
        return TGS_LibAcsrfServletUtils.class.getSimpleName() + "_BLOCKED";
    }

//////////////////////////REQUEST
    public static String PARAM_ACSRF() {
        // The keys are kept short because every page URL carries them once the handshake has run.
        return "acf";
    }

    public static String PARAM_BROWSERINFO() {
        return "bif";
    }

    public static String PARAM_CLIENTTOKEN() {
        return "ctk";
    }

    public static String PARAM_DEFAULT() {
        // Passed as the fallback to parameter lookups; the readers then turn an empty result into
        // null.
        return "";
    }
}
