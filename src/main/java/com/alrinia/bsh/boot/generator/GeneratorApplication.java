/*
 * Boots a Spring application and builds one routing data source from configuration. Every key
 * under dynamic.datasource is bound to a DataSourceProperties, turned into a DataSource by its
 * builder, and registered under that same key. At runtime a thread picks a target by putting that
 * key into UseDataSourceInterceptor before it asks DynamicDataSource for a connection.
 */
package com.alrinia.bsh.boot.generator;

import com.alrinia.bsh.boot.generator.configuration.GeneratorConfiguration;
import com.neusoft.bsh.boot.dynamicdatasource.datasource.DynamicDataSource;
import com.neusoft.bsh.boot.util.SpringContextUtil;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.core.env.Environment;

/**
 * Starts the generator service; each entry under dynamic.datasource becomes a data source that a
 * request selects by its databaseName.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@Import({GeneratorConfiguration.class, SpringContextUtil.class})
public class GeneratorApplication {

    public static void main(String[] args) {
        SpringApplication.run(GeneratorApplication.class, args);
    }

    @Bean
    public DynamicDataSource dynamicDataSource(Environment environment) {
        // Missing configuration binds to an empty map, so the bean still starts but has no
        // targets, and every connection request then fails. A key such as mariadb becomes the name
        // that callers must set.
        Map<String, DataSourceProperties> settings = Binder.get(environment)
                .bind("dynamic.datasource", Bindable.mapOf(String.class, DataSourceProperties.class))
                .orElseGet(HashMap::new);
        Map<String, DataSource> dataSourceMap = new HashMap<>();
        settings.forEach((name, properties) -> dataSourceMap.put(name, properties.initializeDataSourceBuilder().build()));
        return new DynamicDataSource(dataSourceMap);
    }
}
