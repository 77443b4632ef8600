<#ftl output_format="plainText">
<#import "common.ftlh" as common>
<#assign sqlQueryClass = sqlQueryPackageName?keep_after_last(".")>
package ${packageNamePreFix}.dal.domain;

import ${packageNamePreFix}.dal.mapper.${modelName}Mapper;
import ${packageNamePreFix}.model.entity.${modelName};
import ${sqlQueryPackageName};
<@common.imports [common.keyType]/>

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * ${common.text(tableComment, modelName)} 领域服务
 *
 * @author ${author}
 */
@Service
public class ${modelName}DomainService {

    private final ${modelName}Mapper ${modelNameFirstLow}Mapper;

    public ${modelName}DomainService(${modelName}Mapper ${modelNameFirstLow}Mapper) {
        this.${modelNameFirstLow}Mapper = ${modelNameFirstLow}Mapper;
    }

    public ${modelName} getBy${common.keyNameUpper}(${common.keyType} ${common.keyName}) {
        return ${modelNameFirstLow}Mapper.selectByPrimaryKey(${common.keyName});
    }

    public List<${modelName}> list(${sqlQueryClass} sqlQuery) {
        return ${modelNameFirstLow}Mapper.selectList(sqlQuery);
    }

    public long count(${sqlQueryClass} sqlQuery) {
        return ${modelNameFirstLow}Mapper.count(sqlQuery);
    }

    public int save(${modelName} ${modelNameFirstLow}) {
        return ${modelNameFirstLow}Mapper.insert(${modelNameFirstLow});
    }

    public int update(${modelName} ${modelNameFirstLow}) {
        return ${modelNameFirstLow}Mapper.updateByPrimaryKey(${modelNameFirstLow});
    }

    public int deleteBy${common.keyNameUpper}(${common.keyType} ${common.keyName}) {
        return ${modelNameFirstLow}Mapper.deleteByPrimaryKey(${common.keyName});
    }
}
