/*
 * Parsed reply holding a message, an image id and its path; there are no setters, so values come
 * only from parsing.
 */
package com.dorderia.current.network.bean;

public class ImgBean {

    private String message;
    private int id;
    private String path;

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
