<#import "common.ftlh" as common>
<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>${common.text(tableComment, modelName)}</title>
</head>
<body>
<table id="${modelNameFirstLow}Table">
    <thead>
    <tr>
<#list columnList as column>
        <th data-field="${column.fieldNameFirstLow}">${common.text(column.columnComment, column.fieldNameFirstLow)}</th>
</#list>
    </tr>
    </thead>
    <tbody></tbody>
</table>
</body>
</html>
