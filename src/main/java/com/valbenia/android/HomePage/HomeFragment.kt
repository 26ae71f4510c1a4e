/*
 * Dashboard fragment with two top-level helpers: an app version lookup, and the fifteen broadcast
 * categories kept in HomeFragment's companion. Each card either calls a DashboardClickListener
 * method, opens a web page named in shared preferences, or first runs an e-tailer check whose
 * result ValidateEretailerObserver handles. Cycle data flows from HomeViewModel.getCycleData into
 * currentCycleDetails. Its first arrival starts two daemon timers, a one-second countdown and a
 * periodic refresh, and both post to a main-thread handler. New data restarts the countdown from
 * the server's time, while ticks in between add 1000 ms to a stored time; onDestroyView stops both
 * timers.
 */
package com.valbenia.android.HomePage

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.valbenia.android.BaseApplication
import com.valbenia.android.CycleComparision.model.CurrentCycleDetails
import com.valbenia.android.EveryDayRecommended.EretailerViewModel.Eretailerviewmodel
import com.valbenia.android.EveryDayRecommended.model.ValidateEtailer
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.InterfaceHome.DashboardClickListener
import com.valbenia.android.Login.LoginModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

import java.util.Timer

/**
 * Returns the versionName of this app's own package; if the lookup throws NameNotFoundException,
 * the stack trace is printed and the initial value of version is returned.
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
 * Appends to whatever list mBroadcastMessageListModels holds and never clears it, so a second call
 * on the same list leaves 30 entries; createBasicCategoryModel assigns a new list first. The order
 * is HOT, WARM, COLD, each with the same five areas in the same order: 3 x 5 = 15 entries, every
 * count 0.
 */
fun createNewModel() {
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.HOT, AppConstant.HOT_HC, 0, "HOT", "Health Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.HOT, AppConstant.HOT_PC, 0, "HOT", "Personal Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.HOT, AppConstant.HOT_AG, 0, "HOT", "Agriculture"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.HOT, AppConstant.HOT_HO, 0, "HOT", "Home Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.HOT, AppConstant.HOT_BZ, 0, "HOT", "Business"));

    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.WARM, AppConstant.WARM_HC, 0, "WARM", "Health Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.WARM, AppConstant.WARM_PC, 0, "WARM", "Personal Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.WARM, AppConstant.WARM_AG, 0, "WARM", "Agriculture"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.WARM, AppConstant.WARM_HO, 0, "WARM", "Home Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.WARM, AppConstant.WARM_BZ, 0, "WARM", "Business"));


    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.COLD, AppConstant.COLD_HC, 0, "COLD", "Health Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.COLD, AppConstant.COLD_PC, 0, "COLD", "Personal Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.COLD, AppConstant.COLD_AG, 0, "COLD", "Agriculture"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.COLD, AppConstant.COLD_HO, 0, "COLD", "Home Care"));
    HomeFragment.mBroadcastMessageListModels.add(ContactsModel.BroadcastMessageListModel(AppConstant.COLD, AppConstant.COLD_BZ, 0, "COLD", "Business"));


}


/**
 * The dashboard (nav_home): the current cycle's countdown and one card per page. A card calls
 * the DashboardClickListener method of its page on the host, MainDrawerActivity. The e-tailer
 * pages (Everyday, Add New E-Tailer) open only after Recommendation/ValidateEtailer accepts the
 * user (ValidateEretailerObserver).
 */
class HomeFragment : Fragment() {

    /**
     * Set in onAttach from the host; it is public because ValidateEretailerObserver calls through
     * it once the e-tailer check passes.
     */
    var dashboardClickListener: DashboardClickListener? = null
    private var homeViewModel: HomeViewModel? = null
    private var eretailerviewmodel: Eretailerviewmodel? = null
    /**
     * Latest non-empty cycle list; only element 0 is used, and the countdown advances its
     * systemDataTime in place.
     */
    private var currentCycleDetails: ArrayList<CurrentCycleDetails>? = null
    /**
     * True when fresh cycle data has arrived: the next countdown value is taken from its server
     * time, later ticks add one second each.
     */
    private var isCurrentCycleApi = false
    /**
     * Both timers stay null until the first cycle data arrives. setTimers creates each one only
     * while it is null, and onDestroyView cancels and nulls them, so at most one of each runs per
     * view.
     */
    private var timerCountDown: Timer? = null
    private var timerAutoRefresh: Timer? = null
    /**
     * Timer tasks run on background threads; posting through this main-looper handler makes view
     * updates happen on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared in onDestroyView; lookups go through root?. so a callback that arrives after that
     * changes nothing.
     */
    private var root: View? = null

