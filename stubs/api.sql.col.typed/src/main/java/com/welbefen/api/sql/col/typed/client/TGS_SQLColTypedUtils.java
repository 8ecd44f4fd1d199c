// Stand-in for the maker's module com.welbefen.api.sql.col.typed.
package com.welbefen.api.sql.col.typed.client;

/**
 * A column name starts with its type: the text before the first underscore begins with one of
 * these constants.
 */
public class TGS_SQLColTypedUtils {

    public static String TYPE_LNG() {
        return "LNG";
    }

    public static String TYPE_LNGDATE() {
        return "LNGDATE";
    }

    public static String TYPE_LNGTIME() {
        return "LNGTIME";
    }

    public static String TYPE_LNGDOUBLE() {
        return "LNGDOUBLE";
    }

    public static String TYPE_LNGLINK() {
        return "LNGLINK";
    }

    public static String TYPE_STR() {
        return "STR";
    }

    public static String TYPE_STRLINK() {
        return "STRLINK";
    }

    public static String TYPE_STRFILE() {
        return "STRFILE";
    }

    public static String TYPE_BYTES() {
        return "BYTES";
    }

    public static String TYPE_BYTESROW() {
        return "BYTESROW";
    }

    public static String TYPE_BYTESSTR() {
        return "BYTESSTR";
    }

    public static boolean familyLng(CharSequence columnName) {
        return new TGS_SQLColTyped(columnName).familyLng();
    }

    public static boolean familyStr(CharSequence columnName) {
        return new TGS_SQLColTyped(columnName).familyStr();
    }

    public static boolean familyBytes(CharSequence columnName) {
        return new TGS_SQLColTyped(columnName).familyBytes();
    }
}
