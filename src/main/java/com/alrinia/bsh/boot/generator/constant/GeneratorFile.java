/*
 * Renders FreeMarker templates into generated source text, returning each result as a String
 * rather than writing it to disk. Each per-table create method picks one template under
 * "generator/" and passes it a model from generatorFileModel, which merges the fixed import names
 * from GeneratorConstant with the request's package prefix and the table's names, columns and
 * primary key. createSql alone takes a list of tables and hands the template a plain map instead.
 * The TableBean passed in is expected to be fully loaded by
 * TableBeanHelper.getTableInfoByTableName, since the model reads its class names, columns and
 * primary key details.
 */
package com.alrinia.bsh.boot.generator.constant;

import com.neusoft.bsh.boot.common.model.database.TableBean;
import com.neusoft.bsh.boot.freemarker.util.FreeMarkerUtil;
import com.alrinia.bsh.boot.generator.model.CodeGeneratorRequest;
import com.alrinia.bsh.boot.generator.model.CreateFileModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @className: GeneratorFile
 * @description: 生成代码
 **/
public class GeneratorFile {

    /**
     * dal层实体源码
     */
    public static String createDalModel(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        // A new model is built on every call, so templates never share or change each other's
        // parameters.
        return FreeMarkerUtil.getStringTemplate("generator/dalModel.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * dao层源码
     */
    public static String createDao(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/dao.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * mapper源码
     */
    public static String createMapper(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/mapper.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * domain源码内容
     */
    public static String createDomainService(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        // Uses the same model as the DAO and mapper templates; the templates alone decide how the
        // outputs differ.
        return FreeMarkerUtil.getStringTemplate("generator/domainService.ftlh",  generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * service源码
     */
    public static String createService(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/service.ftlh",  generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * controller源码
     */
    public static String createController(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/controller.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * convert源码
     */
    public static String createConvert(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/convert.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * dto request
     */
    public static String createRequest(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/requestModel.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * dto response
     */
    public static String createResponse(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/responseModel.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * 前端页面list
     */
    public static String createPageList(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        // Front-end page templates get the same Java-oriented model, including package names they
        // may not use.
        return FreeMarkerUtil.getStringTemplate("generator/pageList.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * 前端页面search
     */
    public static String createPageSearch(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/pageSearch.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * 前端页面edit
     */
    public static String createPageEdit(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        return FreeMarkerUtil.getStringTemplate("generator/pageEdit.ftlh", generatorFileModel(codeGeneratorRequest, table));
    }

    /**
     * 创建sql语句
     */
    public static String createSql(List<TableBean> tableBeanList) {
        // The SQL template sees only the table list under the key "tableBeanList"; none of the
        // package names or the author from the shared model are available to it.
        Map<String, Object> params = new HashMap<>();
        params.put("tableBeanList", tableBeanList);
        return FreeMarkerUtil.getStringTemplate("generator/sql.ftlh", params);
    }

    /**
     * 生成代码填充参数
     */
    private static CreateFileModel generatorFileModel(CodeGeneratorRequest codeGeneratorRequest, TableBean table) {
        // Fixed values come first, then request and table values; because each setter returns the
        // model, the whole chain is one expression. For a table "sys_user" loaded by
        // TableBeanHelper, modelName is "SysUser" and modelNameFirstLow is "sysUser". If the table
        // had no primary key, TableBeanHelper leaves the key fields unset, and they pass through
        // here unchanged.
        return new CreateFileModel()
                // 类包名
                .setAbstractBeanPackageName(GeneratorConstant.ABSTRACT_BEAN_PACKAGE)
                .setBaseModelPackage(GeneratorConstant.BASE_MODEL_PACKAGE)
                // 作者
                .setAuthor(GeneratorConstant.AUTHOR_NAME)
                .setBaseMapperPackage(GeneratorConstant.BASE_MAPPER_PACKAGE)
                .setPageRequestPackageName(GeneratorConstant.BASE_PAGE_REQUEST_PACKAGE)
                .setPageResponsePackageName(GeneratorConstant.BASE_PAGE_RESPONSE_PACKAGE)
                .setSqlBuilderPackageName(GeneratorConstant.BASE_SQL_BUILDER_PACKAGE)
                .setSqlQueryPackageName(GeneratorConstant.BASE_SQL_QUERY_PACKAGE)
                .setPageUtilPackageName(GeneratorConstant.BASE_PAGE_UTIL_PACKAGE)
                .setBaseConvertPackageName(GeneratorConstant.BASE_CONVERT_PACKAGE)
                .setStatusEnumPackageName(GeneratorConstant.STATUS_ENUM_PACKAGE)
                .setCommonExceptionPackageName(GeneratorConstant.COMMON_EXCEPTION_PACKAGE)
                .setDateUtilPackageName(GeneratorConstant.DATE_UTIL_PACKAGE)
                .setNumberUtilPackageName(GeneratorConstant.NUMBER_UTIL_PACKAGE)
                .setBaseEnumPackageName(GeneratorConstant.BASE_ENUM_PACKAGE)
                .setBaseResponsePackageName(GeneratorConstant.BASE_RESPONSE_PACKAGE)
                .setBeanCopyUtilsPackageName(GeneratorConstant.BEAN_COPY_UTIL_PACKAGE)
                .setBaseRequestBoPackageName(GeneratorConstant.BASE_REQUEST_BO_PACKAGE)
                .setBaseResponseBoPackageName(GeneratorConstant.BASE_RESPONSE_BO_PACKAGE)
                .setPackageNamePreFix(codeGeneratorRequest.getPackageNamePreFix())
                // 主键Java类型
                .setPrimaryKeyJavaType(table.getPrimaryKeyJavaType())
                // 类名
                .setModelName(table.getClassName())
                // 类名首字母小写
                .setModelNameFirstLow(table.getClassNameFirstLow())
                // 表字段集合
                .setColumnList(table.getColumnList())
                // 主键名首字母小写
                .setPrimaryKeyFirstLow(table.getPrimaryKeyFirstLow())
                //主键名首字母大写
                .setPrimaryKeyFirstUpper(table.getPrimaryKeyFirstUpper())
                // 表注释
                .setTableComment(table.getTableComment());
    }
}
