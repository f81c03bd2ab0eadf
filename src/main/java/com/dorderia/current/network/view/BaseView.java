/*
 * Declares what a screen supplies for a network request, such as type, URL, parameters, file and
 * hint, plus callbacks for failure, error and image results.
 */
package com.dorderia.current.network.view;

import com.dorderia.current.network.bean.ImgBean;

import java.util.HashMap;

public interface BaseView {
    String type();//接口类型

    String getUrl();//接口地址

    HashMap<String, String> getHashMap();//接口参数
    String getFile();
     boolean lastRequest();

     String getHint();

     String jsonStr();

     boolean Loading();//是否菊花

    void onFail(String msg);  //访问失败


    void onError(String msg);

    boolean finishActivity();


    public void onImgSuccess(ImgBean bean);

}