    companion object {
        /**
         * Companion state is shared by every HomeFragment instance and outlives the view;
         * version_name and pkg_name are rewritten on each onCreateView.
         */
        var mBroadcastMessageListModels: ArrayList<ContactsModel.BroadcastMessageListModel> = ArrayList()
        var version_name: String = ""
        var pkg_name: String = ""

        /**
         * The fifteen broadcast categories (HOT/WARM/COLD x five), all with count 0. With
         * reuseExisting true an already built list is handed back as it is; otherwise a new list
         * is built.
         */
        fun createBasicCategoryModel(reuseExisting: Boolean): ArrayList<ContactsModel.BroadcastMessageListModel> {
            if (!reuseExisting || mBroadcastMessageListModels.isEmpty()) {
                // A new list is assigned instead of clearing the old one, so lists handed out
                // earlier keep their entries.
                mBroadcastMessageListModels = ArrayList()
                createNewModel()
            }
            return mBroadcastMessageListModels
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DashboardClickListener, or this cast throws
        // ClassCastException during attach.
        dashboardClickListener = context as DashboardClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        root = view
        version_name = GetAppVersion(requireContext())
        pkg_name = requireContext().packageName
        setCardClicks(view)
        // HomeViewModel logs in again with the stored credentials when it is created.
        val loginRequest = LoginModel.LoginRequest(
            "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_ID, ""),
            "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_PASSWORD, "")
        )
        // The factory is used only when this fragment has no HomeViewModel yet. Once one exists,
        // later onCreateView calls get it back and the new login request is not used.
        homeViewModel = ViewModelProvider(this, HomeViewModelFactory(loginRequest)).get(HomeViewModel::class.java)
        eretailerviewmodel = ViewModelProviders.of(this).get(Eretailerviewmodel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here rather than in onCreateView because observing needs viewLifecycleOwner,
        // which exists only once the view has been created.
        getCurrentCycle()
    }

    private fun setCardClicks(view: View) {
        view.findViewById<View>(R.id.card_my_account).setOnClickListener { dashboardClickListener?.onMyAccountClicked() }
        view.findViewById<View>(R.id.card_my_consumer).setOnClickListener { dashboardClickListener?.onMyConsumerClicked() }
        view.findViewById<View>(R.id.card_cycle_comparision).setOnClickListener { dashboardClickListener?.onCycleComparisionClicked() }
        // Both e-tailer cards go through validateEretailer; the id tells ValidateEretailerObserver
        // which page to open.
        view.findViewById<View>(R.id.card_everyday).setOnClickListener { validateEretailer(1) }
        view.findViewById<View>(R.id.card_add_new_distributor).setOnClickListener { validateEretailer(0) }
        view.findViewById<View>(R.id.card_shop_online).setOnClickListener { dashboardClickListener?.onShopOnlineClicked() }
        view.findViewById<View>(R.id.card_my_favourites).setOnClickListener { dashboardClickListener?.onMyFavoritesClicked() }
        view.findViewById<View>(R.id.card_track_delivery).setOnClickListener { openWebPage("TRACK_MY_DELIVERY") }
        view.findViewById<View>(R.id.card_tree_generation).setOnClickListener { openWebPage("TREE_GENERATION") }
        view.findViewById<View>(R.id.card_auto_ship).setOnClickListener { openWebPage("AUTO_SHIP") }
        view.findViewById<View>(R.id.card_pan).setOnClickListener { dashboardClickListener?.onPanUdateClicked() }
        view.findViewById<View>(R.id.card_neft).setOnClickListener { dashboardClickListener?.onNEFTpageClicked() }
        view.findViewById<View>(R.id.card_tds).setOnClickListener { dashboardClickListener?.onTDSclicked() }
        view.findViewById<View>(R.id.card_fpp).setOnClickListener { dashboardClickListener?.onFPPClicked() }
        view.findViewById<View>(R.id.card_guest_list).setOnClickListener { dashboardClickListener?.onGuestListClicked() }
        view.findViewById<View>(R.id.card_video).setOnClickListener { dashboardClickListener?.onVideoClicked() }
        view.findViewById<View>(R.id.card_media_library).setOnClickListener { dashboardClickListener?.onMediaLibraryClicked() }
        view.findViewById<View>(R.id.card_netsurf_live).setOnClickListener { dashboardClickListener?.onNetsurfLiveClicked() }
        view.findViewById<View>(R.id.card_my_club_netsurf).setOnClickListener { dashboardClickListener?.onMyClubNetsurfClicked() }
        view.findViewById<View>(R.id.card_my_region).setOnClickListener { dashboardClickListener?.onMyRegionClicked() }
        view.findViewById<View>(R.id.card_qr_code).setOnClickListener { dashboardClickListener?.onQRCodePageClicked() }
        view.findViewById<View>(R.id.card_notification).setOnClickListener { dashboardClickListener?.onNotify() }
    }

    /**
     * Pages without a listener method of their own open in CommonWebFragment by WEB_NAME.
     */
    private fun openWebPage(webName: String) {
        // WEB_NAME is written before the listener call so the web page opened next can read which
        // page to show.
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, webName)
        dashboardClickListener?.onCommonWebClicked()
    }

    /**
     * clickId 0 leads to Add New E-Tailer, 1 to Everyday, when the user is a valid e-tailer.
     */
    private fun validateEretailer(clickId: Int) {
        val request = ValidateEtailer.ValidateEtailerRequest(
            "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, "")
        )
        // Each click adds one more observer to the LiveData returned by validateEretailerApi. Each
        // observer is bound to the view lifecycle, so it is removed when the view is destroyed.
        eretailerviewmodel?.validateEretailerApi(request)
            ?.observe(viewLifecycleOwner, ValidateEretailerObserver(clickId, this))
    }

    /**
     * Fetches CycleComparision/CycleCompHeader and restarts the countdown from its server time.
     * Called once when the view is created and then every 15 s (autoRefreshCycle).
     */
    fun getCurrentCycle() {
        // viewLifecycleOwner throws IllegalStateException when there is no view, so the fetch is
        // skipped then.
        if (view == null) return
        // Each call adds an observer on whatever getCycleData returns. A null or empty result is
        // ignored, so the countdown keeps running on the previous data.
        homeViewModel?.getCycleData()?.observe(viewLifecycleOwner,
            Observer<ArrayList<CurrentCycleDetails>> { cycleDetails ->
                if (cycleDetails != null && cycleDetails.isNotEmpty()) {
                    currentCycleDetails = cycleDetails
                    root?.findViewById<TextView>(R.id.txt_home_current_cycle)?.text =
                        "Current Cycle : " + cycleDetails[0].currentCycle
                    // The flag is set before the redraw so that populateCurrentCycleTimerValue
                    // takes its value from the new data instead of advancing the old time.
                    isCurrentCycleApi = true
                    populateCurrentCycleTimerValue()
                }
            })
    }

    /**
     * Shows the days, hours, minutes and seconds left in the current cycle. Runs every second
     * (timerCountDownCycle) once the cycle data is there.
     */
    fun populateCurrentCycleTimerValue() {
        val details = currentCycleDetails
        // Nothing is drawn until cycle data has arrived.
        if (details == null || details.isEmpty()) return
        val remainingFormatedTime: LongArray
        if (isCurrentCycleApi) {
            remainingFormatedTime = details[0].getRemainingFormatedTime()
            // Clearing the flag sends later ticks to the else branch. setTimers creates timers
            // only on the first arrival, since it skips any timer that already exists.
            isCurrentCycleApi = false
            setTimers()
        } else {
            // Each tick adds 1000 ms to the stored time and writes it back: starting from a time
            // T, five ticks pass T + 5000 to getRemainingFormatedTime. The next refresh replaces
            // the list, and this stored time with it.
            details[0].systemDataTime = details[0].systemDataTime + 1000
            remainingFormatedTime = details[0].getRemainingFormatedTime(details[0].systemDataTime)
        }
        // The array must hold at least four values, read in order.
        root?.findViewById<TextView>(R.id.tv_home_cycle_days)?.text = "${remainingFormatedTime[0]}"
        root?.findViewById<TextView>(R.id.tv_home_cycle_hours)?.text = "${remainingFormatedTime[1]}"
        root?.findViewById<TextView>(R.id.tv_home_cycle_minutes)?.text = "${remainingFormatedTime[2]}"
        root?.findViewById<TextView>(R.id.tv_home_cycle_seconds)?.text = "${remainingFormatedTime[3]}"
    }

    private fun setTimers() {
        if (timerCountDown == null) {
            // Timer(true) runs on a daemon thread, which does not keep the process alive; the
            // first run comes after 1000 ms, then one every 1000 ms.
            timerCountDown = Timer(true)
            timerCountDown!!.scheduleAtFixedRate(
                HandlerUpdateTask(handler, Runnable { timerCountDownCycle() }), 1000, 1000
            )
        }
        if (timerAutoRefresh == null) {
            timerAutoRefresh = Timer(true)
            // scheduleAtFixedRate runs late executions in quick succession to catch up, so after a
            // delay several refreshes may be posted close together.
            timerAutoRefresh!!.scheduleAtFixedRate(
                HandlerUpdateTask(handler, Runnable { autoRefreshCycle() }),
                AppConstant.FIFTEEN_MILISECONDS, AppConstant.FIFTEEN_MILISECONDS
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A cancelled Timer cannot be scheduled again, so the fields are nulled to let setTimers
        // make new ones for the next view. The handler queue is emptied after cancelling so that a
        // tick already posted does not run against the destroyed view.
        timerCountDown?.cancel()
        timerCountDown = null
        timerAutoRefresh?.cancel()
        timerAutoRefresh = null
        handler.removeCallbacksAndMessages(null)
        root = null
    }

    /**
     * HomeViewModel takes the login request as a constructor argument.
     */
    private class HomeViewModelFactory(private val loginRequest: LoginModel.LoginRequest) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // modelClass is ignored: any class asked for gets a HomeViewModel, so this factory
            // fits only HomeViewModel requests.
            return HomeViewModel(loginRequest) as T
        }
    }
}
