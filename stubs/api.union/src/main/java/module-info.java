// Stand-in for the maker's module com.welbefen.api.union.
module com.welbefen.api.union {
    exports com.welbefen.api.union.client;
}
