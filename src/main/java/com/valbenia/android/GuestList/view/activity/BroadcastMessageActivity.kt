/*
 * Lets the user write one text message and hand it to the device's messaging app, addressed to
 * every contact in a chosen HOT, WARM or COLD sub category group. onCreate reads the tapped tile's
 * position into subCategoryType. findOutCategory turns that into a category, a label and a sub
 * category key, and getMessageCategory uses them to observe the group's contacts from the view
 * model held by GuestListFragment. Each delivered list is stored and its phone numbers are copied
 * into numbercat, which sendMessage joins into one smsto: address. The category state lives in the
 * companion object, so every instance of this screen shares it.
 */
package com.valbenia.android.GuestList.view.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.telephony.SmsManager
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife

import com.valbenia.android.BaseActivity
import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.GuestList.view.fragment.GuestListFragment
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts

class BroadcastMessageActivity : BaseActivity() {

    private var dataContactArrayListcategory = ArrayList<ContactsModel.Contacts>()
    /**
     * Contacts last delivered by the observer in getMessageCategory; null until the first non-null
     * list arrives, and a later null emission leaves it unchanged.
     */
    private var mCategorizedContactModels: List<ContactsModel.CategorizedContactModel>? = null
    /**
     * Phone numbers of the current group as strings, cleared and refilled on each findOutCategory
     * call and joined with commas by sendMessage.
     */
    private val numbercat = ArrayList<String>()

    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @BindView(R.id.msg_progress)
    var mProgressWheel: RelativeLayout? = null

    @BindView(R.id.txt_broadcast_mesg_status)
    var mTextViewMessageStatus: TextView? = null

