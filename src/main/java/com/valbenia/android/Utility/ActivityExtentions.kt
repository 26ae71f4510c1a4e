/*
 * Shows a message as a short Toast using the explicitly passed context.
 */
package com.valbenia.android.Utility

import android.content.Context
import android.widget.Toast

class ActivityExtentions {
    fun Context.stringResToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
