// Stand-in for the maker's module com.welbefen.api.charset.
module com.welbefen.api.charset {
    exports com.welbefen.api.charset.client;
}
