package com.dorderia.current.network.bean;

/** Reply of shipping: its rows must be OrderApiBean.DataBean, as the callers cast them. */
public class IntegralBean extends OrderApiBean {
}
