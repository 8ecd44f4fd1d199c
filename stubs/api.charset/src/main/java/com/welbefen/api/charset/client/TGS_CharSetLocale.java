// Stand-in for the maker's module com.welbefen.api.charset.
package com.welbefen.api.charset.client;

import java.util.Locale;

public class TGS_CharSetLocale {

    private static final TGS_CharSetLocale CMN = new TGS_CharSetLocale();

    public static TGS_CharSetLocale cmn() {
        return CMN;
    }

    /** The locale of the JVM: Turkish gives TURKISH, any other ENGLISH. */
    public TGS_CharSetLocaleTypes currentTypeGet() {
        return "tr".equals(Locale.getDefault().getLanguage()) ? TGS_CharSetLocaleTypes.TURKISH : TGS_CharSetLocaleTypes.ENGLISH;
    }
}
