/*
 * Shows one account summary card in a RecyclerView. The adapter always reports one row of view
 * type 0 and inflates the header layout for it. onBindViewHolder reads only the first AccountInfo
 * response and writes its figures into the HeaderViewHolder views. It also fills the cycle spinner
 * from cycleitemlists and selects the row held in spinner_pos. Spinner choices and profile-image
 * taps go back through callbackInterface, and the listener updates spinner_pos so that a later
 * rebind selects the last chosen cycle again. Binding also writes the PAN value to shared
 * preferences.
 */
package com.valbenia.android.MyAccount.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valbenia.android.InterfaceHome.CallbackInterface
import com.valbenia.android.BaseApplication
import com.valbenia.android.MyAccount.model.AccountInfo
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.MyAccount.model.CycleWiseCustTurnOver
import com.valbenia.android.MyAccount.view.fragment.MyAccountFragment
import com.valbenia.android.MyAccount.viewmodel.MyaccountViewModel
import com.valbenia.android.R

import java.text.DecimalFormat

/**
 * spinner_pos is both input and mutable state: the caller passes the cycle row to preselect, and
 * the spinner listener overwrites it whenever the user picks a different row with a cycle id.
 */
class TOAdapter(
    val myAccountFragment: MyAccountFragment,
    private val callbackInterface: CallbackInterface,
    private val context: Context,
    private val viewitemlists: ArrayList<AccountInfo.AccountResponse>?,
    private val toitemlists: ArrayList<CycleWiseCustTurnOver.Reponse>?,
    private val cycleitemlists: ArrayList<CycleWiseCustTurnOver.CycleName>?,
    private var myaccountViewModel: MyaccountViewModel,
    var spinner_pos:Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context_act: Context
    private val EMAIL = "Email"
    private val LOGIN_ID = "loginid"
    private val PASSWORD = "password"
    private val CONTACT_NO = "ContactNo"
    private val STREETADDRESS = "StreetAddress"
    private val BUYERID = "OnlineBuyerID"
    private val BUYERREFNO = "BuyerRefNo"
    private val DIST_ID = "DistrictId"
    private val BUYERTYPEID = "BuyerTypeId"
    private val FIRST_NAME = "First_name"
    private val LAST_NAME = "Last_name"
    private val webid = ""
    private val websrcid = ""
    private val webkeyencrypted = ""
    private val typeItem = 1
    private val typeFooter = 2


    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }



    /**
     * Every position returns typeHeader, which stays 0, so onCreateViewHolder has no need to
     * branch on viewType and always builds a HeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return typeHeader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_header_myaccount, parent, false)
        return HeaderViewHolder(view)
        }


    /**
     * Declared below its use in getItemViewType, which is fine because the value is read at call
     * time; nothing in this class assigns it again.
     */
    private var typeHeader = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {
            // When the account list is empty the whole bind is skipped, so the header keeps
            // whatever the inflated views hold and the spinner gets no adapter.
            if (!viewitemlists?.isEmpty()!!) {  // if list is not empty
                Log.i("LLLL", "TT 4")
                // Only the first response is displayed; any further entries in viewitemlists do
                // not appear on the card.
                val response = viewitemlists?.get(0)
                holder.account_holder_name.text = "" + response!!.name
                holder.account_ref_no.text = "" + (response?.refNo)
                // The club text is still filled in while the view is hidden, so showing it again
                // needs no change to the binding below.
                holder.account_club_name.visibility = View.GONE
                holder.account_club_name.text = "Club : " + (response?.club)
                holder.account_pan_update.text = ""
                // The cumulative income is the only figure formatted with digit grouping; the
                // other amounts are shown through their plain string form.
                holder.cummulative_income.text = "" + getFormatedCumulativeIncome(response!!.cumulativeIncome)
                holder.current_achievement.text = "" + (response?.currentAchievement)
                holder.last_cycle_payout.text = "" + (response?.lastCycleTotalPayout)
                holder.to_based_commision.text = "" + (response?.networkCommission)
                holder.product_promotion.text = "" + (response?.productPromotion)
                holder.training_incentive.text = "" + (response?.trainingIncentive!!)
                holder.business_developement.text = "" + (response?.businessDevelopment)
                holder.life_time_commission.text = "" + (response?.directSale)
                holder.account_holder_name.text = "" + (response?.name)
                Log.i("MMMMMM","position selected="+spinner_pos)

                // fill the spinner with the cycle names
                val cycle= ArrayList<String>()
                // One entry per cycle, in list order, so a spinner position is also the index into
                // cycleitemlists, which the listener relies on when it looks up cycleId.
                for (i in cycleitemlists?.indices!!){
                    cycle.add(cycleitemlists.get(i)?.cycle.toString())
                    Log.d("cycle is  ", cycleitemlists.get(i)?.cycle.toString())
                }

                val adapter = ArrayAdapter(
                    context, R.layout.support_simple_spinner_dropdown_item,
                    cycle
                )
                holder.cycle_wise_spinner.adapter = adapter
                // The stored position is selected before the listener is attached; the guard
                // inside the listener keeps the selection that already matches spinner_pos from
                // being reported.
                holder.cycle_wise_spinner.setSelection(spinner_pos)
                holder.cycle_wise_spinner.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, view: View?,
                        position: Int, id: Long
                    ) {
                       val cycleId = cycleitemlists?.get(position)?.cycleId
                        // Cycles without an id are selectable but never reach the callback, and
                        // the row that is already selected is not reported again.
                        if (cycleId != null && position != spinner_pos) {
                            // Updated before the callback, so a rebind triggered by the callback
                            // selects the new cycle and the guard stops that row from being
                            // reported a second time.
                            spinner_pos = position
                            callbackInterface.passDataCallbackCycleId(cycleId,position)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }


                // Kept for the drawer's GST update.
                BaseApplication.SharedPref.write(AppConstant.PAN_UPDATION, response!!.panNumber)
                // equals(1) is true only when panNumber holds the Int value 1; any other value or
                // type shows the not-updated text in the orange-red colour.
                if (response!!.panNumber.equals(1))   //pan is updated
                {
                    holder.account_pan_update.text = "Pan Status : Pan Updated"
                    holder.account_pan_update.setTextColor(Color.parseColor("#8BD13B"))
                } else  //pan is not updated
                {
                    holder.account_pan_update.text = "Pan Status : Pan is not Updated"
                    holder.account_pan_update.setTextColor(Color.parseColor("#E34C16"))
                }
                // load the profile image

                val prefs = context.getSharedPreferences("MYACCOUNT", 0)
                if (prefs.contains("fileUri")) {
                    // The default name is never returned here, because contains was checked just
                    // above.
                    val fileName = prefs.getString("fileUri", "defaultName")
                    val uri = Uri.parse(fileName)

                    Glide.with(context)
                        .load(uri)
                        .error(R.mipmap.ic_launcher)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.imgProfile)
                }
                if (myAccountFragment.fileUri != null) {
                    Glide.with(context)
                        .load(myAccountFragment.fileUri)
                        .error(R.mipmap.ic_launcher)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.imgProfile)
                }
                holder.imgProfile.setOnClickListener {
                    // The tap sends the fixed string "ddd", so no account data travels with it.
                    callbackInterface.passDataCallback("ddd")
                }
            }



        }
    }

    /**
     * Each view of the header layout is looked up once per holder, so onBindViewHolder only sets
     * values and listeners.
     */
    private inner class HeaderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        lateinit var imgProfile: ImageView
        var account_holder_name: TextView
        var account_ref_no: TextView
        var account_club_name: TextView
        var account_pan_update: TextView
        var cummulative_income: TextView
        var current_achievement: TextView
        var last_cycle_payout: TextView
        var to_based_commision: TextView
        var product_promotion: TextView
        var training_incentive: TextView
        var life_time_commission: TextView
        var business_developement: TextView
        var uploadPhotoTextView: TextView
        var cycle_wise_spinner: Spinner

        init {
            account_holder_name = itemView.findViewById(R.id.textView)
            account_ref_no = itemView.findViewById(R.id.textView2)
            account_club_name = itemView.findViewById(R.id.textView3)
            account_pan_update = itemView.findViewById(R.id.textView4)
            cummulative_income = itemView.findViewById(R.id.textView7)
            current_achievement = itemView.findViewById(R.id.textView9)
            last_cycle_payout= itemView.findViewById(R.id.textView_last_cycle_payout)
            to_based_commision= itemView.findViewById(R.id.textView_based_commission)
            product_promotion= itemView.findViewById(R.id.textView1_product_promotion)
            training_incentive= itemView.findViewById(R.id.textView_training_incentive)
            life_time_commission= itemView.findViewById(R.id.textView_life_time_commission)
            business_developement= itemView.findViewById(R.id.textView_buissness_develop)
            uploadPhotoTextView = itemView.findViewById(R.id.uploadPhotoTextView)
            imgProfile = itemView.findViewById(R.id.imageView)
            cycle_wise_spinner = itemView.findViewById(R.id.myaccountSpinner)
        }
    }

    /**
     * Always one row, matching the single header; that row still stays unbound when the account
     * list is empty.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * DecimalFormat groups by the last interval in the pattern, three digits, and rounds half-even
     * to a whole number. For example, 1234567.8 becomes "1,234,568" and 999.5 becomes "1,000".
     */
    fun getFormatedCumulativeIncome(cummulativeincome: Double): String? {
        var formattedNum=""
        try {
            val df = DecimalFormat("##,##,##0")
            formattedNum = df.format(cummulativeincome)
        } catch (ex:Exception){
            ex.printStackTrace()
            formattedNum=""+cummulativeincome
        }
        return formattedNum

    }
}
