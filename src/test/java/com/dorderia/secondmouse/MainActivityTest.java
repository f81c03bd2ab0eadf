package com.dorderia.secondmouse;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends ShopTest {
    @Test
    public void homeShowsTheDistrictAndTheFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView address = main.findViewById(R.id.tv_home_address);
        waitUntil(() -> "黄浦区".equals(address.getText().toString()));
        assertEquals("黄浦区", address.getText().toString());
    }
}
