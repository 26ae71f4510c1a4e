/*
 * Callback contract for deleting an AddRefNoModel or updating one at a list position.
 */
package com.valbenia.android.RNR

import com.valbenia.android.RNR.model.AddRefNoModel

interface OnProductClickListener {

    fun onDelete(model: AddRefNoModel)

    fun onUpdate(position: Int, model: AddRefNoModel)

}