    @BindView(R.id.txt_warning_broadcast_mesg)
    var mTextViewWarningMessage: TextView? = null
    /**
     * Reused buffer for the recipient string; created in onCreate and emptied at the start of each
     * sendMessage so a second send does not append to the first.
     */
    var sb: StringBuilder? = null
    /**
     * Loop index shared by findOutCategory and sendMessage and also read by the delivery receiver
     * to decide when to show totals, so its value after each loop matters.
     */
    private var i = 0
    /**
     * Label shown in the group field, such as "TO: HOT BUSINESS"; each initCategoryFor branch
     * assigns it.
     */
    private var categoryText: String? = null
    /**
     * Sub category key (isHC, isPC, isBZ, isHO or isAG) passed with categoryType to the view model
     * query.
     */
    private var subCategoryText: String? = null
    private var condition: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broadcast_message)
        ButterKnife.bind(this)
        // No annotation processor runs on Kotlin sources in this build, so bind() finds no
        // generated binder; the @BindView fields are looked up here instead.
        toolbar = findViewById(R.id.toolbar)
        mProgressWheel = findViewById(R.id.msg_progress)
        mTextViewMessageStatus = findViewById(R.id.txt_broadcast_mesg_status)
        mTextViewWarningMessage = findViewById(R.id.txt_warning_broadcast_mesg)
        initlizeViews()
        initlizeViewsbtn()
        sb = StringBuilder()

        /*Receive data from clicked Category item */
        if (intent != null) {
            val intent = intent
            // A missing "position" extra yields 0, which then goes through the same range checks
            // in findOutCategory as any other value.
            subCategoryType = intent.getIntExtra("position", 0)
            getMessageCategory()
        } else {
            finish()
        }

        /*Send Broadcast Message*/
        findViewById<Button>(R.id.btn_send_message).setOnClickListener {
            // Only an empty string is refused; a message made only of spaces counts as text and is
            // sent.
            if (findViewById<EditText>(R.id.edt_message)?.text.toString().length != 0) {
                showProgress()
                sendMessage(findViewById<EditText>(R.id.edt_message)?.text.toString())
            } else {
                Toast.makeText(applicationContext, "Message is empty.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled the same way as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initlizeViews() {
        setScreenTitle("Send Message")
    }

    private fun initlizeViewsbtn() {
        backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Works out the tile's category and sub category first, then asks for that group's contacts.
     */
    fun getMessageCategory() {
        // Calling with an empty list sets categoryType and subCategoryText before the query below
        // reads them, and it also empties numbercat so no numbers from an earlier group remain.
        findOutCategory(emptyList())
        // If GuestListFragment.contactViewModel is null the safe call skips the query, nothing is
        // observed and the send list stays empty. The observer follows this activity's lifecycle,
        // and every new emission rebuilds numbercat.
        GuestListFragment.contactViewModel?.getCategoryViewDetails(this,
                categoryType,
                subCategoryText)?.observe(this, Observer { messagelist ->
            if (messagelist != null) {
                mCategorizedContactModels = messagelist
                findOutCategory(messagelist)
            } else {
                // A null result only shows a toast; the previous list and numbers are kept.
                CommanAlerts.showToast(this, "Failed")
            }
        })
    }

    private fun findOutCategory(m1CategorizedContactModels: List<ContactsModel.CategorizedContactModel>) {
        // Both range checks are inclusive, and any subCategoryType outside the HOT and WARM ranges
        // goes to COLD instead of being rejected.
        if (subCategoryType >= AppConstant.HOT_HC && subCategoryType <= AppConstant.HOT_BZ) {
            categoryType = AppConstant.HOT
            initCategoryForHot()
        } else if (subCategoryType >= AppConstant.WARM_HC && subCategoryType <= AppConstant.WARM_BZ) {
            categoryType = AppConstant.WARM
            initCategoryForWarm()
        } else {
            categoryType = AppConstant.COLD
            initCategoryForCold()
        }

        // Every initCategoryFor branch assigns categoryText, so by this point it is set and the
        // group field is filled, for example with "TO: WARM HOME CARE" for WARM_HO.
        if (categoryText != null) {
            var edt_group_type: EditText
            edt_group_type = findViewById(R.id.edt_group_type)
            edt_group_type.setText(categoryText)
        }

        numbercat.clear()

        i = 0
        while (i < m1CategorizedContactModels.size) {
            // String concatenation stores each phone number as text, in the order the list
            // delivered the contacts.
            numbercat.add("" + m1CategorizedContactModels.get(i).phoneNumber)
            i++
        }

        i = 0
        while (i <= m1CategorizedContactModels.size - 1) {
            i++
        }
    }

    private fun initCategoryForHot() {
        // A value in the HOT range that matches none of the four named constants falls through to
        // agriculture.
        if (subCategoryType == AppConstant.HOT_HC) {
            categoryText = "TO: HOT HEALTH CARE"
            subCategoryText = "isHC"
        } else if (subCategoryType == AppConstant.HOT_PC) {
            categoryText = "TO: HOT PERSONAL CARE"
            subCategoryText = "isPC"
        } else if (subCategoryType == AppConstant.HOT_BZ) {
            categoryText = "TO: HOT BUSINESS"
            subCategoryText = "isBZ"
        } else if (subCategoryType == AppConstant.HOT_HO) {
            categoryText = "TO: HOT HOME CARE"
            subCategoryText = "isHO"
        } else {
            categoryText = "TO: HOT AGRICULTURE"
            subCategoryText = "isAG"
        }
    }

    private fun initCategoryForWarm() {
        // As with HOT, a WARM-range value matching none of the four named constants becomes WARM
        // AGRICULTURE.
        if (subCategoryType == AppConstant.WARM_HC) {
            categoryText = "TO: WARM HEALTH CARE"
            subCategoryText = "isHC"
        } else if (subCategoryType == AppConstant.WARM_PC) {
            categoryText = "TO: WARM PERSONAL CARE"
            subCategoryText = "isPC"
        } else if (subCategoryType == AppConstant.WARM_BZ) {
            categoryText = "TO: WARM BUSINESS"
            subCategoryText = "isBZ"
        } else if (subCategoryType == AppConstant.WARM_HO) {
            categoryText = "TO: WARM HOME CARE"
            subCategoryText = "isHO"
        } else {
            categoryText = "TO: WARM AGRICULTURE"
            subCategoryText = "isAG"
        }
    }

    private fun initCategoryForCold() {
        // findOutCategory sends every value outside the HOT and WARM ranges here, so any number
        // that is not one of the four COLD constants ends up as COLD AGRICULTURE.
        if (subCategoryType == AppConstant.COLD_HC) {
            categoryText = "TO: COLD HEALTH CARE"
            subCategoryText = "isHC"
        } else if (subCategoryType == AppConstant.COLD_PC) {
            categoryText = "TO: COLD PERSONAL CARE"
            subCategoryText = "isPC"
        } else if (subCategoryType == AppConstant.COLD_BZ) {
            categoryText = "TO: COLD BUSINESS"
            subCategoryText = "isBZ"
        } else if (subCategoryType == AppConstant.COLD_HO) {
            categoryText = "TO: COLD HOME CARE"
            subCategoryText = "isHO"
        } else {
            categoryText = "TO: COLD AGRICULTURE"
            subCategoryText = "isAG"
        }
    }

    private fun showProgress() {
        mTextViewMessageStatus?.visibility = View.VISIBLE
        mProgressWheel?.visibility = View.VISIBLE
    }

    /**
     * Puts the status in the status text and hides the wheel; the receivers call this and then set
     * the text and colour again themselves.
     */
    private fun hideProgressWithMessage(status: String) {
        mTextViewMessageStatus?.visibility = View.VISIBLE
        mTextViewMessageStatus?.text = "" + status
        mProgressWheel?.visibility = View.GONE
    }

    /**
     * Uses the list the observer has delivered; until then mCategorizedContactModels is null and
     * the loop over it is skipped.
     */
    private fun sendMessage(message: String) {
        val smsManager = SmsManager.getDefault()
        i = 0
        while (i < (mCategorizedContactModels?.size ?: 0)) {
            val SENT = "sent" + mCategorizedContactModels!![i].phoneNumber
            val DELIVERED = "deliverd" + mCategorizedContactModels!![i].phoneNumber
            val phone = mCategorizedContactModels!![i].phoneNumber.toString()
            i++
        }

        /*send bulk Message  */
        sb!!.setLength(0)
        // fixgson is empty for the first number and a comma afterwards, so ["12", "34"] gives
        // "12,34" with no leading or trailing comma.
        var fixgson = ""
        for (number in numbercat) {
            sb!!.append(fixgson)
            sb!!.append(number)
            fixgson = ","
        }
        val bulkNo = sb.toString()
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        // The smsto: URI with the joined numbers, plus the sms_body extra, opens a messaging app
        // with the recipients and text filled in; the message itself is not sent from this code.
        // With no numbers the URI is only "smsto:".
        sendIntent.data = Uri.parse("smsto:$bulkNo")
        sendIntent.putExtra("sms_body", message)
        startActivity(sendIntent)
        // Only the wheel is hidden; the status text made visible by showProgress stays on screen.
        mProgressWheel?.visibility = View.GONE
    }

    /**
     * Registers two receivers keyed by the SENT and DELIVERED action strings; only broadcasts
     * whose action equals one of those strings reach them.
     */
    private fun registerBroadcastReceiver(SENT: String, DELIVERED: String) {
        //---when the SMS has been sent---
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(arg0: Context, arg1: Intent) {
                // RESULT_OK shows green text and RESULT_CANCELED shows red text; any other result
                // code changes nothing on screen.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Toast.makeText(
                            baseContext, "SMS delivered",
                            Toast.LENGTH_SHORT
                        ).show()
                        if (mTextViewMessageStatus != null) {
                            try {
                                hideProgressWithMessage("SMS delivered")
                                mTextViewMessageStatus!!.text = "SMS delivered"
                                mTextViewMessageStatus!!.setTextColor(
                                    resources.getColor
                                    (android.R.color.holo_green_dark)
                                )
                                mTextViewMessageStatus!!.visibility = View.VISIBLE
                            } catch (npe: NullPointerException) {
                                npe.printStackTrace()
                            }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        try {
                            hideProgressWithMessage("SMS not delivered")
                            mTextViewMessageStatus?.text = "SMS not delivered"
                            mTextViewMessageStatus?.setTextColor(
                                resources.getColor
                                (android.R.color.holo_red_dark)
                            )
                            mTextViewMessageStatus?.visibility = View.VISIBLE
                        } catch (npe: NullPointerException) {
                            npe.printStackTrace()
                        }
                    }
                }
            }
        }, IntentFilter(SENT))

        //---when the SMS has been delivered---
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(arg0: Context, arg1: Intent) {
                // RESULT_OK counts as a success and the four listed SmsManager errors count as
                // failures; other codes are counted in neither. The totals live in the companion
                // object and nothing here resets them, so they keep growing across sends.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        totalSuccess++
                    }
                    SmsManager.RESULT_ERROR_GENERIC_FAILURE -> {
                        totalFailed++
                    }
                    SmsManager.RESULT_ERROR_NO_SERVICE -> {
                        totalFailed++
                    }
                    SmsManager.RESULT_ERROR_NULL_PDU -> {
                        totalFailed++
                    }
                    SmsManager.RESULT_ERROR_RADIO_OFF -> {
                        totalFailed++
                    }
                }
                // Totals appear only when the shared index i equals the last index of the contact
                // list, for example 2 for three contacts.
                if (i == mCategorizedContactModels!!.size - 1) {
                    try {
                        hideProgressWithMessage("Successfully sent $totalSuccess \nFailed to send $totalFailed")
                    } catch (npe: NullPointerException) {
                        npe.printStackTrace()
                    }
                }
            }
        }, IntentFilter(DELIVERED))
    }

    /**
     * Static state shared by all instances: categoryType and subCategoryType, set by onCreate and
     * findOutCategory, and the running delivery totals.
     */
    companion object {
        private var categoryType = 0
        private var subCategoryType = 0
        private var totalSuccess = 0
        private var totalFailed = 0
        private val TAG = "BroadcastMessageActivity"
    }
}
