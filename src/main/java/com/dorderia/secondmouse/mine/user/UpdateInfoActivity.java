/*
 * Lets the user edit their nickname: the field is prefilled from the stored "nickname" value, and
 * a submit with a non-blank entry puts the new nickname in hashMap, sets Url and calls the
 * presenter's MineApi. On success an EventBean carrying the entered text is posted on the default
 * EventBus before the screen closes. type() returns the typePatch string resource and getHint()
 * the progress text, both supplied through MineView.
 */
package com.dorderia.secondmouse.mine.user;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpdateInfoActivity extends AppActivity implements MineView{

    @BindView(R.id.et_update_txt)
    EditText etUpdateTxt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras; getExtras() returns null when it has none, and
        // this line then throws.
        init(getIntent().getExtras().getString("name"));

        SharedUtil.Land(this);

        // With no stored nickname the default is null, which leaves the field empty.
        etUpdateTxt.setText(SharedUtil.getString("nickname", null));
        // Created last; onViewClicked needs it, so clicks depend on initView having run.
        mainPresenter = new MainPresenter(this);
    }

    @OnClick(R.id.tv_reset_submit)
    public void onViewClicked() {
        // isSpace is true for null, empty or whitespace-only text, so "  " is rejected with a
        // toast.
        if (StringUtils.isSpace(etUpdateTxt.getText().toString())) {
            ToastUtils.showShort("昵称不能为空");
        } else {
            Url = "https://api.example/api/user";
            hashMap.put("nickname", etUpdateTxt.getText().toString());
            mainPresenter.MineApi(this);
        }

    }

    @Override
    public void onSuccess(MineBean mineBean) {
        EventBean eventBean = new EventBean();
        // Reads the field again at response time, so an edit made while the request ran changes
        // the posted name.
        eventBean.setName(etUpdateTxt.getText().toString());
        EventBus.getDefault().post(eventBean);

        ToastUtils.showShort("修改成功！");
        finish();
    }

    @Override
    public void onSuccessList(List<MineBean> mineBeans) {

    }

    @Override
    public String type() {
        return getString(R.string.typePatch);
    }

    @Override
    public String getHint() {
        return "正在修改";
    }
}
