// Stand-in for the maker's module com.welbefen.api.string.
package com.welbefen.api.string.client;

public class TGS_StringUtils {

    private static final TGS_StringUtils CMN = new TGS_StringUtils();

    public static TGS_StringUtils cmn() {
        return CMN;
    }

    public boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public String toNullIfEmpty(CharSequence text) {
        return isNullOrEmpty(text) ? null : text.toString();
    }

    public String concat(CharSequence... texts) {
        return String.join("", texts);
    }
}
