<#ftl output_format="plainText">
<#import "common.ftlh" as common>
<#assign baseConvertClass = baseConvertPackageName?keep_after_last("."), beanCopyClass = beanCopyUtilsPackageName?keep_after_last(".")>
package ${packageNamePreFix}.convert;

import ${packageNamePreFix}.model.entity.${modelName};
import ${packageNamePreFix}.model.request.${modelName}RequestDto;
import ${packageNamePreFix}.model.response.${modelName}ResponseDto;
import ${baseConvertPackageName};
import ${beanCopyUtilsPackageName};

import org.springframework.stereotype.Component;

/**
 * ${common.text(tableComment, modelName)} 实体与 DTO 转换
 *
 * @author ${author}
 */
@Component
public class ${modelName}Convert implements ${baseConvertClass}<${modelName}, ${modelName}RequestDto, ${modelName}ResponseDto> {

    @Override
    public ${modelName} toEntity(${modelName}RequestDto requestDto) {
        return ${beanCopyClass}.copy(requestDto, ${modelName}.class);
    }

    @Override
    public ${modelName}ResponseDto toResponse(${modelName} ${modelNameFirstLow}) {
        return ${beanCopyClass}.copy(${modelNameFirstLow}, ${modelName}ResponseDto.class);
    }
}
