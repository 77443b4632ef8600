<#ftl output_format="plainText">
<#-- 各生成模板共用的函数与宏；没有主键的表按 Object / id 生成 -->
<#assign keyType = primaryKeyJavaType!"Object", keyName = primaryKeyFirstLow!"id", keyNameUpper = primaryKeyFirstUpper!"Id">
<#-- 有内容时取 value，否则取 defaultValue -->
<#function text value="" defaultValue="">
    <#return value?has_content?then(value, defaultValue)>
</#function>
<#macro imports types>
<#if types?seq_contains("BigDecimal")>
import java.math.BigDecimal;
</#if>
<#if types?seq_contains("Date")>
import java.util.Date;
</#if>
</#macro>
<#macro fields columns>
<#list columns as column>

    /** ${text(column.columnComment, column.fieldNameFirstLow)} */
    private ${column.javaType} ${column.fieldNameFirstLow};
</#list>
</#macro>
<#macro accessors className columns>
<#list columns as column>

    public ${column.javaType} get${column.fieldNameFirstUpper}() {
        return ${column.fieldNameFirstLow};
    }
</#list>
<#list columns as column>

    public ${className} set${column.fieldNameFirstUpper}(${column.javaType} ${column.fieldNameFirstLow}) {
        this.${column.fieldNameFirstLow} = ${column.fieldNameFirstLow};

        return this;
    }
</#list>
</#macro>
