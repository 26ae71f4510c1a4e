/*
 * Shows one categorized contact as a page inside EditCategorizedContactActivity and lets the user
 * re-categorize it. onCreateView reads the contact and its 1-based page position from the
 * arguments, fills a read-only summary, and wires up a hidden edit panel. Tapping the category
 * label calls enableEditUi, which copies the contact's flags, category and city into that panel.
 * The Go button checks the panel, opens ContactsLocationActivity, and calls updateDataInDatabase
 * to replace the stored row and rewrite the activity's static list, page count and position. State
 * is shared through static members of EditCategorizedContactActivity and through the fragment's
 * own categoryType and mFirstTime.
 */
package com.valbenia.android.GuestList.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment

import com.valbenia.android.GuestList.model.ContactsModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

/**
 * One instance per contact page. It expects the arguments "data" (a CategorizedContactModel
 * parcelable) and "position" (an Int), and every view lookup outside onCreateView needs the view
 * created there.
 */
class EditCategorizedContactFragment : Fragment() {

    /**
     * Cleared by the first spinner selection callback, which typically comes from setting the
     * adapter and calling setSelection(0) rather than from the user.
     */
    var mFirstTime: Boolean = true
    /**
     * The contact being edited, taken from the "data" argument. Its phone number is the key used
     * to delete the stored row before the edited copy is inserted.
     */
    var oldData: ContactsModel.CategorizedContactModel? = null
    /**
     * 1-based page number: 1 hides the previous arrow, the list size hides the next arrow, and
     * updateDataInDatabase removes index selectedPosition - 1.
     */
    var selectedPosition = 0
    /**
     * Category written on save. It starts as HOT to match the hot tab that onCreateView
     * highlights, and each tab click overwrites it.
     */
    var categoryType = AppConstant.HOT
    /**
     * Created lazily in onStart or onResume, registered after a save on API 33 and above, and
     * unregistered in onDestroy.
     */
    var broadCastReceiver: BroadcastReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        var mView: View = inflater.inflate(R.layout.fragment_edit_categorized_contact, null)

        // Both arguments are required; if they are missing, the !! throws while the view is being
        // created.
        oldData =
            arguments!!.getParcelable<ContactsModel.CategorizedContactModel>("data")
        selectedPosition = arguments!!.getInt("position")

        // The edit panel starts hidden, so only the summary shows until the category label is
        // tapped.
        mView.findViewById<ScrollView>(R.id.sc_ui_edit).setVisibility(View.GONE)
        mView.findViewById<TextView>(R.id.txt_contact_name).setText("${oldData?.name}")
        // Shows e.g. "3/5" for the third of five contacts; if the shared list is null, the total
        // prints as "null".
        mView.findViewById<TextView>(R.id.txt_contact_position)
            .setText("$selectedPosition/${EditCategorizedContactActivity.mCategorizedContactModels?.size}")
        mView.findViewById<TextView>(R.id.txt_hot_contact)
            .setBackgroundColor(resources.getColor(R.color.colorAccent))

        // Arrow example: position 1 of 5 hides only the previous arrow, 5 of 5 hides only the next
        // arrow, and 1 of 1 hides both.
        selectedPosition.let {
            if (it == 1) mView.findViewById<ImageView>(R.id.img_previous_contact)
                .setVisibility(View.GONE)
            EditCategorizedContactActivity.mCategorizedContactModels?.size?.let { size ->
                if (it == size)
                    mView.findViewById<ImageView>(R.id.img_next_contact).setVisibility(View.GONE)
            }
        }

        // Each of the five flags (AG, HC, PC, HO, BZ) shows its badge only when it equals 1; any
        // other value, or a null contact, hides the badge.
        if (oldData != null && oldData!!.isAG == 1) mView.findViewById<TextView>(R.id.txt_ag)
            ?.setVisibility(View.VISIBLE)
        else mView.findViewById<TextView>(R.id.txt_ag)?.setVisibility(View.GONE)


        if (oldData != null && oldData!!.isHC == 1) mView.findViewById<TextView>(R.id.txt_hc)
            ?.setVisibility(View.VISIBLE)
        else mView.findViewById<TextView>(R.id.txt_hc)?.setVisibility(View.GONE)

