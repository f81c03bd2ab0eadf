package com.dorderia.current.network.net;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Shows a loading dialog while a request runs. Each callback closes its own dialog when the request
 * ends; a later request in the same sequence shows a dialog of its own.
 */
public abstract class StartCallback<T> extends JsonCallback<T> {
    boolean upShow;
    Activity activity;
    QMUITipDialog tipDialog;

    private void initDialog(Activity activity, String msg, boolean upShow) {
        // No dialog is built when upShow is false, so every later use has to allow tipDialog to be
        // null.
        if (upShow) {
            if (tipDialog == null) {
                tipDialog = new QMUITipDialog.Builder(activity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord(msg)
                        .create();
            }
            tipDialog.show();
        }
    }

    /** lastRequest is not read: every callback closes its own dialog at the end of its request. */
    public StartCallback(Activity activity, String hint, boolean upShow, boolean lastRequest) {
        this.activity = activity;
        // The dialog appears as soon as the callback is constructed, before onStart runs.
        initDialog(activity, hint, upShow);
        this.upShow = upShow;
    }

    /**
     * 请求网络开始前，UI线程
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (upShow) {
            if (tipDialog != null && !tipDialog.isShowing()) {
                tipDialog.show();
            }
        }
    }

    /**
     * 网络请求结束
     */
    @Override
    public void onFinish() {
        if (activity == null) {
            return;
        }
        // Every request closes its own dialog, whether or not it is the last of a sequence: no
        // later callback can reach this one.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (activity == null) {
            return;
        }
        // Errors close the dialog too.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
