/*
 * Hosts the app's main screen: a toolbar, a navigation drawer and a NavController over the
 * nav_host_fragment graph. It fills the drawer header from shared preferences. It then routes
 * drawer taps, dashboard callbacks from hosted fragments and the push-notification payload in the
 * launch intent to graph destinations or other activities. Many routes share the single
 * nav_common_web destination, whose content is picked by writing AppConstant.WEB_NAME to shared
 * preferences before navigating, so that write must come first. Server calls go through view
 * models whose LiveData is observed with this activity as lifecycle owner, and page visits are
 * logged through vistedHomePages. onStart reads the stored notification count from Room and checks
 * for an in-app update, while onResume asks the server for a version number that can open a
 * blocking update sheet.
 */
package com.valbenia.android.HomePage

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.room.Room

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.valbenia.android.BaseApplication
import com.valbenia.android.Events.CalendarAcivity
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.repository.ContactViewModelFactory
import com.valbenia.android.GuestList.viewmodel.CategorizeContactViewModel
import com.valbenia.android.GuestList.viewmodel.ContactViewModel
import com.valbenia.android.HomePage.model.GetCurrentVersion
import com.valbenia.android.HomePage.model.GetDSAchievementList
import com.valbenia.android.InterfaceHome.DashboardClickListener
import com.valbenia.android.InterfaceHome.HideShowIconInterface
import com.valbenia.android.InterfaceHome.IOnBackPressed
import com.valbenia.android.Login.LoginActivity
import com.valbenia.android.Login.LoginModel
import com.valbenia.android.Login.LoginRepository
import com.valbenia.android.Login.LoginViewModel
import com.valbenia.android.Login.SplashActivity
import com.valbenia.android.LoginDatabase
import com.valbenia.android.MainRepositoiry.InsertMobileAppVisitedLogModel
import com.valbenia.android.MainRepositoiry.VisitedPageViewModel
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryCataloguesActivity
import com.valbenia.android.MyAccount.EretailerPayoutActivity
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryPostActivity
import com.valbenia.android.MediaLibrary.view.activity.MediaLibraryVideosActivity
import com.valbenia.android.Notification.model.NotificationModel.PayloadNotification
import com.valbenia.android.R
import com.valbenia.android.RNR.RnRMainSplashScreen
import com.valbenia.android.IMAP.ImapActivity
import com.valbenia.android.IMAP.model.GetWe22EnrollmentDetlsForEligible
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.TransparentProgressDialog
import com.valbenia.android.VoucherOTP.model.ValidateVoucherRedeemOTPHistory
import com.valbenia.android.webinar.InterfaceWebinar.AuthListener
import com.valbenia.android.webinar.view.activity.EventActivity

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Date

/**
 * Besides serving as the drawer's host, the activity implements AuthListener,
 * DashboardClickListener and HideShowIconInterface, so fragments inside it can call back here to
 * switch destination, set the toolbar title or swap the up arrow and hamburger icon.
 */
class MainDrawerActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    AuthListener, DashboardClickListener, HideShowIconInterface {
    /**
     * Assigned in onCreate from nav_host_fragment; every navigate call in this class depends on
     * it, so a callback arriving before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Built in onCreate from the top-level destination set and the drawer; onSupportNavigateUp
     * needs it to decide between opening the drawer and popping the back stack.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var toolbar: Toolbar
    lateinit var drawerLayout: DrawerLayout
    var contactViewModel: ContactViewModel? = null
    private var contactList: List<ContactsModel.Contacts>? = null
    /**
     * Progress overlay shown by getOTP and dismissed inside the observers of getOTP and
     * getAppPlayStoreVserion, including their catch blocks.
     */
    private var pd: TransparentProgressDialog? = null
    private var uncontactList: List<ContactsModel.UncategorizedContacts>? = null
    lateinit var profile_image: ImageView
    var dashboardClickListener: DashboardClickListener? = null
    var articleViewModel: CategorizeContactViewModel? = null
    /**
     * Request code passed to requestPermissions for READ_CALENDAR and matched again in
     * onRequestPermissionsResult.
     */
    private val RECORD_REQUEST_CODE: Int = 109
    var visitedPageViewModel: VisitedPageViewModel? = null
    var loginViewModel: LoginViewModel? = null
    var isEretailer =0
    /**
     * Set from the ACCOUNT_PIC intent extra in onCreate; 1 opens the account destination straight
     * away, and any other value, including a missing extra (0), does not.
     */
    var isAccountPage =0
    var notification: PayloadNotification? =null
    /**
     * Starts empty and is replaced by the notification rows read from Room in onStart and
     * onBackPressed; its size drives the badge on the bell icon.
     */
    private var notifylist: List<PayloadNotification> = ArrayList<PayloadNotification>()
    var regionListstr: ArrayList<String> = ArrayList()
    var pkg_name: String = ""
    var version_name: String = ""
    /**
     * Read from shared preferences (default 0) in onCreate and tested only by the notification
     * action "3" branch.
     */
    var clubid = 0
    /**
     * Order matters here: the toolbar must be the support action bar before the nav setup below,
     * navController must be obtained before the avatar listener and the ACCOUNT_PIC navigation,
     * and the notification routing runs last, once the drawer and graph are wired.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_drawer)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val intent = intent
        val action = intent.action
        val data = intent.data
        drawerLayout = findViewById(R.id.drawer_layout)
        pd = TransparentProgressDialog(this, R.drawable.progress_icon)
        // The MYACCOUNT preferences file is read only for the stored "fileUri" of the profile
        // picture.
        var perf = getSharedPreferences("MYACCOUNT", Context.MODE_PRIVATE)

        // Token registration is asynchronous: the LiveData from registerLoginToken is created and
        // observed only after the instance-id task succeeds, and it is tied to this activity's
        // lifecycle.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            val deviceToken = instanceIdResult.token
            Log.i("firebse token ",""+deviceToken)
            // Kotlin string concatenation turns the customer id into text; if readCustId returned
            // null the id sent would be the four letters "null".
            LoginRepository().registerLoginToken(LoginModel.FirebaseModel(""+BaseApplication.SharedPref.readCustId(), deviceToken))
                .observe(this, TokenInsertObserver())
        }
        clubid = BaseApplication.SharedPref.read(AppConstant.LOGIN_CLUB_ID, 0)
        // The !! throws if no PackageInfo comes back; both pkg_name and version_name receive the
        // same versionName.
        val pInfo = packageManager?.getPackageInfo(packageName, 0)
        pkg_name = pInfo!!.versionName
        version_name = pInfo!!.versionName
        Log.i("pkg_version_name id is ",""+HomeFragment.version_name +" "+HomeFragment.pkg_name)
        // ViewModelProviders.of keeps one ContactViewModel per activity scope, so this factory is
        // used only when no instance exists yet (for example not again after a rotation).
        val contactViewModelFactory = ContactViewModelFactory(this)
        contactViewModel = ViewModelProviders.of(
            this,
            contactViewModelFactory
        ).get(ContactViewModel::class.java)

        var navigationView: NavigationView = findViewById(R.id.nav_view)
        navController = findNavController(R.id.nav_host_fragment)
        val headerView = navigationView.getHeaderView(0)
        headerView.findViewById<TextView>(R.id.text_name).text =
            ""+BaseApplication.SharedPref.read(AppConstant.LOGIN_NAME, null)
        // Concatenating with "" turns a missing region into the literal text "null", which the
        // check below replaces with an empty field; any real region is read again and shown.
        val r = ""+BaseApplication.SharedPref.read(AppConstant.LOGIN_REGION, null)
        Log.d("name ","${""+r}")
        if (r == "null"){
            headerView.findViewById<TextView>(R.id.textView_email).text = ""
        }else{
            headerView.findViewById<TextView>(R.id.textView_email).text =
                ""+BaseApplication.SharedPref.read(AppConstant.LOGIN_REGION, null)
        }
        // GetAppVersion returns "" when the package lookup fails, so the header would then read
        // "version : v" with nothing after it.
        var versionName = GetAppVersion(this)
        headerView.findViewById<TextView>(R.id.textView_version_name).text =    "version : v"+versionName
        // Runs on every onCreate, so a recreated activity (for example after rotation) logs
        // another DASHBOARD visit.
        vistedHomePages("DASHBOARD")

        // The picture is loaded only when a URI was saved; Glide crops it to a circle and shows
        // the launcher icon if loading fails.
        if (perf.contains("fileUri")) {
            val defaultValue = "defaultName"
            val fileUriString = perf.getString("fileUri", defaultValue)
            val file_uri = Uri.parse(fileUriString)
            Log.i("Image g", "" + file_uri)

            Glide.with(this)
                .load(file_uri)
                .error(R.mipmap.ic_launcher)
                .apply(RequestOptions.circleCropTransform())
                .into(headerView.findViewById<ImageView>(R.id.imageView_id))
        }
        // Tapping the avatar writes IS_ACCOUNT_PAGE "0", while the ACCOUNT_PIC extra path below
        // writes "1" before the same navigation, so the account destination can tell the two
        // entries apart from preferences.
        headerView.findViewById<ImageView>(R.id.imageView_id).setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            BaseApplication.SharedPref.write(AppConstant.IS_ACCOUNT_PAGE, "0")
            navController.navigate(R.id.nav_my_account)
        }
        isAccountPage = intent.getIntExtra("ACCOUNT_PIC", 0)
        if (isAccountPage == 1) {
            BaseApplication.SharedPref.write(AppConstant.IS_ACCOUNT_PAGE, "1")
            navController.navigate(R.id.nav_my_account)
        }
        // Asks for READ_CALENDAR at launch if it is not granted; the outcome is only logged in
        // onRequestPermissionsResult.
        setupPermissions()
        // On these destinations the action bar shows the drawer icon instead of an up arrow, and
        // Up opens the drawer.
        val topLevelDestinations = setOf(
            R.id.nav_home, R.id.nav_gallery, R.id.gst_update,
            R.id.aadhar_update, R.id.retailer, R.id.nav_logout, R.id.nav_everyday,R.id.nav_media_library,
            R.id.nav_host_fragment,R.id.nav_notiy
        )
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, drawerLayout)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // setupWithNavController installs its own item listener, but the lambda set just below
        // replaces it, so item taps reach destinations only through that lambda.
        navigationView.setupWithNavController(navController)
        navigationView.itemIconTintList = null
        // The checks are separate ifs, not an else-if chain, so each branch whose id matches runs;
        // every branch that sets WEB_NAME does so before navigating to nav_common_web, which reads
        // it.
        navigationView.setNavigationItemSelectedListener { menuItem: MenuItem ->
            val id = menuItem.itemId
            // Only opens the confirmation dialog; the item still falls through to the final else
            // and NavigationUI below.
            if (id == R.id.nav_logout) {
                logoutdialog()
            }
            if (id == R.id.nav_pan) {
                Log.i("WEWE", "TTTT 1")
                // PAN_BY_KYC "N" marks a PAN page opened from the drawer; onBackPressed sends the
                // user to KYC_Activity only when it is "Y".
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "PAN");
                BaseApplication.SharedPref.write(AppConstant.PAN_BY_KYC, "N")
                toolbar.title = "Pan Update"
                navController.navigate(R.id.nav_common_web)
                vistedHomePages("PAN UPDATE")
            }
            if (id == R.id.achiever_super) {
               vistedHomePages("Certificate")
            }
            if (id == R.id.nav_neft) {
                Log.i("WEWE", "TTTT 1")
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "NEFT");
                toolbar.title = "Register for NEFT"
                navController.navigate(R.id.nav_common_web)
                vistedHomePages("REGISTER NEFT")
            }
            if (id == R.id.nav_tds) {
                Log.i("WEWE", "TTTT 1")
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "TDS");
                toolbar.title = "TDS"
                navController.navigate(R.id.nav_common_web)
                vistedHomePages("TDS")
            }
            if (id == R.id.nav_ppf) {
                Log.i("WEWE", "TTTT 1")
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "FPP");
                toolbar.title = "My FPP"
                navController.navigate(R.id.nav_common_web)
                vistedHomePages("MY FPP")
            }
            // Opens the Help page in the common web view without logging a visit, unlike most
            // other drawer items.
            if (id == R.id.nav_gallery) {
                Log.i("WEWE", "TTTT 1")
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "HELP");
                toolbar.title = "Help"
                navController.navigate(R.id.nav_common_web)
            }
            if (id == R.id.nav_whats_new) {
                // Starts a separate activity instead of a graph destination; the item still
                // reaches NavigationUI through the final else.
                val mIntent = Intent(this, RnRMainSplashScreen::class.java)
                startActivity(mIntent)
            }
            if (id == R.id.nav_sp) {
                Log.i("WEWE", "TTTT 1")
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "SP_LOCATOR");
                toolbar.title = "Sp Locator"
                navController.navigate(R.id.nav_common_web)
                vistedHomePages("LOCATE SP")
            }
            if (id == R.id.retailer) {
                Log.i("WEWE", "TTTT 1")
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "RETAILER");
                toolbar.title = "Retail Commission"
                navController.navigate(R.id.nav_common_web)
                vistedHomePages("Retail Commission")
            }
            if (id == R.id.nav_nbo) {
                Log.i("WEWE", "TTTT 1")
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "Direct Seller Agreement");
                toolbar.title = "Direct Seller Agreement"
                navController.navigate(R.id.nav_common_web)
                vistedHomePages("Direct Seller Agreement")
            }
            if (id == R.id.gst_update) {
              // PAN_UPDATION defaults to 0, so a user without the flag gets the PAN prompt instead
              // of GST; accepting writes the PAN web settings and opens nav_common_web, and only
              // the GST path logs a visit.
              var panUpdationChecked =  BaseApplication.SharedPref.read(AppConstant.PAN_UPDATION,0)
                if(panUpdationChecked == 0){
                    AlertDialog.Builder(this)
                        .setTitle("Pan Update is Required?")
                        .setMessage("Kindly Update your Pan..")
                        .setPositiveButton("Update") { dialog: DialogInterface?, which: Int ->
                            //redirect page
                            BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "PAN");
                            BaseApplication.SharedPref.write(AppConstant.PAN_BY_KYC, "N")
                            toolbar.title = "Pan Update"
                            navController.navigate(R.id.nav_common_web)
                        }
                        .setNegativeButton("Cancel") {dialog: DialogInterface, which: Int  ->
                            dialog.dismiss()
                        }
                        .show()
                }else {
                    BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "GST");
                    toolbar.title = "GST Update"
                    navController.navigate(R.id.nav_common_web)
                    vistedHomePages("GST Update")
                }
            }
            if (id == R.id.aadhar_update) {
                Log.i("WEWE", "TTTT 1")
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "AADHAR");
                toolbar.title = "Aadhar Update"
                navController.navigate(R.id.nav_common_web)
                vistedHomePages("Aadhar Update")
            }

            // nav_guest_list is navigated here and, through the final else, handed to NavigationUI
            // as well.
            if (id == R.id.nav_guest_list) {
                navController.navigate(R.id.nav_guest_list)
            }
            if (id == R.id.nav_customer_support) {
                navController.navigate(R.id.nav_customer_support)
                vistedHomePages("CUSTOMER SUPPORT")
            }
            // The eligibility check runs asynchronously; the drawer closes before its result
            // arrives.
            if (id == R.id.nav_imap) {
                openImap()
            }
            // This else pairs only with redeem_otp, so every other item, including those handled
            // above, is also passed to NavigationUI.onNavDestinationSelected, which navigates when
            // the item id matches a graph destination.
            if (id == R.id.redeem_otp) {
                getOTP()
            } else {
                NavigationUI.onNavDestinationSelected(menuItem, navController)
            }

            // Returning true marks the tapped item as selected in the drawer.
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        // The bell in the toolbar opens the notification list destination.
        findViewById<ImageView>(R.id.hotlist_bell).setOnClickListener {
            navController.navigate(R.id.nav_notiy)
        }

        if (getIntent() != null) {
            // Concatenation makes a missing extra the text "null", which lands in the else and
            // writes PAN_BY_KYC "N"; only "PanId" opens the PAN page with the bell and toolbar
            // hidden and PAN_BY_KYC "Y".
            var isPanVerify =""+ intent.getStringExtra("PAN_VERIFY")
            if(isPanVerify == "PanId"){
                findViewById<ImageView>(R.id.hotlist_bell).visibility =
                    View.GONE
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "PAN")
                BaseApplication.SharedPref.write(AppConstant.PAN_BY_KYC, "Y")
                toolbar.title = "Pan Update"
                toolbar.setVisibility(View.GONE)
                navController.navigate(R.id.nav_common_web)
            } else {
                BaseApplication.SharedPref.write(AppConstant.PAN_BY_KYC, "N")
            }
            Log.e("TAG", "Push message notification open  ")
            // Payload from the "data" extra; with no payload every safe-call comparison below is
            // null, so none of the action branches runs.
            notification = (intent.getParcelableExtra<PayloadNotification?>("data"))
            // Action "2" opens a media library screen picked by param1 ("Video", "Post" or
            // "Catalogues") and forwards all three params; any other param1 does nothing.
            if (notification?.action == "2") {
                Log.d("intent sent", "${notification!!.title}")
                if (notification!!.param1.equals("Video")) {
                    val startActivity =
                        Intent(this, MediaLibraryVideosActivity::class.java)
                    startActivity.putExtra("PARAM1",notification!!.param1)
                    startActivity.putExtra("PARAM2",notification!!.param2)
                    startActivity.putExtra("PARAM3",notification!!.param3)
                    startActivity(startActivity)
                }else if (notification!!.param1.equals("Post")){
                    val startActivity =
                        Intent(this, MediaLibraryPostActivity::class.java)
                    startActivity.putExtra("PARAM1",notification!!.param1)
                    startActivity.putExtra("PARAM2",notification!!.param2)
                    startActivity.putExtra("PARAM3",notification!!.param3)
                    startActivity(startActivity)
                }else if (notification!!.param1.equals("Catalogues")){
                    val startActivity =
                        Intent(this, MediaLibraryCataloguesActivity::class.java)
                    startActivity.putExtra("PARAM1",notification!!.param1)
                    startActivity.putExtra("PARAM2",notification!!.param2)
                    startActivity.putExtra("PARAM3",notification!!.param3)
                    startActivity(startActivity)
                }
            }else if (notification?.action == "3") {
                // Example: clubid 4 opens cycle comparison, while clubid 2 or the default 0
                // with... only 1, 2, 3 and 9 skip it, so 0 navigates too.
                if (clubid != 1 && clubid != 2 &&clubid != 3 &&clubid != 9) {
                    navController.navigate(R.id.nav_cycle_compare)
                }
            }else if (notification?.action == "4") {
                // Action "4" reuses the common web page: WEB_NAME is written before navigating so
                // the page loads the add-seller content.
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "ADD A DIRECT SELLER");
                toolbar.title = "Add a New Direct Seller"
                navController.navigate(R.id.nav_common_web)
            } else if (notification?.action == "5") {
                navController.navigate(R.id.nav_my_club_netsurf)
            }else if (notification?.action == "6") {
                Log.d("intent sent", "${notification!!.title}")
                navController.navigate(R.id.nav_my_account)
            } else if (notification?.action == "7") {
                // Action "7" opens this app's store listing through a market: URI; no fallback is
                // attempted here if nothing handles it.
                val appIntent = Intent(Intent.ACTION_VIEW)
                appIntent.data = Uri.parse("market://details?id=com.valbenia.android")
                startActivity(appIntent)
            } else if (notification?.action == "8") {
                // Action "8" writes WEB_NAME "NEFT" and goes to the nav_neft destination rather
                // than the common web page.
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "NEFT")
                navController.navigate(R.id.nav_neft)
            } else if (notification?.action == "12") {
                // Action "12" shows the payload's title and alert text in a dialog whose buttons
                // only dismiss it.
                commonAlert(notification!!.title, notification!!.alert)
            } else if (notification?.action == "13") {
                toolbar.title = "MY CONSUMERS"
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "MY CONSUMERS");
                navController.navigate(R.id.nav_my_consumer)
            } else  if (notification?.action == "14") {
                navController.navigate(R.id.nav_everyday)
            } else  if (notification?.action == "17") {
                // Action "17": a non-empty param1 is opened as a URI with ACTION_VIEW; an empty
                // one opens EventActivity when LOGIN_TEAM_ID is 0 (its default) and the webinar
                // destination otherwise.
                if(notification!!.param1!!.isNotEmpty()){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notification?.param1)))
                }
                if (notification!!.param1!!.isEmpty()){
                    if(BaseApplication.SharedPref.read(AppConstant.LOGIN_TEAM_ID, 0)==0){
                            val mIntent = Intent(this, EventActivity::class.java)
                            mIntent.putExtra("param1", notification!!.param1)
                            mIntent.putExtra("alert", notification!!.alert)
                            mIntent.putExtra("title", notification!!.title)
                            startActivity(mIntent)
                    }else{
                        navController.navigate(R.id.nav_webinar)
                    }
                }
            } else  if (notification?.action == "15") {

                // Action "15" uses the same team-id split: 0 starts CalendarAcivity with param1 as
                // "region" and param2 as "mcmid_curr", and any other team id goes to the webinar
                // destination.
                if(BaseApplication.SharedPref.read(AppConstant.LOGIN_TEAM_ID, 0)==0){
                    val mIntent = Intent(this, CalendarAcivity::class.java)
                    mIntent.putExtra("region", notification?.param1)
                    mIntent.putExtra("mcmid_curr", notification?.param2)
                    startActivity(mIntent)
                }else{
                    navController.navigate(R.id.nav_webinar)
                }
            } else  if (notification?.action == "16") {
                val startActivity = Intent(this, SplashActivity::class.java)
                // Action "16" restarts the app at SplashActivity; CLEAR_TASK with NEW_TASK removes
                // this activity and everything under it, and IS_BIRTHDAY "1" is passed along.
                startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity.putExtra("IS_BIRTHDAY","1")
                startActivity(startActivity)
            } else  if (notification?.action == "18") {
                // Action "18" shows the achievement dialog with mname "None", so confirming it
                // does not write IS_ACHIEVEMENT; a null alert shows nothing.
                notification?.alert?.let { showDialogAlert(it, "None") }
            } else  if (notification?.action == "19") {
                // Action "19" joins title and alert with no separator, so "Code: " and "1234" show
                // as "Code: 1234" but "Code" and "1234" as "Code1234".
                dialogOTP(""+notification?.title+notification?.alert)
            }
        }
        // Runs on every onCreate; the dialog appears only when the server's month differs from the
        // one stored in IS_ACHIEVEMENT.
        getAchieverSatus()
    }

    /**
     * Each resume issues a fresh version request and attaches another observer, so the update
     * sheet can appear again after returning from the background.
     */
    override fun onResume() {
        super.onResume()
        getAppPlayStoreVserion()
    }

