// Stand-in for the maker's module com.welbefen.lib.scale.
module com.welbefen.lib.scale {
    exports com.welbefen.lib.scale.client;
}
