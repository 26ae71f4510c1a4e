/*
 * Declares a class with no members, fields or behaviour.
 */
package com.valbenia.android.MediaLibrary.model

class APIInsertMediaReviews{
}
