/*
 * Pairs a generated file's path with its text. The service builds one per output file and writes
 * the content as UTF-8 to that path.
 */
package com.alrinia.bsh.boot.generator.model;

public class FileContent {
    private String filename;
    private String content;

    public String getFilename() {
        return filename;
    }

    public String getContent() {
        return content;
    }

    public FileContent setFilename(String filename) {
        this.filename = filename;

        return this;
    }

    public FileContent setContent(String content) {
        this.content = content;

        return this;
    }
}
