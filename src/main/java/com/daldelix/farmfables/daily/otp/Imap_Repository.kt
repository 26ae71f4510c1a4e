/*
 * Turns a set of report and target API calls into LiveData results for callers to observe. Each
 * public method builds a new MutableLiveData, queues an asynchronous Retrofit call on apiRequest,
 * and returns the LiveData at once, before any response has arrived. When a response with a
 * non-null body arrives, the callback first stores the body in a class field and then publishes
 * that same object. On a transport failure, the first two methods publish an empty list, while
 * every later method publishes nothing at all. Creating the class needs both Retrofit instances on
 * APIService to exist already, because the init block dereferences them.
 */
package com.daldelix.farmfables.daily.otp

import androidx.lifecycle.MutableLiveData
import com.valbenia.android.IMAP.model.GetImapLevel
import com.valbenia.android.IMAP.model.GetWe22EnrollmentDetls
import com.valbenia.android.IMAP.model.IMAP_Details_MonthlyCycleTOData
import com.valbenia.android.IMAP.model.IMAP_Details_Summary
import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target
import com.valbenia.android.IMAP.model.IMAP_FastTrack_AchievedTarget_RetailerList
import com.valbenia.android.IMAP.model.IMAP_Report_MonthAutoShipConsumerList
import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsCountAndAutoShipCount
import com.valbenia.android.IMAP.model.IMAP_Report_MonthNewConsumerList
import com.valbenia.android.IMAP.model.IMAP_Report_MonthyTO
import com.valbenia.android.IMAP.model.IMAP_Report_RetailPlusList_Qtr
import com.valbenia.android.IMAP.model.IMAP_Report_RetailStatus_Qtr
import com.valbenia.android.IMAP.model.IMAP_Report_SuperTrackList_Qtr
import com.valbenia.android.LoginDatabase
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An instance keeps one result field per endpoint. Each field is replaced wholesale by the latest
 * successful body of its own call and is never merged with earlier results.
 */
class Imap_Repository {
    /**
     * Every request method in this class sends its call through this proxy, which is built from
     * APIService.retrofitInstance.
     */
    private val apiRequest: APIInterface
     private val apiRequestwebinar: APIInterface


    /**
     * Starts as an empty list that is never published itself. An observer only ever sees a list
     * that came from a response body, or the fresh empty list made in onFailure.
     */
    private var retailer_list_obj= ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>()
    private var login_res_obj=ArrayList<IMAP_FastTrackMonthly_Target.Response>()
     /**
      * Declared lateinit because a summary exists only after a response. In this class it is read
      * only on the line right after it is assigned, so that read cannot hit an uninitialised
      * property.
      */
     private lateinit var imap_detsila_summery_: IMAP_Details_Summary.Response
    private var imap_month_cycle_data= ArrayList<IMAP_Details_MonthlyCycleTOData.Response>()

    private var imap_level_data= ArrayList<GetImapLevel.Response>()
    private var imap_dash_board= ArrayList<GetWe22EnrollmentDetls.Response>()

     /**
      * Like the summary field, it holds one object rather than a list and gets its first value
      * only from a successful monthly TO response.
      */
     private lateinit var imap_report_month_to: IMAP_Report_MonthyTO.Response

    private var imap_month_consumerlist= ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>()
    private var imap_report_month_new_cons= ArrayList<IMAP_Report_MonthNewConsumerList.Response>()
    private var imap_report_monthautoship_cnt= ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>()

    private var imap_report_retail_status_qtr=  ArrayList<IMAP_Report_RetailStatus_Qtr.Response>()
    private var imap_report_retail_supertrack_qtrlist=  ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>()
    private var imap_report_retail_retailplus_qtrlist=  ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>()

init {
    // The !! throws a NullPointerException while constructing the repository if retrofitInstance
    // has not been set up yet, so no request method can ever run on a half-built instance.
    apiRequest = APIService.retrofitInstance!!.create(
        APIInterface::class.java)
    // Like apiRequest, this proxy is built with the !! operator, so a null
    // retrofitInstanceForProduct also stops construction.
    apiRequestwebinar = APIService.retrofitInstanceForProduct!!.create(
        APIInterface::class.java)

}

