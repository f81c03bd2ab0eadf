// Stand-in for QMUI 1.x dialogs (com.qmuiteam.qmui), which no registry serves: a plain dialog and
// its message and single-choice builders.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        this(context, 0);
    }

    /**
     * A style of 0, which the one-argument constructor passes, leaves the context's default dialog
     * theme; QMUI's own one-argument constructor applies its QMUI_Dialog style instead.
     */
    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        protected CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent) {
            if (mMessage == null) return;
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextSize(15);
            message.setTextColor(Color.DKGRAY);
            message.setPadding(0, 0, 0, dp(10));
            parent.addView(message);
        }
    }

    public static abstract class MenuBaseDialogBuilder<T extends QMUIDialogBuilder> extends QMUIDialogBuilder<T> {
        protected List<CharSequence> mItems = new ArrayList<>();
        protected DialogInterface.OnClickListener mListener;

        public MenuBaseDialogBuilder(Context context) {
            super(context);
        }

        /** A tap on item i calls the listener with (dialog, i); the listener closes the dialog. */
        @SuppressWarnings("unchecked")
        public T addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            Collections.addAll(mItems, items);
            mListener = listener;
            return (T) this;
        }
    }

    public static class CheckableDialogBuilder extends MenuBaseDialogBuilder<CheckableDialogBuilder> {
        private int mCheckedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public int getCheckedIndex() {
            return mCheckedIndex;
        }

        @Override
        protected void onCreateContent(final QMUIDialog dialog, LinearLayout parent) {
            final List<RadioButton> buttons = new ArrayList<>();
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                RadioButton item = new RadioButton(mContext);
                item.setText(mItems.get(i));
                item.setTextSize(15);
                item.setPadding(dp(8), dp(10), 0, dp(10));
                item.setChecked(i == mCheckedIndex);
                item.setOnClickListener(v -> {
                    mCheckedIndex = index;
                    for (int j = 0; j < buttons.size(); j++) buttons.get(j).setChecked(j == index);
                    if (mListener != null) mListener.onClick(dialog, index);
                });
                buttons.add(item);
                parent.addView(item);
            }
        }
    }
}
