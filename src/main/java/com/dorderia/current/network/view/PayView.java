/*
 * Extends BaseView with a success callback that receives a plain String result.
 */
package com.dorderia.current.network.view;

public interface PayView extends BaseView {
    void onSuccess(String bean);
}
