// Stand-in for the maker's module com.welbefen.api.list.
package com.welbefen.api.list.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TGS_ListUtils {

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
