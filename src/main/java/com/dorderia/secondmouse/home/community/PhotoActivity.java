/*
 * Full-screen photo pager: it takes the image paths in the imgList extra and a start index in
 * position. It makes one PhotoFragment per path, opens at that index and keeps an n/total label in
 * step with the shown page.
 */
package com.dorderia.secondmouse.home.community;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.current.network.custom.PhotoViewPager;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends AppActivity<String> implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_photo)
    PhotoViewPager vpPhoto;

    PagerAdapter pagerAdapter;

    PhotoFragment photoFragment;
    @BindView(R.id.tv_photo_index)
    TextView tvPhotoIndex;

    List<Fragment> fragments;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        arrayList = getIntent().getExtras().getStringArrayList("imgList");
        // Java adds left to right, so the index becomes 1-based before the text joins: position 2
        // of 5 images shows 3/5.
        tvPhotoIndex.setText(getIntent().getExtras().getInt("position") + 1 + "/" + arrayList.size());

        fragments = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            photoFragment = new PhotoFragment();
            // setPhoto puts the path into the fragment's arguments before the pager adds it.
            photoFragment.setPhoto(arrayList.get(i));
            fragments.add(photoFragment);
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        vpPhoto.setAdapter(pagerAdapter);
        vpPhoto.setCurrentItem(getIntent().getExtras().getInt("position"));
        // Registered after the first setCurrentItem, so the label for the start page comes from
        // initView alone.
        vpPhoto.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tvPhotoIndex.setText((position + 1) + "/" + arrayList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
