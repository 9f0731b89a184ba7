/*
 * Unchecked exception for down-handling failures, thrown by DownDataHandler when no cached
 * protocol information exists for a pile.
 */
package com.mt.iot.protocol.exception;

/**
 * 默    述：下行处理异常
 */
public class DownHandleException extends RuntimeException{

    public DownHandleException(){
        super();
    }

    public DownHandleException(Throwable cause){
        super(cause);
    }

    public DownHandleException(String message){
        super(message);
    }

    public DownHandleException(String message, Throwable cause){
        super(message, cause);
    }

}
