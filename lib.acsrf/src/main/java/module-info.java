/**
 * Declares the module, requires the servlet API and the framework's function, gui, log, random,
 * time, url, storage and scale modules, and exports the client and server packages.
 */
module com.welbefen.lib.acsrf {
    requires javax.servlet.api;
    requires com.welbefen.api.function;
    requires com.welbefen.api.gui;
    requires com.welbefen.api.union;
    requires com.welbefen.api.log;
    requires com.welbefen.api.random;
    requires com.welbefen.api.time;
    requires com.welbefen.api.network;
    requires com.welbefen.api.servlet.gwt;
    requires com.welbefen.api.servlet.url;
    requires com.welbefen.api.string;
    requires com.welbefen.api.url;
    requires com.welbefen.api.storage.local;
    requires com.welbefen.api.storage.session;
    requires com.welbefen.lib.scale;
    //EXPORT
    exports com.welbefen.lib.acsrf.client;
    exports com.welbefen.lib.acsrf.server;
}
