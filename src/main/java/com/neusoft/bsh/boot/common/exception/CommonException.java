/*
 * Unchecked exception that the type lookup and template rendering throw, with or without the
 * underlying cause attached.
 */
package com.neusoft.bsh.boot.common.exception;

/**
 * @className: CommonException
 * @description: 通用运行时异常
 **/
public class CommonException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CommonException(String message) {
        super(message);
    }

    public CommonException(String message, Throwable cause) {
        super(message, cause);
    }
}
