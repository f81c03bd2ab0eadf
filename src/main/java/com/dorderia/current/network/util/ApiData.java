/*
 * Holds the fixed strings the networking code reads: one base API address with relative endpoint
 * paths appended to it, a separate storage address for image paths, an absolute article address, a
 * directory path on external storage, and the package names of three map apps. Every member is a
 * public static final String, so callers read them straight off the class; nothing here sends
 * requests or changes state.
 */
package com.dorderia.current.network.util;

import android.os.Environment;

/**
 * Fields built only from literals and appUrl are compile-time constants, so Java copies their
 * values into the classes that use them; after editing one, rebuild those classes too. sdPath is
 * different: it calls Environment when this class is first initialized and keeps that result from
 * then on.
 */
public class ApiData {

    public static final String appUrl = "https://app.backend.example/api/";
    /**
     * Written as a full address rather than built from appUrl, so it keeps pointing at the same
     * host and path even if appUrl is changed.
     */
    public static final String api_ordere_pUrl = "https://app.backend.example/article/show/12";

    /**
     * 图片地址
     */
    public static final String ImageUrl = "https://app.backend.example/storage/";
    /**
     * 路径
     */
    public static final String sdPath = Environment.getExternalStorageDirectory() + "/gold/";
    /**
     * 获取推广二维码
     */
    public static final String api_earn = appUrl + "earn";
    /**
     * 获取我的资产等信息
     */
    public static final String api_current = appUrl + "authorizations/current";
    /**
     * 获取短信验证码
     */
    public static final String api_sendsms = appUrl + "sendsms";
    /**
     * 获取图片地址
     */
    public static final String api_ads = appUrl + "ads";
    /**
     * 获取对应消息
     */
    public static final String api_myinvitees = appUrl + "user/myinvitees";
    /**
     * 领取接口
     */
    public static final String api_land = appUrl + "authorizations";
    /**
     * 获取商品列表地址
     */
    public static final String api_goods = appUrl + "goods";
    /**
     * 店铺商品地址
     */
    public static final String api_store = appUrl + "store";
    /**
     * 商品详情地址
     */
    public static final String api_goods_show = appUrl + "goods/show";
    /**
     * 首页签到
     */
    public static final String api_sign = appUrl + "sign";
    /**
     * 首页签到
     */
    public static final String api_sign_in = appUrl + "sign/in";
    /**
     * 版本更新
     */
    public static final String api_goods_upgrade = appUrl + "goods/upgrade";
    /**
     * 强制更新版本外的开关
     */
    public static final String api_goods_limit = appUrl + "goods/limit";
    /**
     * 用户个人中心
     */
    public static final String api_user = appUrl + "user";

    /**
     * 用户是否通过实名认证
     */
    public static final String api_authentication_show = appUrl + "authentication/show";
    /**
     * 实名认证
     */
    public static final String api_authentication_store = appUrl + "authentication/store";
    /**
     * 提交微信返回的code
     */
    public static final String api_weixin_authorizations = appUrl + "socials/weixin/authorizations";
    /**
     * 获取推广相关内容
     */
    public static final String api_inviter_update = appUrl + "inviter/update";

    /**
     * 首页首次广播红包，图片轮播
     */
    public static final String api_images = appUrl + "images";

    /**
     * 个人中心绑定手机号
     */
    public static final String api_bind_phone = appUrl + "bind_phone";

    /**
     * 我的临时币的明细，记录
     */
    public static final String api_show = appUrl + "AssetHistory/show";

    /**
     * 调起支付宝地址
     */
    public static final String api_alipay_auth = appUrl + "alipay_auth";

    /**
     * 获取支付宝接口
     */
    public static final String api_alipay_auth_info = appUrl + "alipay_auth_info";

    /**
     * 邀请地址
     */
    public static final String api_invite = appUrl + "user/invite";

    /**
     * 分享成功
     */
    public static final String api_user_share = appUrl + "user/share/success";
    /**
     * 邀请过程图地址
     */
    public static final String api_platform_slogan = appUrl + "platform_slogan";

    /**
     * 省市区数据
     */
    public static final String api_regions = appUrl + "regions";
    /**
     * 地址接口
     */
    public static final String api_addresses = appUrl + "addresses";
    /**
     * 修改地址显示页
     */
    public static final String api_addresses_edit = appUrl + "addresses/edit";

    /**
     * 地址修改接口
     */
    public static final String api_addresses_update = appUrl + "addresses/update";

    /**
     * 地址添加接口
     */
    public static final String api_addresses_store = appUrl + "addresses/store";

    /**
     * 地址删除接口
     */
    public static final String api_addresses_destroy = appUrl + "addresses/destroy";
    /**
     * 提现接口
     */
    public static final String api_withdraw_store = appUrl + "withdraw/store";
    /**
     * 登陆并绑定微信
     */
    public static final String api_users = appUrl + "users";

    /**
     * 提现信息
     */
    public static final String api_withdraw = appUrl + "withdraw";

    public static final String api_shipping = appUrl + "shipping";
    /**
     * 省市区列表
     */
    public static final String api_region_lists = appUrl + "region_lists";

    /**
     * 购物车数量接口
     */
    public static final String api_cart_summary = appUrl + "cart/summary";

    /**
     * 购物车列表
     */
    public static final String api_cart = appUrl + "cart";

    /**
     * 添加购物车
     */
    public static final String api_cart_add = appUrl + "cart/add";

    /**
     * 多个添加购物车
     */
    public static final String api_cart_multi_add = appUrl + "cart/multi_add";

    /**
     * 清空购物车
     */
    public static final String api_clear = appUrl + "cart/clear";

    /**
     * 购物车修改数量
     */
    public static final String api_cart_update = appUrl + "cart/update";

    /**
     * 产生订单
     */
    public static final String api_cart_checkout = appUrl + "cart/checkout";

    /**
     * 产生平台订单
     */
    public static final String api_order_store = appUrl + "order/store";

    /**
     * 支付创建接口
     */
    public static final String api_payment = appUrl + "order/payment";

    /**
     * 平台订单查询
     */
    public static final String api_order_show = appUrl + "order/show";

    /**
     * 订单列表
     */
    public static final String api_order = appUrl + "order";

    /**
     * 商家入驻
     */
    public static final String api_mercantile_agent = appUrl + "mercantile_agent";

    /**
     * 商家入驻步骤介绍
     */
    public static final String api_merchants_join_helps = appUrl + "merchants_join_helps";

    /**
     * 首页订单的信息显示
     */
    public static final String api_merchants_join_record = appUrl + "merchants_join_record";

    /**
     * 分类底部滚动地址
     */
    public static final String api_category = appUrl + "category";

    /**
     * 订单限制阀门
     */
    public static final String api_order_limit = appUrl + "order/limit";

    /**
     * 充值兑换接口
     */
    public static final String api_order_exchange = appUrl + "order/exchange";

    /**
     * 删除订单
     */
    public static final String api_order_delete = appUrl + "order/delete";

    /**
     * 确认收货
     */
    public static final String api_order_receive = appUrl + "order/receive";

    /**
     * 地图应用包名
     */
    public static final String baidu = "com.baidu.BaiduMap";
    /**
     * Like baidu above, these are Android application package names, not server paths, so they do
     * not depend on appUrl and stay the same whatever host is used.
     */
    public static final String gaode = "com.autonavi.minimap";
    public static final String tenctent = "com.tencent.map";

    /**
     * 忘记密码
     */
    public static final String forgetPassword  = appUrl + "forgetPassword" ;
}