    /**
     * Created and registered in onStart and unregistered in onStop, so install-state callbacks are
     * delivered only while the activity is started.
     */
    private var mAppUpdateManager: AppUpdateManager? = null
    var app_version_val: Int = 0
    /**
     * The Room read and the update check share one try block, so an exception in the database part
     * also skips the update check, and both are only logged.
     */
    override fun onStart() {
        super.onStart()
        try {
            // A new database instance is built with main-thread queries allowed, read once and
            // closed, on every start.
            val contactDao = Room.databaseBuilder(this, LoginDatabase::class.java, "LOGIN_DATABASE")
                .allowMainThreadQueries().build()
            notifylist = contactDao?.notificationDao()?.getNotificationDetails()!!
            contactDao.close()
            // Example: 3 stored notifications show "3" on the badge; 0 hides it.
            if(notifylist.size>0){
                findViewById<TextView>(R.id.hotlist_hot).text = ""+notifylist.size
            }else{
                findViewById<TextView>(R.id.hotlist_hot).visibility =View.GONE
            }
            mAppUpdateManager = AppUpdateManagerFactory.create(this)
            mAppUpdateManager?.registerListener(installStateUpdatedListener)
            // An available update that allows the IMMEDIATE type starts the full-screen flow;
            // otherwise an update that is already downloaded gets the install snackbar.
            mAppUpdateManager?.appUpdateInfo?.addOnSuccessListener(OnSuccessListener<AppUpdateInfo> { info->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    //UPDATE_AVAILABLE == 2
                    try {
                        Log.i("FTFT", "RRR 0 = " )
                        // The outcome of the flow comes back through onActivityResult with
                        // RC_APP_UPDATE.
                        mAppUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, RC_APP_UPDATE)

                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        Log.i("FTFT", "RRR 1 = " + e.message)
                    }
                } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    // The update was downloaded but not installed yet, so ask the user to complete it.
                    popupSnackbarForCompleteUpdate();
                } else {
                    Log.i("FTFT", "RRR 2 = " + info.installStatus())
                }

            });

        } catch (e: Exception) {
            Log.i("FTFT", "RRR 3 = " + e.message)
        }
    }
    /** I-Map opens for a seller eligible this quarter, with the eligibility record (its QtrId). */
    private fun openImap() {
        loginViewModel = ViewModelProviders.of(this@MainDrawerActivity).get(LoginViewModel::class.java)
        val request = GetWe22EnrollmentDetlsForEligible.Request("" + BaseApplication.SharedPref.readCustId())
        // Only the first record is checked: an empty list or IsEligible other than 1 shows the
        // toast, and each call attaches a new observer for the activity's lifetime.
        loginViewModel?.getWe22EnrollmentDetlsForEligible(request)?.observe(this, Observer { eligible ->
            if (eligible.isNotEmpty() && eligible[0].IsEligible == 1) {
                startActivity(Intent(this, ImapActivity::class.java).putExtra("eligible_data", eligible[0]))
            } else {
                Toast.makeText(this, "You are not eligible for I-Map", Toast.LENGTH_SHORT).show()
            }
        })
    }
    /**
     * Shows the progress overlay, asks for the voucher OTP history by the stored LOGIN_REFNO, and
     * reports the result through dialogOTP.
     */
    fun getOTP() {
        pd?.show()
        loginViewModel = ViewModelProviders.of(this@MainDrawerActivity).get(LoginViewModel::class.java)
        val request = ValidateVoucherRedeemOTPHistory.Request(
            "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO, null)
        )
        loginViewModel?.getOTPAPI(request)
            ?.observe(this@MainDrawerActivity,
                Observer<ArrayList<ValidateVoucherRedeemOTPHistory.Response>> { objAccount ->
                    try {
                        pd?.dismiss()
                        // A null emission dismisses the overlay and shows no dialog at all.
                        if (objAccount != null) {
                            // An empty list is reported as an OTP that was not generated. A
                            // retu_Value above 0 is shown followed directly by
                            // retu_Message, so 5 and "abc" give "5abc".
                            if (objAccount.isNotEmpty() && objAccount.get(0)?.retu_Value!! > 0) {
                                // Concatenation with "" makes a null retu_Message appear as the
                                // text "null" after the value.
                                dialogOTP(""+objAccount.get(0)?.retu_Value+""+objAccount.get(0)?.retu_Message)
                            }else{
                                dialogOTP("OTP is not generated")
                            }
                        }
                    }catch (e:Exception){
                        pd?.dismiss()
                    }
                })
    }

    /**********APPVERSION MANAGEMENT *****************************/
    fun getAppPlayStoreVserion() {
        // The request sends a fixed app name; the observer parses AndroidVersion of the first row
        // as an Int and opens the update sheet above 29, so "30" shows it and "29" does not; an
        // empty list or a non-numeric value throws inside the try and is dropped.
        loginViewModel = ViewModelProviders.of(this@MainDrawerActivity).get(LoginViewModel::class.java)
        val request = GetCurrentVersion.Request("Netsurf")
        loginViewModel?.getLatestVersion(request)
            ?.observe(this@MainDrawerActivity,
                Observer<ArrayList<GetCurrentVersion.Response>> { objAccount ->
                    try {
                        pd?.dismiss()
                        if (objAccount != null) {
                            app_version_val = objAccount.get(0)?.AndroidVersion!!.toInt()
                            Log.i("AAAA",""+app_version_val)
                            if(app_version_val>29)
                            {
                                Log.i("Update",""+app_version_val)
                                updateApp()
                            }

                        }
                    } catch (e: Exception) {
                        pd?.dismiss()
                    }
                })
    }

    /**
     * The sheet cannot be dismissed by back or an outside tap: the close icon also finishes this
     * activity, and the store row opens the listing.
     */
    private fun updateApp() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.new_update_available, null)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        val layout_edit :LinearLayout =  view.findViewById(R.id.fragment_history_bottom_sheet_edit)
        val layout_delete :LinearLayout =  view.findViewById(R.id.fragment_history_bottom_sheet_delete)
        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dialog.dismiss()
            finish()
        }
        layout_delete.setOnClickListener {
            val appPackageName = getPackageName()
            try {
                // The market: URI is tried first; if no app handles it, the browser store page
                // opens and the sheet stays open.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                dialog.dismiss()
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))}
        }
    }

    /**
     * Same store-opening fallback as the update sheet, inside a plain alert dialog.
     */
    private fun appUpdatedialog() {
        AlertDialog.Builder(this)
            .setTitle("Update available")
            .setMessage("An update for Live Share Tips is available on Play Store.")
            .setPositiveButton("OK") {  dialog: DialogInterface?, which: Int ->
                val appPackageName = getPackageName()
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))}
            }
            .show()

    }

    /**
     * Shared between startUpdateFlowForResult in onStart and the check in onActivityResult; both
     * must use the same value.
     */
    private val RC_APP_UPDATE = 11
    /**
     * A download that completes while the activity is started brings up the install snackbar; once
     * INSTALLED the listener unregisters itself.
     */
    var installStateUpdatedListener:InstallStateUpdatedListener =  object :InstallStateUpdatedListener{
        override  fun onStateUpdate( state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (mAppUpdateManager != null) {
                    mAppUpdateManager!!.unregisterListener(this);
                }
            } else {
                Log.i(" Main.TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    }
    /**
     * Only the update request code is examined, and a cancelled or failed flow is just logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("MainActivity", "onActivityResult: app download failed");
            }
        }
    }
    /**
     * The snackbar stays until acted on and is attached to the co_ordinate_layout view; Install
     * asks Play Core to finish installing the downloaded update.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(getWindow().getDecorView().findViewById(R.id.co_ordinate_layout),
                "New app is ready!",
                Snackbar.LENGTH_INDEFINITE
            )
        snackbar.setTextColor(getResources().getColor(R.color.cl_white));
        snackbar.setAction("Install") {
            if (mAppUpdateManager != null) {
                mAppUpdateManager?.completeUpdate();
            }
        };

        snackbar.setActionTextColor(getResources().getColor(R.color.gusetlist));
        snackbar.show();
    }
    /**
     * Returns the installed versionName, or "" if the package lookup fails.
     */
    fun GetAppVersion(context: Context): String {
        var version = ""
        try {
            val pInfo: PackageInfo =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }
    /**
     * Refreshes the badge first, then the KYC flag decides the route: "Y" opens KYC_Activity and
     * finishes this screen, and otherwise the fragment in frame_container gets the first chance to
     * handle back.
     */
    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.frame_container)
        try {
            val contactDao = Room.databaseBuilder(this, LoginDatabase::class.java, "LOGIN_DATABASE")
                .allowMainThreadQueries().build()
            // Unlike onStart, a failure here is swallowed and notifylist keeps whatever it held
            // before.
            notifylist = contactDao?.notificationDao()?.getNotificationDetails()!!
            contactDao.close()
        }catch (exx:Exception){

        }
        if(notifylist.size>0){
            findViewById<TextView>(R.id.hotlist_hot).text = ""+notifylist.size
        }else{
            findViewById<TextView>(R.id.hotlist_hot).visibility =View.GONE
        }
        if(BaseApplication.SharedPref.read(AppConstant.PAN_BY_KYC, null) == "Y"){
            Log.i("TRTRTR","TT 1 ")
            val mIntent = Intent(this, KYC_Activity::class.java)
            startActivity(mIntent)
            finish()
        }
        else{
            // Default back runs when the fragment is absent, does not implement IOnBackPressed, or
            // returns false; the type check also smart-casts it for the onBackPressed call.
            if (navHostFragment !is IOnBackPressed || !navHostFragment.onBackPressed()) {
                Log.i("TRTRTR","TT 2 ")
                super.onBackPressed()
            }
        }
    }
    /**
     * Pairs with the registration in onStart so the install listener does not outlive the started
     * state.
     */
    override fun onStop() {
        super.onStop()
        mAppUpdateManager?.unregisterListener(installStateUpdatedListener);
    }
    /**
     * Gives hosted fragments access to the drawer, for example to open or close it.
     */
    fun getDrawerLayoutmain(): DrawerLayout {
        return drawerLayout
    }
    override fun onSupportNavigateUp(): Boolean {
        // On a top-level destination navigateUp opens the drawer; elsewhere it pops the back
        // stack, falling back to the default handling when nothing is popped.
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = menuItem.itemId
        if (id == R.id.nav_home) {
            Toast.makeText(this, "Publication", Toast.LENGTH_SHORT).show()
        } else if (id == R.id.nav_gallery) {
            Toast.makeText(this, "Newsletter", Toast.LENGTH_SHORT).show()
        }
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }
    override fun onconfirmclicked() {
        TODO("Not yet implemented")
    }
    override fun onVerifyClicked() {

        val navController: NavController =  findNavController(R.id.nav_host_fragment)

    }
    override fun onFPPClicked() {
        // Writes WEB_NAME before navigating so the common web page opens with the FPP content.
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "FPP")
        toolbar.title = "My FPP"
        navController.navigate(R.id.nav_common_web)

    }
    override fun onGuestListClicked() {
        navController.navigate(R.id.nav_guest_list)

    }
    /**
     * onCommonWebClicked reads WEB_NAME back to choose the toolbar title and visit log, so it must
     * be written before the call.
     */
    override fun onMyFavoritesClicked() {
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "MY_FAVOURITE")
        onCommonWebClicked()

    }

    override fun onNEFTpageClicked() {
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "NEFT")
        onCommonWebClicked()

    }

    /**
     * Resets PAN_BY_KYC to "N" so back from this PAN page does not redirect to KYC_Activity.
     */
    override fun onPanUdateClicked() {
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "PAN")
        BaseApplication.SharedPref.write(AppConstant.PAN_BY_KYC, "N")
        onCommonWebClicked()

    }

    override fun onShopOnlineClicked() {
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "SHOP_ONLINE")
        onCommonWebClicked()
    }
    override fun onTDSclicked() {
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "TDS")
        toolbar.title = "TDS"
        navController.navigate(R.id.nav_common_web)
    }

    /**
     * Each call builds a log request with the page name, customer id, "Android" and 1, and
     * attaches a new observer tied to this activity that only writes to Logcat.
     */
    fun vistedHomePages(pagename: String) {
        visitedPageViewModel = ViewModelProviders.of(this@MainDrawerActivity)
            .get(VisitedPageViewModel::class.java)
        val request = InsertMobileAppVisitedLogModel.Request(
            ""+pagename,
            ""+BaseApplication.SharedPref.readCustId(),
            "Android",1
        )
        visitedPageViewModel!!.InsertMobileAppVisitedLogtoView(request).observe(
            this@MainDrawerActivity,
            Observer {
                Log.i("Visited page", ""+pagename)
            }
        )
    }

    /**
     * Close only dismisses; the other button writes WEB_NAME "VOUCHER" and opens the redeem_otp
     * destination.
     */
    private fun dialogOTP(param: String) {
        AlertDialog.Builder(this)
            .setTitle("Voucher OTP & History")
            .setMessage(""+param)
            .setPositiveButton("Close") { dialog: DialogInterface?, which: Int ->
             dialog!!.dismiss()
            }
            .setNegativeButton("Show Voucher History") {  dialog: DialogInterface?, which: Int ->
                BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "VOUCHER")
                navController.navigate(R.id.redeem_otp)
            }

            .show()
    }
    /**
     * Both buttons just dismiss; a null message appears as the text "null" because of the
     * concatenation.
     */
    private fun commonAlert(title: String?, msg: String?) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(""+msg)
            .setPositiveButton("Close") { dialog: DialogInterface?, which: Int ->
                dialog!!.dismiss()
            }
            .setNegativeButton("Ok") { dialog,  id -> dialog.dismiss() }
            .show()
    }

    /**
     * Confirming clears preferences and the local database, then starts LoginActivity in a fresh
     * task so back cannot return here; any exception is swallowed and the user stays on this
     * screen.
     */
    private fun logoutdialog() {
        AlertDialog.Builder(this)
            .setTitle("Logout?")
            .setMessage("Are you sure want to logout?")
            .setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->
               try {
                   BaseApplication.SharedPref.clearData()
                   LoginRepository.clearDb(this)
                   val mainActivity = Intent(this, LoginActivity::class.java)
                   mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                   startActivity(mainActivity)
                   finish()
               }catch (e:Exception){ }
            }
            .setNegativeButton("Cancel") { dialog, id -> dialog.dismiss() }
            .show()
    }

    override fun onCreateLinkClicked() {
        TODO("Not yet implemented")
    }

    override fun onShareLinkClicked() {
        TODO("Not yet implemented")
    }

    override fun onaddNewDistributorClicked() {
        // WEB_NAME and the title are both set before navigating, so the page opens with the
        // add-distributor content.
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "Add New E-Tailer")
        toolbar.title = "Add New E-Tailer"
        navController.navigate(R.id.nav_common_web)
    }
    /**
     * Dashboard callbacks like this one navigate without logging a visit, unlike the ones that
     * call vistedHomePages.
     */
    override fun onCycleComparisionClicked() {
        navController.navigate(R.id.nav_cycle_compare)
    }
    override fun onMyRegionClicked() {
        navController.navigate(R.id.nav_my_region)
    }
    override fun onMyConsumerClicked() {
        // Writes a WEB_NAME that the drawer's MY CONSUMERS notification route does not use; both
        // paths go to nav_my_consumer.
        BaseApplication.SharedPref.write(AppConstant.WEB_NAME, "MY CONSUMERS DASHBOARD");
        navController.navigate(R.id.nav_my_consumer)
        vistedHomePages("MY CONSUMERS")
    }
    override fun onEveryDayClicked() {
        navController.navigate(R.id.nav_everyday_recommended)
        vistedHomePages("NETSURF EVERYDAY (RECOMMEND PRODUCTS")
    }
    override fun onVideoClicked() {
        navController.navigate(R.id.nav_video)
    }
    override fun onNotify() {
        navController.navigate(R.id.nav_notiy)
    }
    override fun onCommonWebClicked() {
        // Navigates first, then picks the title from WEB_NAME. The first two ifs stand alone and
        // the rest form one else-if chain starting at PAN, so "SHOP_ONLINE" sets its title and
        // visit log and then matches nothing further. A value not listed, such as "FPP", keeps
        // whatever title the navigation left.
        navController.navigate(R.id.nav_common_web)
        var webName = ""+BaseApplication.SharedPref.read(AppConstant.WEB_NAME, null);
        if(webName == "SHOP_ONLINE") {
            toolbar.title = "Shop Online"
            vistedHomePages("SHOP ONLINE")
        }
        if(webName == "NEFT"){
            toolbar.title = "Register NEFT"
        }
        if(webName == "PAN"){
            toolbar.title = "Pan Update"
        }
       else if(webName == "ADD A DIRECT SELLER"){
            toolbar.title = "Add a New Direct Seller"
            vistedHomePages("ADD A DIRECT SELLER")
        }
       else if(webName == "MY_FAVOURITE"){
           vistedHomePages("MY FAVOURITES")
            toolbar.title = "My Favourite"
        }
        else if(webName == "TRACK_MY_DELIVERY"){
            toolbar.title = "Track My Delivery"
        }
        else if(webName == "TREE_GENERATION"){
          vistedHomePages("GENERATION TREE")
            toolbar.title = "Tree Generation"
        }
        else if(webName == "SP_LOCATOR"){
            toolbar.title = "Sp Locater"
        }
        else if(webName == "AUTO_SHIP"){
            toolbar.title = "Auto Ship"
        }else if(webName == "RETAILER"){
            toolbar.title = "Retail Commission"
        }else if(webName == "NBO Agreement"){
            toolbar.title = "NBO Agreement"
        }
    }


    override fun onNetsurfLiveClicked() {
        navController.navigate(R.id.nav_webinar)
        vistedHomePages("NETSURF LIVE")
    }

    override fun onMediaLibraryClicked() {
        navController.navigate(R.id.nav_media_library)
        vistedHomePages("MEDIA LIBRARY")
    }
    override fun onMyAccountClicked() {
        startActivity(Intent(this, EretailerPayoutActivity::class.java))
        vistedHomePages("MY ACCOUNT")
    }

    /**
     * Setting the title after navigate lets it replace the label that the action-bar setup applies
     * on the destination change.
     */
    override fun onQRCodePageClicked() {
        navController.navigate(R.id.nav_qr_code)
        toolbar.title = "Netsurf Event Pass"
    }


    override fun onMyClubNetsurfClicked() {
        navController.navigate(R.id.nav_my_club_netsurf)
        vistedHomePages("MY CLUB NETSURF")
    }
    override fun showHamburgerIcon() {
        // Relies on setSupportActionBar in onCreate; without a support action bar the !! would
        // throw.
        val actionBar: ActionBar? = getSupportActionBar()
        actionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    override fun showBackIcon() {
        Log.i("GGGG","PPPP 1")
        val actionBar: ActionBar? = getSupportActionBar()
        actionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. Only the main button stores mname
     * in IS_ACHIEVEMENT, and only when mname is not "None", so closing with the cross or "later"
     * leaves the month unstored and getAchieverSatus offers the dialog again next launch.
     */
    fun showDialogAlert(msg: String, mname: String) {
        val dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_layout_weekly)
        val text = dialog.findViewById(R.id.txt_txt_alert) as TextView
        text.setText("Congratulation! You have achieved '"+msg+"' Generate E-certificate and share it.")
        val dialogButton: Button = dialog.findViewById(R.id.btn_show) as Button
        val show_later = dialog.findViewById(R.id.btn_show_later) as TextView
        val logocross = dialog.findViewById(R.id.logocross) as ImageView
        logocross.setOnClickListener {
            dialog.dismiss()
        }

        dialogButton.setOnClickListener {
            dialog.dismiss()
            if (mname != "None"){
                BaseApplication.SharedPref.write(AppConstant.IS_ACHIEVEMENT, ""+mname);
            }
            val startActivity = Intent(this, AchieverStatusActivity::class.java)
            startActivity(startActivity)
        }
        show_later.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Captures the dialog's window root view through the drawing cache, writes it as a JPEG at
     * quality 100, and prints and swallows any failure.
     */
    private fun takeScreenshot(dialog: AlertDialog) {
        val now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        try {
            val window: Window = dialog.window!!
            // create bitmap screen capture
            val v1 = window.decorView.rootView
            v1.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(v1.drawingCache)
            v1.isDrawingCacheEnabled = false
            val imageFile = File("/data/data/com.example.test/test.jpg")
            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun screenShot(view: View): Bitmap {
        // Uses the view's current size; a view not yet laid out has width or height 0, and
        // createBitmap then throws IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun setupPermissions() {
        val permission = ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_CALENDAR)
        // Requests the permission only when it is missing, so later launches after a grant skip
        // the request.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            Log.i("spalsh", "Permission to record denied")
            makeRequest()
        }
    }
    private fun makeRequest() {
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.READ_CALENDAR),
            RECORD_REQUEST_CODE)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            RECORD_REQUEST_CODE -> {

                // An empty result array, which the platform delivers when the request is
                // interrupted, is treated like a denial; neither case changes behaviour beyond the
                // log.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    Log.i("spalsh", "Permission has been denied by user")
                }
            }
        }
    }
    private val TAG = "Permission"

    /**
     * Fetches the seller's achievement list and compares the first row's mthName with the stored
     * IS_ACHIEVEMENT. Example: stored "March" and a server row for "April" show the dialog, and
     * confirming it stores "April" so the next launch stays quiet. An empty list throws at the
     * log's get(0) and the empty catch drops it.
     */
    fun  getAchieverSatus() {
        Log.i("AAAA","1")
        loginViewModel = ViewModelProviders.of(this@MainDrawerActivity).get(LoginViewModel::class.java)
        val request = GetDSAchievementList.Request(""+BaseApplication.SharedPref.readCustId());
        loginViewModel!!.getDSAchievementListaPI(request).observe(this,androidx.lifecycle.Observer {
            try {
                Log.i("AAAA",""+it?.get(0)?.flag)
                if (it!!.size > 0) {
                    isAchievementState = ""+BaseApplication.SharedPref.read(AppConstant.IS_ACHIEVEMENT, "")
                    // Show the achievement dialog only once per month name
                    if(isAchievementState != it.get(0)?.mthName){
                        Log.i("AAAA",""+it.get(0)?.mthName)
                        showDialogAlert(""+it.get(0)?.typeOFAch,""+it.get(0)?.mthName)
                    }
                }
            } catch (e: Exception) { }
        })

    }
     /**
      * Holds the IS_ACHIEVEMENT value last read in getAchieverSatus, as text, with "" when nothing
      * was stored.
      */
     var isAchievementState = ""

    }
