/*
 * Maps java.sql.Types codes to the Java type names used in generated code. The constructor
 * registers the common mappings; subclass constructors run afterwards and may add or override
 * codes through register; dbTypeToJavaType reads the result.
 */
package com.neusoft.bsh.boot.dao.support.db;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * @className: BaseDatabase
 * @description: JDBC 类型到 Java 类型的映射，各数据库在此基础上补充自己的类型
 **/
public abstract class BaseDatabase {

    private final Map<Integer, String> javaTypeMap = new HashMap<>();

    protected BaseDatabase() {
        register("Boolean", Types.BIT, Types.BOOLEAN);
        register("Integer", Types.TINYINT, Types.SMALLINT, Types.INTEGER);
        register("Long", Types.BIGINT);
        register("Float", Types.REAL);
        register("Double", Types.FLOAT, Types.DOUBLE);
        register("BigDecimal", Types.DECIMAL, Types.NUMERIC);
        register("String", Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR, Types.NCHAR, Types.NVARCHAR,
                Types.LONGNVARCHAR, Types.CLOB);
        register("Date", Types.DATE, Types.TIME, Types.TIMESTAMP, Types.TIME_WITH_TIMEZONE,
                Types.TIMESTAMP_WITH_TIMEZONE);
        register("byte[]", Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY, Types.BLOB);
    }

    /**
     * A later call overwrites an earlier one for the same code, which is how a subclass replaces a
     * default.
     */
    protected void register(String javaType, int... jdbcTypes) {
        for (int jdbcType : jdbcTypes) {
            javaTypeMap.put(jdbcType, javaType);
        }
    }

    /**
     * 未登记的 JDBC 类型生成 Object
     */
    public String dbTypeToJavaType(int jdbcType) {
        // Types.ARRAY is never registered here, so it yields "Object", while Types.TINYINT yields
        // "Integer".
        return javaTypeMap.getOrDefault(jdbcType, "Object");
    }
}
