/*
 * Shows a confirmation screen after a points exchange. On setup it closes any open
 * ProductDataActivity and shows the spent score, taken from the intent extra "score". Either
 * button closes the screen, and the order button also opens OrderStateActivity.
 */
package com.dorderia.secondmouse.home.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.current.network.util.Helper;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.order.OrderStateActivity;

public class IntegralSuccessActivity extends AppActivity {


    @BindView(R.id.tv_success_score)
    TextView tvSuccessScore;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_success;
    }

    @Override
    protected void initView() {
        init("提示页");
        ActivityManager.getInstance().finishActivity(ProductDataActivity.class);
        // getExtras() must not be null. If the "score" key is missing, getString returns null and
        // the message shows the text "null".
        tvSuccessScore.setText("消费" + getIntent().getExtras().getString("score") + "秒积分兑换商品成功");
    }

    @OnClick({R.id.tv_success_dh, R.id.tv_success_order})
    public void onViewClicked(View view) {

        // finish runs before the switch, so both buttons close this screen; the order jump is
        // still launched from the finishing activity.
        finish();


        switch (view.getId()) {

            case R.id.tv_success_order://跳转订单

                Helper.getHelp().Jump(this, OrderStateActivity.class, null);

                break;
        }

    }


}
