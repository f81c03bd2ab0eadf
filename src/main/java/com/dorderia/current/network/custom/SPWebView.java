/*
 * Applies one fixed set of WebView settings at construction; every constructor chains into the
 * three-argument one, which calls init after the platform view exists.
 */
package com.dorderia.current.network.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** WebView with JavaScript on, no cache, JS-opened windows and no zoom. */
public class SPWebView extends WebView {

    public SPWebView(Context context) {
        this(context, null);
    }

    public SPWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs once per view, so a caller changing settings later overrides these values; with caching
     * off every page load goes to the network.
     */
    @SuppressLint("JavascriptInterface")
    private void init() {
        //WebSettings 对WebView进行配置和管理
        WebSettings webSettings = this.getSettings();

        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
    }
}
