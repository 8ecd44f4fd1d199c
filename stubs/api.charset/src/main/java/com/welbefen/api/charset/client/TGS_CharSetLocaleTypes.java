// Stand-in for the maker's module com.welbefen.api.charset.
package com.welbefen.api.charset.client;

public enum TGS_CharSetLocaleTypes {
    TURKISH, ENGLISH
}
