/*
 * Mutable record of one column's membership in one index. A multi-column index is stored as
 * several of these that share indexName, and each setter returns this for chaining.
 */
package com.neusoft.bsh.boot.common.model.database;

/**
 * @className: TableIndexInfoBean
 * @description: 数据表索引信息，每个索引字段一条
 **/
public class TableIndexInfoBean {
    /** 索引名 */
    private String indexName;
    /** 索引字段 */
    private String columnName;
    /** 索引类型值 */
    private String indexType;
    /** 索引类型名称 */
    private String indexTypeName;

    public String getIndexName() {
        return indexName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getIndexType() {
        return indexType;
    }

    public TableIndexInfoBean setIndexName(String indexName) {
        this.indexName = indexName;

        return this;
    }

    public TableIndexInfoBean setColumnName(String columnName) {
        this.columnName = columnName;

        return this;
    }

    /**
     * The type is kept as text. The tests expect "1" for the primary key, "2" for a unique index
     * and "3" for a plain one.
     */
    public TableIndexInfoBean setIndexType(String indexType) {
        this.indexType = indexType;

        return this;
    }

    public TableIndexInfoBean setIndexTypeName(String indexTypeName) {
        this.indexTypeName = indexTypeName;

        return this;
    }
}
