/*
 * Runs the KYC contact check. It loads the customer's stored phone, email and PAN into the form
 * and keeps the loaded phone and email as a baseline. On verify it compares the edited values
 * against that baseline. If neither changed, KYC is marked done locally and AdsActivity opens.
 * Changed values go through a chain of server calls (duplicate check, then email validation for a
 * new email, then the contact update), linked by the isUpdateMobile and isUpdateEmail flags that
 * the click handler sets and the duplicate-check callback reads.
 */
package com.valbenia.android.HomePage

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valbenia.android.Advertise.model.GetContactDetails
import com.valbenia.android.Advertise.model.UpdateContactDetails
import com.valbenia.android.Advertise.view.AdsActivity
import com.valbenia.android.BaseApplication
import com.valbenia.android.Login.LoginViewModel
import com.valbenia.android.Login.ValidateDuplicateContactDetailsOfDS
import com.valbenia.android.Login.ValidateEmail
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.valbenia.android.Utility.CommanAlerts
import kotlinx.android.synthetic.main.activity_neft.*
import okhttp3.ResponseBody
import java.util.regex.Pattern

class KYC_Activity : AppCompatActivity() {
    /**
     * Set by the verify click before a duplicate check, so the ValidateDuplicateApi callback knows
     * which follow-up call to make; isUpdateEmail works the same way for the email.
     */
    var isUpdateMobile = false
    var isUpdateEmail = false

    val mobile_regex="/^[6-9]\\d{9}$/"
    var emailPattern ="^(.+)@(.+)\$"

