/*
 * Shows a bottom dialog listing a goods item's PricingSchemesBean options by description and
 * reports the confirmed choice through SelectType. Unlike the delivery dialogs, it sets the
 * starting flag and name in onCreate, when the dialog is first shown, and not in the constructor.
 * A row tap clears all flags, flags the tapped bean, and updates both selectPosition and name. The
 * sure button passes name, sum_position, title_position and selectPosition to the listener. The
 * list belongs to the caller, so flag changes persist even if the dialog is closed without
 * confirming.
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
import com.dorderia.current.network.bean.CarBean;
import com.dorderia.current.network.dapter.CommonAdapter;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.secondmouse.R;

import java.util.ArrayList;

public class PayTypeDialog extends Dialog implements RyItem.BindAdapter<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean> {
    ArrayList<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean> pricingSchemesBeans;
    int selectPosition;
    int sum_position;
    /**
     * Like sum_position, it is only handed back to the listener on confirm.
     */
    int title_position;
    Context context;
    @BindView(R.id.dlg_pay_recycler)
    RecyclerView dlgPayRecycler;
    @BindView(R.id.tv_select_title)
    TextView tv_select_title;
    ImageView ivItemTypeNameSelect;
    /**
     * Description of the currently chosen scheme. It always comes from the bean at selectPosition,
     * so the two stay in step.
     */
    String name;
    RyItem ryItem;
    CommonAdapter<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean> commonAdapter;
    public PayTypeDialog(@NonNull Context context, ArrayList<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean> pricingSchemesBeans, int sum_position, int title_position, int selectPosition) {
        super(context, R.style.bottom_dialog);
        this.pricingSchemesBeans=pricingSchemesBeans;
        this.context=context;
        this.selectPosition=selectPosition;
        this.sum_position=sum_position;
        this.title_position=title_position;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_select_pay_type);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(SecondApplication.mScreenWidth, getWindow().getAttributes().height);
        tv_select_title.setText("请选择结算方式");
        // An out-of-range selectPosition throws here, when the dialog is shown, not at
        // construction. Flags that other beans already carry are not cleared.
        pricingSchemesBeans.get(selectPosition).setSelected(1);
        name=pricingSchemesBeans.get(selectPosition).getDesc();
        ryItem= new RyItem<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean>();
        ryItem.setBinding(this);
        // commonAdapter is null when passed. The returned adapter is kept for refreshes after row
        // taps.
        commonAdapter=ryItem.boundControl(null,commonAdapter,1, pricingSchemesBeans, dlgPayRecycler,context,true, R.layout.ry_dlg_pay_type,1,1);


    }

    @OnClick({R.id.iv_dlg_close, R.id.tv_dlg_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dlg_close:
                dismiss();
                break;
            case R.id.tv_dlg_sure:
                // setSelectType must have been called before this tap, or the call on a null
                // selectType throws.
                selectType.selectType(name,sum_position,title_position,selectPosition);
                dismiss();
                break;
        }
    }

    @Override
    public void bind(CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean goodsBean, ViewHolder viewHolder, int position, int subscript) {
        viewHolder.setText(R.id.tv_item_type_name,goodsBean.getDesc());
        ivItemTypeNameSelect = (ImageView) viewHolder.getView(R.id.iv_item_type_name_select);
        // Both conditions must hold. Example: with selectPosition 2 and a leftover flag on index
        // 0, row 0 draws with the unselected icon.
        if(goodsBean.getSelected()==1&&position==selectPosition){
            ivItemTypeNameSelect.setImageResource(R.drawable.car_select);
        }else {
            ivItemTypeNameSelect.setImageResource(R.drawable.car_up_select);
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {
        // Resetting every flag leaves only the tapped bean flagged afterwards.
        for(CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean goodsBean:pricingSchemesBeans){
            goodsBean.setSelected(0);
        }
        pricingSchemesBeans.get(position).setSelected(1);
        commonAdapter.notifyDataSetChanged();
        selectPosition=position;
        // Updated with selectPosition so that confirm sends a description and an index for the
        // same row.
        name=pricingSchemesBeans.get(position).getDesc();
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder viewHolder, int position, int viewId, int layoutPosition) {

    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {

    }
    SelectType selectType;
    public void setSelectType(SelectType selectType){
        this.selectType=selectType;
    }
    public interface SelectType{
       void selectType(String name, int sum_position, int title_position, int selectPosition);
    }
}
