/*
 * An unchecked exception carrying only a message, so no throws clause is needed.
 */
package com.ruoyi.common.core.exception;

/**
 * 业务异常
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}
