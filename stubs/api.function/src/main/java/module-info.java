// Stand-in for the maker's module com.welbefen.api.function.
module com.welbefen.api.function {
    exports com.welbefen.api.function.client;
}
