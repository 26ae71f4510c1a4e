package com.valbenia.android.GuestList.repository

/**
 * The name UncategorisedFragment uses for ContactViewModelFactory.
 */
typealias UnCategorisedFactory = ContactViewModelFactory
