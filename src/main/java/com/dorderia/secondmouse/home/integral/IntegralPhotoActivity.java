/*
 * Shows an item's HTML detail, taken from the Intent extras, in a web view, and offers two
 * actions. A toolbar button opens FriendActivity, and a pay button forwards the item's extras to
 * IntegralDataActivity.
 */
package com.dorderia.secondmouse.home.integral;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.current.network.custom.SPWebView;
import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.current.network.util.Helper;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.mine.activity.FriendActivity;

import me.jessyan.autosize.AutoSize;

public class IntegralPhotoActivity extends AppActivity {


    @BindView(R.id.tv_photo_web)
    SPWebView tvPhotoWeb;
    @BindView(R.id.tv_tool_right)
    TextView tvToolRight;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_photo;
    }

    @Override
    protected void initView() {
        init("商品详情");
        // The drawable is placed left of the toolbar text at its own intrinsic size.
        Drawable drawableLeft = getResources().getDrawable(R.drawable.product_data_share_img);
        tvToolRight.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null, null, null);

        // Relative paths inside the HTML resolve against the storage base URL, and no history URL
        // is given.
        tvPhotoWeb.loadDataWithBaseURL("http://mall.example/storage/", getIntent().getExtras().getString("photo"), "text/html", "UTF-8", null);
    }


    @OnClick({R.id.tv_photo_pay, R.id.tv_tool_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tool_right:
                Helper.getHelp().Jump(IntegralPhotoActivity.this, FriendActivity.class, null);
                break;
            case R.id.tv_photo_pay:
                // This screen is added to the ActivityManager list only on the pay path, not when
                // FriendActivity is opened.
                ActivityManager.getInstance().addActivity(IntegralPhotoActivity.this);
                Bundle bundle = new Bundle();
                // Passes on every extra that IntegralDataActivity reads, plus photo. That screen
                // calls getExtras() without null checks, so none of these may be left out.
                bundle.putString("photo", getIntent().getExtras().getString("photo"));
                bundle.putString("name", getIntent().getExtras().getString("name"));
                bundle.putString("img", getIntent().getExtras().getString("img"));
                bundle.putString("score", getIntent().getExtras().getString("score"));
                bundle.putString("id", getIntent().getExtras().getString("id"));
                bundle.putString("shipping_fee", getIntent().getExtras().getString("shipping_fee"));
                Helper.getHelp().Jump(this, IntegralDataActivity.class, bundle);
                break;
        }
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // AutoSize density is converted before each view is inflated, so the views built in this
        // activity use the adapted density.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(name, context, attrs);
    }

}
