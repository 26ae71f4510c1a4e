/*
 * Loads region lists either from the local Room database or from the network API. Database reads
 * return Room's LiveData, and inserts run on an IO coroutine. The network call returns a
 * MutableLiveData at once, and the Retrofit callback fills it later. That callback also copies the
 * body into the companion list. All companion fields are shared by every instance, so later calls
 * overwrite what earlier ones stored.
 */
package com.valbenia.android.GuestList.repository

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.model.RegionModel
import com.valbenia.android.LoginDatabase
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegionListRepository {
    private val apiRequest: APIInterface = APIService.retrofitInstance!!.create(
        APIInterface::class.java
    )

    companion object {
        const val TAG = "RegionListRepository"
        // Shared across all instances; each getRegion(acts) call replaces loginDatabase and
        // regionModel.
        var contactsModel: LiveData<List<ContactsModel.CategorizedContactModel>>? = null
        var loginDatabase: LoginDatabase? = null
        var regionModel: LiveData<List<RegionModel.RegionListModel>>? = null
        var articleArrayList: List<RegionModel.RegionListModel> = ArrayList()
    }

    fun initializeDB(context: Context): LoginDatabase {
        return LoginDatabase.getDataseClient(context)
    }

    fun getRegion(acts: Activity): LiveData<List<RegionModel.RegionListModel>>? {
        loginDatabase = initializeDB(acts)
        // Room hands back the LiveData at once and queries when it is observed.
        run {
            regionModel = loginDatabase!!.regionDao().getRegionSpinner()
        }
        return regionModel
    }

    fun insertRegionData(context: Context, loginTableModel: List<RegionModel.RegionListModel>?) {
        loginDatabase = initializeDB(context)
        // The coroutine is not tied to any lifecycle, so this returns before rows are written; a
        // null list inserts nothing.
        CoroutineScope(Dispatchers.IO).launch { loginDatabase!!.regionDao().InsertRegionDatato(loginTableModel.orEmpty()) }
    }

    // Region Spinner API Call...
    fun getRegion(): LiveData<ArrayList<RegionModel.RegionListModel?>?> {
        // Returned before the request completes; callers see data only by observing it after the
        // callback sets a value.
        val articleListMutableLiveData =
            MutableLiveData<ArrayList<RegionModel.RegionListModel?>?>()
        val call: Call<ArrayList<RegionModel.RegionListModel?>?>? = apiRequest.getRegionList() as Call<ArrayList<RegionModel.RegionListModel?>?>
        call?.enqueue(object : Callback<ArrayList<RegionModel.RegionListModel?>?> {

            override fun onFailure(
                call: Call<ArrayList<RegionModel.RegionListModel?>?>?,
                t: Throwable?
            ) {
                // Failure reports null, so observers must handle null separately from an empty
                // list.
                articleListMutableLiveData.value = null
            }

            override fun onResponse(
                call: Call<ArrayList<RegionModel.RegionListModel?>?>?,
                response: Response<ArrayList<RegionModel.RegionListModel?>?>
            ) {
                // A null body leaves the LiveData unset, so observers receive no update at all.
                if (response.body() != null) {
                    articleArrayList = response.body()!!as ArrayList<RegionModel.RegionListModel>
                    // Setting value directly relies on Retrofit delivering Android callbacks on
                    // the main thread.
                    articleListMutableLiveData.value = response.body()
                    Log.d(TAG, "articles title pos 0:: " + response.body()!!.size)
                }
            }
        })
        return articleListMutableLiveData
    }
}
