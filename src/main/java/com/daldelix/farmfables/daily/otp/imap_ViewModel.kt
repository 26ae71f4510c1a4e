/*
 * Exposes IMAP target, summary and report queries to the UI as LiveData by forwarding each typed
 * request to one shared Imap_Repository. Each public method passes its Request model unchanged to
 * one repository call. It stores the returned LiveData in its own private lateinit field and
 * returns that same object for the caller to observe. Because every method writes a separate
 * field, fetching one report never replaces another's stored LiveData. Calling the same method
 * again overwrites only its own field. The methods can be called in any order.
 */
package com.daldelix.farmfables.daily.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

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

/**
 * Holds no logic beyond delegation, so any change to how data is fetched, cached or mapped belongs
 * in Imap_Repository rather than here.
 */
class imap_ViewModel : ViewModel() {
    /**
     * Created once per ViewModel instance and shared by all thirteen fetch methods, so every
     * request goes through the same repository object for the ViewModel's lifetime.
     */
    private val loginrepository: Imap_Repository = Imap_Repository()
    /**
     * Each lateinit field stays unassigned until its fetch method runs, and Kotlin throws
     * UninitializedPropertyAccessException if one is read before that.
     */
    private lateinit var getTarget_obj: LiveData<ArrayList<IMAP_FastTrackMonthly_Target.Response>>
    private lateinit var getTargetlist_obj: LiveData<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>>
    /**
     * Unlike most fields, this one and imap_monthto_report hold a single Response rather than an
     * ArrayList, matching what their repository calls return.
     */
    private lateinit var getimap_summery: LiveData<IMAP_Details_Summary.Response>
    private lateinit var imap_level_data: LiveData<ArrayList<GetImapLevel.Response>>
    private lateinit var imap_month_data: LiveData<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>>
    private lateinit var imap_dashboard: LiveData<ArrayList<GetWe22EnrollmentDetls.Response>>
    private lateinit var imap_monthto_report: LiveData<IMAP_Report_MonthyTO.Response>
    private lateinit var imap_super_track_list: LiveData<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>>
    private lateinit var imap_retail_status_qtr: LiveData<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>>
    private lateinit var imap_report_retails_plus_list: LiveData<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>>
    private lateinit var imapreport_monthAutoship: LiveData<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>>
    private lateinit var imapreport_monthNewConsumerlist: LiveData<ArrayList<IMAP_Report_MonthNewConsumerList.Response>>
    private lateinit var imap_cons_autoshipcnt: LiveData<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>>



    /**
     * The returned LiveData is what the caller observes; the stored field is simply the same
     * reference kept on the ViewModel.
     */
    fun getIMAP_FastTrackMonthly_TargetApiView(
        mediatype: IMAP_FastTrackMonthly_Target.Request,
    ): LiveData<ArrayList<IMAP_FastTrackMonthly_Target.Response>> {

        val getimap_tart =
            loginrepository.getIMAP_FastTrackMonthly_TargetApi(mediatype)
        // Assigned before returning, so the field and the value handed back are always the same
        // object.
        getTarget_obj = getimap_tart
        return getimap_tart
    }

    /**
     * Same forward, store and return pattern as the monthly target fetch, using the
     * achieved-target retailer list repository call.
     */
    fun GETIMAP_FastTrack_AchievedTarget_RetailerList(
        mediatype: IMAP_FastTrack_AchievedTarget_RetailerList.Request,
    ): LiveData<ArrayList<IMAP_FastTrack_AchievedTarget_RetailerList.Response>> {

        val getimap_tart =
            loginrepository.getimap_fasttrack_achievedtarget_retailerlistRepo(mediatype)
        getTargetlist_obj = getimap_tart
        return getimap_tart
    }

    /**
     * The request goes to the monthly cycle TO repository call, and the result replaces
     * imap_month_data.
     */
    fun getImapMonhData(
        mediatype: IMAP_Details_MonthlyCycleTOData.Request,
    ): LiveData<ArrayList<IMAP_Details_MonthlyCycleTOData.Response>> {

        val getimap_moth_report =
            loginrepository.getIMAP_Details_MonthlyCycleTODataRepo(mediatype)
        imap_month_data = getimap_moth_report
        return getimap_moth_report
    }

    fun getlevelmap_data(
        mediatype: GetImapLevel.Request,
    ): LiveData<ArrayList<GetImapLevel.Response>> {

        val getimap_tart =
            loginrepository.getIMapLevelDataRepo(mediatype)
        imap_level_data = getimap_tart
        return getimap_tart
    }

