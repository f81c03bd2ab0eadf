/*
 * Collects a withdrawal amount, account and account holder name, checks them in order, and submits
 * them through MainPresenter. The toolbar's right-hand text opens RecordActivity instead. initView
 * sets the title, the right-hand label and the presenter, so the presenter exists before any click
 * can reach onViewClicked. On a successful reply, onSuccess only shows a confirmation toast, and
 * the list callback does nothing.
 */
package com.dorderia.secondmouse.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import java.util.List;

public class WithdrawActivity extends AppActivity<MineBean> implements MineView {


    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.et_withdraw_number)
    EditText etWithdrawNumber;
    @BindView(R.id.et_withdraw_name)
    EditText etWithdrawName;
    @BindView(R.id.tv_withdraw_submit)
    Button tvWithdrawSubmit;
    @BindView(R.id.tv_tool_right)
    TextView tvToolRight;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        init("申请提现");
        tvToolRight.setText("提现记录");
        // Created once here rather than on each click, so every submission reuses the presenter
        // stored in the inherited field.
        mainPresenter = new MainPresenter(this);
    }

    @Override
    public void onSuccess(MineBean mineBean) {
        ToastUtils.showShort("已提交申请提现！");
    }

    @Override
    public void onSuccessList(List<MineBean> lists) {

    }




    @OnClick({R.id.tv_tool_right, R.id.tv_withdraw_submit})
    public void onViewClicked(View view) {
        // The view binding wires both views to this one handler, and the clicked view's id picks
        // the action.
        switch (view.getId()) {
            case R.id.tv_tool_right:
                Helper.getHelp().Jump(this,RecordActivity.class,null);
                break;
            case R.id.tv_withdraw_submit:
                // The checks stop at the first failure and show a single toast. For example, an
                // amount of 30 with the other fields empty reports only the amount rule, and
                // nothing is sent until all four checks pass.
                if (StringUtils.isEmpty(etWithdrawMoney.getText())) {
                    ToastUtils.showShort("请输入提现金额");
                } else if (Integer.parseInt(etWithdrawMoney.getText().toString()) < 50) {
                    ToastUtils.showShort("提现金额必须要大于50元");
                } else if (StringUtils.isEmpty(etWithdrawNumber.getText())) {
                    ToastUtils.showShort("请输入提现账号");
                } else if (StringUtils.isEmpty(etWithdrawName.getText())) {
                    ToastUtils.showShort("请输入真实姓名");
                } else {
                    // Url and hashMap are inherited fields, and both are filled in before
                    // MineApi(this) is called. Each of the three keys takes the raw text of its
                    // input.
                    Url = "https://api.example/api/withdraw/store";
                    hashMap.put("amount", etWithdrawMoney.getText().toString());
                    hashMap.put("account", etWithdrawNumber.getText().toString());
                    hashMap.put("account_name", etWithdrawName.getText().toString());
                    mainPresenter.MineApi(this);
                }
                break;
        }
    }
}
