/*
 * Reads JDBC DatabaseMetaData from a DataSource to count tables, list tables and views, and build
 * a complete TableBean for one table. Each public method opens its own connection, reads the
 * catalog and schema from it, and closes the connection and result set in finally.
 * getTableInfoByTableName fills one bean through three private readers called in a fixed order:
 * primary key, then columns, then indexes. Each reader closes only its own result set and leaves
 * the connection to the caller. Any SQL or reading error is logged and rethrown as
 * CommonException.
 */
package com.alrinia.bsh.boot.generator.constant;

import com.neusoft.bsh.boot.common.constant.GoogleConstant;
import com.neusoft.bsh.boot.common.enums.TableIndexTypeEnum;
import com.neusoft.bsh.boot.common.exception.CommonException;
import com.neusoft.bsh.boot.common.model.database.TableBean;
import com.neusoft.bsh.boot.common.model.database.TableColumnBean;
import com.neusoft.bsh.boot.common.model.database.TableIndexInfoBean;
import com.neusoft.bsh.boot.dao.support.db.BaseDatabase;
import com.neusoft.bsh.boot.dao.support.db.DatabaseCreateUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @className: TableBeanHelper
 * @description: 数据表工具类
 **/
public class TableBeanHelper {

    private static final Logger log = LoggerFactory.getLogger(TableBeanHelper.class);

    /**
     * A column is flagged as a base-model column only on an exact, case-sensitive match with one
     * of these names, so "create_time" is flagged but "CREATE_TIME" is not.
     */
    private static final String[] BASE_COLUMN_NAME = new String[]{"status", "create_user_id", "create_user_name", "update_user_id", "update_user_name", "create_time", "update_time", "deleted"};

    /**
     * 查询表数量
     */
    public static int getTableCount(DataSource dataSource, String tableName) {
        // Both start as null so that finally can close whichever resource was actually opened
        // before a failure.
        Connection conn = null;
        ResultSet rs = null;
        try {
            conn = dataSource.getConnection();
            String catalog = conn.getCatalog();
            String schema = conn.getSchema();
            DatabaseMetaData dbmd = conn.getMetaData();
            // A blank name becomes a null pattern, which matches every table. Otherwise the name
            // is wrapped in % for a substring match: "user" matches both "sys_user" and
            // "user_role". In JDBC patterns "_" also matches any single character, so underscores
            // in the name are not literal.
            rs = dbmd.getTables(catalog, schema, StringUtils.isBlank(tableName) ? null : ("%" + tableName + "%"), new String[]{"TABLE", "VIEW"});
            int total = 0;
            // The metadata result gives no row count, so the rows are counted by reading each one.
            while (rs.next()) {
                total++;
            }
            return total;
        } catch (SQLException e) {
            // A SQL failure is rethrown, so callers can tell an error from no matching tables.
            log.error("", e);
            throw new CommonException("查询表数量异常", e);
        } finally {
            close(conn, rs);
        }
    }

    /**
     * 返回表实体集合
     */
    public static List<TableBean> getTableList(DataSource dataSource, String tableName) {
        // The table types default to both tables and views, the same set that getTableCount
        // counts.
        return getTableList(dataSource, tableName, "TABLE", "VIEW");
    }

    /**
     * 返回表实体集合
     */
    public static List<TableBean> getTableList(DataSource dataSource, String tableName, String... types) {
        Connection conn = null;
        ResultSet rs = null;
        try {
            conn = dataSource.getConnection();
            String catalog = conn.getCatalog();
            String schema = conn.getSchema();
            DatabaseMetaData dbmd = conn.getMetaData();
            // Uses the same pattern rule as getTableCount, so a count and a list built from the
            // same name should agree in size.
            rs = dbmd.getTables(catalog, schema, StringUtils.isBlank(tableName) ? null : ("%" + tableName + "%"), types);
            // 50 is only the starting capacity; the list grows for larger schemas.
            List<TableBean> list = new ArrayList<>(50);
            while (rs.next()) {
                list.add(new TableBean()
                        .setTableType(rs.getString("TABLE_TYPE"))
                        .setTableName(rs.getString("TABLE_NAME"))
                        .setTableComment(rs.getString("REMARKS")));
            }
            return list;
        } catch (SQLException e) {
            // A SQL failure is rethrown rather than returned as an empty or null list.
            log.error("", e);
            throw new CommonException("查询表列表异常", e);
        } finally {
            close(conn, rs);
        }
    }

