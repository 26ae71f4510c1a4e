// Stand-in for Kommunicate's KmToast: a styled toast; here a plain Toast. Not the real library.
package com.applozic.mobicomkit.uiwidgets.kommunicate.views;

import android.content.Context;
import android.widget.Toast;

public class KmToast {

    public static Toast success(Context context, int messageResId, int duration) {
        return Toast.makeText(context, messageResId, duration);
    }
}
