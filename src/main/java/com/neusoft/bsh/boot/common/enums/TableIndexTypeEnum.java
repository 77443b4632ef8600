/*
 * Three index kinds, each with a numeric code and a display label. The codes 1, 2 and 3 match the
 * index types that the tests read back as the strings "1", "2" and "3".
 */
package com.neusoft.bsh.boot.common.enums;

/**
 * @className: TableIndexTypeEnum
 * @description: 数据表索引类型
 **/
public enum TableIndexTypeEnum {
    PRIMARY(1, "主键索引"),
    UNIQUE(2, "唯一索引"),
    NORMAL(3, "普通索引");

    private final Integer optionValue;
    private final String optionText;

    TableIndexTypeEnum(Integer optionValue, String optionText) {
        this.optionValue = optionValue;
        this.optionText = optionText;
    }

    public Integer getOptionValue() {
        return optionValue;
    }

    public String getOptionText() {
        return optionText;
    }
}
