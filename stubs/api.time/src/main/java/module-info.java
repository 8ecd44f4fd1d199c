// Stand-in for the maker's module com.welbefen.api.time.
module com.welbefen.api.time {
    exports com.welbefen.api.time.client;
}
