/*
 * Exposes one HTTP endpoint that binds a generation request from the JSON body and streams the
 * generated code archive into the servlet response as a zip attachment. All of the work is
 * delegated to the injected service.
 */
package com.alrinia.bsh.boot.generator.controller;

import com.alrinia.bsh.boot.generator.model.CodeGeneratorRequest;
import com.alrinia.bsh.boot.generator.service.CodeGeneratorService;

import jakarta.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/code/generator")
public class CodeGeneratorController {
    private static final Logger log = LoggerFactory.getLogger(CodeGeneratorController.class);

    private final CodeGeneratorService codeGeneratorService;

    /**
     * Headers are set before the service writes, because the body goes to the same output stream.
     * If the service returns early, nothing is written and the client gets an empty zip-typed
     * response.
     */
    @RequestMapping("/download")
    public void download(@RequestBody CodeGeneratorRequest codeGeneratorRequest, HttpServletResponse response) {
        // 设置内容类型
        response.setContentType("application/zip");

        // 设置下载文件的名称
        response.setHeader("Content-Disposition", "attachment; filename=generator.zip");

        // Any failure, including a CommonException from the metadata lookup, is logged here and
        // turned into status 500.
        try {
            codeGeneratorService.download(codeGeneratorRequest, response.getOutputStream());
        } catch (Exception e) {
            log.error("download file error.", e);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    public CodeGeneratorController(CodeGeneratorService codeGeneratorService) {
        this.codeGeneratorService = codeGeneratorService;
    }
}
