/*
 * Picks a shared type mapping from a database product name, matched without regard to case.
 */
package com.neusoft.bsh.boot.dao.support.db;

import com.neusoft.bsh.boot.common.exception.CommonException;

import org.apache.commons.lang3.StringUtils;

/**
 * @className: DatabaseCreateUtil
 * @description: 按数据库产品名称取类型映射
 **/
public class DatabaseCreateUtil {

    /**
     * Built once and shared by every caller; the mappings are only read after construction.
     */
    private static final BaseDatabase MYSQL = new MysqlDatabase();

    private static final BaseDatabase POSTGRESQL = new PostgresqlDatabase();

    public static BaseDatabase getDatabaseByDatabaseType(String databaseType) {
        // For example, "mariadb" and "MySQL" both get MYSQL. A null name matches nothing and
        // reaches the exception.
        if (StringUtils.equalsAnyIgnoreCase(databaseType, "MySQL", "MariaDB")) {
            return MYSQL;
        }
        if (StringUtils.equalsIgnoreCase(databaseType, "PostgreSQL")) {
            return POSTGRESQL;
        }
        throw new CommonException("不支持的数据库类型: " + databaseType);
    }
}
