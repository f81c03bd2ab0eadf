package com.dorderia.secondmouse.util;

import android.app.Activity;

/**
 * The object that WebHomeActivity exposes to its pages as "app".
 */
public class JavaScriptinterface {
    private final Activity activity;

    public JavaScriptinterface(Activity activity) {
        this.activity = activity;
    }
}
