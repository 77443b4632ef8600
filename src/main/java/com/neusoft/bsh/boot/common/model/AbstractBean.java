/*
 * Gives model subclasses the Serializable marker and a fixed version id, and nothing else.
 */
package com.neusoft.bsh.boot.common.model;

import java.io.Serializable;

/**
 * @className: AbstractBean
 * @description: 可序列化的模型基类
 **/
public abstract class AbstractBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
