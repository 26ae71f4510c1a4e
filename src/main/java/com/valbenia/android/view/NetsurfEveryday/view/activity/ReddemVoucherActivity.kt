/*
 * Lets the user pick products from a quarter's list and submit redemption requests for them, with
 * a mobile number and email. onCreate reads the starting points and quarter name from the intent,
 * then sets up the toolbar and the list header showing the points. It then builds
 * RedeemVoucherViewModel through RedeemVoucherFactory and observes the product list, which fills
 * the ListView. Checked products are kept in the shared RedeemAdapter.checklist. Submit copies
 * them, checks the form fields and sends one request per product through InsertRedeemtion before
 * finishing. The static redeempointtxt is set here and cleared in onDestroy.
 */
package com.valbenia.android.view.NetsurfEveryday.view.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.valbenia.android.BaseApplication
import com.valbenia.android.NetsurfEveryday.adapter.RedeemAdapter
import com.valbenia.android.NetsurfEveryday.model.EverydayModel
import com.valbenia.android.NetsurfEveryday.viewmodel.RedeemVoucherViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts

class ReddemVoucherActivity : AppCompatActivity() {

    companion object {
        /**
         * Static handle to the header's points TextView, so code outside this instance can update
         * it. It outlives the activity, so onDestroy releases it.
         */
        var redeempointtxt: TextView? = null
    }


    private lateinit var redeemVoucherViewModel: RedeemVoucherViewModel
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Snapshot of RedeemAdapter.checklist taken on submit. The loop reads this copy, not the
     * shared list.
     */
    val qty_list_byadapter = ArrayList<EverydayModel.GetAsmitaEveryDayQtrProdListResponse>()
    private var qty_sum: Int = 0
    /**
     * Points balance passed in as "redeempts". It defaults to 0 when the extra is absent, and it
     * is also what Reset restores the header to.
     */
    private var neg_val_redeem: Int = 0
    protected var mobile_no: String? = null
    protected var email_id: String? = null

