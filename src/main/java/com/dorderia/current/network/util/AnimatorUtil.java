package com.dorderia.current.network.util;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Scales a floating button in and out; repeated calls for the state already reached do nothing. */
public class AnimatorUtil {
    /**
     * Tracks each view's last requested state in a weak map, so tracked views can still be
     * collected.
     */
    private static final Map<View, Boolean> shown = new WeakHashMap<>();

    public static void showFab(View view) {
        // put returns the previous state: TRUE means already shown, so the call returns early; the
        // first call for a view gets null and animates.
        if (Boolean.TRUE.equals(shown.put(view, true))) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.animate().cancel();
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
    }

    public static void hideFab(final View view) {
        if (Boolean.FALSE.equals(shown.put(view, false))) {
            return;
        }
        view.animate().cancel();
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Hides only if no show request came after this hide started.
                if (Boolean.FALSE.equals(shown.get(view))) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }).start();
    }
}
