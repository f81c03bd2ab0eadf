package com.dorderia.current.network.bean;

/** Reply of order/exchange: status and msg come from kkkttt. */
public class IntegralDataBean extends kkkttt {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
