/*
 * Picks a page from the launching intent's "type" extra. "0" sets one title and loads a page
 * bundled in the app's assets. Any other value sets another title and loads a remote page into the
 * WebView.
 */
package com.dorderia.secondmouse.login;

import android.webkit.WebView;

import butterknife.BindView;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

public class AboutActivity extends AppActivity {
    @BindView(R.id.web)
    WebView web;

    @Override
    protected void initView() {
        if (getIntent().getExtras().getString("type").equals("0")) {
            init("注册协议");
            web.loadUrl("file:///android_asset/bar.html");
        } else {
            init("联系我们");
            web.loadUrl("http://app.example/article/show/12");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about;
    }
}