    /**
     * Returns a single summary Response wrapped in LiveData instead of a list.
     */
    fun getImapSummery(
        mediatype: IMAP_Details_Summary.Request,
    ): LiveData<IMAP_Details_Summary.Response> {

        val getimap_tart =
            loginrepository.getIMAP_Details_SummaryRepo(mediatype)
        getimap_summery = getimap_tart
        return getimap_tart
    }

    /**
     * Sends a GetWe22EnrollmentDetls request, and the result is stored in imap_dashboard.
     */
    fun getImapDashBoard(
        mediatype: GetWe22EnrollmentDetls.Request,
    ): LiveData<ArrayList<GetWe22EnrollmentDetls.Response>> {

        val getimap_tart =
            loginrepository.getIMapDashBoardRepo(mediatype)
        imap_dashboard = getimap_tart
        return getimap_tart
    }

    /**
     * Like the summary fetch, this yields one Response object rather than a list.
     */
    fun getImapMonthToReport(
        mediatype: IMAP_Report_MonthyTO.Request,
    ): LiveData<IMAP_Report_MonthyTO.Response> {

        val getimap_tart =
            loginrepository.getimap_report_monthytorepo(mediatype)
        imap_monthto_report = getimap_tart
        return getimap_tart
    }

    fun getImapAutoshipConList(
        mediatype: IMAP_Report_MonthAutoShipConsumerList.Request,
    ): LiveData<ArrayList<IMAP_Report_MonthAutoShipConsumerList.Response>> {

        val getimap_tart =
            loginrepository.getIMAP_Report_MonthAutoShipConsumerListRepo(mediatype)
        imapreport_monthAutoship = getimap_tart
        return getimap_tart
    }

    fun getImapNewConList(
        mediatype: IMAP_Report_MonthNewConsumerList.Request,
    ): LiveData<ArrayList<IMAP_Report_MonthNewConsumerList.Response>> {

        val getimap_tart =
            loginrepository.getIMAP_Report_MonthNewConsumerListRepo(mediatype)
        imapreport_monthNewConsumerlist = getimap_tart
        return getimap_tart
    }

    /**
     * Despite its name, this sends the combined new-consumer-count and autoship-count request, and
     * it stores the result in imap_cons_autoshipcnt.
     */
    fun getImapAutoshipConCount(
        mediatype: IMAP_Report_MonthNewConsCountAndAutoShipCount.Request,
    ): LiveData<ArrayList<IMAP_Report_MonthNewConsCountAndAutoShipCount.Response>> {

        val getimap_tart =
            loginrepository.getIMAP_Report_MonthNewConsCountAndAutoShipCountRepo(mediatype)
        imap_cons_autoshipcnt = getimap_tart
        return getimap_tart
    }

    /**
     * The quarterly report methods from here down differ only in request type, repository call and
     * target field.
     */
    fun getImapRetailerStatus_qtr(
        mediatype: IMAP_Report_RetailStatus_Qtr.Request,
    ): LiveData<ArrayList<IMAP_Report_RetailStatus_Qtr.Response>> {

        val getimap_tart =
            loginrepository.getimap_report_retailstatus_qtrrepo(mediatype)
        imap_retail_status_qtr = getimap_tart
        return getimap_tart
    }

    /**
     * The method name's irregular casing is part of its public signature, so renaming it means
     * updating every caller.
     */
    fun getImAPsUPERtRACKlISTqtr(
        mediatype: IMAP_Report_SuperTrackList_Qtr.Request,
    ): LiveData<ArrayList<IMAP_Report_SuperTrackList_Qtr.Response>> {

        val getimap_tart =
            loginrepository.getimap_report_supertrack_repo(mediatype)
        imap_super_track_list = getimap_tart
        return getimap_tart
    }

    fun getRetailPLusList(
        mediatype: IMAP_Report_RetailPlusList_Qtr.Request,
    ): LiveData<ArrayList<IMAP_Report_RetailPlusList_Qtr.Response>> {

        val getimap_tart =
            loginrepository.getimap_report_retailpluslist_qtrrepo(mediatype)
        imap_report_retails_plus_list = getimap_tart
        return getimap_tart
    }


    /**
     * Only defers to ViewModel.onCleared; it adds no cleanup of its own for the repository or the
     * stored LiveData fields.
     */
    override fun onCleared() {
        super.onCleared()
    }

}