    /**
     * Returns null when no TABLE of exactly this name exists, since views are not included; a
     * metadata error is rethrown rather than returned as a partly filled bean. Class names come
     * from snake case, e.g. "sys_user" becomes "SysUser" and "sysUser".
     */
    public static TableBean getTableInfoByTableName(DataSource dataSource, String tableName) {
        TableBean table = new TableBean();
        table.setTableName(tableName);
        // The class names are derived from the given name before any database access, so they are
        // set even when the lookup later finds nothing.
        table.setClassName(GoogleConstant.LOWER_UNDERSCORE_TO_UPPER_CAMEL_CONVERTER.convert(tableName));
        table.setClassNameFirstLow(GoogleConstant.LOWER_UNDERSCORE_TO_LOWER_CAMEL_CONVERTER.convert(tableName));
        Connection conn = null;
        ResultSet rs = null;
        try {
            conn = dataSource.getConnection();
            String catalog = conn.getCatalog();
            String schema = conn.getSchema();
            DatabaseMetaData dbmd = conn.getMetaData();
            // Only the first matching row is read, so if the name as a pattern matches several
            // tables, the first one reported supplies the comment.
            rs = dbmd.getTables(catalog, schema, tableName, new String[]{"TABLE"});
            if (!rs.next()) {
                return null;
            }
            table.setTableComment(rs.getString("REMARKS"));
            // Primary keys must be loaded first: columnList compares each field against the
            // primary key name to set the key's Java type, and indexInfo uses the key's name to
            // mark PRIMARY indexes.
            primaryKeys(dbmd, table, catalog, schema, tableName);
            // The product name selects the BaseDatabase used to map JDBC types to Java types.
            columnList(dbmd, table, catalog, schema, tableName, dbmd.getDatabaseProductName());
            indexInfo(dbmd, table, catalog, schema, tableName);
        } catch (SQLException e) {
            log.error("", e);
            throw new CommonException("查询表信息异常", e);
        } finally {
            close(conn, rs);
        }
        return table;
    }

    private static void primaryKeys(DatabaseMetaData dbmd, TableBean tableBean, String catalog, String schema, String tableName) {
        ResultSet rs = null;
        try {
            rs = dbmd.getPrimaryKeys(catalog, schema, tableName);
            // Only the first key row is read. JDBC orders these rows by column name, so for a
            // composite key the alphabetically first column becomes the primary key and the other
            // columns are ignored.
            if (rs.next()) {
                String columnName = rs.getString("COLUMN_NAME");
                tableBean.setPrimaryKeyColumnName(columnName);
                tableBean.setPrimaryKeyName(rs.getString("PK_NAME"));
                tableBean.setPrimaryKeyFirstLow(GoogleConstant.LOWER_UNDERSCORE_TO_LOWER_CAMEL_CONVERTER.convert(columnName));
                tableBean.setPrimaryKeyFirstUpper(GoogleConstant.LOWER_UNDERSCORE_TO_UPPER_CAMEL_CONVERTER.convert(columnName));
            }
        } catch (Exception e) {
            log.error("", e);
            throw new CommonException("查询主键异常", e);
        } finally {
            // The connection is passed as null here because getTableInfoByTableName still needs it
            // for the column and index reads.
            close(null, rs);
        }
    }