        if (oldData != null && oldData!!.isPC == 1) mView.findViewById<TextView>(R.id.txt_pc)
            ?.setVisibility(View.VISIBLE)
        else mView.findViewById<TextView>(R.id.txt_pc)?.setVisibility(View.GONE)


        if (oldData != null && oldData!!.isHO == 1) mView.findViewById<TextView>(R.id.txt_ho)
            ?.setVisibility(View.VISIBLE)
        else mView.findViewById<TextView>(R.id.txt_ho)?.setVisibility(View.GONE)

        if (oldData != null && oldData!!.isBZ == 1) mView.findViewById<TextView>(R.id.txt_bz)
            ?.setVisibility(View.VISIBLE)
        else mView.findViewById<TextView>(R.id.txt_bz)?.setVisibility(View.GONE)

        // If categoryType matches none of HOT, WARM or COLD, the label keeps the text from the
        // layout.
        if (oldData != null && oldData!!.categoryType == AppConstant.HOT)
            mView.findViewById<TextView>(R.id.txt_category_name)?.setText("HOT CONTACT")

        if (oldData != null && oldData!!.categoryType == AppConstant.WARM)
            mView.findViewById<TextView>(R.id.txt_category_name)?.setText("WARM CONTACT")

        if (oldData != null && oldData!!.categoryType == AppConstant.COLD)
            mView.findViewById<TextView>(R.id.txt_category_name)?.setText("COLD CONTACT")

        mView.findViewById<TextView>(R.id.txt_category_name).setTextColor(resources.getColor(R.color.spannable))

