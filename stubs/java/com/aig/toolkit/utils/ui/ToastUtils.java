// Stand-in for the com.aig toolkit's UI helper, which no registry serves.
package com.aig.toolkit.utils.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
