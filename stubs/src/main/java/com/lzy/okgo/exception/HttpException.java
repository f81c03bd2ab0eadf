// Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: an HTTP 404 or 5xx answer.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code) {
        super("network error! http response code is " + code + "!");
        this.code = code;
    }

    public int code() {
        return code;
    }
}
