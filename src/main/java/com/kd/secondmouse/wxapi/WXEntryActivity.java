package com.kd.secondmouse.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 集成分享完成后跳转的Activity
 * 微信客户端自动调用
 */
public class WXEntryActivity extends WXCallbackActivity {
}
