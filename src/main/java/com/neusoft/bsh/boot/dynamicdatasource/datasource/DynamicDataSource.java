/*
 * Each getConnection call looks up its target by the name stored for the calling thread. The name
 * must therefore be set before the call and can be cleared right after it.
 */
package com.neusoft.bsh.boot.dynamicdatasource.datasource;

import com.neusoft.bsh.boot.dynamicdatasource.interceptor.UseDataSourceInterceptor;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * @className: DynamicDataSource
 * @description: 按当前线程的数据源名称路由连接；没有默认数据源，未知名称直接报错
 **/
public class DynamicDataSource extends AbstractRoutingDataSource {

    public DynamicDataSource(Map<String, DataSource> dataSourceMap) {
        // Copies the map so that later changes to the caller's map do not alter the targets.
        setTargetDataSources(new HashMap<>(dataSourceMap));
    }

    @Override
    protected Object determineCurrentLookupKey() {
        // Returns null when nothing is set for the thread; with no default target, getConnection
        // then throws IllegalStateException.
        return UseDataSourceInterceptor.getDataSourceName();
    }
}
