/*
 * Shows a list of factories, each followed by its goods, under an ad banner, and opens detail
 * screens when rows or banner images are tapped. Startup builds the grouped RecyclerView and
 * requests the banner ads. The banner reply in onSuccess(MainBean) then starts the first list load
 * through onRefresh. Every list load goes through storeList, which sets diffe to 1, so type() and
 * the failure callbacks treat the request as the paged list. onSuccess(CommunityBean) flattens
 * each page with getSampleData into header and goods rows, then replaces or extends arrayList
 * depending on page.
 */
package com.dorderia.secondmouse.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorderia.current.network.bean.CommunityBean;
import com.dorderia.current.network.bean.MainBean;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.custom.GlideImageLoader;
import com.dorderia.current.network.dapter.CustomLinearLayoutManager;
import com.dorderia.current.network.dapter.FactoryAdapter;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.CommunityView;
import com.dorderia.current.network.view.MainView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity;
import com.dorderia.secondmouse.home.WebHomeActivity;
import com.dorderia.secondmouse.home.community.communityDataActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class FactoryActivity extends ReFreshActivity<OrderBean> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, CommunityView, MainView {
    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    /**
     * Built in initView with arrayList as its data and two layouts, one for goods rows and one for
     * factory headers; onSuccess(CommunityBean) gives it the current list again after every page.
     */
    FactoryAdapter factoryAdapter;

    @Override
    protected void initView() {
        init("厂家列表");
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        // The custom manager has a scroll switch, and it is turned on here so the list can scroll.
        customLinearLayoutManager.setScrollEnabled(true);
        toolRecycler.setLayoutManager(customLinearLayoutManager);
        // Both lists must exist before the adapter is built and before any reply arrives, because
        // the adapter is handed arrayList and the banner reply appends into images.
        arrayList= new ArrayList<>();
        images=new ArrayList<>();
        factoryAdapter = new FactoryAdapter(R.layout.ry_factory_conetnt, R.layout.ry_factory_title, arrayList,this);
        factoryAdapter.setOnItemClickListener(this);
        factoryAdapter.setOnItemChildClickListener(this);
        toolRecycler.setAdapter(factoryAdapter);
        // The presenter must be created before bannerData, which sends its request through it; the
        // factory list is not requested here but only after the banner reply.
        mainPresenter = new MainPresenter(this);
        bannerData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_factory;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes arrayList directly, which holds header and goods rows alike, so the
        // Bundle is filled from whichever row owns the clicked child view; the id becomes a String
        // by concatenation.
        OrderBean orderBean = arrayList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", orderBean.getId() + "");
        bundle.putString("name", orderBean.getName());
        bundle.putString("img", orderBean.getImgUrl());
        bundle.putString("desc", orderBean.getDesc());
        bundle.putString("type", "factory");
        Helper.getHelp().Jump(this, communityDataActivity.class, bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean orderBean = arrayList.get(position);
        // Header rows are skipped; only goods rows, whose OrderItemBean sits in the t field, open
        // the product page with type factory and the goods id.
        if (!orderBean.isHeader) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "factory");
            bundle.putString("id", orderBean.t.getId());
            Helper.getHelp().Jump(this, ProductDataActivity.class, bundle);
        }
    }

    //获取厂家列表数据
    public void storeList() {
        // diffe 1 marks the paged list request, so type() falls back to the parent's choice and
        // onFail and onError reset the refresh layout.
        diffe = 1;
        Url = "http://api.example/api/store";
        // The map is not cleared here, so the position and adcode entries put in by bannerData are
        // still sent along with the type filter.
        hashMap.put("type", "factory");
        mainPresenter.CommunityApi(this);
    }

    //banner数据
    public void bannerData() {
        Url = "http://api.example/api/ads";
        // Clearing first leaves only the ad position and adcode in the request.
        hashMap.clear();
        hashMap.put("position", "factory_list_ad");
        // getExtras() is used without a null check, so this screen must be started with extras
        // that hold adcode.
        hashMap.put("adcode", getIntent().getExtras().getString("adcode"));
        mainPresenter.MainApi(this);
    }

    @Override
    public String type() {
        // diffe 0 is the banner request, sent with the typeGet method; any other value uses the
        // parent's choice.
        if (diffe==0){
            return getString(R.string.typeGet);
        }
        return super.type();
    }

    @Override
    public void onRefresh() {
        // The parent's onRefresh runs first; storeList then sends the list request, and page is
        // read back in onSuccess(CommunityBean) to choose between replacing and appending.
        super.onRefresh();
        storeList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        storeList();
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
        // Only a failed list request resets the refresh layout; a failed banner request, sent
        // while diffe is not 1, leaves it as it is.
        if (diffe==1){
            refreshState();
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // Same rule as onFail: errors reset the refresh layout only for the list request.
        if (diffe==1){
            refreshState();
        }
    }

    @Override
    public void onSuccess(CommunityBean bean) {
        firstResh=1;
        // Page 1 replaces arrayList with a fresh flattened list and drops earlier rows; every
        // later page appends to the existing list.
        if (page == 1) {
            refreshAddress.finishRefresh();
            arrayList = (ArrayList) getSampleData(bean.getData());
        } else {
            // Judged on the factories that this page brought. Example: 3 factories gives 3 % 10 = 3,
            // so no more data is reported.
            if (bean.getData().size() % 10 != 0 || bean.getData().size() == 0) {
                // With 10 factories, 10 % 10 = 0 and the list stays open for another page; an
                // empty page always ends it.
                refreshAddress.finishLoadMoreWithNoMoreData();
            }
            refreshAddress.finishLoadMore();
            arrayList.addAll(getSampleData(bean.getData()));
        }
        // setNewData is needed because page 1 assigns a new list object that the adapter has not
        // seen yet.
        factoryAdapter.setNewData(arrayList);
        factoryAdapter.notifyDataSetChanged();
    }

    /**
     * Flattens factories into one header OrderBean for each factory, followed by one row for each
     * of its goods. Example: two factories, the first with 3 goods and the second with none, give
     * 5 rows: header, 3 goods, header. A header's index is the factory's position in this page,
     * and a goods index is its position within that factory. Image paths get the storage URL
     * prefix, and an empty input gives an empty list.
     */
    public List<OrderBean> getSampleData(List<CommunityBean.DataBean> list) {
        List<OrderBean> orderBeanList = new ArrayList<>();
        int sections = list.size();
        for (int i = 0; i < sections; i++) {
            OrderBean orderBean = new OrderBean(true, null);
            orderBean.setName(list.get(i).getName());
            orderBean.setId(list.get(i).getId());
            orderBean.setImgUrl("http://api.example/storage/" + list.get(i).getBusiness_license());
            orderBean.setDesc(list.get(i).getDesc());
            orderBean.setIndex(i);
            orderBeanList.add(orderBean);
            // Each factory must carry a goods list object; an empty one adds only the header row.
            int goodsCount = list.get(i).getStore_goods().getData().size();
            for (int j = 0; j < goodsCount; j++) {
                OrderItemBean orderItemBean = new OrderItemBean();
                orderItemBean.setName(list.get(i).getStore_goods().getData().get(j).getName());
                orderItemBean.setPrice(list.get(i).getStore_goods().getData().get(j).getPrice());
                orderItemBean.setPhoto("http://api.example/storage/" + list.get(i).getStore_goods().getData().get(j).getThumbnail());
                orderItemBean.setId(list.get(i).getStore_goods().getData().get(j).getId() + "");
                orderItemBean.setIndex(j);
                orderBeanList.add(new OrderBean(orderItemBean));
            }
        }
        return orderBeanList;
    }

    //banner广告位数据
    List<String> images;
    List<MainBean.DataBean>images_data;
    @Override
    public void onSuccess(MainBean bean) {
        // Calling onRefresh here is what starts the first factory list load, so the list is asked
        // for only after the banner reply succeeds.
        onRefresh();
        // Image URLs are appended in reply order, which keeps index i in images matching index i
        // in images_data for the click handler.
        for (int i = 0; i < bean.getData().size(); i++) {
            images.add(bean.getData().get(i).getImage());
        }
        images_data=bean.getData();
        //展示banner广告位
        addBanner(homeBanner, images);
    }
    /**
     * Configures and starts the banner with the given images. Click positions are looked up in
     * images_data, so list must follow the same order as that field.
     */
    public void addBanner(Banner banner, List<?> list) {
        //设置Banner样式（显示圆形指示器）
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //广告位跳转
                Bundle bundle = new Bundle();
                // Ads of type partner open the product page with type partner and the ad's jumpid;
                // every other type, including unknown ones, opens the web page at the ad's url.
                switch (images_data.get(position).getType()) {
                    case "partner":
                        bundle.putString("type", "partner");
                        bundle.putString("id", images_data.get(position).getJumpid()+"");
                        Helper.getHelp().Jump(FactoryActivity.this, ProductDataActivity.class, bundle);
                        break;
                        default:
                            bundle.putString("url", images_data.get(position).getUrl());
                            Helper.getHelp().Jump(FactoryActivity.this, WebHomeActivity.class, bundle);
                            break;
                }
            }
        });
        //开始轮播
        banner.start();
    }
}
