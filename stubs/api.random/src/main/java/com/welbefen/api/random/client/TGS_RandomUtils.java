// Stand-in for the maker's module com.welbefen.api.random.
package com.welbefen.api.random.client;

import java.security.SecureRandom;

public class TGS_RandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * charCount characters drawn from the groups that the flags allow, and from extraChars when it
     * is not null.
     */
    public static String nextString(int charCount, boolean upperCase, boolean lowerCase, boolean digits, boolean symbols, CharSequence extraChars) {
        var pool = new StringBuilder();
        if (upperCase) {
            pool.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }
        if (lowerCase) {
            pool.append("abcdefghijklmnopqrstuvwxyz");
        }
        if (digits) {
            pool.append("0123456789");
        }
        if (symbols) {
            pool.append("!#$%&()*+-./:;<=>?@[]^_{|}~");
        }
        if (extraChars != null) {
            pool.append(extraChars);
        }
        var sb = new StringBuilder(charCount);
        for (var i = 0; i < charCount; i++) {
            sb.append(pool.charAt(RANDOM.nextInt(pool.length())));
        }
        return sb.toString();
    }
}
