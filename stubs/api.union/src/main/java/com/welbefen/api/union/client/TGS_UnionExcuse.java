// Stand-in for the maker's module com.welbefen.api.union.
package com.welbefen.api.union.client;

/** Either a value or the excuse why there is none. */
public class TGS_UnionExcuse<T> {

    private final T value;
    private final Throwable excuse;

    private TGS_UnionExcuse(T value, Throwable excuse) {
        this.value = value;
        this.excuse = excuse;
    }

    public static <T> TGS_UnionExcuse<T> of(T value) {
        return new TGS_UnionExcuse<>(value, null);
    }

    public static <T> TGS_UnionExcuse<T> ofExcuse(Throwable excuse) {
        return new TGS_UnionExcuse<>(null, excuse);
    }

    public boolean isPresent() {
        return excuse == null;
    }

    public T value() {
        return value;
    }
}
