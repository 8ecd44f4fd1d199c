/*
 * Parses a typed column name into a serializable column model: the text before the first
 * underscore selects the type, and for some types the prefix or the rest of the name also gives a
 * length, a precision or a link target. The constructor asks TGS_SQLColTyped which type the name
 * matches. It then stores a type string from TGS_SQLColTypedUtils and keeps the extra data in one
 * int field and three string fields. The setters overwrite single fields without parsing again, so
 * after a setter call the fields need not agree with the name. TGS_LibRqlColUtils converts between
 * this model and TGS_SQLColTyped by passing only the name.
 */
package com.welbefen.lib.rql.client;

import com.welbefen.api.charset.client.TGS_CharSetLocale;
import com.welbefen.api.charset.client.TGS_CharSetLocaleTypes;
import com.welbefen.api.sql.col.typed.client.TGS_SQLColTyped;
import com.welbefen.api.sql.col.typed.client.TGS_SQLColTypedUtils;
import com.welbefen.api.unsafe.client.TGS_UnSafe;

import java.io.Serializable;

public class TGS_LibRqlCol implements Serializable {

    public static int MAX_COLUMN_NAME_SIZE() {
        return 40;
    }

    public static int BLOB_EMPTY_SIZE() {
        return 7;
    }

    /**
     * Leaves every field at its default, which is null for the strings and 0 for the int, and
     * parses no type.
     */
    @Deprecated
    public TGS_LibRqlCol() {

    }

    /**
     * The checks run from the specific types to the broad families, so a name that matches both a
     * special LNG, BYTES or STR type and its family gets the special type. Example: for a link
     * whose remainder after the prefix is 'orders_a_b_id', the target table is 'orders', and
     * 'a_b_id' splits at its last underscore into column type 'a_b' and column name 'id'.
     */
    public TGS_LibRqlCol(CharSequence columnName) {
        this.columnName = columnName.toString();
        // Without an underscore there is no type prefix to split off, so the name is reported as
        // unreadable.
        var idx = this.columnName.indexOf("_");
        if (idx == -1) {
            TGS_UnSafe.thrw(TGS_LibRqlCol.class.getSimpleName(), "TGS_LibRqlCol(CharSequence columnName)", "Sutun adi algilama hatasi!");
        }
        var tc = new TGS_SQLColTyped(columnName);
        // fullType is the whole prefix before the first underscore, and the length and precision
        // parsers below read their digits from its tail.
        var fullType = this.columnName.substring(0, idx);

        if (tc.typeLngLnk()) {
            type = TGS_SQLColTypedUtils.TYPE_LNGLINK();
            // fullExtension is everything after the first underscore, and its own first underscore
            // ends the target table name. A name without that second underscore makes substring(0,
            // -1) throw StringIndexOutOfBoundsException.
            var fullExtension = this.columnName.substring(idx + 1);
            idx = fullExtension.indexOf("_");
            dataString1_LnkTargetTableName = fullExtension.substring(0, idx);
            var midExtension = fullExtension.substring(idx + 1);
            // lastIndexOf is used so that a target column type containing underscores stays whole
            // and only the final segment becomes the target column name.
            idx = midExtension.lastIndexOf("_");
            dataString2_LnkTargetColumnType = midExtension.substring(0, idx);
            dataString3_LnkTargetColumnName = midExtension.substring(idx + 1);
            return;
        }
        if (tc.typeLngDbl()) {
            type = TGS_SQLColTypedUtils.TYPE_LNGDOUBLE();
            // The digits after the nine characters of the type prefix are the precision, which
            // must be 0 to 6. Non-numeric text throws NumberFormatException from parseInt.
            dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision = Integer.parseInt(fullType.substring(9));
            // For example, digits '2' give precision 2 and pass, while '7' fails this range check.
            if (dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision < 0 || dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision > 6) {
                TGS_UnSafe.thrw(TGS_LibRqlCol.class.getSimpleName(), "TGS_LibRqlCol(CharSequence columnName)", TGS_LibRqlColUtils.name(TGS_SQLColTypedUtils.TYPE_LNGDOUBLE()) + "'in virgulden sonraki rakam sayisi [0 - 6] araliginda olmali!: " + columnName);
            }
            return;
        }
        if (tc.typeLngTime()) {
            type = TGS_SQLColTypedUtils.TYPE_LNGTIME();
            return;
        }
        if (tc.typeLngDate()) {
            type = TGS_SQLColTypedUtils.TYPE_LNGDATE();
            return;
        }
        if (tc.familyLng()) {
            type = TGS_SQLColTypedUtils.TYPE_LNG();
            return;
        }
        if (tc.typeBytesRow()) {
            type = TGS_SQLColTypedUtils.TYPE_BYTESROW();
            return;
        }
        if (tc.typeBytesStr()) {
            type = TGS_SQLColTypedUtils.TYPE_BYTESSTR();
            return;
        }
        if (tc.familyBytes()) {
            type = TGS_SQLColTypedUtils.TYPE_BYTES();
            return;
        }
        if (tc.typeStrLnk()) {
            type = TGS_SQLColTypedUtils.TYPE_STRLINK();
            // String links get a fixed maximum length of 254 and then parse their target the same
            // way numeric links do.
            dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision = 254;
            var fullExtension = this.columnName.substring(idx + 1);
            idx = fullExtension.indexOf("_");
            dataString1_LnkTargetTableName = fullExtension.substring(0, idx);
            var midExtension = fullExtension.substring(idx + 1);
            idx = midExtension.lastIndexOf("_");
            dataString2_LnkTargetColumnType = midExtension.substring(0, idx);
            dataString3_LnkTargetColumnName = midExtension.substring(idx + 1);
            return;
        }
        if (tc.typeStrFile()) {
            type = TGS_SQLColTypedUtils.TYPE_STRFILE();
            dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision = 254;
            // For file columns the prefix text after its seventh character is kept in the
            // target-table field, rather than a part after an underscore.
            dataString1_LnkTargetTableName = fullType.substring(7);
            return;
        }
        if (tc.familyStr()) {
            type = TGS_SQLColTypedUtils.TYPE_STR();
            // The digits after the three-character prefix give the maximum length, which must be
            // 1 to 254.
            dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision = Integer.parseInt(fullType.substring(3));
            // For example, digits '40' are accepted as length 40, while '0' or '300' are rejected.
            if (dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision < 1 || dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision > 254) {
                TGS_UnSafe.thrw(TGS_LibRqlCol.class.getSimpleName(), "TGS_LibRqlCol(CharSequence columnName)", TGS_LibRqlColUtils.name(TGS_SQLColTypedUtils.TYPE_STR()) + "'in karakterden uzunlugu [1 - 254] araliginda olmali!: " + columnName);
            }
            return;
        }
        // This is reached only when no type test matched, and the message language follows the
        // current locale.
        TGS_UnSafe.thrw(TGS_LibRqlCol.class.getSimpleName(), "TGS_LibRqlCol(CharSequence columnName)", (TGS_CharSetLocale.cmn().currentTypeGet() == TGS_CharSetLocaleTypes.TURKISH ? "Tip bulunamadi " : "Type not found! ") + columnName);
    }

