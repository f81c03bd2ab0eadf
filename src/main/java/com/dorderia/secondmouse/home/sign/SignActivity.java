/*
 * Drives a daily sign-in screen with seven day images and one sign button, all reported as
 * successes through the MineView callbacks. The screen first requests the sign status, then sends
 * a sign-in when the button is pressed, then requests the status again. The inherited diffe field
 * records which of the two requests is pending, because both answer through the same onSuccess.
 * Each status reply sets upSign, chooses the button icon and redraws the seven day images from the
 * returned logs.
 */
package com.dorderia.secondmouse.home.sign;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import java.util.List;

public class SignActivity extends AppActivity implements MineView {
    @BindView(R.id.iv_sign_one)
    ImageView ivSignOne;
    @BindView(R.id.iv_sign_two)
    ImageView ivSignTwo;
    @BindView(R.id.iv_sign_there)
    ImageView ivSignThere;
    @BindView(R.id.iv_sign_four)
    ImageView ivSignFour;
    @BindView(R.id.iv_sign_five)
    ImageView ivSignFive;
    @BindView(R.id.iv_sign_sex)
    ImageView ivSignSex;
    @BindView(R.id.iv_sign_seven)
    ImageView ivSignSeven;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    /**
     * Holds the sign status from the latest status reply and blocks a second sign-in while true.
     * It stays false until the first reply arrives, so a press before then still sends a sign-in.
     */
    boolean upSign;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        init("赚资产");
        // The presenter must exist before the first MineApi call, and the button handler and
        // onSuccess reuse this same instance.
        mainPresenter = new MainPresenter(SignActivity.this);
        Url = "http://backend.example/api/sign";
        // Marks the pending call as a status request, so onSuccess takes the redraw branch.
        diffe = 1;
        mainPresenter.MineApi(this);
    }

    @OnClick({R.id.iv_sign_one, R.id.iv_sign_two, R.id.iv_sign_there, R.id.iv_sign_four, R.id.iv_sign_five, R.id.iv_sign_sex, R.id.iv_sign_seven, R.id.iv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_one:
                break;
            case R.id.iv_sign_two:
                break;
            case R.id.iv_sign_there:
                break;
            case R.id.iv_sign_four:
                break;
            case R.id.iv_sign_five:
                break;
            case R.id.iv_sign_sex:
                break;
            case R.id.iv_sign_seven:
                break;
            case R.id.iv_sign:
                // A sign-in is sent only when the last status reply showed today unsigned.
                if (upSign) {
                    return;
                }
                Url = "http://backend.example/api/sign/in";
                // diffe is set to 2 before the call so that onSuccess treats the reply as a
                // sign-in result and Loading returns false while it runs.
                diffe = 2;
                mainPresenter.MineApi(this);
                break;
        }
    }

    @Override
    public void onSuccess(MineBean msg) {
        // Status reply: refreshes upSign and the button icon, then the day images.
        if (diffe == 1) {
            upSign = msg.isToday_signed();
            if (upSign) {
                ivSign.setImageResource(R.drawable.sign_icon_up_one);//今日已签到
            } else {
                ivSign.setImageResource(R.drawable.sign_icon_one);//今日未签到
            }
            // The loop visits logs in index order and redraws all seven images at every signed
            // index, so the highest signed index up to 6 decides the final look. For example, if
            // indexes 0, 1 and 2 are signed, case 2 runs last and leaves days one to three on
            // their plain drawables and days four to seven on the "_up" drawables. Signed indexes
            // above 6 match no case, and a list with no signed entry leaves the images unchanged.
            for (int i = 0; i < msg.getLogs().size(); i++) {
                if (msg.getLogs().get(i).isSigned()) {
                    switch (i) {
                        // Each case i puts days one to i+1 on their plain drawable and every later
                        // day on its "_up" drawable.
                        case 0:
                            ivSignOne.setImageResource(R.drawable.sign_num_one);
                            ivSignTwo.setImageResource(R.drawable.sign_num_two_up);
                            ivSignThere.setImageResource(R.drawable.sign_num_there_up);
                            ivSignFour.setImageResource(R.drawable.sign_num_four_up);
                            ivSignFive.setImageResource(R.drawable.sign_num_five_up);
                            ivSignSex.setImageResource(R.drawable.sign_num_sex_up);
                            ivSignSeven.setImageResource(R.drawable.sign_num_seven_up);
                            break;
                        case 1:
                            ivSignOne.setImageResource(R.drawable.sign_num_one);
                            ivSignTwo.setImageResource(R.drawable.sign_num_two);
                            ivSignThere.setImageResource(R.drawable.sign_num_there_up);
                            ivSignFour.setImageResource(R.drawable.sign_num_four_up);
                            ivSignFive.setImageResource(R.drawable.sign_num_five_up);
                            ivSignSex.setImageResource(R.drawable.sign_num_sex_up);
                            ivSignSeven.setImageResource(R.drawable.sign_num_seven_up);
                            break;
                        case 2:
                            ivSignOne.setImageResource(R.drawable.sign_num_one);
                            ivSignTwo.setImageResource(R.drawable.sign_num_two);
                            ivSignThere.setImageResource(R.drawable.sign_num_there);
                            ivSignFour.setImageResource(R.drawable.sign_num_four_up);
                            ivSignFive.setImageResource(R.drawable.sign_num_five_up);
                            ivSignSex.setImageResource(R.drawable.sign_num_sex_up);
                            ivSignSeven.setImageResource(R.drawable.sign_num_seven_up);
                            break;
                        case 3:
                            ivSignOne.setImageResource(R.drawable.sign_num_one);
                            ivSignTwo.setImageResource(R.drawable.sign_num_two);
                            ivSignThere.setImageResource(R.drawable.sign_num_there);
                            ivSignFour.setImageResource(R.drawable.sign_num_four);
                            ivSignFive.setImageResource(R.drawable.sign_num_five_up);
                            ivSignSex.setImageResource(R.drawable.sign_num_sex_up);
                            ivSignSeven.setImageResource(R.drawable.sign_num_seven_up);
                            break;
                        case 4:
                            ivSignOne.setImageResource(R.drawable.sign_num_one);
                            ivSignTwo.setImageResource(R.drawable.sign_num_two);
                            ivSignThere.setImageResource(R.drawable.sign_num_there);
                            ivSignFour.setImageResource(R.drawable.sign_num_four);
                            ivSignFive.setImageResource(R.drawable.sign_num_five);
                            ivSignSex.setImageResource(R.drawable.sign_num_sex_up);
                            ivSignSeven.setImageResource(R.drawable.sign_num_seven_up);
                            break;
                        case 5:
                            ivSignOne.setImageResource(R.drawable.sign_num_one);
                            ivSignTwo.setImageResource(R.drawable.sign_num_two);
                            ivSignThere.setImageResource(R.drawable.sign_num_there);
                            ivSignFour.setImageResource(R.drawable.sign_num_four);
                            ivSignFive.setImageResource(R.drawable.sign_num_five);
                            ivSignSex.setImageResource(R.drawable.sign_num_sex);
                            ivSignSeven.setImageResource(R.drawable.sign_num_seven_up);
                            break;
                        // Index 6 puts all seven days on their plain drawables.
                        case 6:
                            ivSignOne.setImageResource(R.drawable.sign_num_one);
                            ivSignTwo.setImageResource(R.drawable.sign_num_two);
                            ivSignThere.setImageResource(R.drawable.sign_num_there);
                            ivSignFour.setImageResource(R.drawable.sign_num_four);
                            ivSignFive.setImageResource(R.drawable.sign_num_five);
                            ivSignSex.setImageResource(R.drawable.sign_num_sex);
                            ivSignSeven.setImageResource(R.drawable.sign_num_seven);
                            break;
                    }
                }
            }
        } else {
            // Sign-in reply: after the toast, switches back to the status endpoint and sets diffe
            // to 1 before requesting again. The new status reply then sets upSign to match the
            // server and redraws the images.
            ToastUtils.showShort("签到成功!");
            Url = "http://backend.example/api/sign";
            diffe = 1;
            mainPresenter.MineApi(this);
        }
    }

    @Override
    public boolean Loading() {
        // Returns false for a sign-in request and passes status requests to the superclass.
        if (diffe == 2) {
            return false;
        } else {
            return super.Loading();
        }
    }

    /**
     * MineView requires this callback; the screen never uses list replies.
     */
    @Override
    public void onSuccessList(List<MineBean> msg) {

    }
}
