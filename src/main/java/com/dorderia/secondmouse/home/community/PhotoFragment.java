/*
 * Shows one image for the photo pager: the path that setPhoto stores in the arguments is prefixed
 * with the storage base URL and loaded through Helper. Tapping the image closes the whole hosting
 * activity. setPhoto must run before the fragment is shown, since initView reads the arguments.
 */
package com.dorderia.secondmouse.home.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorderia.current.network.util.Helper;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseFragment;

public class PhotoFragment extends BaseFragment {
     @BindView(R.id.photo_view)
     PhotoView photoView;

     String url ;

     @Override
     protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
          // The arguments outlive the fragment: a page that the fragment manager restores has only them.
          url = getArguments().getString("url");
          Helper.getHelp().headGlide(getActivity(), "http://api.shop.example/storage/" + url, photoView);
     }

     @Override
     protected int getLayoutId() {
          return R.layout.fragment_photo;
     }

     public void setPhoto(String url) {
          // initView overwrites this field from the arguments.
          this.url = url;
          Bundle bundle = new Bundle();
          bundle.putString("url", url);
          setArguments(bundle);
     }

     @OnClick(R.id.photo_view)
     public void onViewClicked() {
          // Ends the activity, not just this page.
          getActivity().finish();
     }
}
