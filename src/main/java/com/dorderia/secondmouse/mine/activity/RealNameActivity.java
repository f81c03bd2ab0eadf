/*
 * Collects real-name verification data (name, ID number, front and back ID photos, bank and card
 * number) and submits it in three chained requests. Tapping a photo slot records which side is
 * wanted, gets permission where needed and opens the picker; onActivityResult stores the picked
 * image's compressed path and previews it. Submit validates the fields, uploads the front photo,
 * then the back photo, then the form with both returned image ids, and diffe tracks which step a
 * reply belongs to. On success it opens RealSuccessActivity in its waiting state.
 */
package com.dorderia.secondmouse.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.ImgBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.PermissionOkLister;
import com.dorderia.current.network.util.UtilsWithPermission;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RealNameActivity extends AppActivity<MineBean> implements MineView, PermissionOkLister {
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_real_card_num)
    EditText etRealCardNum;
    @BindView(R.id.iv_real_just)
    ImageView ivRealJust;
    @BindView(R.id.iv_real_back)
    ImageView ivRealBack;
    @BindView(R.id.et_real_open_bank)
    EditText etRealOpenBank;
    @BindView(R.id.et_real_back_num)
    EditText etRealBackNum;
    @BindView(R.id.tv_real_sure)
    TextView tvRealSure;
    ArrayList<LocalMedia> selectList_just;
        ArrayList<LocalMedia> selectList_back;
        /**
         * These are the server ids of the uploaded front and back photos, filled in onImgSuccess
         * and sent with the form.
         */
        String card_front_id;
        String card_reverse_id;
        /**
         * Local compressed paths of the picked photos; each stays null until a picture has been
         * chosen for that side.
         */
        String card_just;
        String card_back;
    String file;//图片上传路径
    /**
     * Holds 1 for the front photo and 2 for the back; permissionOk uses it to pick the list, and
     * onActivityResult branches on the same two numbers.
     */
    int code;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        selectList_just=new ArrayList<>();
        selectList_back=new ArrayList<>();
        init("实名认证");
        mainPresenter=new MainPresenter(this);
    }

    @Override
    public boolean Loading() {
        return false;
    }

    @OnClick({R.id.iv_real_just, R.id.iv_real_back, R.id.tv_real_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_real_just:
                code=1;
                // Runtime permission requests exist only from API 23, so older systems go straight
                // to the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断是否是android 6.0以上的系统
                    UtilsWithPermission.requestPermissions(RealNameActivity.this);
                } else {
                    permissionOk();
                }
                break;
            case R.id.iv_real_back:
                code=2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断是否是android 6.0以上的系统
                    UtilsWithPermission.requestPermissions(RealNameActivity.this);
                } else {
                    permissionOk();
                }
                break;
            case R.id.tv_real_sure:
                // Checks run in on-screen order and stop at the first missing value with a toast.
                // isSpace on the photo paths also counts a null path, meaning no picture was
                // chosen, as missing.
                if (StringUtils.isEmpty(etRealName.getText())) {
                    ToastUtils.showShort("请输入真实姓名!");
                } else if (StringUtils.isEmpty(etRealCardNum.getText())) {
                    ToastUtils.showShort("请输入身份证号码!");
                } else if (StringUtils.isSpace(card_just)) {
                    ToastUtils.showShort("请选择身份证正面照!");
                } else if (StringUtils.isSpace(card_back)) {
                    ToastUtils.showShort("请先选择身份证背面照!");
                } else if (StringUtils.isEmpty(etRealOpenBank.getText())) {
                    ToastUtils.showShort("请输入开户银行!");
                } else if (StringUtils.isEmpty(etRealBackNum.getText())) {
                    ToastUtils.showShort("请输入银行卡号!");
                } else {
                    // diffe 0 marks the coming upload reply as the front photo's, and onImgSuccess
                    // advances it.
                    diffe=0;
                    Url= "https://api.example/api/images";
                    // getFile reports this value: the front path first, then onImgSuccess swaps in
                    // the back path before the second upload.
                    file=card_just;
                    hashMap.put("type","realName");
                    loadShow(getHint());
                    mainPresenter.ImageApi(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the stored path and the preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    selectList_just.clear();
                    // 图片、视频、音频选择结果回调
                    selectList_just = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used, and its compressed path is what later
                    // goes into file.
                    card_just=selectList_just.get(0).getCompressPath();
                    Helper.getHelp().headGlide(RealNameActivity.this,card_just,ivRealJust);
                    break;
                case 2:
                    selectList_back.clear();
                    // 图片、视频、音频选择结果回调
                    selectList_back = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    card_back=selectList_back.get(0).getCompressPath();
                    Helper.getHelp().headGlide(RealNameActivity.this,card_back,ivRealBack);
                    break;
            }
        }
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
    public void onSuccess(MineBean body) {
         // finish only schedules the close, so the dismissal and jump below still run; type 101
         // makes RealSuccessActivity show its waiting panel.
         finish();
         loaDismiss();
        Bundle bundle=new Bundle();
        bundle.putInt("type",101);
        Helper.getHelp().Jump(this,RealSuccessActivity.class,bundle);
    }

    @Override
    public void onSuccessList(List<MineBean> body) {

    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
        // Hides the progress shown at submit so a failed request does not leave it on screen.
        loaDismiss();
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public void onImgSuccess(ImgBean imgBean) {
        super.onImgSuccess(imgBean);
        // First reply (diffe 0): keep the front id, set diffe to 1 and upload the back photo.
        // Second reply: keep the back id and send the form.
        if (diffe==0) {
            card_front_id =String.valueOf(imgBean.getId());
            diffe=1;
            file=card_back;
            mainPresenter.ImageApi(this);
        } else {
            diffe=2;
            card_reverse_id =String.valueOf(imgBean.getId());
            Url= "https://api.example/api/authentication/store";
            // Cleared so the upload's type entry is not sent with the form; the six entries are
            // the two image ids and the four text fields.
            hashMap.clear();
            hashMap.put("card_front_id",card_front_id);
            hashMap.put("card_reverse_id",card_reverse_id);
            hashMap.put("real_name",etRealName.getText().toString());
            hashMap.put("id_card_number",etRealCardNum.getText().toString());
            hashMap.put("open_bank",etRealOpenBank.getText().toString());
            hashMap.put("account_number",etRealBackNum.getText().toString());
            mainPresenter.MineApi(this);
        }
    }
    @Override
    public void permissionOk() {
            // Any code other than 1 selects the back photo list.
            if (code==1) {
                selectImg(selectList_just, code,1);
            } else {
                selectImg(selectList_back, code,1);
            }
    }
    @Override
    public String getHint() {
        return "正在提交认证";
    }
}
