<#ftl output_format="plainText">
<#import "common.ftlh" as common>
<#assign abstractBeanClass = abstractBeanPackageName?keep_after_last(".")>
package ${packageNamePreFix}.model.request;

import ${abstractBeanPackageName};
<@common.imports columnList?map(column -> column.javaType)/>

/**
 * ${common.text(tableComment, modelName)} 请求参数
 *
 * @author ${author}
 */
public class ${modelName}RequestDto extends ${abstractBeanClass} {
<@common.fields columnList/>
<@common.accessors modelName + "RequestDto" columnList/>
}
