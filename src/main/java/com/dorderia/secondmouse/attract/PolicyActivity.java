/*
 * Shows the join policy page by titling the toolbar and loading the policy address from ApiData
 * into the SPWebView of its layout.
 */
package com.dorderia.secondmouse.attract;

import com.dorderia.current.network.custom.SPWebView;
import com.dorderia.current.network.util.ApiData;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

/**
 * The join policy page (opened without extras from AttractActivity).
 */
public class PolicyActivity extends AppActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initView() {
        // init does nothing if the layout has no toolbar.
        init("加盟政策");
        SPWebView webPolicy = findViewById(R.id.web_policy);
        webPolicy.loadUrl(ApiData.api_ordere_pUrl);
    }
}
