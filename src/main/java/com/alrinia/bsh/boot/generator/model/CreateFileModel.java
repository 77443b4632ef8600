/*
 * Groups the strings and column list that a generation step fills in: the author, several package
 * names, the model and primary key name forms, the table's columns and comment, and the package
 * names of a set of shared classes. Every field has one getter and one setter, and each setter
 * returns this, so a full model can be filled in one chained expression. Nothing here derives or
 * checks a value, so any field that is never set reads back as null.
 */
package com.alrinia.bsh.boot.generator.model;

import com.neusoft.bsh.boot.common.model.AbstractBean;
import com.neusoft.bsh.boot.common.model.database.TableColumnBean;

import java.util.List;

public class CreateFileModel extends AbstractBean {
    private String author;

    /**
     * Stored as given. Nothing in this class joins it to the other package fields, which each hold
     * their own value.
     */
    private String packageNamePreFix;
    private String baseModelPackage;
    private String baseMapperPackage;
    /**
     * Held as the type's name in text rather than as a Class, so any string is accepted and none
     * is checked.
     */
    private String primaryKeyJavaType;
    /**
     * Holds the caller's list instance, because setColumnList assigns the reference without
     * copying. Later changes to that list show through getColumnList.
     */
    private List<TableColumnBean> columnList;
    private String modelName;
    /**
     * Not derived from modelName. The two are set separately, so a caller that changes one must
     * also set the other to keep them matched.
     */
    private String modelNameFirstLow;
    /**
     * Like the model name pair, these two primary key forms are independent fields that no code
     * here keeps in step.
     */
    private String primaryKeyFirstLow;
    private String primaryKeyFirstUpper;
    private String tableComment;

    /**
     * Separate from baseModelPackage and baseMapperPackage. Each of the four package fields is set
     * and read on its own.
     */
    private String dalModelPackage;
    private String dalMapperPackage;

    // 一些基础类
    private String pageRequestPackageName;
    /**
     * Like pageRequestPackageName above, this field and the ones below it each hold one package
     * name string for a shared class. None has a default, so unset ones read as null.
     */
    private String pageResponsePackageName;
    private String sqlBuilderPackageName;
    private String sqlQueryPackageName;
    private String pageUtilPackageName;
    private String baseConvertPackageName;

    /**
     * A second group of shared-class package names, handled exactly like the group above.
     */
    private String statusEnumPackageName;
    private String commonExceptionPackageName;
    private String dateUtilPackageName;
    private String numberUtilPackageName;
    private String baseEnumPackageName;
    private String baseResponsePackageName;

    /**
     * A third group, again independent strings with no default and no link to packageNamePreFix.
     */
    private String beanCopyUtilsPackageName;
    private String baseRequestBoPackageName;
    private String baseResponseBoPackageName;
    private String abstractBeanPackageName;

    /**
     * Getters return the stored value unchanged, including null for anything never set.
     */
    public String getAuthor() {
        return author;
    }

    public String getPackageNamePreFix() {
        return packageNamePreFix;
    }

    public String getBaseModelPackage() {
        return baseModelPackage;
    }

    public String getBaseMapperPackage() {
        return baseMapperPackage;
    }

    public String getPrimaryKeyJavaType() {
        return primaryKeyJavaType;
    }

