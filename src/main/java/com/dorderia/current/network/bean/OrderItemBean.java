/*
 * Mutable model of one item row: identity and display fields, price and money strings, count
 * fields, int flags, two levels of position indexes, and buy and delivery type labels with numeric
 * ids. It also holds lists of pricing schemes and shipping options typed by CarBean's nested
 * classes. Every field is reached through a plain getter and setter pair with no checks or side
 * effects. There are two constructors: an empty one, and one that sets only photo and num.
 */
package com.dorderia.current.network.bean;

import java.util.List;

public class OrderItemBean {
    private int delete;
    private String buy_method;

    /**
     * Price, pre_discount_price, money and sumMoney are strings while is_sale is a double; no
     * conversion happens here, so comparing or adding them needs parsing first.
     */
    private String price;
    private double is_sale;
    private String pre_discount_price;
    /**
     * Int fields default to 0 and String or List fields to null when a setter is never called,
     * which is the state the no-argument constructor leaves.
     */
    private int index;

    /**
     * Each type label has a separate id (buyTypeId with buyType, buydeliveryTypeId with
     * buydeliveryType); the setters do not keep a pair in step, so update both.
     */
    private int buyTypeId;
    private int buydeliveryTypeId;
    private int orderId;
    private int payState;
    private String money;
    private String sumMoney;
    private int upVisible;
    private String subTitle;
    private int position_son_id;

    /**
     * position_father and position_son hold two levels of index set by the caller; nothing here
     * ties them to any list size.
     */
    private int position_father;
    private int position_son;
    private String buyType;
    private String buydeliveryType;


    private String id;
    /**
     * selected, close and delete are ints rather than booleans, and their allowed values are up to
     * the code that sets and reads them.
     */
    private int selected;
    private int selectNum;
    private int close;
    private String photo;
    private String name;
    private int num;


    /**
     * sum is separate from num and selectNum; setting one never changes another.
     */
    private int sum;

    /**
     * The list reference is stored and returned as given, so edits made through either side are
     * shared.
     */
    private List<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean> pricingSchemesBean;

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public String getBuy_method() {
        return buy_method;
    }

    public void setBuy_method(String buy_method) {
        this.buy_method = buy_method;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(double is_sale) {
        this.is_sale = is_sale;
    }

    public String getPre_discount_price() {
        return pre_discount_price;
    }

    public void setPre_discount_price(String pre_discount_price) {
        this.pre_discount_price = pre_discount_price;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getBuyTypeId() {
        return buyTypeId;
    }

    public void setBuyTypeId(int buyTypeId) {
        this.buyTypeId = buyTypeId;
    }

    public int getBuydeliveryTypeId() {
        return buydeliveryTypeId;
    }

    public void setBuydeliveryTypeId(int buydeliveryTypeId) {
        this.buydeliveryTypeId = buydeliveryTypeId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getUpVisible() {
        return upVisible;
    }

    public void setUpVisible(int upVisible) {
        this.upVisible = upVisible;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }


    public int getPosition_son_id() {
        return position_son_id;
    }

    public void setPosition_son_id(int position_son_id) {
        this.position_son_id = position_son_id;
    }

    public int getPosition_father() {
        return position_father;
    }

    public void setPosition_father(int position_father) {
        this.position_father = position_father;
    }

    public int getPosition_son() {
        return position_son;
    }

    public void setPosition_son(int position_son) {
        this.position_son = position_son;
    }

    public String getBuydeliveryType() {
        return buydeliveryType;
    }

    public void setBuydeliveryType(String buydeliveryType) {
        this.buydeliveryType = buydeliveryType;
    }

    public List<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean> getPricingSchemesBean() {
        return pricingSchemesBean;
    }

    public void setPricingSchemesBean(List<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean> pricingSchemesBean) {
        this.pricingSchemesBean = pricingSchemesBean;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }


    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Package-private unlike the other fields, so classes in this package can read or replace it
     * directly as well as through the accessors.
     */
    List<CarBean.DetailBeanX.StoreBean.ShippingsBean> shippings;

    public List<CarBean.DetailBeanX.StoreBean.ShippingsBean> getShippings() {
        return shippings;
    }

    public void setShippings(List<CarBean.DetailBeanX.StoreBean.ShippingsBean> shippings) {
        this.shippings = shippings;
    }




    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }


    /**
     * Sets only photo and num; every other field keeps its default until set.
     */
    public OrderItemBean(String photo, int num) {
        this.photo = photo;
        this.num = num;
    }

    /**
     * No-argument constructor that leaves all fields at their defaults, for building the object
     * field by field.
     */
    public OrderItemBean() {
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }


    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }


}
