/*
 * Shared screen sizes and image paths, plus the Android activities that the dialog and screens
 * pass to localized path lookups and ad calls. adjustForScreen reads the real display size and
 * picks the virtual game height that layouts read; gameWidth stays 480.
 */
package com.torveren.fivelink.config;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class ScreenConfig {
    public static final int columnCount = 6;
    public static final int cellSize = 40;
    private static final String logTag = "GameData";

    public static int gameWidth = 480;
    public static int gameHeight = 873;
    public static Activity activity;
    public static Activity mainActivity;
    public static String[] ballImagePaths = new String[]{"img/ball1.png", "img/ball2.png", "img/ball3.png", "img/ball4.png",
            "img/ball5.png", "img/ball6.png", "img/ball7.png"};

    public static void adjustForScreen(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            int height = outMetrics.heightPixels;
            int width = outMetrics.widthPixels;
            // Multiplying by 1.0f forces float division: 1920 by 1080 gives 1.78, under 1.8, so
            // the height becomes 800, while 2340 by 1080 gives 2.17 and keeps 873.
            float ratio = 1.0f * height / width;
            if (ratio < 18f / 10f) {
                gameHeight = 800;
            } else {
                gameHeight = 873;
            }
            Log.i(logTag, "width:" + width);
            Log.i(logTag, "height:" + height);
            Log.i(logTag, "ratio = " + ratio);
            Log.i(logTag, "game width:" + gameWidth);
            Log.i(logTag, "game height:" + gameHeight);
        } catch (Exception e) {
            // On any failure the previous gameHeight stays in place.
            e.printStackTrace();
        }
    }
}