    var isemailid_valid=false
    var ismobileno_valid=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_neft)
        getContactDetails()
        // Checks run in order: the mobile must be non-empty and pass isValid, and a non-empty
        // email must match emailPattern. Only then is the input compared with the baseline loaded
        // by getContactDetails.
        verifyBtn.setOnClickListener {
            progress_kyc?.visibility = View.VISIBLE
            if (mobile_number.text.toString().isNotEmpty()) {
                if (isValid(mobile_number.text.toString().trim())) {
                    Log.i("result is  ", "" + edit_email_id.text.toString().toLowerCase().matches(emailPattern.toRegex()))
                    if (edit_email_id.text.toString().isNotEmpty()) {
                        if (!edit_email_id.text.toString().trim().toLowerCase().matches(emailPattern.toRegex())) {
                            Log.i("toLowerCase ", "" + edit_email_id.text.toString().toLowerCase())
                            CommanAlerts.showToast(this, "Invalid email address")
                            progress_kyc?.visibility = View.GONE
                            return@setOnClickListener
                        }
                    }
                    // Both fields equal the baseline, so no server call is made: KYC is recorded
                    // locally with PAN_BY_KYC set to "N".
                    if (mobileno_valid == mobile_number.text.toString().trim() && emaiid_valid == edit_email_id.text.toString().trim()) {
                        Log.i("RRRR", "not changed")
                        Log.i("RRRR", "" + (mobileno_valid==mobile_number.text.toString()))
                        Log.i("RRRR", "" + (emaiid_valid==edit_email_id.text.toString()))
                        Log.i("RRRR", "" + (edit_email_id.toString().isEmpty()))
                        BaseApplication.SharedPref.write(AppConstant.KYC, "1")
                        BaseApplication.SharedPref.write(AppConstant.PAN_BY_KYC, "N")
                        startActivity(Intent(this, AdsActivity::class.java))
                        finish()
                    } else if (edit_email_id.text.toString().isEmpty()) {
                        Log.i(" SASS ", "when email isEmpty")
                        if (mobileno_valid==mobile_number.text.toString().trim()){
                            // The update request is sent, but the activity navigates and finishes
                            // straight away instead of waiting for the update result.
                            updateContactsDetails(edit_email_id.text.toString().trim(),mobile_number.text.toString().trim())
                            BaseApplication.SharedPref.write(AppConstant.KYC, "1")
                            BaseApplication.SharedPref.write(AppConstant.PAN_BY_KYC, "N")
                            startActivity(Intent(this, AdsActivity::class.java))
                            finish()
                        }else{
                            isUpdateMobile = true
                            isUpdateEmail = false
                            Log.i(" SASS ", "when email isEmpty")
                            ValidateDuplicateApi(edit_email_id.text.toString(), mobile_number.text.toString(), 1)
                        }

                    } else if (mobile_number.text.toString().trim() != mobileno_valid && edit_email_id.text.toString().trim() != emaiid_valid) {
                        isUpdateMobile = true
                        isUpdateEmail = true
                        Log.i(" SASS ", "BOTH CHNAGE")
                        ValidateDuplicateApi("", mobile_number.text.toString().trim(), 1)
                    } else if (mobile_number.text.toString().trim() != mobileno_valid) {
                        Log.i("RRRR", "TT 2")
                        isUpdateMobile = true
                        ValidateDuplicateApi("", mobile_number.text.toString().trim(), 1)
                        Log.i(" SASS ", "MOBILE CHNAGE")
                    } else if (edit_email_id.text.toString().trim() != emaiid_valid) {
                        Log.i(" SASS ", "Email chk")
                        isUpdateEmail = true
                        ValidateDuplicateApi(edit_email_id.text.toString().trim(), "", 2)
                    }
                } else {
                    CommanAlerts.showToast(this, "Enter valid mobile number")
                    progress_kyc?.visibility = View.GONE
                }
            } else {
                CommanAlerts.showToast(this, "Enter valid mobile number")
                progress_kyc?.visibility = View.GONE
            }
        }
        // Stays visible until getContactDetails delivers the stored details.
        progress_kyc?.visibility = View.VISIBLE
        // Tapping a label makes the matching field editable.
        txt_mobile_no.setOnClickListener {
            mobile_number.isEnabled = true
        }
        txt_emailid.setOnClickListener {
            edit_email_id.isEnabled = true
        }
        // Leaves KYC and opens MainDrawerActivity with the PAN_VERIFY extra.
        txt_pan.setOnClickListener {
            var intent = Intent(this, MainDrawerActivity::class.java)
            intent.putExtra("PAN_VERIFY", "PanId")
            startActivity(intent)
            finish()
        }
    }

    var loginViewModel: LoginViewModel? = null

    /**
     * The pattern is anchored, so find succeeds only on the whole string: ten digits, the first
     * being 6 to 9. For example "9876543210" passes, while "5876543210" and the 11-digit
     * "98765432101" fail.
     */
    fun isValid(PhoneNumber: String): Boolean {
        val pattern = Pattern.compile("^[6-9]\\d{9}$")
        val matcher = pattern.matcher(PhoneNumber)
        return matcher.find() && matcher.group().equals(PhoneNumber)
    }

    /**
     * Baseline values from the last contact fetch, used to tell which fields the user changed.
     */
    var mobileno_valid = ""
    var emaiid_valid = ""

    /**
     * Asks the view model for the contact record of the stored customer id. When it arrives, fills
     * the form, hides the progress bar and stores the baseline. Only the first list entry is read.
     */
    fun getContactDetails() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        val request = GetContactDetails.Request("" + BaseApplication.SharedPref.readCustId());
        loginViewModel?.getContactApi(request)?.observe(this, object : Observer<ArrayList<GetContactDetails.Response>> {
            override fun onChanged(t: ArrayList<GetContactDetails.Response>?) {
                progress_kyc?.visibility = View.GONE
                edit_email_id.setText(t?.get(0)?.Email)
                edit_pan_no.setText(t?.get(0)?.PAN_No)
                // A PAN on record counts as updated, which the drawer's GST update reads.
                BaseApplication.SharedPref.write(AppConstant.PAN_UPDATION, if (t?.get(0)?.PAN_No.isNullOrEmpty()) 0 else 1)
                mobile_number.setText(t?.get(0)?.PhoneNo)
                // String concatenation turns a null value into the text "null", so a null phone or
                // email never equals a field's text.
                mobileno_valid = "" + t?.get(0)?.PhoneNo
                emaiid_valid = "" + t?.get(0)?.Email
                // Only the first empty field in the order mobile, email, PAN is enabled.
                if (mobile_number.text.toString().isEmpty()) {
                    mobile_number.isEnabled = true
                } else if (edit_email_id.text.toString().isEmpty()) {
                    edit_email_id.isEnabled = true
                } else if (edit_pan_no.text.toString().isEmpty()) {
                    edit_pan_no.isEnabled = true
                }
            }

        })
    }

    /**
     * Called only after the duplicate check passes for a changed email. A "valid" answer leads to
     * updateContactsDetails; any other answer is shown as a toast.
     */
    fun validateEmailApi(emailstr: String) {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        val request = ValidateEmail.Request("" + emailstr, "ValbeNia:Android");
        loginViewModel?.validateEmailView(request)?.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                progress_kyc?.visibility = View.GONE
                Log.d("valid Email is", "" + t);
                // Matching is exact and lowercase, unlike the "Valid" answer of the duplicate
                // check. A null answer fails equals and falls through to the next branch.
                if (t.equals("valid")) {
                    updateContactsDetails(edit_email_id.text.toString().trim(), mobile_number.text.toString().trim())
                } else if (t == null) {
                    CommanAlerts.showToast(this@KYC_Activity, "Something went wrong...Please try later!")
                } else {
                    CommanAlerts.showToast(this@KYC_Activity, t + " or Email id is not active or blocked")
                }
            }
        })
    }

    /**
     * Sends either the email or the mobile, with flag 1 for mobile and 2 for email. On "Valid" it
     * moves on according to the update flags; any other text is shown as a toast.
     */
    fun ValidateDuplicateApi(emailstr: String, mobilestr: String, flag: Int) {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        val request = ValidateDuplicateContactDetailsOfDS.Request(emailstr, mobilestr, flag);
        loginViewModel?.validateDuplicateMobile(request)?.observe(this, object : Observer<ResponseBody> {
            override fun onChanged(t: ResponseBody?) {
                // A null body is replaced by an error message. That message is not "Valid", so it
                // is shown as a toast.
                val responseStr = t?.string() ?: "Something went wrong...Please try later!"
                progress_kyc?.visibility = View.GONE
                Log.i("RRRR 1", " " + responseStr)
                Log.i("RRRR EMAIL", " " + isUpdateEmail)
                Log.i("RRRR MOBILE", " " + isUpdateMobile)
                if (responseStr.equals("Valid")) {
                    if (isUpdateEmail && isUpdateMobile) {
                        isUpdateMobile = false
                        // The mobile flag is cleared but isUpdateEmail stays true, so the answer
                        // to this second check leads to validateEmailApi.
                        ValidateDuplicateApi(edit_email_id.text.toString().trim(), "", 2)
                        Log.i("RRRR MOBILE", "BOTH WILL CHNAGE ")
                    } else if (isUpdateMobile) {
                        Log.i("RRRR MOBILE", "MOBILE NO WILL CHNAGE ")
                        // Mobile-only change: the update sends the current email text along with
                        // the new mobile.
                        updateContactsDetails(edit_email_id.text.toString().trim(), mobile_number.text.toString().trim())
                    } else if (isUpdateEmail) {
                        Log.i("RRRR MOBILE", "EMAIL WILL CHNAGE ")
                        validateEmailApi(edit_email_id.text.toString().trim())
                    }
                } else {
                    CommanAlerts.showToast(this@KYC_Activity, responseStr)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Sends both values with the customer id. A result of 1 marks KYC as done and opens
     * AdsActivity; any other value shows a failure toast and keeps the user on this screen.
     */
    fun updateContactsDetails(strEmialid: String, strMobile: String) {
        progress_kyc?.visibility = View.VISIBLE
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        val request = UpdateContactDetails.Request(strEmialid, strMobile, "" + BaseApplication.SharedPref.readCustId());
        loginViewModel?.updateContacts(request)?.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int) {
                progress_kyc?.visibility = View.GONE
                if (t == 1) {
                    CommanAlerts.showToast(this@KYC_Activity, "KYC is compeleted")
                    BaseApplication.SharedPref.write(AppConstant.KYC, "1")
                    val intent = Intent(this@KYC_Activity, AdsActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    CommanAlerts.showToast(this@KYC_Activity, "KYC Failed")
                }

            }
        })
    }

}
