/*
 * Builds the home screen: a shortcut grid, a slogan strip, three ad carousels, a flash-sale strip,
 * a paged product recommendation list and a back-to-top button. Data loads as one chain started by
 * a location event: slogans, then the three banners in turn, then recommendations, then flash-sale
 * goods, and each request is issued from the previous response handler. The steps share the
 * inherited Url, hashMap and diff fields, and diff tells the single MainBean callback which step a
 * reply belongs to, so only one such request may be pending at a time. Refresh and load-more rerun
 * the recommendation request, and its reply reloads the flash sale.
 */
package com.dorderia.secondmouse.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.MainBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.bean.UpgradeBean;
import com.dorderia.current.network.custom.CustomScrollView;
import com.dorderia.current.network.custom.GlideImageLoader;
import com.dorderia.current.network.dapter.CommonAdapter;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.util.AnimatorUtil;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.MainView;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.current.network.view.UpgradeView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.attract.AttractActivity;
import com.dorderia.secondmouse.base.ReFreshFragment;
import com.dorderia.secondmouse.business.FactoryActivity;
import com.dorderia.secondmouse.business.ProductActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.business.RushBuyActivity;
import com.dorderia.secondmouse.home.community.CommunityActivity;
import com.dorderia.secondmouse.home.integral.IntegralActivity;
import com.dorderia.secondmouse.home.sign.FastActivity;
import com.dorderia.secondmouse.home.sign.SearchActivity;
import com.dorderia.secondmouse.home.sign.SignActivity;
import com.dorderia.secondmouse.login.LoginActivity;
import com.dorderia.secondmouse.util.Constants;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:首页
 */
