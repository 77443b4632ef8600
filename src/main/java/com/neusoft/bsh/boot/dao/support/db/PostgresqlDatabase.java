package com.neusoft.bsh.boot.dao.support.db;

import java.sql.Types;

/**
 * @className: PostgresqlDatabase
 * @description: PostgreSQL 类型映射，json、jsonb、uuid 等类型驱动报告为 OTHER
 **/
public class PostgresqlDatabase extends BaseDatabase {

    public PostgresqlDatabase() {
        register("String", Types.OTHER);
    }
}
