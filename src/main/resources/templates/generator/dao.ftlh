<#ftl output_format="plainText">
<#import "common.ftlh" as common>
<#assign baseMapperClass = baseMapperPackage?keep_after_last(".")>
package ${packageNamePreFix}.dal.mapper;

import ${baseMapperPackage};
import ${packageNamePreFix}.model.entity.${modelName};
<@common.imports [common.keyType]/>

import org.apache.ibatis.annotations.Mapper;

/**
 * ${common.text(tableComment, modelName)} Mapper
 *
 * @author ${author}
 */
@Mapper
public interface ${modelName}Mapper extends ${baseMapperClass}<${modelName}, ${common.keyType}> {
}
