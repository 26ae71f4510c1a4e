package com.valbenia.android.HomePage

import androidx.lifecycle.Observer

import com.valbenia.android.Login.LoginModel

import java.util.ArrayList

/**
 * The parameter is non-null, so a null emission fails Kotlin's parameter check.
 */
class TokenInsertObserver : Observer<ArrayList<LoginModel.FirebaseModelResponse>> {
    // the token insert result is not used
    override fun onChanged(objLogin: ArrayList<LoginModel.FirebaseModelResponse>) {
    }
}
