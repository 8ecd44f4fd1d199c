// Stand-in for the maker's module com.welbefen.api.random.
package com.welbefen.api.random.client;

import java.util.UUID;

public class TGC_RandomUtils {

    public static String nextUUIDType4() {
        return UUID.randomUUID().toString();
    }
}
