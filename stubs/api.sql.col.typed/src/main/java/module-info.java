// Stand-in for the maker's module com.welbefen.api.sql.col.typed.
module com.welbefen.api.sql.col.typed {
    exports com.welbefen.api.sql.col.typed.client;
}
