// Stand-in for the maker's module com.welbefen.api.unsafe.
package com.welbefen.api.unsafe.client;

public class TGS_UnSafe {

    public static <R> R thrw(String className, String funcName, Object message) {
        throw new RuntimeException(className + "." + funcName + ": " + message);
    }
}
