package com.dorderia.secondmouse.type;

import android.os.Bundle;

import com.dorderia.secondmouse.home.community.ShopFragment;

/**
 * The category tab: ShopFragment's categories and goods for the store that the home feed shows.
 */
public class TypeFragment extends ShopFragment {

    public TypeFragment() {
        Bundle args = new Bundle();
        args.putString("id", "19");
        args.putString("type", "community");
        setArguments(args);
    }
}
