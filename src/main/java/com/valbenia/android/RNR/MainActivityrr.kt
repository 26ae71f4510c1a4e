/*
 * Declares an Activity subclass with an empty body and no lifecycle overrides.
 */
package com.valbenia.android.RNR

import android.app.Activity

class MainActivityrr : Activity() {

    }
