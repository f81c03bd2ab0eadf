package com.dorderia.current.network.bean;

/** Reply of order/exchange: status and msg come from StatusBean. */
public class IntegralDataBean extends StatusBean {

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
