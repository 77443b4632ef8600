<#ftl output_format="plainText">
<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="${packageNamePreFix}.dal.mapper.${modelName}Mapper">

    <resultMap id="BaseResultMap" type="${packageNamePreFix}.model.entity.${modelName}">
<#list columnList as column>
        <${(column.fieldNameFirstLow == (primaryKeyFirstLow!""))?then("id", "result")} column="${column.columnName}" property="${column.fieldNameFirstLow}"/>
</#list>
    </resultMap>

    <sql id="Base_Column_List">
        <#list columnList as column>${column.columnName}<#sep>, </#sep></#list>
    </sql>
</mapper>