    @Override
    public String toString() {
        return columnName;
    }
    /**
     * Holds the full typed name given to the constructor; toString returns it, and
     * TGS_LibRqlColUtils parses it again when converting.
     */
    private String columnName;

    public String getColumnName() {
        return columnName;
    }
    /**
     * A display name that the constructor never sets, so it stays null until setColumnNameVisible
     * is called.
     */
    private String columnNameVisible;

    public String getColumnNameVisible() {
        return columnNameVisible;
    }

    public void setColumnNameVisible(String columnNameVisible) {
        this.columnNameVisible = columnNameVisible;
    }

    public int getDataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision() {
        return dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision;
    }

    public String getDataString1_LnkTargetTableName() {
        return dataString1_LnkTargetTableName;
    }

    public String getDataString2_LnkTargetColumnType() {
        return dataString2_LnkTargetColumnType;
    }

    public String getDataString3_LnkTargetColumnName() {
        return dataString3_LnkTargetColumnName;
    }

    public String getType() {
        return type;
    }
    /**
     * Holds one of the TYPE_ constants from TGS_SQLColTypedUtils, chosen by the constructor's
     * checks.
     */
    private String type;

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDataString1_LnkTargetTableName(String dataString1_LnkTargetTableName) {
        this.dataString1_LnkTargetTableName = dataString1_LnkTargetTableName;
    }

    public void setDataString2_LnkTargetColumnType(String dataString2_LnkTargetColumnType) {
        this.dataString2_LnkTargetColumnType = dataString2_LnkTargetColumnType;
    }

    public void setDataString3_LnkTargetColumnName(String dataString3_LnkTargetColumnName) {
        this.dataString3_LnkTargetColumnName = dataString3_LnkTargetColumnName;
    }
    /**
     * The constructor sets all three only for the two link types and only the first one for file
     * columns; for every other type they stay null.
     */
    private String dataString1_LnkTargetTableName;
    private String dataString2_LnkTargetColumnType;
    private String dataString3_LnkTargetColumnName;

    /**
     * Writes the same field that getDataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision reads.
     */
    public void setDataInt_STRFamilyMaxCharSize_or_LNGFLOATPrecision(int dataInt_STRFamilyMaxCharSize_or_LNGFLOATPrecision) {
        this.dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision = dataInt_STRFamilyMaxCharSize_or_LNGFLOATPrecision;
    }
    /**
     * Holds the maximum length (1 to 254) for plain strings, 254 for string links and file
     * columns, and the precision (0 to 6) for LNGDOUBLE; it stays 0 for the other types.
     */
    private int dataInt_STRFamilyMaxCharSize_or_LNGDOUBLEPrecision;

}
