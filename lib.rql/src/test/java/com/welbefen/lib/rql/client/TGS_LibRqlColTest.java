/*
 * Checks how TGS_LibRqlCol parses a column name into a type and its data fields, and what
 * TGS_LibRqlColUtils derives from that: conversion to and from SQL columns, default values, family
 * tests and type labels. It also serializes a TGS_LibRqlTbl with Java object streams and compares
 * the copy with the original. One test changes the JVM's default locale to read the error text in
 * two languages. It restores the locale in finally, because every other test in the JVM shares it.
 */
package com.welbefen.lib.rql.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TGS_LibRqlColTest {

    /**
     * Compares all five fields at once in one list, so a failure shows every field. String.valueOf
     * turns null into "null" because List.of rejects null elements. The name is used as the
     * failure message.
     */
    private static void assertCol(String name, String type, int dataInt, String table, String targetType, String targetColumn) {
        var col = new TGS_LibRqlCol(name);
        assertEquals(List.of(type, dataInt, String.valueOf(table), String.valueOf(targetType), String.valueOf(targetColumn)),
                List.of(col.getType(), col.getDataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision(), String.valueOf(col.getDataString1_LnkTargetTableName()),
                        String.valueOf(col.getDataString2_LnkTargetColumnType()), String.valueOf(col.getDataString3_LnkTargetColumnName())), name);
    }

    @Test
    void parsesEveryFamily() {
        assertCol("LNG_id", "LNG", 0, null, null, null);
        assertCol("LNGDATE_born", "LNGDATE", 0, null, null, null);
        assertCol("LNGTIME_at", "LNGTIME", 0, null, null, null);
        // The digit after LNGDOUBLE becomes the precision, 2 here, and the number after STR
        // becomes the maximum size, 40 on the next line.
        assertCol("LNGDOUBLE2_price", "LNGDOUBLE", 2, null, null, null);
        // A link name carries the target table, target type and target column after its type:
        // customers, LNG and id here. For STRLINK the size 254 comes from the target type STR254.
        assertCol("LNGLINK_customers_LNG_id", "LNGLINK", 0, "customers", "LNG", "id");
        assertCol("STR40_name", "STR", 40, null, null, null);
        assertCol("STRLINK_tags_STR254_name", "STRLINK", 254, "tags", "STR254", "name");
        // STRFILE takes the text before the underscore, pdf, as its first data string, and gets a
        // size of 254 although the name gives none.
        assertCol("STRFILEpdf_doc", "STRFILE", 254, "pdf", null, null);
        assertCol("BYTES_b", "BYTES", 0, null, null, null);
        assertCol("BYTESROW_r", "BYTESROW", 0, null, null, null);
        assertCol("BYTESSTR_s", "BYTESSTR", 0, null, null, null);
    }

    @Test
    void rejectsBadNames() {
        // Sizes 40 and 254 are accepted above while 0 and 300 throw. Precision 2 is accepted while
        // 7 throws.
        for (var name : List.of("noUnderscore", "STR300_x", "STR0_x", "LNGDOUBLE7_x")) {
            assertThrows(RuntimeException.class, () -> new TGS_LibRqlCol(name), name);
        }
        var locale = Locale.getDefault();
        try {
            // The error message follows the default locale's language, so both texts are checked
            // against the same unknown type.
            Locale.setDefault(new Locale("tr"));
            assertTrue(assertThrows(RuntimeException.class, () -> new TGS_LibRqlCol("XYZ_a")).getMessage().contains("Tip bulunamadi XYZ_a"));
            Locale.setDefault(Locale.ENGLISH);
            assertTrue(assertThrows(RuntimeException.class, () -> new TGS_LibRqlCol("XYZ_a")).getMessage().contains("Type not found! XYZ_a"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void convertsKeepingOrder() {
        var names = List.of("STR40_name", "LNG_id", "BYTES_b");
        // A round trip from names to RQL columns to SQL columns keeps the names in their given
        // order. The LNGDOUBLE type also survives a single-column round trip.
        var sqlCols = TGS_LibRqlColUtils.toSqlCols(TGS_LibRqlColUtils.toRqlCols(names));
        assertEquals(names, sqlCols.stream().map(c -> c.columnName).toList());
        assertEquals("LNGDOUBLE", TGS_LibRqlColUtils.toRqlCol(TGS_LibRqlColUtils.toSqlCol(new TGS_LibRqlCol("LNGDOUBLE2_price"))).getType());
    }

    @Test
    void givesDefaultValues() {
        var table = new TGS_LibRqlTbl("orders", TGS_LibRqlColUtils.toRqlCols(List.of("LNG_id", "LNGDATE_born", "LNGTIME_at", "STRFILEpdf_doc", "BYTESSTR_s", "BYTESROW_r")));
        var today = Long.parseLong(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        // With false, the defaults are 0 for LNG and LNGTIME, 20000000 for LNGDATE, and empty text
        // for STRFILE and BYTESSTR. With true, the date default becomes today as an eight-digit
        // BASIC_ISO_DATE number, and BYTESROW gives null.
        assertEquals(List.of(0L, 20000000L, 0L, "", ""), List.of(0, 1, 2, 3, 4).stream().map(i -> TGS_LibRqlColUtils.getDefaultValue(table, i, false)).toList());
        assertEquals(today, TGS_LibRqlColUtils.getDefaultValue(table, 1, true));
        assertNull(TGS_LibRqlColUtils.getDefaultValue(table, 5, true));
        // LNGTIME with true gives a Long, and a type name the utility does not know throws.
        assertInstanceOf(Long.class, TGS_LibRqlColUtils.getDefaultValue("LNGTIME", true));
        assertThrows(RuntimeException.class, () -> TGS_LibRqlColUtils.getDefaultValue("XYZ"));
    }

    @Test
    void testsFamiliesAndNamesTypes() {
        var lnk = new TGS_LibRqlCol("LNGLINK_customers_LNG_id");
        var str = new TGS_LibRqlCol("STR40_name");
        // LNGLINK counts in both the LNG family and the link family, while STR40 is in the STR
        // family but is not a link.
        assertTrue(TGS_LibRqlColUtils.instanceofFamily_LNG(lnk) && TGS_LibRqlColUtils.instanceofFamily_XXXLINK(lnk));
        assertTrue(TGS_LibRqlColUtils.instanceofFamily_STR(str) && !TGS_LibRqlColUtils.instanceofFamily_XXXLINK(str));
        assertTrue(TGS_LibRqlColUtils.instanceofFamily_BYTES(new TGS_LibRqlCol("BYTESROW_r")));
        assertFalse(TGS_LibRqlColUtils.instanceofFamily_LNG(str));
        // Type labels are Turkish text, and an unknown type or null gives N/A rather than
        // throwing.
        assertEquals(List.of("SAYI-ONDALIK", "NESNE-YAZI", "N/A", "N/A"), Arrays.asList("LNGDOUBLE", "BYTESSTR", "XYZ", null).stream().map(TGS_LibRqlColUtils::name).toList());
    }

    @Test
    void tableComesBackWholeFromSerialization() throws Exception {
        var table = new TGS_LibRqlTbl("orders", TGS_LibRqlColUtils.toRqlCols(List.of("LNG_id", "STRLINK_tags_STR254_name")));
        // Sets the reports and search-config fields directly before writing, so the copy can be
        // checked for them too. The write and the read both go through in-memory byte streams.
        table.reports = new TGS_LibRqlReport[]{new TGS_LibRqlReport(7, "title", "Orders")};
        table.searchConfig_fromSrcTbl.add("tags");
        table.searchConfig_colIdx.add(List.of(1));
        var bytes = new ByteArrayOutputStream();
        try (var out = new ObjectOutputStream(bytes)) {
            out.writeObject(table);
        }
        try (var in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            var copy = (TGS_LibRqlTbl) in.readObject();
            assertEquals("tags", copy.columns.get(1).getDataString1_LnkTargetTableName());
            assertEquals(table.reports[0].toString(), copy.reports[0].toString());
            assertEquals(List.of(List.of(1)), copy.searchConfig_colIdx);
            // Columns and reports are compared through their toString text.
            assertEquals(table.columns.toString(), copy.columns.toString());
        }
    }
}
