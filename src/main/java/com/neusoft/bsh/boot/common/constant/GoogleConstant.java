package com.neusoft.bsh.boot.common.constant;

import com.google.common.base.CaseFormat;
import com.google.common.base.Converter;

/**
 * @className: GoogleConstant
 * @description: Guava 命名转换器
 **/
public class GoogleConstant {

    /** sys_user -> SysUser */
    public static final Converter<String, String> LOWER_UNDERSCORE_TO_UPPER_CAMEL_CONVERTER =
            CaseFormat.LOWER_UNDERSCORE.converterTo(CaseFormat.UPPER_CAMEL);

    /** sys_user -> sysUser */
    public static final Converter<String, String> LOWER_UNDERSCORE_TO_LOWER_CAMEL_CONVERTER =
            CaseFormat.LOWER_UNDERSCORE.converterTo(CaseFormat.LOWER_CAMEL);
}
