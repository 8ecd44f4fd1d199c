/*
 * Static helpers for column models: conversion between TGS_LibRqlCol and TGS_SQLColTyped, default
 * cell values per type, family tests and display labels. Both conversion directions pass only the
 * column name. Converting to TGS_LibRqlCol therefore parses the name again and can fail on a name
 * that TGS_SQLColTyped accepted. getDefaultValue and the link test read the stored type string,
 * whereas the LNG, STR and BYTES family tests read the column name. name supplies the labels used
 * in TGS_LibRqlCol's error messages.
 */
package com.welbefen.lib.rql.client;

import com.welbefen.api.list.client.TGS_ListUtils;
import com.welbefen.api.sql.col.typed.client.TGS_SQLColTyped;
import com.welbefen.api.sql.col.typed.client.TGS_SQLColTypedUtils;
import com.welbefen.api.time.client.TGS_Time;
import com.welbefen.api.unsafe.client.TGS_UnSafe;

import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

public class TGS_LibRqlColUtils {

    public static TGS_SQLColTyped toSqlCol(TGS_LibRqlCol col) {
        return toSqlCol(col.getColumnName());
    }

    public static TGS_SQLColTyped toSqlCol(CharSequence col) {
        return new TGS_SQLColTyped(col);
    }

    /**
     * forEachOrdered keeps the output in input order, with one typed column per entry.
     */
    public static List<TGS_SQLColTyped> toSqlCols(List<TGS_LibRqlCol> columns) {
        var lst = TGS_ListUtils.of(new TGS_SQLColTyped[0]);
        columns.stream().forEachOrdered(col -> lst.add(toSqlCol(col)));
        return lst;
    }

    public static TGS_LibRqlCol toRqlCol(CharSequence col) {
        return new TGS_LibRqlCol(col);
    }

    public static TGS_LibRqlCol toRqlCol(TGS_SQLColTyped col) {
        return toRqlCol(col.columnName);
    }

    /**
     * The TGS_LibRqlCol constructor parses each name, so a single unparsable name aborts the whole
     * conversion.
     */
    public static List<TGS_LibRqlCol> toRqlCols(List<String> columnNames) {
        var columnTypes = TGS_ListUtils.of(new TGS_LibRqlCol[0]);
        IntStream.range(0, columnNames.size()).forEachOrdered(i -> columnTypes.add(toRqlCol(columnNames.get(i))));
        return columnTypes;
    }

    /**
     * colIdx indexes table.columns, and an index outside that list makes List.get throw
     * IndexOutOfBoundsException.
     */
    public static Object getDefaultValue(TGS_LibRqlTbl table, int colIdx, boolean dateOrTimeIsNow) {
        return getDefaultValue(table.columns.get(colIdx).getType(), dateOrTimeIsNow);
    }

    public static Object getDefaultValue(String columnType) {
        return getDefaultValue(columnType, false);
    }

    /**
     * The exact matches for date, time and BYTESSTR are tested before the prefix tests that follow
     * them, so those types get their own defaults instead of the broader family's. Example with
     * dateOrTimeIsNow false: date gives 20000000L, time gives 0L, other LNG-prefixed types give
     * 0L, STR-prefixed types give the empty string, and other BYTES-prefixed types give null.
     */
    public static Object getDefaultValue(String columnType, boolean dateOrTimeIsNow) {
        if (columnType.equals(TGS_SQLColTypedUtils.TYPE_LNGDATE())) {
            return dateOrTimeIsNow ? TGS_Time.getCurrentDate() : 20000000L;
        }
        if (columnType.equals(TGS_SQLColTypedUtils.TYPE_LNGTIME())) {
            return dateOrTimeIsNow ? TGS_Time.getCurrentTime() : 0L;
        }
        if (columnType.startsWith(TGS_SQLColTypedUtils.TYPE_LNG())) {
            return 0L;
        }
        if (columnType.startsWith(TGS_SQLColTypedUtils.TYPE_STR())) {
            return "";
        }
        if (columnType.equals(TGS_SQLColTypedUtils.TYPE_BYTESSTR())) {
            return "";
        }
        if (columnType.startsWith(TGS_SQLColTypedUtils.TYPE_BYTES())) {
            return null;
        }

        // An unknown type string is reported with the type included in the message.
        return TGS_UnSafe.thrw(TGS_LibRqlColUtils.class.getSimpleName(), "getDefaultValue(String columnType, boolean dateOrTimeIsNow)", "Type error: " + columnType);
    }

    public static boolean instanceofFamily_LNG(TGS_LibRqlCol o) {
        return TGS_SQLColTypedUtils.familyLng(o.getColumnName());
    }

    public static boolean instanceofFamily_STR(TGS_LibRqlCol o) {
        return TGS_SQLColTypedUtils.familyStr(o.getColumnName());
    }

    public static boolean instanceofFamily_BYTES(TGS_LibRqlCol o) {
        return TGS_SQLColTypedUtils.familyBytes(o.getColumnName());
    }

    /**
     * Unlike the family tests above, this test reads the stored type, so a column whose type was
     * never set makes getType().equals throw NullPointerException.
     */
    public static boolean instanceofFamily_XXXLINK(TGS_LibRqlCol o) {
        return o.getType().equals(TGS_SQLColTypedUtils.TYPE_LNGLINK())
                || o.getType().equals(TGS_SQLColTypedUtils.TYPE_STRLINK());
    }

    /**
     * Objects.equals lets a null type fall through to 'N/A' instead of throwing.
     */
    public static String name(String type) {
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_LNG())) {
            return "SAYI-TAM";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_LNGDATE())) {
            return "ZAMAN-TARIH";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_LNGTIME())) {
            return "ZAMAN-SAAT";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_LNGDOUBLE())) {
            return "SAYI-ONDALIK";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_LNGLINK())) {
            return "SAYI-OZEL-BAGLANTI";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_STR())) {
            return "YAZI-KISA";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_STRLINK())) {
            return "OZEL-BAGLANTILAR";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_STRFILE())) {
            return "SAYI-DOSYA";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_BYTES())) {
            return "NESNE-HERHANGI";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_BYTESROW())) {
            return "NESNE-SATIR";
        }
        if (Objects.equals(type, TGS_SQLColTypedUtils.TYPE_BYTESSTR())) {
            return "NESNE-YAZI";
        }
        return "N/A";
    }
}
