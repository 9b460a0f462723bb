package com.talteto.liferecord.net;

/**
 * The API's response envelope: code 1 is success, 401 an expired login; data holds the payload.
 */
public class HttpData {
    private int code;
    private String msg;
    /**
     * Typed as Object, so each caller must convert it to the payload type it expects.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