    fun getimap_fasttrack_achievedtarget_retailerlistRepo(login_req:
                                                          IMAP_FastTrack_AchievedTarget_RetailerList.Request): MutableLiveData<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>> {
        // The LiveData starts with no value. Observers see nothing until onResponse sets it, and
        // they see an empty list if the call fails.
        val data = MutableLiveData<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>>()
         // enqueue runs the call off the calling thread. Retrofit on Android delivers callbacks on
         // the main thread, which is what lets the callbacks assign data.value directly instead of
         // using postValue.
         apiRequest.getIMAP_FastTrack_AchievedTarget_RetailerList(login_req).enqueue(object: Callback<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>> {
             override fun onResponse(call: Call<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>>, response: Response<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>>) {
                 // Retrofit returns a null body for HTTP error codes such as 404 or 500. Such
                 // responses take this path and not onFailure, so the LiveData is left unset
                 // rather than given an empty list.
                 if (response.body() != null) {
                     // Any exception raised while storing or publishing the body is swallowed
                     // here. The LiveData then keeps no value, the same as for a null body.
                     try {
                         retailer_list_obj = response.body()!!
                      // The field and the LiveData hold the same ArrayList object, so an observer
                      // that changes the list also changes retailer_list_obj.
                      data.value=retailer_list_obj
                     } catch (e: java.lang.Exception) {

                     }
                 }
             }

             // A network or parsing failure ends here. The returned LiveData receives an empty
             // list and no retry is made.
             override fun onFailure(call: Call<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>>, t: Throwable) {
                 // An empty list here looks the same to observers as a successful call whose body
                 // was an empty array.
                 data.value = ArrayList()
             }
         })
         // The LiveData goes back to the caller before the request finishes. Callers must observe
         // it, because reading value right away gives null.
         return data

    }


