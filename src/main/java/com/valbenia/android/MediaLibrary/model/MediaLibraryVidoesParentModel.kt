/*
 * Groups parent responses, child entries and spinner items; parent and children may be null,
 * spinner items may not.
 */
package com.valbenia.android.MediaLibrary.model

import com.valbenia.android.NetsurfEveryday.model.MLVSpinnerItem

data class MediaLibraryVidoesParentModel(
        val parent: ArrayList<MediaLibraryModel.Response>?,
        val children: ArrayList<MediaLibraryVidoesChildModel>?,
        val spinnerItem: ArrayList<MLVSpinnerItem>
)