        // enableEditUi runs before the summary is hidden, so if it throws a NullPointerException
        // the summary stays visible and only the toast appears.
        mView.findViewById<TextView>(R.id.txt_category_name).setOnClickListener {
            try {
                enableEditUi(oldData)
                mView.findViewById<LinearLayout>(R.id.lin_ui_normal).setVisibility(View.GONE)
            } catch (exp: NullPointerException) {
                Toast.makeText(
                    activity!!.applicationContext,
                    "Error while editing contact.", Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The same region list backs the spinner and the onItemSelected lookup, so spinner
        // positions index regionList_str directly. With no activity attached, the adapter is null
        // and the spinner gets none.
        val mAdapter1 = activity?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                EditCategorizedContactActivity.regionList_str
            )
        }
        mAdapter1?.setDropDownViewResource(R.layout.row_guset_list_item)
        mView.findViewById<Spinner>(R.id.spinner_city_types)?.setAdapter(mAdapter1)


        mView.findViewById<Spinner>(R.id.spinner_city_types)
            ?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    var mSelected = this@EditCategorizedContactFragment.view?.findViewById<TextView>(R.id.txt_selected_type)
                    // getOrNull makes an out-of-range position return early without changing the
                    // shown city.
                    var mItem = EditCategorizedContactActivity.regionList_str.getOrNull(position) ?: return
                    mSelected?.setText("$mItem")

                    // Both branches write the same region text. The first-time branch only clears
                    // mFirstTime, so the initial selection of position 0 shows the first region at
                    // once.
                    if (!mFirstTime) {
                        Log.d("editspinner ", "$mItem")
                        this@EditCategorizedContactFragment.view?.findViewById<TextView>(R.id.txt_selected_type)?.setText("$mItem")
                    } else {
                        mFirstTime = false
                        this@EditCategorizedContactFragment.view?.findViewById<TextView>(R.id.txt_selected_type)?.setText("$mItem")

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Code to perform some action when nothing is selected
                    mView.findViewById<Spinner>(R.id.spinner_city_types).setVisibility(View.INVISIBLE)

                }
            })

        // The spinner stays visible only while in use: losing focus hides it again.
        mView.findViewById<Spinner>(R.id.spinner_city_types)
            .setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    mView.findViewById<Spinner>(R.id.spinner_city_types)
                        .setVisibility(View.INVISIBLE)
                }
            }

        // Selecting position 0 up front fixes the initial choice to the first region.
        mView.findViewById<Spinner>(R.id.spinner_city_types).setSelection(0)
        // The city text acts as the spinner's trigger: one tap reveals the hidden spinner and
        // opens its dropdown.
        mView.findViewById<TextView>(R.id.txt_selected_type).setOnClickListener {
            mView.findViewById<Spinner>(R.id.spinner_city_types).setVisibility(View.VISIBLE)
            mView.findViewById<Spinner>(R.id.spinner_city_types).performClick()

        }


        // The three category tabs behave as a radio group: the tapped one gets the accent
        // background, the other two turn white, and categoryType records the choice. enableEditUi
        // reuses these handlers through performClick.
        mView.findViewById<TextView>(R.id.txt_hot_contact).setOnClickListener {
            mView.findViewById<TextView>(R.id.txt_hot_contact)
                .setBackgroundColor(resources.getColor(R.color.colorAccent))
            mView.findViewById<TextView>(R.id.txt_warm_contact)
                .setBackgroundColor(resources.getColor(R.color.cl_white))
            mView.findViewById<TextView>(R.id.txt_cold_contact)
                .setBackgroundColor(resources.getColor(R.color.cl_white))
            categoryType = AppConstant.HOT

        }

        mView.findViewById<TextView>(R.id.txt_cold_contact).setOnClickListener {
            mView.findViewById<TextView>(R.id.txt_cold_contact)
                .setBackgroundColor(resources.getColor(R.color.colorAccent))
            mView.findViewById<TextView>(R.id.txt_warm_contact)
                .setBackgroundColor(resources.getColor(R.color.cl_white))
            mView.findViewById<TextView>(R.id.txt_hot_contact)
                .setBackgroundColor(resources.getColor(R.color.cl_white))
            categoryType = AppConstant.COLD

        }

        mView.findViewById<TextView>(R.id.txt_warm_contact).setOnClickListener {
            mView.findViewById<TextView>(R.id.txt_warm_contact)
                .setBackgroundColor(resources.getColor(R.color.colorAccent))
            mView.findViewById<TextView>(R.id.txt_hot_contact)
                .setBackgroundColor(resources.getColor(R.color.cl_white))
            mView.findViewById<TextView>(R.id.txt_cold_contact)
                .setBackgroundColor(resources.getColor(R.color.cl_white))
            categoryType = AppConstant.WARM
        }

        // Save flow: check the panel, open ContactsLocationActivity with the chosen city, save
        // through updateDataInDatabase, then register the receiver.
        mView.findViewById<Button>(R.id.button_go).setOnClickListener {

            // Saving needs at least one of the five checkboxes ticked and a city other than the
            // select_city prompt. A failed check only shows a toast and leaves the panel open.
            if (!mView.findViewById<AppCompatCheckBox>(R.id.cb_agriculture).isChecked && !mView.findViewById<AppCompatCheckBox>(
                    R.id.cb_business
                ).isChecked
                && !mView.findViewById<AppCompatCheckBox>(R.id.cb_health_care).isChecked && !mView.findViewById<AppCompatCheckBox>(
                    R.id.cb_home_care
                ).isChecked
                && !mView.findViewById<AppCompatCheckBox>(R.id.cb_personal_care).isChecked
            ) {

                Toast.makeText(
                    activity!!.applicationContext,
                    "Please select category for contact.", Toast.LENGTH_SHORT
                ).show()
            } else if (mView.findViewById<TextView>(R.id.txt_selected_type).text.toString()
                    .equals(getString(R.string.select_city))
            ) {
                Toast.makeText(
                    activity!!.applicationContext,
                    "Please select city ", Toast.LENGTH_SHORT
                ).show()


            } else {
                // The location screen is started before the database update. The city travels as
                // the "data" extra, turned into a plain String by the "" + concatenation.
                val intent = Intent(
                    activity!!.applicationContext,
                    ContactsLocationActivity::class.java
                )
                var data = mView.findViewById<TextView>(R.id.txt_selected_type).text
                intent.putExtra("data", "" + data)
                startActivity(intent)
                // Reads the same TextView as data above, so the address passed on equals the
                // selected city text.
                var address = view!!.findViewById<TextView>(R.id.txt_selected_type).text

                updateDataInDatabase("" + address, oldData)
                // Listens for action "1001" only, and is registered only on API 33 and above,
                // where the RECEIVER_NOT_EXPORTED flag exists.
                var mFilter = IntentFilter()
                mFilter.addAction("1001")
                if (Build.VERSION.SDK_INT >= 33) activity!!.registerReceiver(broadCastReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED)
            }
        }

        return mView
    }

    /**
     * onStart and onResume share the same lazy creation, so whichever runs first creates the
     * receiver, and the null check keeps one instance across restarts.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (broadCastReceiver == null)
                broadCastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                    }
                }
        } catch (nul: NullPointerException) {
            nul.printStackTrace()
        }
    }


    override fun onStart() {
        super.onStart()
        try {
            if (broadCastReceiver == null)
                broadCastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                    }
                }
        } catch (nul: NullPointerException) {
            nul.printStackTrace()
        }

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * which happens whenever no save ran on API 33 or above; the catch absorbs it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (broadCastReceiver != null)
                activity!!.unregisterReceiver(broadCastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Toggles the city spinner: an INVISIBLE spinner is shown and its dropdown opened, while a
     * VISIBLE or GONE one is made INVISIBLE. Without a view, nothing happens.
     */
    fun showSpinner() {

        if (view?.findViewById<Spinner>(R.id.spinner_city_types)?.getVisibility() == View.INVISIBLE){

            view?.findViewById<Spinner>(R.id.spinner_city_types)?.setVisibility(View.VISIBLE)
            view?.findViewById<Spinner>(R.id.spinner_city_types)?.performClick()
        }
        else
            view?.findViewById<Spinner>(R.id.spinner_city_types)?.setVisibility(View.INVISIBLE)


    }


    /**
     * Repeats the spinner wiring from onCreateView against the current view. Its listener hides
     * the spinner after any selection but the first, and shares mFirstTime with the listener in
     * onCreateView.
     */
    private fun setUpSpinners() {
        val mAdapter1 = activity?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item,
                EditCategorizedContactActivity.regionList_str
            )
        }
        mAdapter1?.setDropDownViewResource(R.layout.row_guset_list_item)
        view?.findViewById<Spinner>(R.id.spinner_city_types)?.setAdapter(mAdapter1)
        view?.findViewById<Spinner>(R.id.spinner_city_types)
            ?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {

                    // Here the first callback only clears mFirstTime and leaves the text
                    // unchanged; later selections hide the spinner and copy the region. The
                    // parameter named view is the selected row and shadows the fragment's view
                    // property.
                    if (!mFirstTime) {
                        // Code to perform some action when an item is selected.
                        view.findViewById<Spinner>(R.id.spinner_city_types)
                            .setVisibility(View.INVISIBLE)
                        view.findViewById<TextView>(R.id.txt_selected_type)
                            .setText(EditCategorizedContactActivity.regionList_str[position])

                    } else {
                        mFirstTime = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Code to perform some action when nothing is selected
                    view?.findViewById<Spinner>(R.id.spinner_city_types)
                        ?.setVisibility(View.INVISIBLE)

                }
            })

        view?.findViewById<Spinner>(R.id.spinner_city_types)
            ?.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    view?.findViewById<Spinner>(R.id.spinner_city_types)
                        ?.setVisibility(View.INVISIBLE)
                }
            }

        view?.findViewById<Spinner>(R.id.spinner_city_types)?.setSelection(0)


    }

    /**
     * Replaces the stored contact: it deletes by the old phone number, inserts a new model built
     * from the panel, then moves the entry to the end of the shared list and updates paging.
     */
    private fun updateDataInDatabase(address: String, oldData: ContactsModel.CategorizedContactModel?) {
        // The delete is skipped when there is no context, contact or phone number; the insert
        // below still runs in that case.
        if (context != null && oldData != null && oldData.phoneNumber != null)
            EditCategorizedContactActivity.articleViewModel?.DeleteContactData(
                context!!,
                oldData.phoneNumber!!
            )

        // Field order is phone, name, city, address, category, then the HC, PC, AG, HO and BZ
        // flags as 1 or 0. A null oldData makes the phone the text "null" through the string
        // template. From the Go button, city and address both hold the selected city text.
        var data = ContactsModel.CategorizedContactModel(
            "${oldData?.phoneNumber}",
            view!!.findViewById<TextView>(R.id.txt_contact_name).text.toString(), ""+view!!.findViewById<TextView>(R.id.txt_selected_type).text, address,
            categoryType,
            if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_health_care).isChecked) 1 else 0,
            if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_personal_care).isChecked) 1 else 0,
            if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_agriculture).isChecked) 1 else 0,
            if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_home_care).isChecked) 1 else 0,
            if (view!!.findViewById<AppCompatCheckBox>(R.id.cb_business).isChecked) 1 else 0
        )
        // The insert and the toast run even when the delete was skipped, and the toast names the
        // old contact.
        context?.let { EditCategorizedContactActivity.articleViewModel?.insertData(it, data) }
        Toast.makeText(
            activity!!.applicationContext,
            "${oldData?.name} contact added successfully.", Toast.LENGTH_SHORT
        ).show()
        // Index selectedPosition - 1 turns the 1-based page into a list index. The edited entry is
        // then appended, so the list keeps its size and the contact moves to the end. Example:
        // with 5 contacts, page 3 removes index 2 and appends, and the size stays 5.
        EditCategorizedContactActivity.mCategorizedContactModels?.removeAt(selectedPosition - 1)
        EditCategorizedContactActivity.mCategorizedContactModels?.add(data)
        // Clamp example: with 5 contacts on page 5, 5 >= 5 gives selectedPosition 4; on page 3 it
        // stays 3.
        if (selectedPosition >= EditCategorizedContactActivity!!.mCategorizedContactModels!!.size)
            selectedPosition =
                EditCategorizedContactActivity!!.mCategorizedContactModels!!.size - 1

        if (EditCategorizedContactActivity!!.mCategorizedContactModels!!.size == 0)
            activity!!.finish()


        // Publishes the new page count and the clamped position through the activity's static
        // fields.
        EditCategorizedContactActivity.NUMBER_OF_PAGES =
            EditCategorizedContactActivity!!.mCategorizedContactModels!!.size
        EditCategorizedContactActivity.positionToShow = selectedPosition

    }

    /**
     * Refreshes the summary badges and category label from a contact through the fragment's
     * current view, using the same rules as onCreateView, then makes the label clickable text.
     */
    private fun setUpNormalUi(oldData: ContactsModel.CategorizedContactModel?) {
        if (oldData != null && oldData.isAG == 1) view?.findViewById<TextView>(R.id.txt_ag)
            ?.setVisibility(View.VISIBLE)
        else view?.findViewById<TextView>(R.id.txt_ag)?.setVisibility(View.GONE)


        if (oldData != null && oldData.isHC == 1) view?.findViewById<TextView>(R.id.txt_hc)
            ?.setVisibility(View.VISIBLE)
        else view?.findViewById<TextView>(R.id.txt_hc)?.setVisibility(View.GONE)

        if (oldData != null && oldData.isPC == 1) view?.findViewById<TextView>(R.id.txt_pc)
            ?.setVisibility(View.VISIBLE)
        else view?.findViewById<TextView>(R.id.txt_pc)?.setVisibility(View.GONE)

        if (oldData != null && oldData.isHO == 1) view?.findViewById<TextView>(R.id.txt_ho)
            ?.setVisibility(View.VISIBLE)
        else view?.findViewById<TextView>(R.id.txt_ho)?.setVisibility(View.GONE)

        if (oldData != null && oldData.isBZ == 1) view?.findViewById<TextView>(R.id.txt_bz)
            ?.setVisibility(View.VISIBLE)
        else view?.findViewById<TextView>(R.id.txt_bz)?.setVisibility(View.GONE)

        if (oldData != null && oldData.categoryType == AppConstant.HOT)
            view?.findViewById<TextView>(R.id.txt_category_name)?.setText("HOT CONTACT")

        if (oldData != null && oldData.categoryType == AppConstant.WARM)
            view?.findViewById<TextView>(R.id.txt_category_name)?.setText("WARM CONTACT")

        if (oldData != null && oldData.categoryType == AppConstant.COLD)
            view?.findViewById<TextView>(R.id.txt_category_name)?.setText("COLD CONTACT")

        // Runs after the label text is set, because the spans cover exactly the current text
        // length.
        createSpannableTextView(view?.findViewById<TextView>(R.id.txt_category_name), oldData)

    }

    /**
     * Turns the whole label text into a tappable link that opens the edit panel, and gives the
     * same range the black_overlay colour.
     */
    private fun createSpannableTextView(
        textView: TextView?,
        oldData: ContactsModel.CategorizedContactModel?
    ) {
        // A null textView gives the string "null" here, since toString on a null receiver returns
        // "null"; empty text gives zero-length spans.
        var str = textView?.text.toString()
        var span = SpannableString(str)

        // The click span covers index 0 to str.length, so a tap anywhere on the text triggers it.
        // EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted at either edge.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    enableEditUi(oldData)
                    widget.findViewById<LinearLayout>(R.id.lin_ui_normal).setVisibility(View.GONE)
                } catch (exp: NullPointerException) {
                    Toast.makeText(
                        activity!!.applicationContext,
                        "Error while editing contact.", Toast.LENGTH_SHORT
                    ).show()
                }

            } // kind of an OnClickListener for the text


        }, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(activity!!.resources.getColor(R.color.black_overlay)),
            0,
            str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView?.setText(span)
        try {
            // A LinkMovementMethod is needed for ClickableSpan to receive taps; without it, the
            // text is drawn but taps do nothing.
            textView?.setMovementMethod(LinkMovementMethod.getInstance())
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the edit panel from the contact and needs an attached view, since view!! throws
     * otherwise. Each checkbox mirrors its flag (1 means checked, anything else unchecked), and a
     * null contact clears all five.
     */
    private fun enableEditUi(oldData: ContactsModel.CategorizedContactModel?) {
        view!!.findViewById<ScrollView>(R.id.sc_ui_edit).setVisibility(View.VISIBLE)
        if (oldData != null && oldData.isHC==1)
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_health_care).setChecked(true)
        else
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_health_care).setChecked(false)
        if (oldData != null && oldData.isPC==1)
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_personal_care).setChecked(true)
        else
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_personal_care).setChecked(false)
        if (oldData != null && oldData.isAG==1)
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_agriculture).setChecked(true)
        else
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_agriculture).setChecked(false)
        if (oldData != null && oldData.isHO==1)
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_home_care).setChecked(true)
        else
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_home_care).setChecked(false)
        if (oldData != null && oldData.isBZ==1)
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_business).setChecked(true)
        else
            view!!.findViewById<AppCompatCheckBox>(R.id.cb_business).setChecked(false)

        // performClick reuses the tab listeners, so the highlight and categoryType are set exactly
        // as a user tap would set them. A category outside HOT, WARM and COLD leaves the previous
        // choice in place.
        if (oldData != null && oldData.categoryType == AppConstant.HOT)
            view?.findViewById<TextView>(R.id.txt_hot_contact)?.performClick()
        if (oldData != null && oldData.categoryType == AppConstant.WARM)
            view?.findViewById<TextView>(R.id.txt_warm_contact)?.performClick()
        if (oldData != null && oldData.categoryType == AppConstant.COLD)
            view?.findViewById<TextView>(R.id.txt_cold_contact)?.performClick()

        // A null contact or city shows the text "null" in the city field.
        view?.findViewById<TextView>(R.id.txt_selected_type)?.setText("${oldData?.city}")

        // In edit mode, the header turns white and both arrows switch to grey drawables.
        view!!.findViewById<RelativeLayout>(R.id.rel_ui_main_header).setBackgroundColor(resources.getColor(R.color.cl_white))
        view!!.findViewById<ImageView>(R.id.img_next_contact).setImageDrawable(activity!!.resources.getDrawable(R.drawable.right_arrow_gray))
        view!!.findViewById<ImageView>(R.id.img_previous_contact).setImageDrawable(activity!!.resources.getDrawable(R.drawable.left_arrow_gray))

    }
}
