/*
 * Base of every activity. onCreate sets the layout from provideContentViewId, binds annotated
 * views with ButterKnife, then calls initView, so initView can already use the bound views. It
 * supplies the BaseView request defaults: POST from resources, the Url and hashMap a subclass
 * fills before a request, no file or JSON body, a loading hint, and toasts for fail and error. A
 * toolbar helper, a single loading dialog and a logout routine complete it, and onDestroy
 * dismisses the dialog and unbinds the views.
 */
package com.dorderia.secondmouse.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.ImgBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.BaseView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.login.LoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Every screen: sets the layout, binds the views, then calls initView. Holds the request settings
 * (Url, hashMap) that MainPresenter reads through the BaseView defaults below.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Request address handed out by getUrl; a subclass sets it before each request.
     */
    protected String Url;
    /**
     * Request parameters handed out by getHashMap; the same map serves every request, so keys put
     * for an earlier request stay until they are removed.
     */
    protected HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Nothing here creates it, unlike BaseFragment, so a subclass must create it before using it.
     */
    protected MainPresenter mainPresenter;
    protected int diffe;
    private Unbinder unbinder;
    /**
     * At most one loading dialog is tracked; loadShow replaces it and loaDismiss closes it.
     */
    private QMUITipDialog tipDialog;

    protected abstract int provideContentViewId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views exist only after setContentView, ButterKnife can bind them only
        // then, and initView relies on the bound fields.
        setContentView(provideContentViewId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * Fills the included layout_title bar and shows its back button; does nothing without one.
     */
    protected void init(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            // The bar's own title is hidden so the title text appears only in tv_tool_title.
            bar.setDisplayShowTitleEnabled(false);
        }
        TextView tvTitle = findViewById(R.id.tv_tool_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen rather than
        // navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void loadShow(String msg) {
        // Dismissing first keeps an earlier dialog from staying on screen with no reference left
        // to close it.
        loaDismiss();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        tipDialog.show();
    }

    /** Safe to call when nothing is shown and more than once. */
    protected void loaDismiss() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // Reset to null so a later isShowing check cannot act on a dialog that is already
        // dismissed.
        tipDialog = null;
    }

    /** Forgets the login as the mine tab's logout does, opens the login screen and closes this one. */
    protected void logOut() {
        SharedUtil.Land(this);
        // Saving null removes the key, so later reads of the token and address id return their
        // defaults.
        SharedUtil.saveString("bearer", null);
        SharedUtil.saveString("access_token", null);
        SharedUtil.saveString("addressId", null);
        EventBean bean = new EventBean();
        bean.setOutLogin(true);
        // The outLogin event tells EventBus subscribers that the login is gone.
        EventBus.getDefault().post(bean);
        // LoginActivity opens with null extras, and finish then removes this screen from the back
        // stack.
        Helper.getHelp().Jump(this, LoginActivity.class, null);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        loaDismiss();
        if (unbinder != null) {
            unbinder.unbind();
            // The unbinder is cleared after use because unbinding the same binding twice throws
            // IllegalStateException.
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public String type() {
        // POST by default, read from the typePost string resource; a screen using another method
        // overrides type().
        return getString(R.string.typePost);
    }

    @Override
    public String getUrl() {
        return Url;
    }

    @Override
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public String getFile() {
        // No upload file and no JSON body by default; screens that send either override getFile or
        // jsonStr.
        return null;
    }

    @Override
    public boolean lastRequest() {
        return true;
    }

    @Override
    public String getHint() {
        return "正在加载";
    }

    @Override
    public String jsonStr() {
        return null;
    }

    @Override
    public boolean Loading() {
        return true;
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public boolean finishActivity() {
        // True once the screen is finishing or destroyed, so a reply that arrives after the screen
        // closed can be recognized.
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onImgSuccess(ImgBean bean) {
    }
}
