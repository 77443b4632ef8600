/*
 * Carries the client's generation input: which tables to read, the package prefix for the
 * generated code, and the database name that the service selects as its data source before reading
 * table metadata.
 */
package com.alrinia.bsh.boot.generator.model;

import com.neusoft.bsh.boot.common.model.AbstractBean;

import java.util.List;

public class CodeGeneratorRequest extends AbstractBean {
    /**
     * A null or empty list makes the service return without writing any output.
     */
    private List<TableRequest> tableList;
    private String packageNamePreFix;
    private String databaseName;

    public List<TableRequest> getTableList() {
        return tableList;
    }

    public String getPackageNamePreFix() {
        return packageNamePreFix;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public CodeGeneratorRequest setTableList(List<TableRequest> tableList) {
        this.tableList = tableList;
        return this;
    }

    public CodeGeneratorRequest setPackageNamePreFix(String packageNamePreFix) {
        this.packageNamePreFix = packageNamePreFix;
        return this;
    }

    public CodeGeneratorRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    /**
     * One entry per table. The service skips null entries and looks each table up by this name.
     */
    public static class TableRequest {
        private String tableName;

        public String getTableName() {
            return tableName;
        }

        public TableRequest setTableName(String tableName) {
            this.tableName = tableName;

            return this;
        }
    }
}
