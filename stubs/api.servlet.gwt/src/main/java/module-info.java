// Stand-in for the maker's module com.welbefen.api.servlet.gwt.
module com.welbefen.api.servlet.gwt {
    exports com.welbefen.api.servlet.gwt.client;
}
