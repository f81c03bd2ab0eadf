/*
 * Shows a payment result screen filled from six string extras of the launching intent. One button
 * closes the screen and the other opens the order list.
 */
package com.dorderia.secondmouse.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.current.network.util.Helper;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

public class OrderSuccessActivity extends AppActivity {
    @BindView(R.id.tv_order_life)
    TextView tvOrderLife;
    @BindView(R.id.tv_order_cash)
    TextView tvOrderCash;
    @BindView(R.id.tv_order_gold)
    TextView tvOrderGold;
    @BindView(R.id.tv_order_yh)
    TextView tvOrderYh;
    @BindView(R.id.tv_order_money_sum)
    TextView tvOrderMoneySum;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_success;
    }


    @Override
    protected void initView() {
        init("支付成功");
        // Requires the intent to carry extras; the keys life, cash, djq, jf, sum_money and
        // order_num each fill one text view, and a missing key leaves that view empty.
        tvOrderLife.setText(getIntent().getExtras().getString("life"));
        tvOrderCash.setText(getIntent().getExtras().getString("cash"));
        tvOrderGold.setText(getIntent().getExtras().getString("djq"));
        tvOrderYh.setText(getIntent().getExtras().getString("jf"));
        tvOrderMoneySum.setText(getIntent().getExtras().getString("sum_money"));
        tvOrderId.setText(getIntent().getExtras().getString("order_num"));

    }

    @OnClick({R.id.tv_success_buy, R.id.tv_success_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_success_buy:
                finish();
                break;
            case R.id.tv_success_order:
                // Opens OrderStateActivity with no bundle and does not finish this screen, so back
                // returns here.
                Helper.getHelp().Jump(this, OrderStateActivity.class, null);
                break;
        }
    }
}
