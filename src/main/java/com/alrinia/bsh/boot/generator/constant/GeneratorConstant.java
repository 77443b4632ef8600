/*
 * Holds the fixed strings that code generation relies on: the author name written into generated
 * comments, a template directory under the user's home directory, and the fully qualified class
 * names that generated sources import. GeneratorFile copies each import constant into the model
 * for every template, so a changed value shows up in all generated layers at once. Every import
 * constant is built by appending a relative class path to one shared prefix.
 */
package com.alrinia.bsh.boot.generator.constant;

/**
 * @className: GeneratorConstant
 * @description: 代码生成器常量
 **/
public class GeneratorConstant {

    /** 生成代码注释中的作者 */
    public static final String AUTHOR_NAME = "bsh-boot-generator";

    /** 模板路径 = user.home/templates/generator */
    public static String MAIN_PATH_DIR = System.getProperty("user.home") + "/templates/generator";

    /**
     * The generator's own package is spelled "alrinia" but these targets use "neusoft"; each
     * constant below is a fully qualified class name that generated sources import, so it must
     * match the target project exactly.
     */
    private static final String BASE_PACKAGE_PARENT = "com.neusoft.bsh.boot.";

    /**
     * Each value is the prefix plus a sub-path, e.g. "common.model.AbstractBean" gives
     * "com.neusoft.bsh.boot.common.model.AbstractBean", which a template can print directly in an
     * import statement.
     */
    public static final String ABSTRACT_BEAN_PACKAGE = BASE_PACKAGE_PARENT + "common.model.AbstractBean";

    public static final String BASE_MODEL_PACKAGE = BASE_PACKAGE_PARENT + "common.model.BaseModel";

    public static final String BASE_MAPPER_PACKAGE = BASE_PACKAGE_PARENT + "mybatis.mapper.BaseMapper";

    public static final String BASE_PAGE_REQUEST_PACKAGE = BASE_PACKAGE_PARENT + "common.model.page.PageRequest";

    public static final String BASE_PAGE_RESPONSE_PACKAGE = BASE_PACKAGE_PARENT + "common.model.page.PageResponse";

    public static final String BASE_SQL_BUILDER_PACKAGE = BASE_PACKAGE_PARENT + "mybatis.bean.SqlBuilder";

    public static final String BASE_SQL_QUERY_PACKAGE = BASE_PACKAGE_PARENT + "mybatis.bean.SqlQuery";

    public static final String BASE_PAGE_UTIL_PACKAGE = BASE_PACKAGE_PARENT + "common.util.PageUtill";

    public static final String BASE_CONVERT_PACKAGE = BASE_PACKAGE_PARENT + "web.dto.BaseConvert";

    public static final String STATUS_ENUM_PACKAGE = BASE_PACKAGE_PARENT + "common.enums.StatusEnum";

    public static final String COMMON_EXCEPTION_PACKAGE = BASE_PACKAGE_PARENT + "common.exception.CommonException";

    /**
     * The util classes sit directly under the prefix rather than under "common", so these two
     * paths differ in shape from the model and enum entries.
     */
    public static final String DATE_UTIL_PACKAGE = BASE_PACKAGE_PARENT + "util.DateUtil";

    public static final String NUMBER_UTIL_PACKAGE = BASE_PACKAGE_PARENT + "util.NumberUtil";

    public static final String BASE_ENUM_PACKAGE = BASE_PACKAGE_PARENT + "common.enums.BaseEnum";

    public static final String BASE_RESPONSE_PACKAGE = BASE_PACKAGE_PARENT + "common.model.Response";

    public static final String BEAN_COPY_UTIL_PACKAGE = BASE_PACKAGE_PARENT + "util.BeanCopyUtils";

    public static final String BASE_REQUEST_BO_PACKAGE = BASE_PACKAGE_PARENT + "common.model.BaseRequestBO";

    public static final String BASE_RESPONSE_BO_PACKAGE = BASE_PACKAGE_PARENT + "common.model.BaseResponseBO";
}
