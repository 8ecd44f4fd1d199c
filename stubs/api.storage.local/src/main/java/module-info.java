// Stand-in for the maker's module com.welbefen.api.storage.local.
module com.welbefen.api.storage.local {
    exports com.welbefen.api.storage.local.client;
}
