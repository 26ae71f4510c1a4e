/*
 * Tallies categorized contacts into the first fifteen entries of a broadcast list.
 * getBroadcastList first zeroes every count through resetModelCount. Then, for each contact, it
 * adds one to a slot chosen by its categoryType and by each of its isHC, isPC, isAG, isHO and isBZ
 * flags that equals 1. The counts are written into mainList itself and the same instance is
 * returned, so callers holding mainList see the new totals.
 */
package com.valbenia.android.Utility

import com.valbenia.android.GuestList.model.ContactsModel

object ContactSeparator {
    /**
     * mainList must hold at least fifteen entries, laid out as HOT 0–4, WARM 5–9 and every other
     * category 10–14, each block ordered HC, PC, AG, HO, BZ; a shorter list throws
     * IndexOutOfBoundsException when a matching flag is hit. A null category list returns null and
     * leaves the existing counts untouched.
     */
    fun getBroadcastList(
        mainList: ArrayList<ContactsModel.BroadcastMessageListModel>,
        categorizedContactModel: ArrayList<ContactsModel.CategorizedContactModel>?
    ): ArrayList<ContactsModel.BroadcastMessageListModel>? {
        categorizedContactModel?.let {
            var list: ArrayList<ContactsModel.BroadcastMessageListModel> =
                resetModelCount(mainList)
            // A WARM contact with isPC = 1 and isBZ = 1 adds one to list[6] and list[9]. A contact
            // with all five flags set adds to five slots, so the counts can sum to more than the
            // number of contacts.
            for (i in 0..(categorizedContactModel.size - 1)) {
                if (categorizedContactModel[i].categoryType == AppConstant.HOT) {
                    if (categorizedContactModel[i].isHC == 1) {
                        list[0].count = list[0].count + 1
                    }
                    if (categorizedContactModel[i].isPC == 1) {
                        list[1].count = list[1].count + 1
                    }
                    if (categorizedContactModel[i].isAG == 1) {
                        list[2].count = list[2].count + 1
                    }
                    if (categorizedContactModel[i].isHO == 1) {
                        list[3].count = list[3].count + 1
                    }
                    if (categorizedContactModel[i].isBZ == 1) {
                        list[4].count = list[4].count + 1
                    }
                } else if (categorizedContactModel[i].categoryType == AppConstant.WARM) {
                    if (categorizedContactModel[i].isHC == 1) {
                        list[5].count = list[5].count + 1
                    }
                    if (categorizedContactModel[i].isPC == 1) {
                        list[6].count = list[6].count + 1
                    }
                    if (categorizedContactModel[i].isAG == 1) {
                        list[7].count = list[7].count + 1
                    }
                    if (categorizedContactModel[i].isHO == 1) {
                        list[8].count = list[8].count + 1
                    }
                    if (categorizedContactModel[i].isBZ == 1) {
                        list[9].count = list[9].count + 1
                    }
                } else {
                    // Any categoryType other than HOT or WARM, including an unrecognised value, is
                    // counted in the third block.
                    if (categorizedContactModel[i].isHC == 1) {
                        list[10].count = list[10].count + 1
                    }
                    if (categorizedContactModel[i].isPC == 1) {
                        list[11].count = list[11].count + 1
                    }
                    if (categorizedContactModel[i].isAG == 1) {
                        list[12].count = list[12].count + 1
                    }
                    if (categorizedContactModel[i].isHO == 1) {
                        list[13].count = list[13].count + 1
                    }
                    if (categorizedContactModel[i].isBZ == 1) {
                        list[14].count = list[14].count + 1
                    }
                }
            }
            return list
        }
        return null
    }

    private fun resetModelCount(
        broadcastMessageListModel: ArrayList<ContactsModel.BroadcastMessageListModel>
    ): ArrayList<ContactsModel.BroadcastMessageListModel> {
        for (element in broadcastMessageListModel) {
            element.count = 0
        }
        return broadcastMessageListModel
    }
}
