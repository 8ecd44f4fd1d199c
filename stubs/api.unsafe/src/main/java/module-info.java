// Stand-in for the maker's module com.welbefen.api.unsafe.
module com.welbefen.api.unsafe {
    exports com.welbefen.api.unsafe.client;
}
