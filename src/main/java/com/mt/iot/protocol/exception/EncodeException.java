/*
 * Unchecked exception for encode failures, so callers need not declare it; its four constructors
 * pass straight to RuntimeException.
 */
package com.mt.iot.protocol.exception;

/**
 * <p>功   能：编码异常
 */
public class EncodeException extends RuntimeException{

    public EncodeException(){
        super();
    }

    public EncodeException(Throwable cause){
        super(cause);
    }

    public EncodeException(String message){
        super(message);
    }

    public EncodeException(String message, Throwable cause){
        super(message, cause);
    }

}
