// Stand-in for the maker's module com.welbefen.api.url.
module com.welbefen.api.url {
    requires transitive com.welbefen.api.function;
    requires java.net.http;
    requires javax.servlet.api;
    exports com.welbefen.api.url.client;
    exports com.welbefen.api.url.client.builder;
    exports com.welbefen.api.url.client.parser;
    exports com.welbefen.api.url.server;
}
