/*
 * Generic reply envelope with an int errorCode, a message, a typed data payload and a string code.
 * Every field carries @Expose, so a Gson configured to honor that annotation reads and writes it.
 */
package com.valroto.chargingstation.request;

import com.valroto.chargingstation.enum_.CodeEnum;

import com.google.gson.annotations.Expose;

public class BaseResponse<T> {
    @Expose
    private int errorCode;
    @Expose
    private String msg;
    @Expose
    private T data;
    @Expose
    private String code;

    public BaseResponse(int errorCode, String msg, T data, String code) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.data = data;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * Reads the same field as getErrorCode; setErrno and setErrorCode both write errorCode as
     * well.
     */
    public int getErrno() {
        return errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the text that CodeEnum maps code to, not the stored msg field, which only the
     * constructor, setMsg and toString use.
     */
    public String getMsg() {
        return CodeEnum.getValue(code);
    }



    /**
     * Success means errorCode is exactly 200; any other value, for example 0 or 500, is failure.
     */
    public boolean isSuccess() {
        if(errorCode == 200)
        return true;
        else return false;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrno(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

@Override
public String toString() {
    return "BaseResponse{" +
            "errorCode=" + errorCode +
            ", data=" + data +
            ", msg='" + msg + '\'' +
            ", code='" + code + '\'' +
            '}';
}
}
