<#import "common.ftlh" as common>
<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>${common.text(tableComment, modelName)}</title>
</head>
<body>
<form id="${modelNameFirstLow}EditForm">
<#list columnList as column>
<#if column.fieldNameFirstLow == (primaryKeyFirstLow!"")>
    <input type="hidden" name="${column.fieldNameFirstLow}">
<#else>
    <label>${common.text(column.columnComment, column.fieldNameFirstLow)} <input type="text" name="${column.fieldNameFirstLow}"></label>
</#if>
</#list>
    <button type="submit">保存</button>
</form>
</body>
</html>
