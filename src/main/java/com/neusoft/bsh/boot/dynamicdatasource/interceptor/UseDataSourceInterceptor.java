/*
 * Per-thread name store read by DynamicDataSource. Callers set a name before getting a connection
 * and call remove afterwards, so a reused thread starts without one.
 */
package com.neusoft.bsh.boot.dynamicdatasource.interceptor;

/**
 * @className: UseDataSourceInterceptor
 * @description: 当前线程使用的数据源名称
 **/
public class UseDataSourceInterceptor {

    private static final ThreadLocal<String> DATA_SOURCE_NAME = new ThreadLocal<>();

    public static void setDataSourceName(String dataSourceName) {
        DATA_SOURCE_NAME.set(dataSourceName);
    }

    public static String getDataSourceName() {
        return DATA_SOURCE_NAME.get();
    }

    public static void remove() {
        DATA_SOURCE_NAME.remove();
    }
}
