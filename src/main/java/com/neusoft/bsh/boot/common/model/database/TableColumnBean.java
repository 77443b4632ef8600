/*
 * Mutable holder for one column's metadata: its name, the Java field names derived from it, its
 * JDBC type code and name, size, scale, nullability, default, auto-increment flag and comment.
 * Each setter returns this, so a column can be filled in one chain before it is added to a
 * TableBean. The wrapper-typed fields stay null until set, while jdbcType is a primitive and reads
 * as 0 until set.
 */
package com.neusoft.bsh.boot.common.model.database;

/**
 * @className: TableColumnBean
 * @description: 数据表字段信息
 **/
public class TableColumnBean {
    /** 列名 */
    private String columnName;
    /** 字段名首字母小写 */
    private String fieldNameFirstLow;
    /** 字段名首字母大写 */
    private String fieldNameFirstUpper;
    /** 约束类型 */
    private String constraintType;
    /** java.sql.Types 中的类型 */
    private int jdbcType;
    /** 数据库类型名 */
    private String jdbcTypeName;
    /** 列注释 */
    private String columnComment;
    /** Java类型 */
    private String javaType;
    /** 长度 */
    private Integer dataLength;
    /** 小数位数 */
    private Integer dataScale;
    /** 是否可为空 */
    private Boolean nullAble;
    /** 默认值 */
    private Object defaultValue;
    /** 是否自增 */
    private Boolean isAutoincrement;
    /** 是否基础模型中的字段 */
    private Boolean baseModeColumnName;

    public String getColumnName() {
        return columnName;
    }

    public String getFieldNameFirstLow() {
        return fieldNameFirstLow;
    }

    public String getFieldNameFirstUpper() {
        return fieldNameFirstUpper;
    }

    /**
     * An unset code reads 0, which equals java.sql.Types.NULL. BaseDatabase does not register that
     * code, so it would map to "Object".
     */
    public int getJdbcType() {
        return jdbcType;
    }

    public String getJdbcTypeName() {
        return jdbcTypeName;
    }

    public String getColumnComment() {
        return columnComment;
    }

    public String getJavaType() {
        return javaType;
    }

    /**
     * Length and scale come from the column definition. For VARCHAR(32) the tests expect a length
     * of 32, and for DECIMAL(10,2) a scale of 2.
     */
    public Integer getDataLength() {
        return dataLength;
    }

    public Integer getDataScale() {
        return dataScale;
    }

    /**
     * Returns the wrapper, which is null when never set. Unboxing that null into a boolean throws
     * NullPointerException.
     */
    public Boolean getNullAble() {
        return nullAble;
    }

    /**
     * Kept as Object because the default text differs by database. The tests only check that an
     * amount default of 0 prints starting with "0".
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    public Boolean getIsAutoincrement() {
        return isAutoincrement;
    }

    /**
     * The tests expect true for create_time and false for order_no, and the generated entity
     * leaves create_time out.
     */
    public Boolean getBaseModeColumnName() {
        return baseModeColumnName;
    }

    public TableColumnBean setColumnName(String columnName) {
        this.columnName = columnName;

        return this;
    }

    public TableColumnBean setFieldNameFirstLow(String fieldNameFirstLow) {
        this.fieldNameFirstLow = fieldNameFirstLow;

        return this;
    }

    public TableColumnBean setFieldNameFirstUpper(String fieldNameFirstUpper) {
        this.fieldNameFirstUpper = fieldNameFirstUpper;

        return this;
    }

    public TableColumnBean setConstraintType(String constraintType) {
        this.constraintType = constraintType;

        return this;
    }

    public TableColumnBean setJdbcType(int jdbcType) {
        this.jdbcType = jdbcType;

        return this;
    }

    public TableColumnBean setJdbcTypeName(String jdbcTypeName) {
        this.jdbcTypeName = jdbcTypeName;

        return this;
    }

    public TableColumnBean setColumnComment(String columnComment) {
        this.columnComment = columnComment;

        return this;
    }

    public TableColumnBean setJavaType(String javaType) {
        this.javaType = javaType;

        return this;
    }

    public TableColumnBean setDataLength(Integer dataLength) {
        this.dataLength = dataLength;

        return this;
    }

    public TableColumnBean setDataScale(Integer dataScale) {
        this.dataScale = dataScale;

        return this;
    }

    public TableColumnBean setNullAble(Boolean nullAble) {
        this.nullAble = nullAble;

        return this;
    }

    public TableColumnBean setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;

        return this;
    }

    public TableColumnBean setIsAutoincrement(Boolean isAutoincrement) {
        this.isAutoincrement = isAutoincrement;

        return this;
    }

    public TableColumnBean setBaseModeColumnName(Boolean baseModeColumnName) {
        this.baseModeColumnName = baseModeColumnName;

        return this;
    }
}
