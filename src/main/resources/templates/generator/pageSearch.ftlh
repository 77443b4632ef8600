<#import "common.ftlh" as common>
<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>${common.text(tableComment, modelName)}</title>
</head>
<body>
<form id="${modelNameFirstLow}SearchForm">
<#list columnList as column>
    <label>${common.text(column.columnComment, column.fieldNameFirstLow)} <input type="text" name="${column.fieldNameFirstLow}"></label>
</#list>
    <button type="submit">查询</button>
</form>
</body>
</html>
