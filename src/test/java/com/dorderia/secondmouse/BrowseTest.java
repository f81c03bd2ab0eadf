package com.dorderia.secondmouse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Helpers of the browsing tests: list sizes and the started screens' extras. */
public abstract class BrowseTest extends ShopTest {
    /** The intent's string extras of the keys, joined with spaces. */
    static String extras(Intent intent, String... keys) {
        StringBuilder out = new StringBuilder(intent.getStringExtra(keys[0]));
        for (int i = 1; i < keys.length; i++) out.append(' ').append(intent.getStringExtra(keys[i]));
        return out.toString();
    }

    static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }
}
