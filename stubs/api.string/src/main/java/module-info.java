// Stand-in for the maker's module com.welbefen.api.string.
module com.welbefen.api.string {
    exports com.welbefen.api.string.client;
}
