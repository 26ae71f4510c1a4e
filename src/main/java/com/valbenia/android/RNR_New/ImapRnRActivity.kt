/*
 * Activity that, on creation, only inflates the activity_imap_rn_ractivity layout as its screen
 * and holds no state or logic of its own.
 */
package com.valbenia.android.RNR_New

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valbenia.android.R

class ImapRnRActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imap_rn_ractivity)
    }
}
