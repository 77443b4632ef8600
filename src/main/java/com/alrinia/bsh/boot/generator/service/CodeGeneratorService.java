/*
 * Builds a zip of generated code for the requested database tables and streams it to the caller's
 * output stream. download reads table metadata through the dynamic data source and gets each
 * file's text from GeneratorFile. It writes the files under a fresh per-request temporary folder,
 * zips that folder to a sibling file, copies the zip to the output, and then deletes both. File
 * names are built with the MAIN_PATH_DIR prefix and are only rebased onto the temporary folder at
 * write time.
 */
package com.alrinia.bsh.boot.generator.service;

import com.neusoft.bsh.boot.common.exception.CommonException;
import com.neusoft.bsh.boot.common.model.database.TableBean;
import com.neusoft.bsh.boot.dynamicdatasource.datasource.DynamicDataSource;
import com.neusoft.bsh.boot.dynamicdatasource.interceptor.UseDataSourceInterceptor;
import com.neusoft.bsh.boot.util.SpringContextUtil;
import com.alrinia.bsh.boot.generator.constant.GeneratorConstant;
import com.alrinia.bsh.boot.generator.constant.GeneratorFile;
import com.alrinia.bsh.boot.generator.constant.TableBeanHelper;
import com.alrinia.bsh.boot.generator.model.CodeGeneratorRequest;
import com.alrinia.bsh.boot.generator.model.FileContent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.sql.DataSource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CodeGeneratorService {
    private static final Logger log = LoggerFactory.getLogger(CodeGeneratorService.class);

    /**
     * Returns without writing anything when the request, its table list, the metadata or the
     * generated file list is empty. A metadata failure escapes as a CommonException.
     */
    public void download(CodeGeneratorRequest codeGeneratorRequest, OutputStream out) {
        if (codeGeneratorRequest == null || CollectionUtils.isEmpty(codeGeneratorRequest.getTableList())) {
            return;
        }

        // 1、获取库表信息
        List<TableBean> tableBeanList = getTableList(codeGeneratorRequest.getTableList(),
                codeGeneratorRequest.getDatabaseName());
        if (CollectionUtils.isEmpty(tableBeanList)) {
            return;
        }

        // 2、生成代码
        List<FileContent> fileContentList = getFileContent(codeGeneratorRequest, tableBeanList);
        if (CollectionUtils.isEmpty(fileContentList)) {
            return;
        }

        // 3、生成文件、压缩文件、删除代码文件（每次请求用自己的临时目录和压缩文件，并发请求互不影响）
        File tempFolder = new File(GeneratorConstant.MAIN_PATH_DIR, UUID.randomUUID().toString());
        tempFolder.mkdirs();

        for (FileContent fileContent : fileContentList) {
            writeFile(tempFolder, fileContent);
        }

        // 压缩文件夹
        String outputZipFile = tempFolder.getPath() + ".zip";
        // Closing zipOut in try-with-resources finishes the archive, so the zip is complete before
        // step 4 reads it back.
        try (FileOutputStream fos = new FileOutputStream(outputZipFile);
             ZipOutputStream zipOut = new ZipOutputStream(fos)) {
            zipDirectory(tempFolder.getPath(), tempFolder, zipOut);
        } catch (IOException e) {
            log.error("zip file error.", e);
        }

        // 4、返回压缩文件
        try (FileInputStream fis = new FileInputStream(outputZipFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;

            // Copies in 1 KB chunks until read returns -1. The output stream is left open for its
            // owner to close.
            while ((bytesRead = fis.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            log.error("", e);
        }

        // 5、删除文件
        deleteDirectory(tempFolder);
        new File(outputZipFile).delete();
    }

    /**
     * Resolves each requested name to a TableBean through TableBeanHelper, using the
     * DynamicDataSource bean and keeping request order. Null requests are dropped, and any
     * exception is logged and rethrown as a CommonException.
     */
    private List<TableBean> getTableList(List<CodeGeneratorRequest.TableRequest> tableRequestList, String databaseName) {
        if (CollectionUtils.isEmpty(tableRequestList)) {
            return null;
        }

        try {
            // The name is set before any lookup so that queries go to the requested database. The
            // finally block clears it even when a lookup throws.
            UseDataSourceInterceptor.setDataSourceName(databaseName);

            // 获取数据源信息
            DataSource dataSource = SpringContextUtil.getBean(DynamicDataSource.class);

            return tableRequestList.stream()
                    .filter(Objects::nonNull)
                    .map(item -> TableBeanHelper.getTableInfoByTableName(dataSource, item.getTableName()))
                    .collect(Collectors.toList());
        } catch (Exception e) {
            log.error("getTableList error.", e);
            throw new CommonException("getTableList error.", e);
        } finally {
            UseDataSourceInterceptor.remove();
        }
    }

    /**
     * Emits twelve files per table in a fixed order, then one sql.sql built from all tables, e.g.
     * two tables give 25 entries. The list grows past its initial capacity of 20 as needed.
     */
    private List<FileContent> getFileContent(CodeGeneratorRequest codeGeneratorRequest, List<TableBean> tableBeanList) {
        if (CollectionUtils.isEmpty(tableBeanList)) {
            return null;
        }

        List<FileContent> fileContentList = new ArrayList<>(20);

        String content;
        String fileName;
        for (TableBean table : tableBeanList) {
            // model
            content = GeneratorFile.createDalModel(codeGeneratorRequest, table);
            // For className User this gives MAIN_PATH_DIR + /model/entity/User.java, which is
            // later written as model/entity/User.java inside the temporary folder.
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/model/entity/" + table.getClassName() + ".java";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // mapper
            content = GeneratorFile.createDao(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/dal/mapper/" + table.getClassName() + "Mapper.java";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // xml
            content = GeneratorFile.createMapper(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/mybatis/" + table.getClassName() + "Mapper.xml";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // domainService
            content = GeneratorFile.createDomainService(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/dal/domain/" + table.getClassName() + "DomainService.java";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // service
            content = GeneratorFile.createService(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/service/" + table.getClassName() + "Service.java";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // controller
            content = GeneratorFile.createController(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/controller/" + table.getClassName() + "Controller.java";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // convert
            content = GeneratorFile.createConvert(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/convert/" + table.getClassName() + "Convert.java";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // request
            content = GeneratorFile.createRequest(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/model/request/" + table.getClassName() + "RequestDto.java";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // response
            content = GeneratorFile.createResponse(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/model/response/" + table.getClassName() + "ResponseDto.java";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // page list
            content = GeneratorFile.createPageList(codeGeneratorRequest, table);
            // Page files go in a per-table folder named by getClassNameFirstLow, and the same
            // value prefixes each file name.
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/views/page/" + table.getClassNameFirstLow() + "/" + table.getClassNameFirstLow() + "List.html";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // page search
            content = GeneratorFile.createPageSearch(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/views/page/" + table.getClassNameFirstLow() + "/" + table.getClassNameFirstLow() + "Search.html";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

            // page edit
            content = GeneratorFile.createPageEdit(codeGeneratorRequest, table);
            fileName = GeneratorConstant.MAIN_PATH_DIR + "/views/page/" + table.getClassNameFirstLow() + "/" + table.getClassNameFirstLow() + "Edit.html";
            fileContentList.add(new FileContent().setContent(content).setFilename(fileName));
        }

        // sql
        content = GeneratorFile.createSql(tableBeanList);
        fileName = GeneratorConstant.MAIN_PATH_DIR + "/sql.sql";
        fileContentList.add(new FileContent().setContent(content).setFilename(fileName));

        return fileContentList;
    }

    //压缩文件夹
    private static void zipDirectory(String basePath, File directory, ZipOutputStream zipOut) throws IOException {
        // Recurses into subfolders but adds entries only for files, so empty folders do not appear
        // in the archive.
        File[] files = directory.listFiles();
        byte[] buffer = new byte[1024];

        for (File file : files) {
            if (file.isDirectory()) {
                zipDirectory(basePath, file, zipOut);
            } else {
                FileInputStream fis = new FileInputStream(file);
                // Makes the name relative to basePath, with +1 dropping the separator that follows
                // it, and turns backslashes into slashes. For example, base /tmp/x and file
                // /tmp/x/dal/mapper/UserMapper.java give dal/mapper/UserMapper.java.
                String entryName = file.getPath().substring(basePath.length() + 1).replace("\\", "/");
                ZipEntry zipEntry = new ZipEntry(entryName);

                // Each entry must be opened before its bytes are written; the next putNextEntry
                // closes the previous one.
                zipOut.putNextEntry(zipEntry);

                int length;
                while ((length = fis.read(buffer)) > 0) {
                    zipOut.write(buffer, 0, length);
                }

                fis.close();
            }
        }
    }

    //删除文件夹内的所有文件
    private static void deleteDirectory(File directory) {
        // Deletes children before the folder itself, because File.delete removes only empty
        // directories. A null listing skips straight to deleting the path.
        File[] files = directory.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }

        directory.delete();
    }

    /**
     * Rebases a MAIN_PATH_DIR-prefixed name onto tempFolder, creates any missing parent folders
     * and writes the content as UTF-8. A write error is logged, and the remaining files are still
     * written.
     */
    private void writeFile(File tempFolder, FileContent fileContent) {
        // 文件名以 MAIN_PATH_DIR 开头，写到本次请求的临时目录下
        String filename = tempFolder.getPath() + StringUtils.removeStart(fileContent.getFilename(), GeneratorConstant.MAIN_PATH_DIR);
        // Splits on '/', which matches the separators that getFileContent uses when building the
        // names.
        String parent = StringUtils.substringBeforeLast(filename, "/");
        File directory = new File(parent);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String child = StringUtils.substringAfterLast(filename, "/");
        try (FileOutputStream fos = new FileOutputStream(new File(parent, child))) {
            IOUtils.write(fileContent.getContent(), fos, StandardCharsets.UTF_8);
        } catch (IOException e) {
            log.error("", e);
        }
    }
}
