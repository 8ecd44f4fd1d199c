// Stand-in for the maker's module com.welbefen.api.function.
package com.welbefen.api.function.client;

@FunctionalInterface
public interface TGS_Func {

    void run();
}
