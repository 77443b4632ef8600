<#ftl output_format="plainText">
<#-- MySQL / MariaDB 建表语句 -->
<#function columnType column>
    <#local typeName = column.jdbcTypeName?upper_case>
    <#if ["CHAR", "VARCHAR", "BINARY", "VARBINARY", "BIT"]?seq_contains(typeName)>
        <#return column.jdbcTypeName + "(" + column.dataLength + ")">
    <#elseif ["DECIMAL", "NUMERIC"]?seq_contains(typeName)>
        <#return column.jdbcTypeName + "(" + column.dataLength + "," + column.dataScale + ")">
    </#if>
    <#return column.jdbcTypeName>
</#function>
<#function quote text>
    <#return "'" + text?replace("'", "''") + "'">
</#function>
<#list tableBeanList as table>
<#-- 每个索引字段一条记录，按索引名合并；indexType 为 TableIndexTypeEnum 的值：1 主键，2 唯一，3 普通 -->
<#assign indexNames = []>
<#list table.indexInfoList as index>
<#if !indexNames?seq_contains(index.indexName)>
<#assign indexNames += [index.indexName]>
</#if>
</#list>
CREATE TABLE `${table.tableName}` (
<#list table.columnList as column>
  `${column.columnName}` ${columnType(column)}<#if !column.nullAble> NOT NULL</#if><#if column.defaultValue??> DEFAULT ${column.defaultValue}</#if><#if column.isAutoincrement!false> AUTO_INCREMENT</#if><#if column.columnComment?has_content> COMMENT ${quote(column.columnComment)}</#if><#if column?has_next || indexNames?has_content>,</#if>
</#list>
<#list indexNames as indexName>
<#assign indexList = table.indexInfoList?filter(index -> index.indexName == indexName), indexType = indexList[0].indexType>
  <#if indexType == "1">PRIMARY KEY<#elseif indexType == "2">UNIQUE KEY `${indexName}`<#else>KEY `${indexName}`</#if> (${indexList?map(index -> "`" + index.columnName + "`")?join(", ")})<#sep>,</#sep>
</#list>
)<#if table.tableComment?has_content> COMMENT=${quote(table.tableComment)}</#if>;
<#sep>

</#sep>
</#list>
