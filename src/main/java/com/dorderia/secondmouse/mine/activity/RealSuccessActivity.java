/*
 * Result page after verification. It shows either the waiting panel or the success panel,
 * depending on the caller's type extra, and both back buttons close it.
 */
package com.dorderia.secondmouse.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

public class RealSuccessActivity extends AppActivity {
    @BindView(R.id.tv_success_back)
    TextView tvSuccessBack;
    @BindView(R.id.tv_wait_back)
    TextView tvWaitBack;
    @BindView(R.id.ly_real_success)
    LinearLayout lyRealSuccess;
    @BindView(R.id.ly_real_wait)
    LinearLayout lyRealWait;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_success;
    }

    @Override
    protected void initView() {
        init("提示页");
        // RealNameActivity passes 101, which shows the waiting panel; any other value, including 0
        // when the key is absent, shows success.
        if (getIntent().getExtras().getInt("type") == 101) {
            lyRealWait.setVisibility(View.VISIBLE);
            lyRealSuccess.setVisibility(View.GONE);
        } else {
            lyRealWait.setVisibility(View.GONE);
            lyRealSuccess.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_success_back, R.id.tv_wait_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish.
            case R.id.tv_success_back:
            case R.id.tv_wait_back:
                finish();
                break;
        }
    }
}
