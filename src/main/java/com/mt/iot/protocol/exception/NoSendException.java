/*
 * Unchecked exception marking a command that should not be sent to the terminal; its constructors
 * pass straight to RuntimeException.
 */
package com.mt.iot.protocol.exception;

/**
 * <p>功   能：不应发往终端的指令
 */
public class NoSendException extends RuntimeException{

    public NoSendException(){
        super();
    }

    public NoSendException(Throwable cause){
        super(cause);
    }

    public NoSendException(String message){
        super(message);
    }

    public NoSendException(String message, Throwable cause){
        super(message, cause);
    }

}