    /**
     * Returns the same list instance that was set, so edits made through it change this model's
     * state.
     */
    public List<TableColumnBean> getColumnList() {
        return columnList;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNameFirstLow() {
        return modelNameFirstLow;
    }

    public String getPrimaryKeyFirstLow() {
        return primaryKeyFirstLow;
    }

    public String getPrimaryKeyFirstUpper() {
        return primaryKeyFirstUpper;
    }

    public String getTableComment() {
        return tableComment;
    }

    public String getDalModelPackage() {
        return dalModelPackage;
    }

    public String getDalMapperPackage() {
        return dalMapperPackage;
    }

    public String getPageRequestPackageName() {
        return pageRequestPackageName;
    }

    public String getPageResponsePackageName() {
        return pageResponsePackageName;
    }

    public String getSqlBuilderPackageName() {
        return sqlBuilderPackageName;
    }

    public String getSqlQueryPackageName() {
        return sqlQueryPackageName;
    }

    public String getPageUtilPackageName() {
        return pageUtilPackageName;
    }

    public String getBaseConvertPackageName() {
        return baseConvertPackageName;
    }

    public String getStatusEnumPackageName() {
        return statusEnumPackageName;
    }

    public String getCommonExceptionPackageName() {
        return commonExceptionPackageName;
    }

    public String getDateUtilPackageName() {
        return dateUtilPackageName;
    }

    public String getNumberUtilPackageName() {
        return numberUtilPackageName;
    }

    public String getBaseEnumPackageName() {
        return baseEnumPackageName;
    }

    public String getBaseResponsePackageName() {
        return baseResponsePackageName;
    }

    public String getBeanCopyUtilsPackageName() {
        return beanCopyUtilsPackageName;
    }

    public String getBaseRequestBoPackageName() {
        return baseRequestBoPackageName;
    }

    public String getBaseResponseBoPackageName() {
        return baseResponseBoPackageName;
    }

    public String getAbstractBeanPackageName() {
        return abstractBeanPackageName;
    }

    /**
     * Every setter assigns its argument as is, null included, and returns this so calls chain,
     * e.g. new CreateFileModel().setAuthor(a).setModelName(m).
     */
    public CreateFileModel setAuthor(String author) {
        this.author = author;

        return this;
    }

    public CreateFileModel setPackageNamePreFix(String packageNamePreFix) {
        this.packageNamePreFix = packageNamePreFix;

        return this;
    }

    public CreateFileModel setBaseModelPackage(String baseModelPackage) {
        this.baseModelPackage = baseModelPackage;

        return this;
    }

    public CreateFileModel setBaseMapperPackage(String baseMapperPackage) {
        this.baseMapperPackage = baseMapperPackage;

        return this;
    }

    public CreateFileModel setPrimaryKeyJavaType(String primaryKeyJavaType) {
        this.primaryKeyJavaType = primaryKeyJavaType;

        return this;
    }

    /**
     * The reference is stored, not copied, so the caller keeps sharing the list with this model.
     */
    public CreateFileModel setColumnList(List<TableColumnBean> columnList) {
        this.columnList = columnList;

        return this;
    }

    public CreateFileModel setModelName(String modelName) {
        this.modelName = modelName;

        return this;
    }

    /**
     * No check ties this value to modelName, so set both when renaming a model.
     */
    public CreateFileModel setModelNameFirstLow(String modelNameFirstLow) {
        this.modelNameFirstLow = modelNameFirstLow;

        return this;
    }

    /**
     * Set alongside setPrimaryKeyFirstUpper; neither setter updates the other.
     */
    public CreateFileModel setPrimaryKeyFirstLow(String primaryKeyFirstLow) {
        this.primaryKeyFirstLow = primaryKeyFirstLow;

        return this;
    }

    public CreateFileModel setPrimaryKeyFirstUpper(String primaryKeyFirstUpper) {
        this.primaryKeyFirstUpper = primaryKeyFirstUpper;

        return this;
    }

    public CreateFileModel setTableComment(String tableComment) {
        this.tableComment = tableComment;

        return this;
    }

    public CreateFileModel setDalModelPackage(String dalModelPackage) {
        this.dalModelPackage = dalModelPackage;

        return this;
    }

    public CreateFileModel setDalMapperPackage(String dalMapperPackage) {
        this.dalMapperPackage = dalMapperPackage;

        return this;
    }

    /**
     * The package-name setters from here on take whole strings; none validates the format or joins
     * a prefix.
     */
    public CreateFileModel setPageRequestPackageName(String pageRequestPackageName) {
        this.pageRequestPackageName = pageRequestPackageName;

        return this;
    }

    public CreateFileModel setPageResponsePackageName(String pageResponsePackageName) {
        this.pageResponsePackageName = pageResponsePackageName;

        return this;
    }

    public CreateFileModel setSqlBuilderPackageName(String sqlBuilderPackageName) {
        this.sqlBuilderPackageName = sqlBuilderPackageName;

        return this;
    }

    public CreateFileModel setSqlQueryPackageName(String sqlQueryPackageName) {
        this.sqlQueryPackageName = sqlQueryPackageName;

        return this;
    }

    public CreateFileModel setPageUtilPackageName(String pageUtilPackageName) {
        this.pageUtilPackageName = pageUtilPackageName;

        return this;
    }

    public CreateFileModel setBaseConvertPackageName(String baseConvertPackageName) {
        this.baseConvertPackageName = baseConvertPackageName;

        return this;
    }

    public CreateFileModel setStatusEnumPackageName(String statusEnumPackageName) {
        this.statusEnumPackageName = statusEnumPackageName;

        return this;
    }

    public CreateFileModel setCommonExceptionPackageName(String commonExceptionPackageName) {
        this.commonExceptionPackageName = commonExceptionPackageName;

        return this;
    }

    public CreateFileModel setDateUtilPackageName(String dateUtilPackageName) {
        this.dateUtilPackageName = dateUtilPackageName;

        return this;
    }

    public CreateFileModel setNumberUtilPackageName(String numberUtilPackageName) {
        this.numberUtilPackageName = numberUtilPackageName;

        return this;
    }

    public CreateFileModel setBaseEnumPackageName(String baseEnumPackageName) {
        this.baseEnumPackageName = baseEnumPackageName;

        return this;
    }

    public CreateFileModel setBaseResponsePackageName(String baseResponsePackageName) {
        this.baseResponsePackageName = baseResponsePackageName;

        return this;
    }

    public CreateFileModel setBeanCopyUtilsPackageName(String beanCopyUtilsPackageName) {
        this.beanCopyUtilsPackageName = beanCopyUtilsPackageName;

        return this;
    }

    public CreateFileModel setBaseRequestBoPackageName(String baseRequestBoPackageName) {
        this.baseRequestBoPackageName = baseRequestBoPackageName;

        return this;
    }

    public CreateFileModel setBaseResponseBoPackageName(String baseResponseBoPackageName) {
        this.baseResponseBoPackageName = baseResponseBoPackageName;

        return this;
    }

    public CreateFileModel setAbstractBeanPackageName(String abstractBeanPackageName) {
        this.abstractBeanPackageName = abstractBeanPackageName;

        return this;
    }
}
