package com.dorderia.current.network.bean;

import java.util.List;

/** Request body of the cart list. */
public class CarJsonBean {

    private List<String> cart_id;

    public void setCart_id(List<String> cart_id) {
        this.cart_id = cart_id;
    }
}
