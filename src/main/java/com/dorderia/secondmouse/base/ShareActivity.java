package com.dorderia.secondmouse.base;

import android.content.Intent;

import com.dorderia.current.network.util.ShareCallback;
import com.dorderia.current.network.view.LoginView;
import com.umeng.socialize.UMShareAPI;

/**
 * A screen that shares through Umeng: the share result comes to onShareSuccess, and the follow-up
 * request to the LoginView callback onSuccess(LoginBean).
 */
public abstract class ShareActivity extends AppActivity<Object> implements LoginView, ShareCallback {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        UMShareAPI.get(this).release();
        super.onDestroy();
    }
}
