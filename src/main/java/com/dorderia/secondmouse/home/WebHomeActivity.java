/*
 * Shows one web page: it registers itself with the activity manager, gives the page a JavaScript
 * bridge named app, and loads the URL from the intent's url extra.
 */
package com.dorderia.secondmouse.home;

import butterknife.BindView;

import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.util.JavaScriptinterface;

public class WebHomeActivity extends AppActivity {

    @BindView(R.id.web_home)
    MyWebView webHome;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_home;
    }

    @Override
    protected void initView() {
        init("文 章");
        ActivityManager.getInstance().addActivity(this);
        // Added before loadUrl so the first page loaded already sees the bridge.
        webHome.addJavascriptInterface(new JavaScriptinterface(this), "app");
        webHome.loadUrl(getIntent().getExtras().getString("url"));

    }
}
