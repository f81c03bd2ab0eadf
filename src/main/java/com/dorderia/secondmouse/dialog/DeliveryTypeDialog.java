/*
 * Shows a bottom dialog that lists OrderApiBean.DataBean entries by name, each with a selected or
 * unselected icon, and reports the confirmed index through SelectDeliveryType. The constructor
 * flags the starting bean. onCreate builds the list through RyItem, with this dialog as the row
 * binder. Item taps move the single flag and selectPosition. The sure button hands selectPosition
 * and the unchanged sum_position to the listener. The dialog keeps the caller's list, so flag
 * changes stay on those beans even when it is closed without confirming.
 */
package com.dorderia.secondmouse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorderia.current.network.SecondApplication;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.dapter.CommonAdapter;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.secondmouse.R;

import java.util.ArrayList;

public class DeliveryTypeDialog extends Dialog implements RyItem.BindAdapter<OrderApiBean.DataBean> {
    Context context;
    ArrayList<OrderApiBean.DataBean> dataBeans;
    int selectPosition;
    /**
     * Nothing here reads this except the confirm tap, which passes it back to the listener
     * unchanged.
     */
    int sum_position;
    RyItem ryItem;
    CommonAdapter<OrderApiBean.DataBean> commonAdapter;
    @BindView(R.id.dlg_pay_recycler)
    RecyclerView dlgPayRecycler;
    /**
     * Reassigned on every bind, so it only ever refers to the icon of the row bound most recently.
     */
    ImageView ivItemTypeNameSelect;
    @BindView(R.id.tv_select_title)
    TextView tv_select_title;
    public DeliveryTypeDialog(@NonNull Context context, ArrayList<OrderApiBean.DataBean> dataBeans,int sum_position,int selectPosition) {
        super(context, R.style.bottom_dialog);
        // Runs on the caller's list before any field is set. An index outside the list throws
        // here, and flags already set on other beans are left as they are.
        dataBeans.get(selectPosition).setSelected(1);
        this.context=context;
        this.dataBeans=dataBeans;
        this.sum_position=sum_position;
        this.selectPosition=selectPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_select_pay_type);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(SecondApplication.mScreenWidth, getWindow().getAttributes().height);
        tv_select_title.setText("请选择配送方式");

        ryItem= new RyItem<OrderApiBean.DataBean>();
        ryItem.setBinding(this);
        // commonAdapter is still null when passed in. The returned adapter is kept because
        // onBindItemClick refreshes the rows through it.
        commonAdapter=ryItem.boundControl(null,commonAdapter,1, dataBeans, dlgPayRecycler,context,true, R.layout.ry_dlg_pay_type,1,1);
    }

    @OnClick({R.id.iv_dlg_close, R.id.tv_dlg_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dlg_close:
                dismiss();
                break;
            case R.id.tv_dlg_sure:
                // setSelectDeliveryType must have been called before this tap, or the call on a
                // null selectType throws.
                selectType.selectDeliveryType(selectPosition,sum_position);
                dismiss();
                break;
        }
    }

    @Override
    public void bind(OrderApiBean.DataBean dataBean, ViewHolder viewHolder, int position, int subscript) {
        viewHolder.setText(R.id.tv_item_type_name,dataBean.getName());
        ivItemTypeNameSelect = (ImageView) viewHolder.getView(R.id.iv_item_type_name_select);
        // Both checks are needed, so a stale flag doesn't draw as chosen. Example: a caller's bean
        // at index 0 still flagged with selectPosition 2 gets the unselected icon.
        if(dataBean.getSelected()==1&&position==selectPosition){
            ivItemTypeNameSelect.setImageResource(R.drawable.car_select);
        }else {
            ivItemTypeNameSelect.setImageResource(R.drawable.car_up_select);
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {
        // Clears every flag first, so afterwards only the tapped bean is flagged.
        for(OrderApiBean.DataBean dataBean:dataBeans){
            dataBean.setSelected(0);
        }
        dataBeans.get(position).setSelected(1);
        commonAdapter.notifyDataSetChanged();
        // The rows rebind on the next layout pass, so setting selectPosition after the refresh
        // request still reaches bind in time.
        selectPosition=position;
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder viewHolder, int position, int viewId, int layoutPosition) {

    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {

    }

    SelectDeliveryType selectType;
    public interface SelectDeliveryType{
        void selectDeliveryType(int selectPosition, int sum_position);
    }
    public void setSelectDeliveryType(SelectDeliveryType selectType){
        this.selectType=selectType;
    }
}
