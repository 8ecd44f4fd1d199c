// Stand-in for the maker's module com.welbefen.api.gui: a plain stand-in browser.
module com.welbefen.api.gui {
    requires transitive com.welbefen.api.url;
    exports com.welbefen.api.gui.client.browser;
}
