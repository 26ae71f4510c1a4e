package com.valbenia.android.HomePage

import android.content.Context
import android.content.pm.PackageManager

import com.valbenia.android.GuestList.model.ContactsModel

/**
 * Returns an empty string when the package lookup throws NameNotFoundException.
 */
fun GetAppVersion(context: Context): String {


    var version = ""
    try {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        version = pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    return version
}


/**
 * Appends fifteen entries: groups 1 HOT, 2 WARM and 3 COLD, each with the same five categories in
 * the same order.
 */
fun createNewModel() {
    // The second value is (group - 1) * 5 + category position. For example, WARM Agriculture is (2
    // - 1) * 5 + 3 = 8. The third value is always 0. The list is never cleared first.
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(1, 1, 0, "HOT", "Health Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(1, 2, 0, "HOT", "Personal Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(1, 3, 0, "HOT", "Agriculture"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(1, 4, 0, "HOT", "Home Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(1, 5, 0, "HOT", "Business"));

    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(2, 6, 0, "WARM", "Health Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(2, 7, 0, "WARM", "Personal Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(2, 8, 0, "WARM", "Agriculture"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(2, 9, 0, "WARM", "Home Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(2, 10, 0, "WARM", "Business"));


    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(3, 11, 0, "COLD", "Health Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(3, 12, 0, "COLD", "Personal Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(3, 13, 0, "COLD", "Agriculture"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(3, 14, 0, "COLD", "Home Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(3, 15, 0, "COLD", "Business"));


}
