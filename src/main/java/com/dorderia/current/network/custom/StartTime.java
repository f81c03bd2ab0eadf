/*
 * Saves the button's label on the first tick so onFinish can put it back, then clears the saved
 * copy so the next countdown captures the label afresh.
 */
package com.dorderia.current.network.custom;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/** SMS code button countdown: disabled and showing the seconds left, then enabled with its text back. */
public class StartTime extends CountDownTimer {
    private TextView codeButton;
    private CharSequence text;

    public StartTime(long millisInFuture, long countDownInterval, TextView codeButton, Context context) {
        super(millisInFuture, countDownInterval);
        this.codeButton = codeButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (text == null) {
            text = codeButton.getText();
        }
        codeButton.setEnabled(false);
        // Rounds up to whole seconds: 59001 ms left shows 60s and 59000 ms shows 59s, so the label
        // never reads 0s while time remains.
        codeButton.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        codeButton.setEnabled(true);
        if (text != null) {
            codeButton.setText(text);
            text = null;
        }
    }
}
