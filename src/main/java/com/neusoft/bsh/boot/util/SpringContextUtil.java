/*
 * Keeps the context Spring hands to this bean in a static field, so code without injection can
 * look up beans by type.
 */
package com.neusoft.bsh.boot.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * @className: SpringContextUtil
 * @description: 从运行中的 Spring 容器获取 Bean，需由应用注册为 Bean
 **/
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        SpringContextUtil.applicationContext = context;
    }

    public static <T> T getBean(Class<T> clazz) {
        // A call made before Spring has set the context fails with NullPointerException.
        return applicationContext.getBean(clazz);
    }
}
