/*
 * Mutable holder for one table or view: its names and comment, the Java names derived from them,
 * its primary key, and ordered lists of columns and of index entries. Scalar fields are filled
 * through setters that return this, so calls chain. The two lists are created once and only grow
 * through addColumn and addIndexInfo. Nothing here derives or checks a value, and any field that
 * is never set stays null.
 */
package com.neusoft.bsh.boot.common.model.database;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: TableBean
 * @description: 数据表信息
 **/
public class TableBean {
    /** 表名 */
    private String tableName;
    /** TABLE 或 VIEW */
    private String tableType;
    /** 表注释 */
    private String tableComment;
    /** 类名，sys_user -> SysUser */
    private String className;
    /** 类名首字母小写，sys_user -> sysUser */
    private String classNameFirstLow;
    /** 主键列名 */
    private String primaryKeyColumnName;
    /** 主键名（主键索引名） */
    private String primaryKeyName;
    /** 主键字段名首字母小写 */
    private String primaryKeyFirstLow;
    /** 主键字段名首字母大写 */
    private String primaryKeyFirstUpper;
    /** 主键Java类型 */
    private String primaryKeyJavaType;
    /** 表字段集合 */
    private final List<TableColumnBean> columnList = new ArrayList<>();
    /** 索引集合，每个索引字段一条 */
    private final List<TableIndexInfoBean> indexInfoList = new ArrayList<>();

    public String getTableName() {
        return tableName;
    }

    public String getTableType() {
        return tableType;
    }

    public String getTableComment() {
        return tableComment;
    }

    public String getClassName() {
        return className;
    }

    public String getClassNameFirstLow() {
        return classNameFirstLow;
    }

    public String getPrimaryKeyColumnName() {
        return primaryKeyColumnName;
    }

    public String getPrimaryKeyName() {
        return primaryKeyName;
    }

    public String getPrimaryKeyFirstLow() {
        return primaryKeyFirstLow;
    }

    public String getPrimaryKeyFirstUpper() {
        return primaryKeyFirstUpper;
    }

    public String getPrimaryKeyJavaType() {
        return primaryKeyJavaType;
    }

    /**
     * Returns the live list rather than a copy, in the order the columns were added, so adding to
     * it changes this bean.
     */
    public List<TableColumnBean> getColumnList() {
        return columnList;
    }

    /**
     * Holds one entry per indexed column, so the two-column index idx_paid_amount (paid, amount)
     * appears as two entries that share its name.
     */
    public List<TableIndexInfoBean> getIndexInfoList() {
        return indexInfoList;
    }

    /**
     * Setters return this so a table can be built in one chain, e.g. new
     * TableBean().setTableName("sys_user").setClassName("SysUser").
     */
    public TableBean setTableName(String tableName) {
        this.tableName = tableName;

        return this;
    }

    public TableBean setTableType(String tableType) {
        this.tableType = tableType;

        return this;
    }

    public TableBean setTableComment(String tableComment) {
        this.tableComment = tableComment;

        return this;
    }

    public TableBean setClassName(String className) {
        this.className = className;

        return this;
    }

    public TableBean setClassNameFirstLow(String classNameFirstLow) {
        this.classNameFirstLow = classNameFirstLow;

        return this;
    }

    public TableBean setPrimaryKeyColumnName(String primaryKeyColumnName) {
        this.primaryKeyColumnName = primaryKeyColumnName;

        return this;
    }

    public TableBean setPrimaryKeyName(String primaryKeyName) {
        this.primaryKeyName = primaryKeyName;

        return this;
    }

    public TableBean setPrimaryKeyFirstLow(String primaryKeyFirstLow) {
        this.primaryKeyFirstLow = primaryKeyFirstLow;

        return this;
    }

    public TableBean setPrimaryKeyFirstUpper(String primaryKeyFirstUpper) {
        this.primaryKeyFirstUpper = primaryKeyFirstUpper;

        return this;
    }

    public TableBean setPrimaryKeyJavaType(String primaryKeyJavaType) {
        this.primaryKeyJavaType = primaryKeyJavaType;

        return this;
    }

    /**
     * Appends without checking for duplicates, so the same column added twice is listed twice.
     */
    public TableBean addColumn(TableColumnBean column) {
        this.columnList.add(column);

        return this;
    }

    /**
     * Like addColumn, this appends the entry as given. Grouping entries back into indexes is left
     * to readers, who match on the index name.
     */
    public TableBean addIndexInfo(TableIndexInfoBean indexInfo) {
        this.indexInfoList.add(indexInfo);

        return this;
    }
}
