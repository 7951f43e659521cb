/*
 * Returns the display width in pixels, read from the context's resource display metrics.
 */
package com.sc.lib_ad;

import android.content.Context;

/**
 * 界面尺寸工具
 */
public class UIUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
