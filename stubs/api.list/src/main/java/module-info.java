// Stand-in for the maker's module com.welbefen.api.list.
module com.welbefen.api.list {
    exports com.welbefen.api.list.client;
}
