/*
 * Wraps order-list rows for the sectioned adapter of BaseRecyclerViewAdapterHelper: the header
 * constructor stores the header text in SectionEntity, and the item constructor stores an
 * OrderItemBean as t. The choice of constructor sets whether a row is a header. The extra fields
 * are plain values written through setters after construction, and nothing here keeps them in step
 * with each other or with the adapter.
 */
package com.dorderia.current.network.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/** Section row of the order adapters: a header carries the store or order fields, an item carries t. */
public class OrderBean extends SectionEntity<OrderItemBean> {

    private int id;
    private String name;
    private String orderNumber;
    private String imgUrl;
    private String desc;
    /**
     * A position set by callers; nothing here updates it when the list changes.
     */
    private int index;
    /**
     * An int flag, not a boolean.
     */
    private int selected;
    private String title;
    private String buy_method;
    /**
     * Items of another bean class; setGoods keeps the list passed in, so later changes to that
     * list show up here.
     */
    private List<UpgradeBean.GoodsBean> goods;

    /**
     * Header row: the text goes to SectionEntity's header and t stays null.
     */
    public OrderBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item row: the OrderItemBean is kept as t and there is no header text.
     */
    public OrderBean(OrderItemBean t) {
        super(t);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBuy_method() {
        return buy_method;
    }

    public void setBuy_method(String buy_method) {
        this.buy_method = buy_method;
    }

    public List<UpgradeBean.GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<UpgradeBean.GoodsBean> goods) {
        this.goods = goods;
    }
}
