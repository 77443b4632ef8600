/*
 * Integration test that runs the same checks against two configured data sources, "mariadb" and
 * "postgresql". Each run routes to one database and recreates a table plus a view over it. It then
 * reads them back through TableBeanHelper: counting, listing with and without a type filter, and
 * loading full table metadata with columns, primary key and index entries.
 */
package com.alrinia.bsh.boot.generator.constant;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.neusoft.bsh.boot.common.model.database.TableBean;
import com.neusoft.bsh.boot.common.model.database.TableColumnBean;
import com.neusoft.bsh.boot.common.model.database.TableIndexInfoBean;
import com.neusoft.bsh.boot.dynamicdatasource.datasource.DynamicDataSource;
import com.neusoft.bsh.boot.dynamicdatasource.interceptor.UseDataSourceInterceptor;

import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * NONE starts the context, including the routing data source, without a web server.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class TableBeanHelperTest {

    /**
     * For each database, the view is dropped before the table it depends on. PostgreSQL gets
     * separate COMMENT statements and a CREATE INDEX, because it takes no inline comments or KEY
     * clauses.
     */
    private static final Map<String, String[]> DDL = Map.of(
            "mariadb", new String[]{
                    "DROP VIEW IF EXISTS gen_helper_order_v",
                    "DROP TABLE IF EXISTS gen_helper_order",
                    "CREATE TABLE gen_helper_order (id BIGINT AUTO_INCREMENT PRIMARY KEY COMMENT '主键',"
                            + " order_no VARCHAR(32) NOT NULL, amount DECIMAL(10,2) DEFAULT 0, paid BOOLEAN,"
                            + " create_time DATETIME, UNIQUE KEY uk_order_no (order_no), KEY idx_paid_amount (paid, amount))"
                            + " COMMENT='订单'",
                    "CREATE VIEW gen_helper_order_v AS SELECT id FROM gen_helper_order"},
            "postgresql", new String[]{
                    "DROP VIEW IF EXISTS gen_helper_order_v",
                    "DROP TABLE IF EXISTS gen_helper_order",
                    "CREATE TABLE gen_helper_order (id BIGSERIAL PRIMARY KEY, order_no VARCHAR(32) NOT NULL,"
                            + " amount NUMERIC(10,2) DEFAULT 0, paid BOOLEAN, create_time TIMESTAMP,"
                            + " CONSTRAINT uk_order_no UNIQUE (order_no))",
                    "CREATE INDEX idx_paid_amount ON gen_helper_order (paid, amount)",
                    "COMMENT ON TABLE gen_helper_order IS '订单'",
                    "COMMENT ON COLUMN gen_helper_order.id IS '主键'",
                    "CREATE VIEW gen_helper_order_v AS SELECT id FROM gen_helper_order"});

    @Autowired
    private DynamicDataSource dataSource;

    /**
     * Clears the thread's name after each run, so the next parameter does not inherit the previous
     * database.
     */
    @AfterEach
    void clearDataSourceName() {
        UseDataSourceInterceptor.remove();
    }

    @ParameterizedTest
    @ValueSource(strings = {"mariadb", "postgresql"})
    void readsTablesColumnsKeysAndIndexes(String databaseName) throws Exception {
        // Must come before getConnection, because that call is when the routing reads the name.
        UseDataSourceInterceptor.setDataSourceName(databaseName);
        try (Connection conn = dataSource.getConnection(); Statement statement = conn.createStatement()) {
            for (String sql : DDL.get(databaseName)) {
                statement.execute(sql);
            }
        }

        // The count is 2 because the table and its view gen_helper_order_v both match the name
        // given.
        assertThat(TableBeanHelper.getTableCount(dataSource, "gen_helper_order")).isEqualTo(2);
        // A blank name is expected to count at least these two objects rather than none.
        assertThat(TableBeanHelper.getTableCount(dataSource, " ")).isGreaterThanOrEqualTo(2);
        assertThat(TableBeanHelper.getTableList(dataSource, "gen_helper_order"))
                .extracting(TableBean::getTableType, TableBean::getTableName)
                .containsExactlyInAnyOrder(
                        tuple("TABLE", "gen_helper_order"),
                        tuple("VIEW", "gen_helper_order_v"));
        // The third argument limits the listing to views, which leaves only gen_helper_order_v.
        assertThat(TableBeanHelper.getTableList(dataSource, "gen_helper_order", "VIEW"))
                .extracting(TableBean::getTableName).containsExactly("gen_helper_order_v");

        TableBean table = TableBeanHelper.getTableInfoByTableName(dataSource, "gen_helper_order");
        assertThat(table.getClassName()).isEqualTo("GenHelperOrder");
        assertThat(table.getClassNameFirstLow()).isEqualTo("genHelperOrder");
        assertThat(table.getTableComment()).isEqualTo("订单");
        assertThat(table.getPrimaryKeyColumnName()).isEqualTo("id");
        assertThat(table.getPrimaryKeyFirstUpper()).isEqualTo("Id");
        // Both a BIGINT AUTO_INCREMENT key and a BIGSERIAL key are expected to come out as Long.
        assertThat(table.getPrimaryKeyJavaType()).isEqualTo("Long");

        // toMap throws IllegalStateException on a repeated column name, so duplicate columns would
        // fail here.
        Map<String, TableColumnBean> columns = table.getColumnList().stream()
                .collect(Collectors.toMap(TableColumnBean::getColumnName, column -> column));
        // The order must follow the column order of the CREATE TABLE statement.
        assertThat(table.getColumnList()).extracting(TableColumnBean::getColumnName)
                .containsExactly("id", "order_no", "amount", "paid", "create_time");
        assertThat(columns.get("id").getIsAutoincrement()).isTrue();
        assertThat(columns.get("id").getColumnComment()).isEqualTo("主键");
        assertThat(columns.get("order_no")).extracting(TableColumnBean::getJavaType, TableColumnBean::getDataLength,
                TableColumnBean::getNullAble, TableColumnBean::getFieldNameFirstLow).containsExactly("String", 32, false, "orderNo");
        // DECIMAL(10,2) and NUMERIC(10,2) both give scale 2, and the absence of NOT NULL means the
        // column is nullable.
        assertThat(columns.get("amount")).extracting(TableColumnBean::getJavaType, TableColumnBean::getDataScale,
                TableColumnBean::getNullAble).containsExactly("BigDecimal", 2, true);
        // Only the prefix is checked because each database reports the default 0 in its own text.
        assertThat(columns.get("amount").getDefaultValue().toString()).startsWith("0");
        assertThat(columns.get("paid").getJavaType()).isEqualTo("Boolean");
        assertThat(columns.get("create_time").getJavaType()).isEqualTo("Date");
        // create_time counts as a base-model column, while order_no does not.
        assertThat(columns.get("create_time").getBaseModeColumnName()).isTrue();
        assertThat(columns.get("order_no").getBaseModeColumnName()).isFalse();

        // The primary key contributes "1", the unique key "2", and the two-column index "3" once
        // per column, giving four entries.
        assertThat(table.getIndexInfoList())
                .extracting(TableIndexInfoBean::getColumnName, TableIndexInfoBean::getIndexType)
                .containsExactlyInAnyOrder(
                        tuple("id", "1"),
                        tuple("order_no", "2"),
                        tuple("paid", "3"),
                        tuple("amount", "3"));
        // Both composite entries must carry the same single index name.
        List<String> compositeIndex = table.getIndexInfoList().stream()
                .filter(index -> "paid".equals(index.getColumnName()) || "amount".equals(index.getColumnName()))
                .map(TableIndexInfoBean::getIndexName).distinct().collect(Collectors.toList());
        assertThat(compositeIndex).containsExactly("idx_paid_amount");

        // An unknown table yields null rather than an exception.
        assertThat(TableBeanHelper.getTableInfoByTableName(dataSource, "gen_helper_no_such_table")).isNull();
    }
}
