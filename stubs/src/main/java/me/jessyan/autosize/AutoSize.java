// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: no density adaptation,
// so views keep the device's own density.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