    private static void columnList(DatabaseMetaData dbmd, TableBean tableBean, String catalog, String schema, String tableName, String databaseType) {
        ResultSet rs = null;
        try {
            rs = dbmd.getColumns(catalog, schema, tableName, "%");
            BaseDatabase database = DatabaseCreateUtil.getDatabaseByDatabaseType(databaseType);
            while (rs.next()) {
                TableColumnBean column = new TableColumnBean();
                column.setColumnName(rs.getString("COLUMN_NAME"));
                column.setFieldNameFirstLow(GoogleConstant.LOWER_UNDERSCORE_TO_LOWER_CAMEL_CONVERTER.convert(column.getColumnName()));
                column.setFieldNameFirstUpper(GoogleConstant.LOWER_UNDERSCORE_TO_UPPER_CAMEL_CONVERTER.convert(column.getColumnName()));
                // Every column gets an empty constraint type; nothing in this class sets another
                // value.
                column.setConstraintType("");
                column.setJdbcType(rs.getInt("DATA_TYPE"));
                column.setJdbcTypeName(rs.getString("TYPE_NAME"));
                column.setColumnComment(rs.getString("REMARKS"));
                column.setJavaType(database.dbTypeToJavaType(column.getJdbcType()));
                column.setDataLength(rs.getInt("COLUMN_SIZE"));
                column.setDataScale(rs.getInt("DECIMAL_DIGITS"));
                // NULLABLE 0 maps to false and any other value maps to true, including 2
                // (nullability unknown).
                column.setNullAble(BooleanUtils.toBooleanObject(rs.getInt("NULLABLE")));
                column.setDefaultValue(rs.getObject("COLUMN_DEF"));
                // IS_AUTOINCREMENT is "YES", "NO" or an empty string; "YES" gives true, "NO" gives
                // false, and the empty string gives null.
                column.setIsAutoincrement(BooleanUtils.toBooleanObject(rs.getString("IS_AUTOINCREMENT")));
                column.setBaseModeColumnName(ArrayUtils.contains(BASE_COLUMN_NAME, column.getColumnName()));
                // The comparison uses camel-case names, e.g. column "user_id" and key "user_id"
                // both become "userId". If no primary key was found, this stays false for any
                // column that has a non-null name.
                if (StringUtils.equals(column.getFieldNameFirstLow(), tableBean.getPrimaryKeyFirstLow())) {
                    tableBean.setPrimaryKeyJavaType(column.getJavaType());
                }
                tableBean.addColumn(column);
            }
        } catch (Exception e) {
            // Any failure stops reading and is rethrown, so no table is returned with columns missing.
            log.error("", e);
            throw new CommonException("查询表字段异常", e);
        } finally {
            close(null, rs);
        }
    }

    private static void indexInfo(DatabaseMetaData dbmd, TableBean tableBean, String catalog, String schema, String tableName) {
        ResultSet rs = null;
        try {
            // unique=false returns every index, not only unique ones. A multi-column index returns
            // one row per column, so it adds one TableIndexInfoBean per column under the same
            // index name.
            rs = dbmd.getIndexInfo(catalog, schema, tableName, false, false);
            while (rs.next()) {
                TableIndexInfoBean tableIndexInfoBean = new TableIndexInfoBean();
                TableIndexTypeEnum indexTypeEnum = getIndexType(rs, tableBean);
                tableIndexInfoBean.setIndexName(rs.getString("INDEX_NAME"))
                        .setColumnName(rs.getString("COLUMN_NAME"))
                        .setIndexType(indexTypeEnum.getOptionValue().toString())
                        .setIndexTypeName(indexTypeEnum.getOptionText());
                tableBean.addIndexInfo(tableIndexInfoBean);
            }
        } catch (Exception e) {
            log.error("", e);
            throw new CommonException("查询索引异常", e);
        } finally {
            close(null, rs);
        }
    }

    /**
     * The primary key check comes first because the primary key index usually reports itself as
     * unique; it matches the index name against the key's name, so another index that includes
     * the key column, or a row without an index name, is not taken for the key.
     */
    private static TableIndexTypeEnum getIndexType(ResultSet rs, TableBean tableBean) {
        try {
            String indexName = rs.getString("INDEX_NAME");
            if (indexName != null && indexName.equals(tableBean.getPrimaryKeyName())) {
                return TableIndexTypeEnum.PRIMARY;
            }

            // Reached only when the index is not the primary key, so a unique secondary index is
            // classed as UNIQUE and every other index as NORMAL.
            if (!rs.getBoolean("NON_UNIQUE")) {
                return TableIndexTypeEnum.UNIQUE;
            }

            return TableIndexTypeEnum.NORMAL;
        } catch (Exception e) {
            log.error("", e);
            // This exception is thrown inside indexInfo's loop and rethrown there, so a bad row
            // fails the whole table lookup.
            throw new CommonException("索引解析异常");
        }
    }

    /**
     * Close failures are logged and not rethrown. A failed close inside a finally block therefore
     * cannot replace the exception that the try block is already propagating.
     */
    private static void close(Connection conn, ResultSet rs) {
        if (conn != null) {
            try {
                conn.close();
            } catch (SQLException e) {
                log.error("", e);
            }
        }

        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
                log.error("", e);
            }
        }
    }
}
