/*
 * Shows a list of locations, one level at a time, for a join application. Each level's list is
 * fetched through MainPresenter. getHashMap and getUrl give the request, and onSuccess puts the
 * returned rows into the adapter. A row's "next" button goes one level deeper, using that row's
 * code as parent_code. Its "apply" button opens JoinActivity with the codes and names collected so
 * far. Back and the home button go up one level instead, until the level drops below zero. The
 * fields level, parent_code and the three code/name pairs are the state shared by the click
 * handler, getHashMap and the back handlers.
 */
package com.dorderia.secondmouse.attract;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.MainBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.MainView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class JoinListActivity extends AppActivity<MainBean.DataBean>implements MainView {
    /**
     * Ids of the row views whose clicks reach onBindFollowStatusChange, passed to boundControl
     * together with the row layout.
     */
    ArrayList<Integer> itemIds;
    @BindView(R.id.recycler_join_list)
    RecyclerView recyclerJoinList;
    String parent_code;
    /**
     * Current depth, 0 for the top list. A row's next button is hidden at depth 2, and back at
     * depth 0 closes the screen.
     */
    int level = 0;
    String code_one = "";
    String code_two = "";
    String code_there = "";
    String code_one_name = "";
    String code_two_name = "";
    String code_there_name ="";
    TextView tv_item_join_state;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_join_list;
    }

    @Override
    protected void initView() {
        init("申请加盟");
        ryItem = new RyItem<>();
         itemIds = new ArrayList<>();
        //加载条目中的item的id
        itemIds.add(R.id.tv_item_join_apply);
        itemIds.add(R.id.tv_item_join_next);
        arrayList = new ArrayList<>();
        ryItem.setBinding(this);
        // Connects the adapter, the list and this activity, so rows are drawn through bind and row
        // clicks come back through onBindFollowStatusChange.
        commonAdapter = ryItem.boundControl(itemIds, commonAdapter, 1, arrayList, recyclerJoinList, this, true, R.layout.ry_join_list, 2, 1);
        mainPresenter = new MainPresenter(this);
        // The first request has no parent_code, so getHashMap sends only level and the top list
        // loads.
        mainPresenter.MainApi(this);

    }

    @Override
    public void bind(MainBean.DataBean dataBean, ViewHolder holder, int position, int subscript) {
        super.bind(dataBean, holder, position, subscript);
        ImageView stateImageView =  holder.getView(R.id.iv_item_join_state);
        holder.setText(R.id.tv_item_join_address, dataBean.getLocation_name());
        tv_item_join_state = holder.getView(R.id.tv_item_join_state);
        tv_item_join_state.setText(dataBean.getStatus_tips());
        holder.setText(R.id.tv_item_join_num, dataBean.getParticipation_fee().getFee());
        // Status picks the icon and text colour: 100 red, 101 green, 102 grey. Any other value
        // sets neither.
        switch (dataBean.getStatus()) {
            case 100:
                Helper.getHelp().headGlide(this,R.drawable.join_list_img,stateImageView);
                tv_item_join_state.setTextColor(ContextCompat.getColor(this, R.color.font_red));
                break;
            case 101:
                Helper.getHelp().headGlide(this,R.drawable.join_listing_img,stateImageView);
                tv_item_join_state.setTextColor(ContextCompat.getColor(this, R.color.font_lv));
                break;
            case 102:
                Helper.getHelp().headGlide(this,R.drawable.join_list_vacancy_img,stateImageView);
                tv_item_join_state.setTextColor(ContextCompat.getColor(this, R.color.font_text_grey_home));
                break;
        }
        if (level == 2) {

            // INVISIBLE keeps the button's space, so rows line up with those at other depths.
            holder.getView(R.id.tv_item_join_next).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.tv_item_join_next).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {
        super.onBindFollowStatusChange(holder, position, viewId, layoutPosition);

        // Before looking at which button was hit, the tapped row's code and name are stored in the
        // pair for the current depth. Both branches below use them.
        if (level == 0) {
            Log.e("second_app", "onBindFollowStatusChange: >>>>11111级");
            code_one = "" + arrayList.get(position).getLocation_code();
            code_one_name = arrayList.get(position).getLocation_name();
        }
        if (level == 1) {
            Log.e("second_app", "onBindFollowStatusChange: >>>>22222级");
            code_two = "" + arrayList.get(position).getLocation_code();
            code_two_name = arrayList.get(position).getLocation_name();
        }
        if (level == 2) {
            Log.e("second_app", "onBindFollowStatusChange: >>>>33333级");
            code_there = "" + arrayList.get(position).getLocation_code();
            code_there_name = arrayList.get(position).getLocation_name();
        }
        if (viewId == R.id.tv_item_join_apply) {
            // Status 101 and 102 only show a toast and stop, so no screen opens for those rows;
            // the codes stored above are left as they are.
            switch (arrayList.get(position).getStatus()){
                case 101:
                    ToastUtils.showShort("已提交申请,请等待审核!");
                    return;
                case 102:
                    ToastUtils.showShort("门店已招募!");
                    return;
            }
            Bundle bundle = new Bundle();
            // The depth is passed as the string "100", "101" or "102" for depth 0, 1 or 2.
            switch (level) {
                case 0:
                    bundle.putString("level","100");
                    break;
                case 1:
                    bundle.putString("level","101");
                    break;
                case 2:
                    bundle.putString("level","102");
                    break;
            }

            bundle.putString("fee", arrayList.get(position).getParticipation_fee().getFee());
            // Both values come from this activity's own extras, so it must be started with extras
            // or this line throws.
            bundle.putString("typeName", getIntent().getExtras().getString("typeName"));
            bundle.putString("code_one", code_one);
            bundle.putString("code_one_name", code_one_name);
            bundle.putString("code_two", code_two);
            bundle.putString("code_two_name", code_two_name);
            bundle.putString("code_there", code_there);
            bundle.putString("code_there_name", code_there_name);
            bundle.putString("type",getIntent().getExtras().getString("type"));
           Helper.getHelp().Jump(this, JoinActivity.class, bundle);
            // Only the deepest non-blank pair is cleared. For example, after an apply at depth 2,
            // code_there is emptied while code_one and code_two are kept for the next tap.
            if(!StringUtils.isSpace(code_there)){
                code_there = "";
                code_there_name ="";

            }else if(!StringUtils.isSpace(code_two)){
                code_two = "";
                code_two_name ="";

            }else if(!StringUtils.isSpace(code_one)){
                code_one = "";
                code_one_name ="";

            }
        } else {
            // Example: next on a row with code X at depth 0 stores X in code_one above, then sets
            // level to 1, parent_code to X and code_two to X, and reloads the list under X.
            level++;
            parent_code = "" + arrayList.get(position).getLocation_code();
            if (level == 1) {
                code_two = parent_code;
                code_two_name = arrayList.get(position).getLocation_name();

            } else if (level == 2) {
                code_there = parent_code;
                code_there_name = arrayList.get(position).getLocation_name();

            }
            mainPresenter.MainApi(this);
        }

    }


    @Override
    public HashMap<String, String> getHashMap() {
        // The map is shared and reused, so it is cleared first. Without that, a parent_code from
        // an earlier request would stay after back sets it blank.
        hashMap.clear();
        // The level sent is always "100", whatever the current depth; only parent_code changes
        // between requests.
        hashMap.put("level", "100");
        if (!StringUtils.isSpace(parent_code)) {
            hashMap.put("parent_code", parent_code);
        }
        return hashMap;
    }

    @Override
    public void onSuccess(MainBean mainBean) {
        // The list is replaced rather than appended to. The adapter gets the new list, so later
        // position lookups in the click handler read the rows now on screen.
        arrayList = (ArrayList<MainBean.DataBean>) mainBean.getData();
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();

    }

    @Override
    public String getUrl() {
        return "http://dev.shop.example/api/mercantile_agent";
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back moves up one level instead of leaving. Going from level 2 to 1 reloads with
        // code_one (the province) as parent, and going to 0 reloads the top; the codes of the
        // levels left behind are cleared.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            level--;
            // Below 0 the back key leaves the screen; at depth 0 and 1 it is consumed and only the
            // list reloads.
            if (level < 0) {
                finish();
                return super.onKeyDown(keyCode, event);
            } else if (level == 0) {
                parent_code = "";
                code_two = code_two_name = "";
                mainPresenter.MainApi(this);
                return false;
            } else {
                parent_code = code_one;
                code_there = code_there_name = "";
                mainPresenter.MainApi(this);
                return false;
            }
        }
        // Keys other than back return false here and are not passed to the superclass.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The depth is lowered for any menu item, before the item id is checked.
        level--;
        if(level<0){
        // Finishing needs the depth to be below zero and the item to be home. Otherwise, below
        // zero, the call falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }}else if(level == 0){
            // Same steps as back at depth 0: clear the parent and the second-level pair, then
            // reload the top list.
            parent_code = "";
            code_two = code_two_name = "";
            mainPresenter.MainApi(this);
            return false;
        }else{
            parent_code = code_one;
            code_there = code_there_name = "";
            mainPresenter.MainApi(this);
            return false;
        }

        return super.onOptionsItemSelected(item);
    }
}
