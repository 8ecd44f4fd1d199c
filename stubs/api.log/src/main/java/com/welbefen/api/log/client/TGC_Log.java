// Stand-in for the maker's module com.welbefen.api.log.
package com.welbefen.api.log.client;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Prints info lines to standard output and error lines to standard error. */
public class TGC_Log {

    private final String name;
    private final boolean infoEnabled;

    protected TGC_Log(boolean infoEnabled, Class<?> clazz) {
        this.name = clazz.getSimpleName();
        this.infoEnabled = infoEnabled;
    }

    public static TGC_Log of(Class<?> clazz) {
        return new TGC_Log(true, clazz);
    }

    private String line(Object... parts) {
        return name + "." + Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining(" "));
    }

    public void ci(Object... parts) {
        if (infoEnabled) {
            System.out.println(line(parts));
        }
    }

    public void ce(Object... parts) {
        System.err.println(line(parts));
    }
}
