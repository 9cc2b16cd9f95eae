/*
 * Generic wrapper for a server reply: a payload of type T, an int result code, an error flag and a
 * message.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    private T   data;
    private int result = 0;
    private boolean error = false;
    private String message; //返回信息


    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public boolean isError() {
        return error;
    }

    public boolean isSuccess()
    {
        // Reduces to !error && result >= 0. A result of 3 or 0 with error false succeeds, while a
        // result of -1, or any result with error true, fails. The defaults (0 and false) count as
        // success.
        return
            result > 0 && !error || !isError() && result == 0;
    }

    public void setData(T data)
    {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "data=" + data +
                ", result=" + result +
                ", message='" + message + '\'' +
                '}';
    }
}
