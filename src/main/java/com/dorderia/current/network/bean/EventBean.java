/*
 * Carries every kind of event in one class: a sender creates an instance, sets only the fields of
 * its event and posts it, and each receiver checks its own field. Because unset fields stay at
 * their defaults, an explicit 0, false or null can't be told apart from an unset field, so those
 * values can't themselves be sent as data. One instance can carry a group of related fields
 * together, such as a picked address with its region names and codes.
 */
package com.dorderia.current.network.bean;

/** EventBus message for every event; each subscriber acts only on its own field (0, false or null means not set). */
public class EventBean {

    private String addressMap;
    private String adCode;
    /**
     * An int flag; since 0 means unset, a sender must pass a nonzero value to signal a refresh.
     */
    private int orderRefresh;
    private int orderFinish; // read by the cart screen that closes after checkout
    /**
     * Plain strings; null means no search was sent.
     */
    private String search;
    private String searchType;
    /**
     * Int flags like orderRefresh, signalled only by a nonzero value.
     */
    private int upLogin;
    private int mineLogin;
    /**
     * Only true can signal a logout, because false is also what an unset field holds.
     */
    private boolean outLogin;
    /**
     * Profile and third-party login fields; any the sender leaves unset arrive as null.
     */
    private String nickname;
    private String openid;
    private String unionid;
    private String avatar;
    private String afbCode;
    /**
     * A string, so a numeric id must be turned into text, for example with String.valueOf, before
     * it is set.
     */
    private String id;
    private String name;
    private String phone;
    private String address;
    private boolean refresh;
    /**
     * Distinguishes variants of an event; 0 equals unset, so a meaningful variant needs a nonzero
     * value.
     */
    private int type;
    /**
     * Each region level pairs a name with a code string; setting one without the other leaves that
     * half null.
     */
    private String province;
    private String province_code;
    private String city;
    private String city_code;
    private String district;
    private String district_code;
    /**
     * Location as one string, not split into numbers.
     */
    private String coordinate;
    /**
     * An int despite the is prefix; a payment result of 0 can't be told apart from no result at
     * all.
     */
    private int isPay;

    public String getAddressMap() {
        return addressMap;
    }

    public void setAddressMap(String addressMap) {
        this.addressMap = addressMap;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getOrderRefresh() {
        return orderRefresh;
    }

    public void setOrderRefresh(int orderRefresh) {
        this.orderRefresh = orderRefresh;
    }

    public int getOrderFinish() {
        return orderFinish;
    }

    public void setOrderFinish(int orderFinish) {
        this.orderFinish = orderFinish;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public int getUpLogin() {
        return upLogin;
    }

    public void setUpLogin(int upLogin) {
        this.upLogin = upLogin;
    }

    public int getMineLogin() {
        return mineLogin;
    }

    public void setMineLogin(int mineLogin) {
        this.mineLogin = mineLogin;
    }

    public boolean isOutLogin() {
        return outLogin;
    }

    public void setOutLogin(boolean outLogin) {
        this.outLogin = outLogin;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAfbCode() {
        return afbCode;
    }

    public void setAfbCode(String afbCode) {
        this.afbCode = afbCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }
}
