// Stand-in for the maker's module com.welbefen.api.storage.session.
module com.welbefen.api.storage.session {
    exports com.welbefen.api.storage.session.client;
}
