/*
 * Base of every fragment, parallel to BaseActivity. onCreateView inflates the layout without
 * attaching it, binds views against that root, makes sure a MainPresenter exists, and only then
 * calls initView with the view, saved state and container. It has the same request fields and
 * BaseView defaults, the list fields and empty BindAdapter callbacks that AppActivity has, and
 * three cart hooks that do nothing by default. onDestroyView unbinds the views, while the fragment
 * object, its presenter and its fields live on.
 */
package com.dorderia.secondmouse.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.ImgBean;
import com.dorderia.current.network.dapter.CommonAdapter;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.view.BaseView;
import com.dorderia.secondmouse.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every fragment: inflates getLayoutId(), binds the views, creates mainPresenter if the fragment
 * has none yet, then calls initView. Same BaseView defaults as BaseActivity.
 */
public abstract class BaseFragment<T> extends Fragment implements BaseView, RyItem.BindAdapter<T> {
    protected String Url;
    protected HashMap<String, String> hashMap = new HashMap<>();
    protected MainPresenter mainPresenter;
    protected int diff;
    /** Set before the fragment is attached (setOrderType); the lifecycle leaves it alone. */
    protected int orderType;
    /**
     * These three list fields start null and are set up by each subclass.
     */
    protected ArrayList<T> arrayList;
    protected RyItem<T> ryItem;
    protected CommonAdapter<T> commonAdapter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and a view that already has a parent cannot be added again.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The null check keeps one presenter across view recreation, for example on return from
        // the back stack, and keeps any presenter a subclass created earlier.
        if (mainPresenter == null) {
            // Built from getActivity, so the presenter is tied to the host activity rather than to
            // this fragment.
            mainPresenter = new MainPresenter(getActivity());
        }
        initView(view, savedInstanceState, container);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Views are unbound on every view teardown, so bound fields are null between
            // onDestroyView and the next onCreateView.
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /** Cart hooks, overridden by the cart fragment. */
    public void carList() {
    }

    public void setOrderClear() {
    }

    /**
     * The default reports false.
     */
    public boolean upOrderSize() {
        return false;
    }

    @Override
    public String type() {
        // getString needs the fragment attached; called after detach it throws
        // IllegalStateException.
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
        // Counts as finished once the fragment is detached or has no view, for example after
        // onDestroyView while it still sits on the back stack.
        return !isAdded() || getView() == null;
    }

    @Override
    public void onImgSuccess(ImgBean bean) {
    }

    @Override
    public void bind(T t, ViewHolder holder, int position, int subscript) {
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int layoutPosition) {
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {
    }
}
