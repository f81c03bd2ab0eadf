// Stand-in for QMUI 1.x dialogs (com.qmuiteam.qmui), which no registry serves: one dialog button.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    final int iconRes;
    final CharSequence text;
    final int prop;
    final ActionListener listener;

    public QMUIDialogAction(int iconRes, CharSequence text, int prop, ActionListener listener) {
        this.iconRes = iconRes;
        this.text = text;
        this.prop = prop;
        this.listener = listener;
    }

    /** Called with the index of the action in the order it was added; the dialog stays open. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