public class HomeFragment extends ReFreshFragment<MainBean> implements MainView, OrderView, UpgradeView {

    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_banner_two)
    Banner homeBannerTwo;
    @BindView(R.id.home_banner_there)
    Banner homeBannerThere;
    @BindView(R.id.home_recycler)
    RecyclerView homeRecycler;
    @BindView(R.id.home_recycler_log)
    RecyclerView homeRecyclerLog;
    @BindView(R.id.home_recycler_spike)
    RecyclerView homeRecyclerSpike;
    @BindView(R.id.home_recycler_recommend)
    RecyclerView homeRecyclerRecommend;
    /**
     * Its scroll position drives whether fb_home_top is shown.
     */
    @BindView(R.id.view_scroll)
    CustomScrollView viewScroll;
    @BindView(R.id.fb_home_top)
    FloatingActionButton fb_home_top;
    /**
     * Shared by the click handlers; every branch that sends extras first creates a fresh Bundle,
     * so no extras carry over from an earlier click.
     */
    Bundle bundle;
    CommonAdapter<MainBean.DataBean> commonAdapter_log;
    RyItem<MainBean.DataBean> ryItem_log;
    ArrayList<MainBean.DataBean> list_log;
    /**
     * Area code from the latest location event; it is null until one arrives, and it is sent with
     * every banner request and to the factory screen.
     */
    String adCode;
    /**
     * Banner image URLs, index-aligned with the matching images_data list, so a click at position
     * n reads the bean at n.
     */
    List<String> images;
    List<String> imagesTwo;
    List<String> imagesThere;
    List<MainBean.DataBean> images_data;
    List<MainBean.DataBean> images_data_two;
    List<MainBean.DataBean> images_data_there;

    /**
     * Holds the JSON of the whole last flash-sale reply, which is also saved in SharedUtil and
     * passed to RushBuyActivity; it is null before the first reply.
     */
    String spikeData; // 秒杀数据
    RyItem<UpgradeBean.GoodsBean> ryItem_spike;
    CommonAdapter<UpgradeBean.GoodsBean> commonAdapter_spike;
    ArrayList<UpgradeBean.GoodsBean> spikeList;

    RyItem<OrderApiBean.DataBean> ryItem_recommend;
    CommonAdapter<OrderApiBean.DataBean> commonAdapter_recommend;
    ArrayList<OrderApiBean.DataBean> array_recommend;
    /**
     * Holds only the view of the most recently bound recommendation item and is used within that
     * bind call.
     */
    TextView tv_item_re_price_old;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Lets lazyLoad pass its readiness check once.
        isPrepared = true;
        arrayList = new ArrayList<>();
        list_log = new ArrayList<>();
        spikeList = new ArrayList<>();
        array_recommend = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem_log = new RyItem<>();
        images_data = new ArrayList<>();
        images = new ArrayList<>();
        imagesTwo = new ArrayList<>();
        imagesThere = new ArrayList<>();

        // The fragment itself supplies bind and the click handling for the shortcut grid.
        ryItem.setBinding(this);

        // The grid comes from the parallel name and icon arrays in Constants, so homeListIcon
        // needs at least as many entries as homeListTxt; the badge alternates by index, so entries
        // 0, 2 and 4 get home_spike_img and 1, 3 and 5 get home_spike_dan.
        for (int i = 0; i < Constants.homeListTxt.length; i++) {
            MainBean mainBean = new MainBean();
            mainBean.setName(Constants.homeListTxt[i]);
            mainBean.setIcon(Constants.homeListIcon[i]);
            if (i % 2 == 0) {
                //  添加秒杀按钮
                mainBean.setSpikeIcon(R.drawable.home_spike_img);
            } else {
                mainBean.setSpikeIcon(R.drawable.home_spike_dan);
            }
            arrayList.add(mainBean);
        }

        // Stops the grid from taking focus inside the scroll view.
        homeRecycler.setFocusable(false);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, homeRecycler, getActivity(),
                false, R.layout.ry_home_enter, 4, 1);


        // 平台标语
        // 浮动的标语
        ryItem_log.setBinding(new RyItem.BindAdapter<MainBean.DataBean>() {
            @Override
            public void bind(MainBean.DataBean dataBean, ViewHolder holder, int position, int subscript) {
                holder.setText(R.id.tv_item_log_name, dataBean.getNameX());
                holder.setImageResource(R.id.iv_item_log_img, dataBean.getIconX());
            }

            @Override
            public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {

            }

            @Override
            public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {

            }

            @Override
            public void onBindItemLongClick(View view, ViewHolder holder, int position, int layoutPosition) {

            }
        });
        // Starts empty; the slogan reply replaces the list in onSuccess.
        commonAdapter_log = ryItem_log.boundControl(null, commonAdapter_log, 1, list_log, homeRecyclerLog,
                getActivity(), false, R.layout.ry_home_log, 4, 1);

        // 秒杀界面

        ryItem_spike = new RyItem<>();
        ryItem_spike.setBinding(new RyItem.BindAdapter<UpgradeBean.GoodsBean>() {
            @Override
            public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {

            }

            @Override
            public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
                Bundle bundle = new Bundle();
                // Reads from spikeList, which each flash-sale reply replaces, so position indexes
                // the current list; the image is the first entry of getImages, so every item needs
                // at least one image.
                bundle.putString("id", String.valueOf(spikeList.get(position).getId()));
                bundle.putString("name", spikeList.get(position).getName());
                bundle.putString("img", "http://shop.example/storage/" + spikeList.get(position).getImages().get(0));
                // Every flash-sale item opens with the fixed type buylimit and status 2.
                bundle.putString("type", "buylimit");
                bundle.putString("status", "2");
                bundle.putString("shipping_fee", spikeList.get(position).getShipping_fee());
                bundle.putString("price", spikeList.get(position).getPrice());
                Helper.getHelp().Jump(getActivity(), ProductDataActivity.class, bundle);
            }

            @Override
            public void bind(UpgradeBean.GoodsBean goodsBean, ViewHolder holder, int position, int subscript) {
                holder.setText(R.id.tv_item_home_spike_name, goodsBean.getName());
                // The thumbnail is a relative path joined to the storage host.
                holder.setImageResource(R.id.iv_item_home_spike_icon, "http://shop.example/storage/" + goodsBean.getThumbnail());
                holder.setText(R.id.tv_item_money, "¥" + goodsBean.getPrice());
            }

            @Override
            public void onBindItemLongClick(View view, ViewHolder holder, int position, int layoutPosition) {

            }
        });
        commonAdapter_spike = ryItem_spike.boundControl(null, commonAdapter_spike, 1, spikeList, homeRecyclerSpike,
                getActivity(), false, R.layout.ry_home_spike, 4, 1);


        // 商品推荐
        ryItem_recommend = new RyItem<>();
        ryItem_recommend.setBinding(new RyItem.BindAdapter<OrderApiBean.DataBean>() {
            @Override
            public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {

            }

            @Override
            public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
                // The product page opens in community mode, keyed only by the item id.
                Bundle bundle = new Bundle();
                bundle.putString("type","community");
                bundle.putString("id",""+array_recommend.get(position).getId());
                Helper.getHelp().Jump(getActivity(),ProductDataActivity.class,bundle);
            }

            @Override
            public void bind(OrderApiBean.DataBean dataBean, ViewHolder holder, int position, int subscript) {
                holder.setText(R.id.tv_item_re_title, dataBean.getName());
                holder.setImageResource(R.id.iv_item_recommend_img, "http://shop.example/storage/" + dataBean.getImages().get(0));
                holder.setText(R.id.tv_item_re_price, "¥" + dataBean.getPrice());

                holder.setText(R.id.tv_item_re_price, "¥" + dataBean.getPrice());

                tv_item_re_price_old = holder.getView(R.id.tv_item_re_price_old);
                tv_item_re_price_old.setText("¥" + dataBean.getPre_discount_price());

                // OR-ing the strike-through flag into the current paint flags keeps the other
                // flags set; a recycled view keeps the flag, which fits because every item shows
                // an old price.
                tv_item_re_price_old.getPaint().setFlags(tv_item_re_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            }

            @Override
            public void onBindItemLongClick(View view, ViewHolder holder, int position, int layoutPosition) {

            }
        });
        commonAdapter_recommend = ryItem_recommend.boundControl(null, commonAdapter_recommend, 1, array_recommend, homeRecyclerRecommend,
                getActivity(), false, R.layout.ry_home_recommend, 2, 1);


        viewScroll.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Integer threshold: with content 3000 px tall, the button shows from y = 500 and
                // hides below it, and the check runs on every scroll change.
                if (y >= scrollView.getChildAt(0).getHeight() / 6) { // 滚动距离超过内容高度的六分之一


                    AnimatorUtil.showFab(fb_home_top);
                } else {

                    AnimatorUtil.hideFab(fb_home_top);
                }
            }
        });


    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity()).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void bind(MainBean mainBean, ViewHolder holder, int position, int subscript) {
        // The base binding runs first, then the shortcut's label and icon are set.
        super.bind(mainBean, holder, position, subscript);
        holder.setText(R.id.tv_item_home_name, mainBean.getName());
        holder.setImageResource(R.id.iv_item_home_icon, mainBean.getIcon());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);

        // isSpace treats null, empty and whitespace-only tokens alike, so any of them sends the
        // user to login with type 1 instead of the chosen screen.
        if (StringUtils.isSpace(SharedUtil.getString("access_token", ""))) {
            bundle = new Bundle();
            bundle.putInt("type", 1);
            Helper.getHelp().Jump(getActivity(), LoginActivity.class, bundle);
            return;
        }

        // Positions follow the order of Constants.homeListTxt; 0 and 3 open the community screen
        // with type 1 and 0, 2 passes adCode, which is null before any location event, 6 passes
        // spikeData, and positions above 7 do nothing.
        switch (position) {
            case 0:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                Helper.getHelp().Jump(getActivity(), CommunityActivity.class, bundle);
                break;
            case 1:
                Helper.getHelp().Jump(getActivity(), ProductActivity.class, null);
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("adcode", adCode);
                Helper.getHelp().Jump(getActivity(), FactoryActivity.class, bundle);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putInt("type", 0);
                Helper.getHelp().Jump(getActivity(), CommunityActivity.class, bundle);
                break;
            case 4:
                Helper.getHelp().Jump(getActivity(), AttractActivity.class, null);
                break;
            case 5:
                Helper.getHelp().Jump(getActivity(), FastActivity.class, null);
                break;
            case 6:
                bundle = new Bundle();
                bundle.putString("spikeData", spikeData);
                Helper.getHelp().Jump(getActivity(), RushBuyActivity.class, bundle);
                break;
            case 7:
                Helper.getHelp().Jump(getActivity(), IntegralActivity.class, null);
                break;
        }
    }

    // 平台标语
    public void logan() {
        Url = "http://shop.example/api/platform_slogan";
        // diff 1 routes the reply to the slogan branch of onSuccess(MainBean), and that branch
        // starts the banner requests.
        diff = 1;
        mainPresenter.MainApi(this);
    }

    // 获取轮播
    public void bannerData(int diff, String position) {
        Url = "http://shop.example/api/ads";
        this.diff = diff;
        // Clearing earlier parameters leaves only position and adcode; diff records which slot the
        // reply fills, so bannerData(3, "index_ad_1") lands in case 3 and fills homeBannerTwo.
        hashMap.clear();
        hashMap.put("position", position);
        hashMap.put("adcode", adCode);
        mainPresenter.MainApi(this);
    }

    // 首页秒杀
    public void homeRush() {
        Url = "http://shop.example/api/goods/limit";
        // Clearing drops the recommendation parameters; the reply arrives in
        // onSuccess(List<UpgradeBean>).
        hashMap.clear();
        mainPresenter.upgradeApi(this);
    }


    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onSuccess(MainBean tBean) {

        if (diff == 1) {
            // The cast relies on the parsed list being an ArrayList.
            list_log = (ArrayList<MainBean.DataBean>) tBean.getData();
            commonAdapter_log.setData(list_log);
            commonAdapter_log.notifyDataSetChanged();

            // The first banner is requested only after the slogans arrive, because each request
            // rewrites the shared Url, hashMap and diff.
            bannerData(2, "index_banner");

        } else {

            switch (diff) {

                case 2:
                    // 第一个banner
                    images.clear(); // a later location fix loads the banners again
                    for (int i = 0; i < tBean.getData().size(); i++) {
                        images.add(tBean.getData().get(i).getImage());
                    }
                    // Keeps the beans so a banner click finds the ad at the same index as its
                    // image.
                    images_data = tBean.getData();

                    addBanner(homeBanner, images, 1);
                    // Requests the next slot only now, for the same reason as the slogan step.
                    bannerData(3, "index_ad_1");

                    break;

                case 3:
                    // 第二个banner
                    imagesTwo.clear();
                    for (int i = 0; i < tBean.getData().size(); i++) {
                        imagesTwo.add(tBean.getData().get(i).getImage());
                    }
                    images_data_two = tBean.getData();
                    addBanner(homeBannerTwo, imagesTwo, 2);

                    bannerData(4, "index_ad_2");

                    break;

                case 4:
                    // 第三个banner
                    imagesThere.clear();
                    for (int i = 0; i < tBean.getData().size(); i++) {
                        imagesThere.add(tBean.getData().get(i).getImage());
                    }

                    // This is the last banner, so the chain moves on to the recommendations.
                    images_data_there = tBean.getData();
                    addBanner(homeBannerThere, imagesThere, 3);

                    shopList();// 商品推荐

                    break;

                // Any other diff value is ignored.
                default:
                    break;
            }
        }

    }

    // 添加buner
    public void addBanner(Banner banner, final List<?> imgUrls, final int type) {
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        //设置图片集合
        banner.setImages(imgUrls);

        //设置轮播的动画效果，内含多种特效，可点入方法内查找后内逐一体验
        banner.setBannerAnimation(Transformer.Default);

        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播图片间隔时间
        banner.setDelayTime(4000);
        //设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //轮播图的监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // type picks the data list that matches this banner, and the list field is read at
                // click time, so the beans from the latest load are used.
                switch (type) {
                    case 1:
                        barClick(images_data, position);
                        break;

                    case 2:
                        barClick(images_data_two, position);
                        break;

                    case 3:
                        barClick(images_data_there, position);
                        break;
                }


            }
        });

        //启动轮播图。
        banner.start();
    }

    @OnClick({R.id.iv_home_sign, R.id.ly_home_search, R.id.tv_home_more, R.id.tv_home_atuo, R.id.fb_home_top})
    public void onViewClicked(View view) {
        // fb_home_top jumps the scroll view to its top, and tv_home_more opens the flash-sale list
        // with the same spikeData as shortcut 6.
        switch (view.getId()) {

            case R.id.fb_home_top: // 滑动到顶部
                viewScroll.fullScroll(ScrollView.FOCUS_UP);
                break;

            case R.id.iv_home_sign:
                Helper.getHelp().Jump(getActivity(), SignActivity.class, null);
                break;
            case R.id.ly_home_search:
                Helper.getHelp().Jump(getActivity(), SearchActivity.class, null);
                break;
            case R.id.tv_home_more:
                bundle = new Bundle();
                bundle.putString("spikeData", spikeData);
                Helper.getHelp().Jump(getActivity(), RushBuyActivity.class, bundle);
                break;
        }
    }

    // 首页重新定位
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean eventBean) {
        // Events with a blank address are ignored; otherwise the header and area code are updated
        // and the whole chain restarts from the slogans, so each relocation reloads every section.
        if (!StringUtils.isSpace(eventBean.getAddressMap())) {
            tvHomeAddress.setText(eventBean.getAddressMap());
            adCode = eventBean.getAdCode();

            logan();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once until onDestroyView, so a location fix that arrives while another screen
        // covers this one still loads the feed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onStart; once the view is recreated, the next onStart
        // registers again.
        EventBus.getDefault().unregister(this);
    }


    // 商品推荐
    public void shopList() {
        Url = "http://shop.example/api/goods";
        // store_id and type are fixed filters added to the shared map.
        hashMap.put("store_id", "19");
        hashMap.put("type", "community");// 购买的类型
        mainPresenter.OrderApi(this);
    }

    @Override
    public void onSuccess(OrderApiBean orderApiBean) {
        // This runs before the null check, so every recommendation reply, even an empty one,
        // reloads the flash-sale strip.
        homeRush(); // 方法调用流程控制

        if (orderApiBean == null || orderApiBean.getData() == null) return;
        // Page 1 replaces the list and ends the refresh; later pages are appended and end the
        // load-more.
        if (page == 1) {
            toolSmart.finishRefresh();
            array_recommend = (ArrayList<OrderApiBean.DataBean>) orderApiBean.getData();
        } else {
            // A page that is empty or whose size is not a multiple of 10 is taken as the last: 7
            // items stop paging, while 10 items allow another request.
            if (orderApiBean.getData().size() % 10 != 0 || orderApiBean.getData().size() == 0)
                toolSmart.finishLoadMoreWithNoMoreData();

            toolSmart.finishLoadMore();
            array_recommend.addAll(orderApiBean.getData());
        }
        commonAdapter_recommend.setData(array_recommend);
        commonAdapter_recommend.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(List<UpgradeBean> upgradeBean) {

        // Serialized before the emptiness check, so an empty reply still stores "[]" for
        // RushBuyActivity.
        spikeData = new Gson().toJson(upgradeBean).toString();
        SharedUtil.saveString("spikeData", spikeData);

        if (upgradeBean.isEmpty() || upgradeBean.get(0).getGoods() == null) {
            return;
        }

        // Only the first UpgradeBean's goods are shown, and the cast relies on the parsed list
        // being an ArrayList.
        spikeList = (ArrayList<UpgradeBean.GoodsBean>) upgradeBean.get(0).getGoods();

        commonAdapter_spike.setData(spikeList);
        commonAdapter_spike.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {
        // Continues only when the views exist and the fragment is visible; clearing isPrepared
        // lets this pass at most once for each initView.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;

    }

    @Override
    public boolean Loading() {
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The base refresh runs first, then the recommendation request, whose reply also reloads
        // the flash sale.
        shopList();

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Goes through the same shopList call as refresh; the page branch in onSuccess decides
        // whether items replace or extend the list.
        shopList();
    }


    // 广告跳转
    public void barClick(List<MainBean.DataBean> image, int position) {
        Bundle bundle_type = new Bundle();

        // The bean at the clicked index decides the target, and a null type throws, because a
        // switch on a null String does.
        String type = image.get(position).getType();

        switch (type) {
            case "partner":  // 跳转到商品详情
                bundle_type.putString("type", "partner");
                // Appending "" turns jumpid into its string form.
                bundle_type.putString("id", image.get(position).getJumpid() + "");
                Helper.getHelp().Jump(getActivity(), ProductDataActivity.class, bundle_type);
                break;

            default: // 跳转到H5
                bundle_type.putString("url", image.get(position).getUrl());
                Helper.getHelp().Jump(getActivity(), WebHomeActivity.class, bundle_type);
                break;

        }
    }


}
