/*
 * Describes a table through public fields that also have getters and setters. The fields hold its
 * SQL and readable names, its group, a picture, reports, column models and several per-table
 * configuration lists. The constructor starts every configuration list empty and takes the column
 * list from the caller, or an empty list when null is passed. Other code reads columns by
 * position, for example TGS_LibRqlColUtils.getDefaultValue. Apart from the constructors, the class
 * has only accessors and toString.
 */
package com.welbefen.lib.rql.client;

import com.welbefen.api.list.client.TGS_ListUtils;

import java.io.Serializable;
import java.util.List;

public class TGS_LibRqlTbl implements Serializable {

    /**
     * Delegates with the placeholder name 'Unnamed SQLTable' and null columns, so the columns list
     * ends up empty.
     */
    public TGS_LibRqlTbl() {
        this("Unnamed SQLTable", null);
    }

    /**
     * name must not be null, because toString is called on it. A non-null columns list is stored
     * as the very object passed, so later changes made through that list show in this table.
     */
    public TGS_LibRqlTbl(CharSequence name, List<TGS_LibRqlCol> columns) {
        this.nameSql = name.toString();
        this.searchConfig_fromSrcTbl = TGS_ListUtils.of(new String[0]);
        // The list is built from a raw List[] array, so the type of its inner lists is not checked
        // here.
        this.searchConfig_colIdx = TGS_ListUtils.of(new List[0]);
        this.renderConfig_colIdx = TGS_ListUtils.of(new Integer[0]);
        this.filterConfig = TGS_ListUtils.of(new String[0]);
        this.emptyColumn_onRowClone = TGS_ListUtils.of(new Integer[0]);
        this.disableTimeOrDateCheck_OnEntry = TGS_ListUtils.of(new Integer[0]);
        this.columns = columns == null ? TGS_ListUtils.of(new TGS_LibRqlCol[0]) : columns;
        this.columnConfig = TGS_ListUtils.of(new Integer[0]);
        this.autoOrDef_TimeOrDate_Config_colIdx = TGS_ListUtils.of(new Integer[0]);
        this.autoOrDef_TimeOrDate_Config_value = TGS_ListUtils.of(new Integer[0]);
    }

    public List<Integer> getRenderConfig_colIdx() {
        return renderConfig_colIdx;
    }

    public void setRenderConfig_colIdx(List<Integer> renderConfig_colIdx) {
        this.renderConfig_colIdx = renderConfig_colIdx;
    }

    public List<String> getFilterConfig() {
        return filterConfig;
    }

    public void setFilterConfig(List<String> filterConfig) {
        this.filterConfig = filterConfig;
    }

    public List<Integer> getDisableTimeOrDateCheck_OnEntry() {
        return disableTimeOrDateCheck_OnEntry;
    }

    public void setDisableTimeOrDateCheck_OnEntry(List<Integer> disableTimeOrDateCheck_OnEntry) {
        this.disableTimeOrDateCheck_OnEntry = disableTimeOrDateCheck_OnEntry;
    }

    public List<Integer> getEmptyColumn_onRowClone() {
        return emptyColumn_onRowClone;
    }

    public void setEmptyColumn_onRowClone(List<Integer> emptyColumn_onRowClone) {
        this.emptyColumn_onRowClone = emptyColumn_onRowClone;
    }
    /**
     * These null initializers run before the constructor body, which then replaces both with empty
     * lists, so a constructed table never starts with them null.
     */
    public List<Integer> autoOrDef_TimeOrDate_Config_colIdx = null;
    public List<Integer> autoOrDef_TimeOrDate_Config_value = null;
    /**
     * TGS_LibRqlColUtils.getDefaultValue(table, colIdx, ...) looks up a column's type by its
     * position in this list.
     */
    public List<TGS_LibRqlCol> columns;
    public String nameSql;
    /**
     * The constructor does not set nameReadable, nameGroup or prefPic, so they stay null until
     * assigned.
     */
    public String nameReadable;
    public String nameGroup;
    public String prefPic;
    /**
     * The constructor also leaves reports, tableOrder and tableOrderGroups null until their
     * setters run.
     */
    public TGS_LibRqlReport[] reports;
    public List<Integer> columnConfig, emptyColumn_onRowClone, disableTimeOrDateCheck_OnEntry;
    public List<String> searchConfig_fromSrcTbl;
    public List<List<Integer>> searchConfig_colIdx;
    public List<Integer> renderConfig_colIdx;
    public List<String> filterConfig;
    public int[] tableOrder;
    public String[] tableOrderGroups;

    public String getNameSql() {
        return nameSql;
    }

