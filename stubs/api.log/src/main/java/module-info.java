// Stand-in for the maker's module com.welbefen.api.log.
module com.welbefen.api.log {
    exports com.welbefen.api.log.client;
    exports com.welbefen.api.log.server;
}
