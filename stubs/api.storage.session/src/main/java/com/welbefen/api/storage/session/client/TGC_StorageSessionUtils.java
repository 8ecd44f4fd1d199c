// Stand-in for the maker's module com.welbefen.api.storage.session: the stand-in browser has no storage.
package com.welbefen.api.storage.session.client;

public class TGC_StorageSessionUtils {

    public static boolean supported() {
        return false;
    }
}
