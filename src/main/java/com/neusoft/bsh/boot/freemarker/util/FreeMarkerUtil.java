/*
 * Renders a named template from the classpath templates folder with a model and returns the text.
 * It uses one shared Configuration, set up in the static block before any call can run.
 */
package com.neusoft.bsh.boot.freemarker.util;

import com.neusoft.bsh.boot.common.exception.CommonException;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @className: FreeMarkerUtil
 * @description: 渲染 classpath 下 templates/ 目录中的模板
 **/
public class FreeMarkerUtil {

    private static final Logger log = LoggerFactory.getLogger(FreeMarkerUtil.class);

    private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_34);

    static {
        CONFIGURATION.setClassForTemplateLoading(FreeMarkerUtil.class, "/templates");
        CONFIGURATION.setDefaultEncoding("UTF-8");
        // 数字按原样输出，不加千分位
        CONFIGURATION.setNumberFormat("computer");
    }

    public static String getStringTemplate(String templateName, Object model) {
        try (StringWriter writer = new StringWriter()) {
            // getTemplate reuses the Configuration's template cache. A missing template name
            // throws an IOException subclass and ends in the catch below.
            CONFIGURATION.getTemplate(templateName).process(model, writer);
            return writer.toString();
        } catch (IOException | TemplateException e) {
            log.error("render template {} error.", templateName, e);
            // The cause is logged here, not chained into the thrown exception.
            throw new CommonException("模板渲染异常: " + templateName);
        }
    }
}
