/**
 * The client package holds serializable column, table and report models.
 */
module com.welbefen.lib.rql {
    requires com.welbefen.api.unsafe;
    requires com.welbefen.api.list;
    requires com.welbefen.api.time;
    requires com.welbefen.api.function;
    requires com.welbefen.api.log;
    requires com.welbefen.api.union;
    requires com.welbefen.api.charset;
    requires com.welbefen.api.string;
    requires com.welbefen.api.sql.col.typed;
    exports com.welbefen.lib.rql.client;
}
