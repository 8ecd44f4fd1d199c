// Stand-in for the maker's module com.welbefen.api.log.
package com.welbefen.api.log.server;

import com.welbefen.api.log.client.TGC_Log;

public class TS_Log extends TGC_Log {

    private TS_Log(boolean infoEnabled, Class<?> clazz) {
        super(infoEnabled, clazz);
    }

    public static TS_Log of(boolean infoEnabled, Class<?> clazz) {
        return new TS_Log(infoEnabled, clazz);
    }
}
