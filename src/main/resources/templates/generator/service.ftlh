<#ftl output_format="plainText">
<#import "common.ftlh" as common>
<#assign pageResponseClass = pageResponsePackageName?keep_after_last("."), pageRequestClass = pageRequestPackageName?keep_after_last("."), sqlQueryClass = sqlQueryPackageName?keep_after_last("."), sqlBuilderClass = sqlBuilderPackageName?keep_after_last("."), pageUtilClass = pageUtilPackageName?keep_after_last(".")>
package ${packageNamePreFix}.service;

import ${packageNamePreFix}.convert.${modelName}Convert;
import ${packageNamePreFix}.dal.domain.${modelName}DomainService;
import ${packageNamePreFix}.model.entity.${modelName};
import ${packageNamePreFix}.model.request.${modelName}RequestDto;
import ${packageNamePreFix}.model.response.${modelName}ResponseDto;
import ${pageRequestPackageName};
import ${pageResponsePackageName};
import ${pageUtilPackageName};
import ${sqlBuilderPackageName};
import ${sqlQueryPackageName};
<@common.imports [common.keyType]/>

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * ${common.text(tableComment, modelName)} 服务
 *
 * @author ${author}
 */
@Service
public class ${modelName}Service {

    private final ${modelName}DomainService ${modelNameFirstLow}DomainService;

    private final ${modelName}Convert ${modelNameFirstLow}Convert;

    public ${modelName}Service(${modelName}DomainService ${modelNameFirstLow}DomainService, ${modelName}Convert ${modelNameFirstLow}Convert) {
        this.${modelNameFirstLow}DomainService = ${modelNameFirstLow}DomainService;
        this.${modelNameFirstLow}Convert = ${modelNameFirstLow}Convert;
    }

    public ${pageResponseClass}<${modelName}ResponseDto> page(${pageRequestClass}<${modelName}RequestDto> pageRequest) {
        ${sqlQueryClass} sqlQuery = ${sqlBuilderClass}.create(${modelName}.class).page(pageRequest).build();
        List<${modelName}ResponseDto> records = ${modelNameFirstLow}DomainService.list(sqlQuery).stream()
                .map(${modelNameFirstLow}Convert::toResponse)
                .collect(Collectors.toList());
        return ${pageUtilClass}.toPageResponse(pageRequest, ${modelNameFirstLow}DomainService.count(sqlQuery), records);
    }

    public ${modelName}ResponseDto getBy${common.keyNameUpper}(${common.keyType} ${common.keyName}) {
        return ${modelNameFirstLow}Convert.toResponse(${modelNameFirstLow}DomainService.getBy${common.keyNameUpper}(${common.keyName}));
    }

    public void save(${modelName}RequestDto requestDto) {
        ${modelNameFirstLow}DomainService.save(${modelNameFirstLow}Convert.toEntity(requestDto));
    }

    public void update(${modelName}RequestDto requestDto) {
        ${modelNameFirstLow}DomainService.update(${modelNameFirstLow}Convert.toEntity(requestDto));
    }

    public void deleteBy${common.keyNameUpper}(${common.keyType} ${common.keyName}) {
        ${modelNameFirstLow}DomainService.deleteBy${common.keyNameUpper}(${common.keyName});
    }
}
