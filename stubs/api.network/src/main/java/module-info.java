// Stand-in for the maker's module com.welbefen.api.network.
module com.welbefen.api.network {
    requires transitive com.welbefen.api.union;
    requires javax.servlet.api;
    exports com.welbefen.api.network.server;
}
