/*
 * A web view subclass of SPWebView whose shorter constructors chain to the three-argument one with
 * null attributes and style 0; that constructor also keeps the context in a field.
 */
package com.dorderia.secondmouse.home;

import android.content.Context;
import android.util.AttributeSet;

import com.dorderia.current.network.custom.SPWebView;

public class MyWebView extends SPWebView {

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    Context context;

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


}
