/*
 * Holds a boolean status and a message string, each with a plain accessor pair, plus a standalone
 * main that prints two values.
 */
package com.dorderia.current.network.bean;

public class StatusBean {

    private boolean status;
    private String msg;

    public static void main(String[] args) {
        int h = 1055;
        System.out.println("》》》》》1》》》" + h);
        String s = "sdfs#d";
        // For "sdfs#d", indexOf returns 4, so substring(5) prints "d"; with no '#', indexOf gives
        // -1 and the whole string prints.
        System.out.println("》》》》》1》》》" + s.substring(s.indexOf("#") + 1));
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
