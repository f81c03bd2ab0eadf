package com.dorderia.secondmouse.util;

import com.dorderia.secondmouse.R;

/**
 * Tab titles, row labels and icons of the screens. Arrays that go together (name and icon, name
 * and type) have the same length and order; the screens index them by position.
 */
public class Constants {
    /** Main tabs: home, category, cart, mine. */
    public static final String[] homeTitles = {"首页", "分类", "购物车", "我的"};
    public static final int[] mIconSelect = {R.drawable.tab_home_select, R.drawable.tab_type_select,
            R.drawable.tab_cart_select, R.drawable.tab_mine_select};
    public static final int[] mIcon = {R.drawable.tab_home, R.drawable.tab_type, R.drawable.tab_cart,
            R.drawable.tab_mine};

    /** Home tiles, in the order of the screens HomeFragment opens. */
    public static final String[] homeListTxt = {"智慧酒库", "创客活动", "厂家列表", "社区店", "招商加盟",
            "快捷入口", "限时抢购", "兑换商城"};
    public static final int[] homeListIcon = {R.drawable.home_tile_cellar, R.drawable.home_tile_maker,
            R.drawable.home_tile_factory, R.drawable.home_tile_community, R.drawable.home_tile_join,
            R.drawable.home_tile_fast, R.drawable.home_tile_rush, R.drawable.home_tile_exchange};

    /** Mine rows: referrer, invite friends, addresses, withdraw, Alipay verification. */
    public static final String[] mineListName = {"我的推荐人", "推荐给好友", "地址管理", "申请提现", "支付宝认证"};
    public static final int[] mineListImg = {R.drawable.mine_row_referrer, R.drawable.mine_row_friend,
            R.drawable.mine_row_address, R.drawable.mine_row_withdraw, R.drawable.mine_row_alipay};

    /** Profile rows: account, nickname, gender, password, contact, cache, version. */
    public static final String[] userListName = {"账号", "昵称", "性别", "修改密码", "联系我们", "清除缓存", "检查更新"};
    public static final int[] userListImg = {R.drawable.user_row_account, R.drawable.user_row_nickname,
            R.drawable.user_row_gender, R.drawable.user_row_password, R.drawable.user_row_contact,
            R.drawable.user_row_cache, R.drawable.user_row_version};

    /** Payment methods: alipay, wechat, gold_score. */
    public static final String[] payName = {"支付宝", "微信", "金积分"};
    public static final int[] payImg = {R.drawable.pay_alipay, R.drawable.pay_wechat, R.drawable.pay_gold};

    /** ProductActivity tabs: partner goods, upgrade packages. */
    public static final String[] productName = {"创客商品", "升级礼包"};
    /** ProductDataActivity tabs: goods, details, comments. */
    public static final String[] producTitle = {"商品", "详情", "评价"};
    /** communityDataActivity tabs: goods, store. */
    public static final String[] communityTitles = {"商品", "店铺"};
    /** Order tabs: all, then status 100 to 103. */
    public static final String[] orderStateName = {"全部", "待付款", "待发货", "待收货", "已完成"};
    /** Invitee tabs; RecommendFragment requests types user, partner, auth, un_auth for 0-3. */
    public static final String[] RecommendName = {"用户", "创客", "已认证", "未认证", "厂家"};
    /** Asset history tabs and the "type" each one sends. */
    public static final String[] AssetsName = {"金积分", "银积分", "信用分", "代金券"};
    public static final String[] AssetsType = {"gold_score", "silver_score", "credit_score", "coupons"};
    /** Search tabs and the goods type each one searches. */
    public static final String[] searchType = {"factory", "special", "community", "exchange", "partner"};
    public static final String[] searchName = {"厂家", "特卖", "社区店", "兑换", "创客"};
}
