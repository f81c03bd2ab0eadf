package com.dorderia.current.network.util;

/** A finished share; type is "wechat", "timeline", "qq", "qzone" or "weibo". */
public interface ShareCallback {
    void onShareSuccess(String type);
}
