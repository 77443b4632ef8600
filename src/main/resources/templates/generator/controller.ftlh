<#ftl output_format="plainText">
<#import "common.ftlh" as common>
<#assign pageResponseClass = pageResponsePackageName?keep_after_last("."), pageRequestClass = pageRequestPackageName?keep_after_last("."), responseClass = baseResponsePackageName?keep_after_last(".")>
package ${packageNamePreFix}.controller;

import ${packageNamePreFix}.model.request.${modelName}RequestDto;
import ${packageNamePreFix}.model.response.${modelName}ResponseDto;
import ${packageNamePreFix}.service.${modelName}Service;
import ${baseResponsePackageName};
import ${pageRequestPackageName};
import ${pageResponsePackageName};
<@common.imports [common.keyType]/>

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ${common.text(tableComment, modelName)} 接口
 *
 * @author ${author}
 */
@RestController
@RequestMapping("/${modelNameFirstLow}")
public class ${modelName}Controller {

    private final ${modelName}Service ${modelNameFirstLow}Service;

    public ${modelName}Controller(${modelName}Service ${modelNameFirstLow}Service) {
        this.${modelNameFirstLow}Service = ${modelNameFirstLow}Service;
    }

    @PostMapping("/page")
    public ${responseClass}<${pageResponseClass}<${modelName}ResponseDto>> page(@RequestBody ${pageRequestClass}<${modelName}RequestDto> pageRequest) {
        return ${responseClass}.success(${modelNameFirstLow}Service.page(pageRequest));
    }

    @GetMapping("/{${common.keyName}}")
    public ${responseClass}<${modelName}ResponseDto> getBy${common.keyNameUpper}(@PathVariable ${common.keyType} ${common.keyName}) {
        return ${responseClass}.success(${modelNameFirstLow}Service.getBy${common.keyNameUpper}(${common.keyName}));
    }

    @PostMapping("/save")
    public ${responseClass}<Void> save(@RequestBody ${modelName}RequestDto requestDto) {
        ${modelNameFirstLow}Service.save(requestDto);
        return ${responseClass}.success();
    }

    @PostMapping("/update")
    public ${responseClass}<Void> update(@RequestBody ${modelName}RequestDto requestDto) {
        ${modelNameFirstLow}Service.update(requestDto);
        return ${responseClass}.success();
    }

    @PostMapping("/delete/{${common.keyName}}")
    public ${responseClass}<Void> deleteBy${common.keyNameUpper}(@PathVariable ${common.keyType} ${common.keyName}) {
        ${modelNameFirstLow}Service.deleteBy${common.keyNameUpper}(${common.keyName});
        return ${responseClass}.success();
    }
}
