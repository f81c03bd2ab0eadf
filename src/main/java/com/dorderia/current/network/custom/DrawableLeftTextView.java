/*
 * Draws a left icon and its text as one block centred horizontally: the constructor left-aligns
 * the content, then onDraw measures icon plus drawable padding plus text and shifts the canvas by
 * half of the leftover width.
 */
package com.dorderia.current.network.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/** TextView whose drawableLeft is centred together with the text. */
public class DrawableLeftTextView extends AppCompatTextView {

    public DrawableLeftTextView(Context context) {
        this(context, null);
    }

    public DrawableLeftTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableLeftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Checked only once at construction, so an icon set later keeps whatever gravity the view
        // already had.
        if (getCompoundDrawables()[0] != null) {
            // the text starts right after the drawable; onDraw shifts both to the middle
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float bodyWidth = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Example: width 300, paddings 10 and 10, text 100, icon 24 and drawable padding 8
            // give body 132 and free 148, a shift of 74; when the content fills the width, free is
            // not positive and nothing moves.
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            if (free > 0) {
                canvas.translate(free / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
