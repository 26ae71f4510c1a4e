package com.valbenia.android.GuestList.repository

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valbenia.android.GuestList.viewmodel.ContactViewModel

/**
 * Builds ContactViewModel, whose constructor needs the Activity that reads the phone's contacts.
 * UnCategorisedFactory is the same factory under another name.
 */
class ContactViewModelFactory(private val activity: Activity) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContactViewModel(activity) as T
    }
}
