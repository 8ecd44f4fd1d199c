// Stand-in for the maker's module com.welbefen.api.random.
module com.welbefen.api.random {
    exports com.welbefen.api.random.client;
}
