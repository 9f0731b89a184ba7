/*
 * Unchecked exception for up-handling failures, thrown by UpDataHandler when no handler matches
 * and the source is not APP_BLE.
 */
package com.mt.iot.protocol.exception;

/**
 * 默    述：上行处理异常
 */
public class UpHandleException extends RuntimeException{

    public UpHandleException(){
        super();
    }

    public UpHandleException(Throwable cause){
        super(cause);
    }

    public UpHandleException(String message){
        super(message);
    }

    public UpHandleException(String message, Throwable cause){
        super(message, cause);
    }

}
