/*
 * Serves both directions of one call: the goods list has only a setter and is written out as the
 * request, while message has only a getter and is read back from the reply.
 */
package com.dorderia.current.network.bean;

import java.util.List;

/** Request body of cart/multi_add, and its reply. */
public class UpgradeJsonBean {

    private String message;
    private List<GoodsBean> goods;

    public String getMessage() {
        return message;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public static class GoodsBean {

        private String goods_id;
        private String num;
        private String goods_type;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }
    }
}
