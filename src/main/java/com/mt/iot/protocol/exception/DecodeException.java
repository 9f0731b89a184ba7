/*
 * Unchecked exception for decode failures, so callers need not declare it; its four constructors
 * pass straight to RuntimeException.
 */
package com.mt.iot.protocol.exception;

/**
 * <p>功   能：解码异常
 */
public class DecodeException extends RuntimeException {

    public DecodeException() {
        super();
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
