<#ftl output_format="plainText">
<#import "common.ftlh" as common>
<#assign baseModelClass = baseModelPackage?keep_after_last(".")>
<#-- 基础模型中已有的字段不再生成 -->
<#assign fieldList = columnList?filter(column -> !column.baseModeColumnName)>
package ${packageNamePreFix}.model.entity;

import ${baseModelPackage};
<@common.imports fieldList?map(column -> column.javaType)/>

/**
 * ${common.text(tableComment, modelName)}
 *
 * @author ${author}
 */
public class ${modelName} extends ${baseModelClass} {
<@common.fields fieldList/>
<@common.accessors modelName fieldList/>
}
