// Stand-in for Applozic's Utils: the string look-up the app calls. Not the real library.
package com.applozic.mobicommons.commons.core.utils;

import android.content.Context;

public class Utils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