    public void setNameSql(String nameSql) {
        this.nameSql = nameSql;
    }

    public String getNameReadable() {
        return nameReadable;
    }

    public void setNameReadable(String nameReadable) {
        this.nameReadable = nameReadable;
    }

    public String getNameGroup() {
        return nameGroup;
    }

    public void setNameGroup(String nameGroup) {
        this.nameGroup = nameGroup;
    }

    public List<Integer> getColumnConfig() {
        return columnConfig;
    }

    public void setColumnConfig(List<Integer> columnConfig) {
        this.columnConfig = columnConfig;
    }

    public TGS_LibRqlReport[] getReports() {
        return reports;
    }

    public void setReports(TGS_LibRqlReport[] reports) {
        this.reports = reports;
    }

    public String getPrefPic() {
        return prefPic;
    }

    public void setPrefPic(String prefPic) {
        this.prefPic = prefPic;
    }
    /**
     * Stays false unless it is set, because no constructor assigns it.
     */
    public boolean autoIdDatedConfig;

    public boolean isAutoIdDatedConfig() {
        return autoIdDatedConfig;
    }

    public void setAutoIdDatedConfig(boolean autoIdDatedConfig) {
        this.autoIdDatedConfig = autoIdDatedConfig;
    }

    public List<Integer> getAutoOrDef_TimeOrDate_Config_colIdx() {
        return autoOrDef_TimeOrDate_Config_colIdx;
    }

    public void setAutoOrDef_TimeOrDate_Config_colIdx(List<Integer> autoOrDef_TimeOrDate_Config_colIdx) {
        this.autoOrDef_TimeOrDate_Config_colIdx = autoOrDef_TimeOrDate_Config_colIdx;
    }

    public List<Integer> getAutoOrDef_TimeOrDate_Config_value() {
        return autoOrDef_TimeOrDate_Config_value;
    }

    public void setAutoOrDef_TimeOrDate_Config_value(List<Integer> autoOrDef_TimeOrDate_Config_value) {
        this.autoOrDef_TimeOrDate_Config_value = autoOrDef_TimeOrDate_Config_value;
    }

    public List<TGS_LibRqlCol> getColumns() {
        return columns;
    }

    /**
     * Replaces the list without a null check, so passing null here undoes the constructor's
     * empty-list default.
     */
    public void setColumns(List<TGS_LibRqlCol> columns) {
        this.columns = columns;
    }

    public List<String> getSearchConfig_fromSrcTbl() {
        return searchConfig_fromSrcTbl;
    }

    public void setSearchConfig_fromSrcTbl(List<String> searchConfig_fromSrcTbl) {
        this.searchConfig_fromSrcTbl = searchConfig_fromSrcTbl;
    }

    public List<List<Integer>> getSearchConfig_colIdx() {
        return searchConfig_colIdx;
    }

    public void setSearchConfig_colIdx(List<List<Integer>> searchConfig_colIdx) {
        this.searchConfig_colIdx = searchConfig_colIdx;
    }

    public int[] getTableOrder() {
        return tableOrder;
    }

    public void setTableOrder(int[] tableOrder) {
        this.tableOrder = tableOrder;
    }

    public String[] getTableOrderGroups() {
        return tableOrderGroups;
    }

    public void setTableOrderGroups(String[] tableOrderGroups) {
        this.tableOrderGroups = tableOrderGroups;
    }

    @Override
    public String toString() {
        // Lists and scalar fields print through their own toString, but the three array fields
        // print as Java's identity string of type and hash, not their elements.
        return TGS_LibRqlTbl.class.getSimpleName() + "{" + "autoIdDatedConfig=" + autoIdDatedConfig + ", autoOrDef_TimeOrDate_Config_colIdx=" + autoOrDef_TimeOrDate_Config_colIdx + ", autoOrDef_TimeOrDate_Config_value=" + autoOrDef_TimeOrDate_Config_value + ", columns=" + columns + ", nameSql=" + nameSql + ", nameReadable=" + nameReadable + ", nameGroup=" + nameGroup + ", prefPic=" + prefPic + ", reports=" + reports + ", columnConfig=" + columnConfig + ", emptyColumn_onRowClone=" + emptyColumn_onRowClone + ", disableTimeOrDateCheck_OnEntry=" + disableTimeOrDateCheck_OnEntry + ", searchConfig_fromSrcTbl=" + searchConfig_fromSrcTbl + ", searchConfig_colIdx=" + searchConfig_colIdx + ", renderConfig_colIdx=" + renderConfig_colIdx + ", filterConfig=" + filterConfig + ", tableOrder=" + tableOrder + ", tableOrderGroups=" + tableOrderGroups + '}';
    }

}
