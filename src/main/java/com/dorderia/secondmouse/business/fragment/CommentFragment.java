/*
 * Lists comments through RyItem, with one ry_comment row per HomeBean entry. bind fills each row
 * with a rating and the entry's name. The backing list starts empty here.
 */
package com.dorderia.secondmouse.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseFragment;
import com.dorderia.secondmouse.bean.HomeBean;

import java.util.ArrayList;

public class CommentFragment extends BaseFragment<HomeBean> {
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // The fragment passes itself as the binding, so RyItem calls back into bind for each row.
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayList =new ArrayList<>();
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerComment, getActivity(), false, R.layout.ry_comment, 1, 1);

    }

    @Override
    public void bind(HomeBean data, ViewHolder holder, int position, int subscript) {
        super.bind(data, holder, position, subscript);
        // The rating is always "3", whatever the data holds.
        holder.setRatingBar(R.id.simple_bar,"3");
        holder.setText(R.id.tv_item_comment_name,data.getName());
    }
}