    /**
     * The pattern matches the retailer list call. A null body leaves the returned LiveData unset,
     * a failure publishes an empty list, and a successful body replaces login_res_obj.
     */
    fun getIMAP_FastTrackMonthly_TargetApi(login_req: IMAP_FastTrackMonthly_Target.Request): MutableLiveData<ArrayList<IMAP_FastTrackMonthly_Target.Response>> {
        val data = MutableLiveData<ArrayList<IMAP_FastTrackMonthly_Target.Response>>()
        apiRequest.getimap_fasttrackmonthly_target(login_req).enqueue(object: Callback<ArrayList<IMAP_FastTrackMonthly_Target.Response>> {
            override fun onResponse(call: Call<ArrayList<IMAP_FastTrackMonthly_Target.Response>>, response: Response<ArrayList<IMAP_FastTrackMonthly_Target.Response>>) {
                if (response.body() != null) {
                    try {
                        // Replaces the previous target list. If two calls overlap, whichever
                        // response is handled last decides what the field holds.
                        login_res_obj = response.body()!!
                        data.value=login_res_obj
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<IMAP_FastTrackMonthly_Target.Response>>, t: Throwable) {
                // Like the retailer list call, this publishes an empty list for both a network
                // error and a failed body conversion.
                data.value = ArrayList()
            }
        })
        return data

    }
/**
 * Returns a single summary object, not a list. No empty fallback exists for it, so the only value
 * observers can ever get is a real response body.
 */
fun getIMAP_Details_SummaryRepo(login_req:IMAP_Details_Summary.Request): MutableLiveData<IMAP_Details_Summary.Response> {
    val data = MutableLiveData<IMAP_Details_Summary.Response>()
    apiRequest.getIMAP_Details_Summary(login_req).enqueue(object: Callback<IMAP_Details_Summary.Response> {
        override fun onResponse(call: Call<IMAP_Details_Summary.Response>, response: Response<IMAP_Details_Summary.Response>) {
            if (response.body() != null) {
                try {
                    // This assignment is the first initialisation of the lateinit field. Later
                    // calls overwrite it.
                    imap_detsila_summery_ = response.body()!!
                    data.value= imap_detsila_summery_
                } catch (e: java.lang.Exception) {

                }
            }
        }

        // The body is empty, so observers receive nothing. A failed summary request therefore
        // looks the same as one that is still in flight.
        override fun onFailure(call: Call<IMAP_Details_Summary.Response>, t: Throwable) {

        }


    })
    return data

}

    /**
     * Follows the same callback pattern as the list methods above, but on failure it leaves the
     * LiveData without a value instead of publishing an empty list.
     */
    fun getIMAP_Details_MonthlyCycleTODataRepo(login_req: IMAP_Details_MonthlyCycleTOData.Request): MutableLiveData<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>> {
        val data = MutableLiveData<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>>()
        apiRequest.getimap_details_monthlycycletodata(login_req).enqueue(object: Callback<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>> {
            override fun onResponse(call: Call<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>>, response: Response<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>>) {
                if (response.body() != null) {
                    try {
                        // The field keeps the latest monthly cycle list even after a later call to
                        // this method fails, because onFailure does not clear it.
                        imap_month_cycle_data = response.body()!!
                        data.value=imap_month_cycle_data
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Does nothing on failure, so observers see no change.
            override fun onFailure(call: Call<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>>, t: Throwable) {

            }
        })
        return data

    }

    /**
     * Every call makes a separate LiveData. An observer attached to the LiveData from an earlier
     * call never sees the results of later calls.
     */
    fun getIMapLevelDataRepo(login_req: GetImapLevel.Request): MutableLiveData<ArrayList<GetImapLevel.Response>> {
        val data = MutableLiveData<ArrayList<GetImapLevel.Response>>()
        apiRequest.getimaplevel(login_req).enqueue(object: Callback<ArrayList<GetImapLevel.Response>> {
            override fun onResponse(call: Call<ArrayList<GetImapLevel.Response>>, response: Response<ArrayList<GetImapLevel.Response>>) {
                if (response.body() != null) {
                    try {
                        // Stored before being published, so the field already holds the new level
                        // list by the time observers are notified.
                        imap_level_data = response.body()!!
                        data.value= imap_level_data
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Leaves the level LiveData unset when the request fails.
            override fun onFailure(call: Call<ArrayList<GetImapLevel.Response>>, t: Throwable) {

            }
        })
        return data

    }


    /**
     * Sends the request through getImapDashboardDetails and exposes the response as a list of
     * GetWe22EnrollmentDetls.Response.
     */
    fun getIMapDashBoardRepo(login_req: GetWe22EnrollmentDetls.Request): MutableLiveData<ArrayList<GetWe22EnrollmentDetls.Response>> {
        val data = MutableLiveData<ArrayList<GetWe22EnrollmentDetls.Response>>()
        apiRequest.getImapDashboardDetails(login_req).enqueue(object: Callback<ArrayList<GetWe22EnrollmentDetls.Response>> {
            override fun onResponse(call: Call<ArrayList<GetWe22EnrollmentDetls.Response>>, response: Response<ArrayList<GetWe22EnrollmentDetls.Response>>) {
                if (response.body() != null) {
                    try {
                        imap_dash_board = response.body()!!
                        // Publishes through setValue, so observers are notified right away on the
                        // main thread as the callback runs.
                        data.value= imap_dash_board
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Does nothing on failure, so the dashboard LiveData never gets a value after a failed
            // request.
            override fun onFailure(call: Call<ArrayList<GetWe22EnrollmentDetls.Response>>, t: Throwable) {

            }
        })
        return data

    }

    /**
     * Like the summary method, it yields one object rather than a list. The result lands in the
     * lateinit imap_report_month_to field.
     */
    fun getimap_report_monthytorepo(login_req: IMAP_Report_MonthyTO.Request): MutableLiveData<IMAP_Report_MonthyTO.Response> {
        val data = MutableLiveData<IMAP_Report_MonthyTO.Response>()
        apiRequest.getimap_report_monthyto(login_req).enqueue(object: Callback<IMAP_Report_MonthyTO.Response> {
            override fun onResponse(call: Call<IMAP_Report_MonthyTO.Response>, response: Response<IMAP_Report_MonthyTO.Response>) {
                if (response.body() != null) {
                    try {
                        // With a null body the assignment is skipped, so imap_report_month_to
                        // keeps any earlier value or stays uninitialised.
                        imap_report_month_to = response.body()!!
                        data.value= imap_report_month_to
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Does nothing on failure, so observers get no signal that the monthly TO request
            // failed.
            override fun onFailure(call: Call<IMAP_Report_MonthyTO.Response>, t: Throwable) {

            }
        })
        return data

    }

    /**
     * Queues getimap_report_monthautoshipconsumerlist and publishes the returned list unchanged,
     * without filtering or sorting it.
     */
    fun getIMAP_Report_MonthAutoShipConsumerListRepo(login_req: IMAP_Report_MonthAutoShipConsumerList.Request): MutableLiveData<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>> {
        val data = MutableLiveData<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>>()
        apiRequest.getimap_report_monthautoshipconsumerlist(login_req).enqueue(object: Callback<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>> {
            override fun onResponse(call: Call<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>>, response: Response<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>>) {
                if (response.body() != null) {
                    try {
                        // Replaces imap_month_consumerlist with the new body. Items from earlier
                        // calls are not kept.
                        imap_month_consumerlist = response.body()!!
                        data.value= imap_month_consumerlist
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Leaves the LiveData empty when the request fails.
            override fun onFailure(call: Call<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>>, t: Throwable) {

            }
        })
        return data

    }

    /**
     * Follows the same store-then-publish flow for the monthly new-consumer list.
     */
    fun getIMAP_Report_MonthNewConsumerListRepo(login_req: IMAP_Report_MonthNewConsumerList.Request): MutableLiveData<ArrayList<IMAP_Report_MonthNewConsumerList.Response>> {
        val data = MutableLiveData<ArrayList<IMAP_Report_MonthNewConsumerList.Response>>()
        apiRequest.getimap_report_monthnewconsumerlist(login_req).enqueue(object: Callback<ArrayList<IMAP_Report_MonthNewConsumerList.Response>> {
            override fun onResponse(call: Call<ArrayList<IMAP_Report_MonthNewConsumerList.Response>>, response: Response<ArrayList<IMAP_Report_MonthNewConsumerList.Response>>) {
                if (response.body() != null) {
                    try {
                        // Each successful response overwrites imap_report_month_new_cons
                        // completely.
                        imap_report_month_new_cons = response.body()!!
                        data.value= imap_report_month_new_cons
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Does nothing on failure, so observers get no signal for this list.
            override fun onFailure(call: Call<ArrayList<IMAP_Report_MonthNewConsumerList.Response>>, t: Throwable) {

            }
        })
        return data

    }

    /**
     * Despite the word Count in its name, this method returns a list of response objects, exactly
     * as the endpoint's Call type declares.
     */
    fun getIMAP_Report_MonthNewConsCountAndAutoShipCountRepo(login_req: IMAP_Report_MonthNewConsCountAndAutoShipCount.Request): MutableLiveData<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>> {
        val data = MutableLiveData<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>>()
        apiRequest.getimap_report_monthnewconscountandautoshipcount(login_req).enqueue(object: Callback<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>> {
            override fun onResponse(call: Call<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>>, response: Response<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>>) {
                if (response.body() != null) {
                    try {
                        // Stores the count list before it is published.
                        imap_report_monthautoship_cnt = response.body()!!
                        data.value= imap_report_monthautoship_cnt
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Does nothing on failure, so observers get no value.
            override fun onFailure(call: Call<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>>, t: Throwable) {

            }
        })
        return data

    }

    /**
     * Sends the quarterly retail status request and hands back the list through a new LiveData.
     */
    fun getimap_report_retailstatus_qtrrepo(login_req: IMAP_Report_RetailStatus_Qtr.Request): MutableLiveData<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>> {
        val data = MutableLiveData<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>>()
        apiRequest.getimap_report_retailstatus_qtr(login_req).enqueue(object: Callback<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>> {
            override fun onResponse(call: Call<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>>, response: Response<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>>) {
                if (response.body() != null) {
                    try {
                        // Replaces the stored quarterly status list with the latest successful
                        // body.
                        imap_report_retail_status_qtr = response.body()!!
                        data.value= imap_report_retail_status_qtr
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Leaves the status LiveData unset when the request fails.
            override fun onFailure(call: Call<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>>, t: Throwable) {

            }
        })
        return data


    }

    /**
     * Sends getimap_report_supertracklist_qtr and publishes its list without changing it.
     */
    fun getimap_report_supertrack_repo(login_req: IMAP_Report_SuperTrackList_Qtr.Request): MutableLiveData<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>> {
        val data = MutableLiveData<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>>()
        apiRequest.getimap_report_supertracklist_qtr(login_req).enqueue(object: Callback<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>> {
            override fun onResponse(call: Call<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>>, response: Response<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>>) {
                if (response.body() != null) {
                    try {
                        // Each successful response overwrites the stored super-track list.
                        imap_report_retail_supertrack_qtrlist = response.body()!!
                        data.value= imap_report_retail_supertrack_qtrlist
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Does nothing on failure, so observers get no value for the super-track list.
            override fun onFailure(call: Call<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>>, t: Throwable) {

            }
        })
        return data


    }
    /**
     * Handles the quarterly retail-plus list with the same store-then-publish callback.
     */
    fun getimap_report_retailpluslist_qtrrepo(login_req: IMAP_Report_RetailPlusList_Qtr.Request): MutableLiveData<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>> {
        val data = MutableLiveData<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>>()
        apiRequest.getimap_report_retailpluslist_qtr(login_req).enqueue(object: Callback<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>> {
            override fun onResponse(call: Call<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>>, response: Response<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>>) {
                if (response.body() != null) {
                    try {
                        // Overwrites the stored retail-plus list with the latest successful body.
                        imap_report_retail_retailplus_qtrlist = response.body()!!
                        data.value= imap_report_retail_retailplus_qtrlist
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            // Does nothing on failure, so the retail-plus LiveData stays without a value.
            override fun onFailure(call: Call<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>>, t: Throwable) {

            }
        })
        return data


    }


    companion object {
        /**
         * Lives in the companion object, so this one value is shared by every Imap_Repository
         * instance rather than held per instance.
         */
        var loginDatabase: LoginDatabase? = null
        private const val TAG = "AdsRepository"
    }
}
