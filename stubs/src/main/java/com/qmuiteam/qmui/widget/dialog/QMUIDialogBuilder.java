// Stand-in for QMUI 1.x dialogs (com.qmuiteam.qmui), which no registry serves: builds a plain dialog
// with an optional title, the subclass's content and a row of action buttons.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    protected Context mContext;
    protected String mTitle;
    protected List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    public T addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
        return addAction(0, str, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
    }

    @SuppressWarnings("unchecked")
    public T addAction(int iconResId, CharSequence str, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(iconResId, str, prop, listener));
        return (T) this;
    }

    public QMUIDialog create() {
        return create(0);
    }

    public QMUIDialog create(int style) {
        QMUIDialog dialog = new QMUIDialog(mContext, style);
        int pad = dp(20);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        root.setMinimumWidth(dp(280));
        if (mTitle != null) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(17);
            title.setTextColor(Color.BLACK);
            title.setPadding(0, 0, 0, dp(10));
            root.addView(title);
        }
        onCreateContent(dialog, root);
        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                final int index = i;
                final QMUIDialogAction action = mActions.get(i);
                TextView button = new TextView(mContext);
                button.setText(action.text);
                button.setTextSize(15);
                button.setPadding(dp(14), dp(12), dp(14), dp(12));
                button.setCompoundDrawablesWithIntrinsicBounds(action.iconRes, 0, 0, 0);
                // Both colors are fixed here, one for negative actions and one for all other
                // actions, whereas QMUI reads them from theme attributes.
                button.setTextColor(action.prop == QMUIDialogAction.ACTION_PROP_NEGATIVE ? Color.parseColor("#FA3A3A") : Color.parseColor("#108EE9"));
                button.setOnClickListener(v -> {
                    if (action.listener != null) action.listener.onClick(dialog, index);
                });
                actions.addView(button);
            }
            root.addView(actions);
        }
        dialog.setContentView(root);
        return dialog;
    }

    protected abstract void onCreateContent(QMUIDialog dialog, LinearLayout parent);

    protected int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }
}
