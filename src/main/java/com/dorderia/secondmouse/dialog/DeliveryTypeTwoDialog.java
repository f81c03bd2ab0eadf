/*
 * Shows a bottom dialog that lists a store's ShippingsBean options by name and reports the
 * confirmed index through SelectDeliveryType. onCreate sets the title, then builds the list
 * through RyItem with this dialog binding each row. A row tap clears every bean's flag, flags the
 * tapped one and records its index. The sure button passes that index and the unchanged
 * sum_position to the listener, then dismisses. The list is the caller's own, so flags changed by
 * taps remain on those beans after a close without confirming.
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

public class DeliveryTypeTwoDialog extends Dialog implements RyItem.BindAdapter<CarBean.DetailBeanX.StoreBean.ShippingsBean> {
    Context context;
    ArrayList<CarBean.DetailBeanX.StoreBean.ShippingsBean> dataBeans;
    /**
     * Starts as the constructor argument and changes only when a row is tapped.
     */
    int selectPosition;
    /**
     * Passed back to the listener as is; nothing else here uses it.
     */
    int sum_position;
    RyItem ryItem;
    CommonAdapter<CarBean.DetailBeanX.StoreBean.ShippingsBean> commonAdapter;
    @BindView(R.id.dlg_pay_recycler)
    RecyclerView dlgPayRecycler;
    /**
     * Overwritten by each bind, so it refers only to the icon of the latest bound row.
     */
    ImageView ivItemTypeNameSelect;
    @BindView(R.id.tv_select_title)
    TextView tv_select_title;
    public DeliveryTypeTwoDialog(@NonNull Context context, ArrayList<CarBean.DetailBeanX.StoreBean.ShippingsBean> dataBeans, int sum_position, int selectPosition) {
        super(context, R.style.bottom_dialog);
        // Sets the flag on the caller's bean without clearing others. An out-of-range
        // selectPosition throws in the constructor.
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

        ryItem= new RyItem<CarBean.DetailBeanX.StoreBean.ShippingsBean>();
        ryItem.setBinding(this);
        // commonAdapter is still null at this point. The result is stored so row taps can refresh
        // through it.
        commonAdapter=ryItem.boundControl(null,commonAdapter,1, dataBeans, dlgPayRecycler,context,true, R.layout.ry_dlg_pay_type,1,1);
    }

    @OnClick({R.id.iv_dlg_close, R.id.tv_dlg_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dlg_close:
                dismiss();
                break;
            case R.id.tv_dlg_sure:
                // Throws on a null selectType unless setSelectDeliveryType was called before the
                // tap.
                selectType.selectDeliveryType(selectPosition,sum_position);
                dismiss();
                break;
        }
    }

    @Override
    public void bind(CarBean.DetailBeanX.StoreBean.ShippingsBean shippingsBean, ViewHolder viewHolder, int position, int subscript) {
        viewHolder.setText(R.id.tv_item_type_name,shippingsBean.getName());
        ivItemTypeNameSelect = (ImageView) viewHolder.getView(R.id.iv_item_type_name_select);
        // Requires the flag and the index to agree. Example: a bean at index 1 left flagged by the
        // caller while selectPosition is 3 shows the unselected icon.
        if(shippingsBean.getSelected()==1&&position==selectPosition){
            ivItemTypeNameSelect.setImageResource(R.drawable.car_select);
        }else {
            ivItemTypeNameSelect.setImageResource(R.drawable.car_up_select);
        }
    }

    @Override
    public void onBindItemClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {
        // Resetting all flags keeps at most one bean flagged after the tap.
        for(CarBean.DetailBeanX.StoreBean.ShippingsBean dataBean:dataBeans){
            dataBean.setSelected(0);
        }
        dataBeans.get(position).setSelected(1);
        commonAdapter.notifyDataSetChanged();
        // The refresh request above only schedules a rebind, so bind sees this new index when it
        // runs.
        selectPosition=position;
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder viewHolder, int position, int viewId, int layoutPosition) {

    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder viewHolder, int position, int layoutPosition) {

    }

    /**
     * Set through setSelectDeliveryType. It is read only when sure is tapped.
     */
    SelectDeliveryType selectType;
    public interface SelectDeliveryType{
        void selectDeliveryType(int selectPosition, int sum_position);
    }
    public void setSelectDeliveryType(SelectDeliveryType selectType){
        this.selectType=selectType;
    }
}
