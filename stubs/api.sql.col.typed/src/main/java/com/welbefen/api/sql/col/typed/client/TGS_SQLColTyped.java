// Stand-in for the maker's module com.welbefen.api.sql.col.typed.
package com.welbefen.api.sql.col.typed.client;

import static com.welbefen.api.sql.col.typed.client.TGS_SQLColTypedUtils.*;

public class TGS_SQLColTyped {

    public String columnName;

    public TGS_SQLColTyped(CharSequence columnName) {
        this.columnName = columnName.toString();
    }

    private boolean typeStartsWith(String type) {
        var idx = columnName.indexOf('_');
        return (idx == -1 ? columnName : columnName.substring(0, idx)).startsWith(type);
    }

    public boolean typeLngLnk() {
        return typeStartsWith(TYPE_LNGLINK());
    }

    public boolean typeLngDbl() {
        return typeStartsWith(TYPE_LNGDOUBLE());
    }

    public boolean typeLngTime() {
        return typeStartsWith(TYPE_LNGTIME());
    }

    public boolean typeLngDate() {
        return typeStartsWith(TYPE_LNGDATE());
    }

    public boolean familyLng() {
        return typeStartsWith(TYPE_LNG());
    }

    public boolean typeBytesRow() {
        return typeStartsWith(TYPE_BYTESROW());
    }

    public boolean typeBytesStr() {
        return typeStartsWith(TYPE_BYTESSTR());
    }

    public boolean familyBytes() {
        return typeStartsWith(TYPE_BYTES());
    }

    public boolean typeStrLnk() {
        return typeStartsWith(TYPE_STRLINK());
    }

    public boolean typeStrFile() {
        return typeStartsWith(TYPE_STRFILE());
    }

    public boolean familyStr() {
        return typeStartsWith(TYPE_STR());
    }
}
