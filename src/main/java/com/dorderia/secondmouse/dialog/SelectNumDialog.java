package com.dorderia.secondmouse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.SecondApplication;
import com.dorderia.secondmouse.R;

/**
 * Bottom dialog for a quantity stepped between 1 and inventory. Confirm hands the field's text to the
 * listener.
 */
public class SelectNumDialog extends Dialog {
    int inventory;
    selectSum selectSum;
    @BindView(R.id.iv_order_pay_car_reduce)
    ImageView ivOrderPayCarReduce;
    @BindView(R.id.et_order_pay_car_num)
    EditText etOrderPayCarNum;
    /**
     * Steps start from 1 whatever the field shows. With inventory 3, add taps give 2, 3, 3.
     */
    int number=1;

    public SelectNumDialog(@NonNull Context context,int inventory) {
        super(context, R.style.bottom_dialog);
        this.inventory=inventory;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_select_num);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(SecondApplication.mScreenWidth, getWindow().getAttributes().height);

        etOrderPayCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TAG", "afterTextChanged: >>>>>>" + s);
                // A blank field is left alone here; confirm rejects it instead.
                if (StringUtils.isSpace(s.toString())) {
                    return;
                }
                // Ten digits or more may not fit in an int; such a number is above any stock, and
                // confirm refuses it.
                if (s.length() <= 9 && Integer.parseInt(s.toString()) <= 0) {
                    ToastUtils.showShort("该宝贝不能再减少了哟!");
                    // Setting "1" runs this watcher again, and that text passes the check, so it
                    // does not loop.
                    etOrderPayCarNum.setText("1");

                }
            }
        });
    }

    @OnClick({R.id.iv_dlg_close, R.id.ly_order_pay_car_add, R.id.ly_order_pay_car_reduce, R.id.tv_dlg_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dlg_close:
                dismiss();
                break;
            case R.id.ly_order_pay_car_add:
                number++;
                // With inventory 0, a single add tap leaves number at 0.
                if (number > inventory) {
                    number = inventory;
                }
                etOrderPayCarNum.setText(number + "");
                break;
            case R.id.ly_order_pay_car_reduce:
                number--;
                if (number < 1) {
                    number = 1;
                }
                etOrderPayCarNum.setText(number + "");
                break;
            case R.id.tv_dlg_sure:
                // A blank field keeps the dialog open and nothing is reported.
                if (StringUtils.isSpace(etOrderPayCarNum.getText().toString())) {
                    ToastUtils.showShort("宝贝数量不能为空哟!");
                    return;
                }
                // A typed quantity above inventory (or too long for an int) keeps the dialog open, as
                // the add button never goes past inventory.
                if (etOrderPayCarNum.length() > 9 || Integer.parseInt(etOrderPayCarNum.getText().toString()) > inventory) {
                    ToastUtils.showShort("该宝贝库存不足了哟!");
                    return;
                }
                // Passes the raw text, not number. setSelectSum must have been called first, or
                // this throws.
                selectSum.addSum(etOrderPayCarNum.getText().toString());
                dismiss();
                break;
        }
    }
    public void setSelectSum( selectSum selectSum){
        this.selectSum=selectSum;
    }
    public interface selectSum{
        void addSum( String sum);
    }
}
