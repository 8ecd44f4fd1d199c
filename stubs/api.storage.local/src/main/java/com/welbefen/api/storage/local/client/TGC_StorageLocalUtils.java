// Stand-in for the maker's module com.welbefen.api.storage.local: the stand-in browser has no storage.
package com.welbefen.api.storage.local.client;

public class TGC_StorageLocalUtils {

    public static boolean supported() {
        return false;
    }
}