    private var qtrname_val: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_redeem_point)





        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The checklist is shared, so it is emptied here to drop selections left over from an
        // earlier visit to this screen.
        qty_list_byadapter.clear()
        RedeemAdapter.checklist.clear()

        var scroll = findViewById<ScrollView>(R.id.scroll)
        scroll.fullScroll(ScrollView.FOCUS_UP)


        var listView = findViewById(R.id.listView_redeem) as ListView
        // Lets views inside the rows take focus before the list itself does.
        listView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        val intent = getIntent()
        neg_val_redeem = intent.getIntExtra("redeempts", 0)
        qtrname_val = intent.getStringExtra("qtrname")
        Log.d("qtrname_val is ", "" + qtrname_val)

        setToolBar()


        val header_view = inflater.inflate(R.layout.header_view, null, false)


        // Stored in the companion so the points shown can be changed from elsewhere while this
        // screen is alive.
        redeempointtxt = header_view.findViewById(R.id.redeem_point_txt) as TextView
        redeempointtxt!!.setText(neg_val_redeem.toString() + "")

        // The header is added here, before getProductList sets any adapter.
        listView.addHeaderView(header_view)



        // Must run before getProductList, which uses the lateinit view model that this call
        // assigns.
        initialization()
        getProductList()



        findViewById<Button>(R.id.btn_redeem_submit).setOnClickListener {


            if (findViewById<ListView>(R.id.listView_redeem) != null) {

                try {
                    qty_list_byadapter.clear()
                    // Copies the shared checklist so that clearing the shared list later does not
                    // affect the requests being built.
                    qty_list_byadapter.addAll(RedeemAdapter.checklist)

                    Log.d("size list  ", "" + qty_list_byadapter)

                    // Checks run in order and stop at the first failure: no products, empty
                    // mobile, mobile not exactly 10 characters, empty email, then email failing
                    // Patterns.EMAIL_ADDRESS.
                    if (qty_list_byadapter.size == 0) {
                        CommanAlerts.showToast(this, "Product not added")
                    } else {

                        email_id = findViewById<EditText>(R.id.edt_redeem_email_no).getText().toString()
                        mobile_no = findViewById<EditText>(R.id.edt_redeem_mobile_no).getText().toString()
                        val mobileNo = findViewById<EditText>(R.id.edt_redeem_mobile_no).getText().toString()
                        val CharCOunt: Int = mobileNo.length
                        if (CharCOunt == 0) {
                            CommanAlerts.showToast(this, "Enter mobile no")
                        } else if (findViewById<EditText>(R.id.edt_redeem_mobile_no).getText().toString().length != 10) {
                            CommanAlerts.showToast(this, "Enter 10 Digit mobile no")
                        } else if (findViewById<EditText>(R.id.edt_redeem_email_no).getText().length == 0) {
                            CommanAlerts.showToast(this, "Enter email id")
                        } else if (!Patterns.EMAIL_ADDRESS.matcher(findViewById<EditText>(R.id.edt_redeem_email_no).getText().toString()).matches()) {
                            Toast.makeText(getApplicationContext(), "Invalid email address", Toast.LENGTH_SHORT).show();
                        } else {

                            var m_size = qty_list_byadapter.size
                            // With 3 checked products, m_size becomes 2 and the loop below sends
                            // requests for indices 0, 1 and 2.
                            m_size -= 1

                            // One redemption request per checked product
                            if (m_size >= 0) {
                                for (i in 0..m_size) {
                                    InsertRedeemtion(


                                        EverydayModel.InsertRedeemVoucherDetailsRequset(
                                            "" + BaseApplication.Companion.SharedPref.readCustId(),
                                            "" + BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_NAME, null),
                                            mobile_no!!,
                                            email_id!!,
                                            qty_list_byadapter[i].prodId.toString() + "",
                                            "",
                                            qty_list_byadapter[i].points.toString() + "",
                                            "1",
                                            ""+qty_list_byadapter[i].qtrName.toString(),
                                            qty_list_byadapter[i].qty)
                                    )

                                }
                            }


                            // The shared selection is emptied only after every request has been
                            // issued.
                            RedeemAdapter.checklist.clear()

                            finish()
                        }


                    }
                } catch (e: Exception) {

                }
            }


        }


        // Clears the copied list, both inputs and the shared checklist, and puts the header back
        // to the starting points balance.
        findViewById<Button>(R.id.btn_reset_redeem).setOnClickListener {
            qty_list_byadapter.clear()
            findViewById<EditText>(R.id.edt_redeem_email_no).setText("")
            findViewById<EditText>(R.id.edt_redeem_mobile_no).setText("")
            findViewById<TextView>(R.id.redeem_point_txt).setText(neg_val_redeem.toString() + "")
            RedeemAdapter.checklist.clear()




        }

    }


    private fun initialization() {


        // Appending "" turns a missing quarter name into the text "null" rather than passing null.
        val viewModelFactory = RedeemVoucherFactory(
                EverydayModel.GetAsmitaEveryDayQtrProdListRequest(qtrname_val + "")
        )
        // The view model is scoped to this activity, so the factory only builds it when none
        // exists yet for this activity.
        redeemVoucherViewModel = ViewModelProviders.of(this, viewModelFactory).get(RedeemVoucherViewModel::class.java)


    }

    fun getProductList() {

        // Each emission builds a new adapter from the whole list and the starting points, replaces
        // the old one, and then resizes the list. A null emission is ignored.
        redeemVoucherViewModel.gerProductData()?.observe(this, Observer<ArrayList<EverydayModel.GetAsmitaEveryDayQtrProdListResponse>> { obj_account ->

            if (obj_account != null) {

                // getOrNull keeps an empty list from throwing here; the log then shows null.
                val response = obj_account.getOrNull(0)

                Log.d("response is ", "" + response?.product)

                var mAdapter = RedeemAdapter(this, obj_account, neg_val_redeem)
                findViewById<ListView>(R.id.listView_redeem).adapter = mAdapter

                var list_redeem = findViewById(R.id.listView_redeem) as ListView
                // Must run after the adapter is set, because the resize helper returns without
                // doing anything if there is no adapter.
                setListViewHeightBasedOnChildren(list_redeem)





                Log.d("response is ", "" + obj_account!!.size)

            }
        })


    }

    private fun setToolBar() {
        // The title and its colour are set on the Toolbar before it becomes the support action
        // bar.
        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle("Netsurf Redeem Points")
            setTitleTextColor(resources.getColor(android.R.color.white))
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true);
        getSupportActionBar()!!.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Both the up arrow and the home menu item go through onBackPressed, so they behave the same
     * as the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared only if the view was built by this instance, so a newer instance's
        // view is not dropped.
        if (redeempointtxt?.context === this) {
            redeempointtxt = null
        }


    }

    class RedeemVoucherFactory(private val req_acc: EverydayModel.GetAsmitaEveryDayQtrProdListRequest) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always returns a RedeemVoucherViewModel for the stored request,
         * through an unchecked cast.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return RedeemVoucherViewModel(req_acc) as T
        }
    }


    fun InsertRedeemtion(redeem_req: EverydayModel.InsertRedeemVoucherDetailsRequset) {

        // Observes the LiveData returned for this one request and logs the first response's
        // message and the number of responses.
        redeemVoucherViewModel.InsertredeemData(redeem_req)?.observe(this, Observer<ArrayList<EverydayModel.InsertRedeemVoucherDetailsResponse>> { obj_account ->

            if (obj_account != null) {
                val response = obj_account.get(0)
                Log.d("response is ", "" + response?.retu_Message)

                Log.d("response is ", "" + obj_account!!.size)

            }
        })


    }


    // Sizes the list to the total height of its rows so it can sit inside the ScrollView
    private fun setListViewHeightBasedOnChildren(listView: ListView) {
        // Once a header is added, the ListView wraps its adapter, so this count includes the
        // header row as well as the products.
        val listAdapter = listView.adapter ?: return

        var totalHeight = 0

        for (i in 0 until listAdapter.count) {
            val listItem = listAdapter.getView(i, null, listView)
            // Passing 0 for both specs means unspecified, so each row reports its natural height.
            // Example: three rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight

        }

        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
        listView.requestLayout()

    }


}
