// Stand-in for the maker's module com.welbefen.api.servlet.url.
module com.welbefen.api.servlet.url {
    exports com.welbefen.api.servlet.url.client;
}
