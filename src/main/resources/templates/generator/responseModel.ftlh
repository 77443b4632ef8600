<#ftl output_format="plainText">
<#import "common.ftlh" as common>
<#assign abstractBeanClass = abstractBeanPackageName?keep_after_last(".")>
package ${packageNamePreFix}.model.response;

import ${abstractBeanPackageName};
<@common.imports columnList?map(column -> column.javaType)/>

/**
 * ${common.text(tableComment, modelName)} 响应参数
 *
 * @author ${author}
 */
public class ${modelName}ResponseDto extends ${abstractBeanClass} {
<@common.fields columnList/>
<@common.accessors modelName + "ResponseDto" columnList/>
}
