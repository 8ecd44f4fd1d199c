/**
 * The client package holds serializable column, table and report models, and the server package is
 * exported beside it for callers outside this module.
 */
module com.welbefen.lib.rql {
    requires com.welbefen.api.unsafe;
    requires com.welbefen.api.tomcat;
    requires com.welbefen.api.stream;
    requires com.welbefen.api.list;
    requires com.welbefen.api.time;
    requires com.welbefen.api.function;
    requires com.welbefen.api.log;
    requires com.welbefen.api.union;
    requires com.welbefen.api.charset;
    requires com.welbefen.api.tuple;
    requires com.welbefen.api.string;
    requires com.welbefen.api.sql.cell;
    requires com.welbefen.api.sql.conn;
    requires com.welbefen.api.sql.col;
    requires com.welbefen.api.sql.col.typed;
    requires com.welbefen.api.sql.tbl;
    exports com.welbefen.lib.rql.client;
    exports com.welbefen.lib.rql.server;
}
