/*
 * Signs a user in from a username and password form. The login text view checks that both fields
 * are non-blank, shows the progress overlay and asks LoginViewModel for a result. The observer in
 * getLoginActive hides the overlay and looks only at the first element of the returned list. A
 * first element with a non-null name is written field by field to SharedPref and passed to
 * insertData, then KYC_Activity starts and this activity finishes. Any other outcome keeps the
 * user here with a toast or an error in the sign-up text view.
 */
package com.valbenia.android.Login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.HomePage.KYC_Activity
import com.valbenia.android.Login.LoginModel.LoginRequest
import com.valbenia.android.Login.LoginModel.Loginresponse
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_CLUB_ID
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_CORE_TEAM
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_CUST_ID
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_DISTRICTID
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_IBO
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_ID
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_ISASMITA
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_ISIBO
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_ISONLINE
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_ISTEAMLEADER
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_NAME
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_PASSWORD
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_RECEIPT
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_REFNO
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_STATEID
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_TEAM_ID
import com.valbenia.android.Utility.AppConstant.Companion.LOGIN_TOKEN
import com.valbenia.android.Utility.CommanAlerts

class LoginActivity : AppCompatActivity() {

    /**
     * Set to this in onCreate and later passed to insertData when a login succeeds.
     */
    lateinit var context: Context
    lateinit var login_db : ArrayList<Loginresponse>
    /**
     * Assigned only in initialization, so getLoginActive must not run before it.
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Both are set by the login click before the request starts, and the observer reads them when
     * saving, so reading them before any click throws UninitializedPropertyAccessException.
     */
    lateinit var strPassword: String
    lateinit var strUsername: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advertise)

        context = this

        val textLogin = findViewById<TextView>(R.id.textView_login)
        textLogin.setOnClickListener {
            try {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // currentFocus is null when no view has focus; the !! then throws, and the empty
                // catch lets validation continue.
                imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
            }

            // Input is trimmed, so a field holding only spaces counts as empty: "  " becomes ""
            // and triggers the toast.
            strUsername = findViewById<EditText>(R.id.editText_username).text!!.toString().trim()
            strPassword = findViewById<EditText>(R.id.editText_password).text.toString().trim()

            // Username is checked first, so with both fields empty only the username toast
            // appears.
            if (strUsername.isEmpty()) {
                CommanAlerts.showToast(this, "Please enter the username")
            } else if (strPassword.isEmpty()) {
                CommanAlerts.showToast(this, "Please enter the password")
            } else {
                Log.d(" err response is ", "" + strUsername)

                // The overlay stays visible until onChanged hides it.
                findViewById<RelativeLayout>(R.id.progress).setVisibility(View.VISIBLE)

                initialization()
            }

        }

        val textSign_up = findViewById<TextView>(R.id.textView2_sign_up)
        textSign_up.setOnClickListener {

        }
    }


    fun initialization(){
        // The ViewModel is scoped to this activity, so repeated clicks reuse the same instance.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        getLoginActive()
    }

    fun getLoginActive(){

        // The fields are read again rather than taken from strUsername and strPassword. Because
        // this runs inside the same click, the values match.
        val username = findViewById<EditText>(R.id.editText_username).text.toString().trim()
        val password = findViewById<EditText>(R.id.editText_password).text.toString().trim()

        val loginRequest = LoginRequest(username,password)
        // The observer is bound to this activity's lifecycle. Each call adds another observer to
        // whatever LiveData getLoginView returns.
        loginViewModel.getLoginView(loginRequest)
            .observe(this, object : Observer<ArrayList<Loginresponse>>{
                override fun onChanged(obj_login_list: ArrayList<Loginresponse>?) {
                    findViewById<RelativeLayout>(R.id.progress).setVisibility(View.GONE)

                    // A null list is treated as a failed request, not as wrong credentials.
                    if (obj_login_list == null) {
                        CommanAlerts.showToast(this@LoginActivity, "Something went wrong...Please try later!")
                    } else if (obj_login_list.size != 0) {
                        // Only the first element is used, and any further entries are ignored.
                        val loginData = obj_login_list.get(0)

                        Log.d("login is", "" + loginData.name)
                        // A null name means the credentials were rejected. In that case the
                        // sign-up text view shows the error, and the else branch below also shows
                        // a toast.
                        if (loginData.name == null) {
                            findViewById<TextView>(R.id.textView2_sign_up).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.textView2_sign_up)
                                .setText("Wrong Username or Password, Please try again..")
                        }

                        if (loginData.name != null) {

                            // Response fields are stored under the AppConstant keys.
                            // LOGIN_PASSWORD and LOGIN_ID take the typed values instead of
                            // response fields.
                            SharedPref.write(LOGIN_NAME, loginData.name)
                            SharedPref.write(LOGIN_CUST_ID, loginData.custId)
                            SharedPref.write(LOGIN_REFNO, loginData.refNo)
                            SharedPref.write(LOGIN_ISIBO, loginData.IsIBO)
                            SharedPref.write(LOGIN_ISONLINE, loginData.IsOnline)
                            SharedPref.write(LOGIN_IBO, loginData.IBO)

                            SharedPref.write(LOGIN_RECEIPT, loginData.receiptDiscnt)
                            SharedPref.write(LOGIN_REFNO, loginData.refNo)
                            SharedPref.write(LOGIN_CLUB_ID, loginData.clubId)
                            SharedPref.write(LOGIN_ISASMITA, loginData.IsAsmita)
                            SharedPref.write(LOGIN_TEAM_ID, loginData.teamID)
                            SharedPref.write(LOGIN_STATEID, loginData.stateId)
                            SharedPref.write(LOGIN_ISTEAMLEADER, loginData.IsTeamLeader)
                            SharedPref.write(LOGIN_CORE_TEAM, loginData.coreTeamTypeId)
                            SharedPref.write(LOGIN_DISTRICTID, loginData.districtId)
                            SharedPref.write(LOGIN_PASSWORD, strPassword)
                            SharedPref.write(LOGIN_TOKEN, loginData.loginTokenNo)
                            SharedPref.write(LOGIN_ID, strUsername)

                            loginViewModel.insertData(context, loginData)


                            val intent = Intent(this@LoginActivity, KYC_Activity::class.java)
                            startActivity(intent)

                            // Finishing removes this screen from the back stack, so pressing back
                            // in KYC_Activity does not return here.
                            finish()
                        } else {
                            CommanAlerts.showToast(
                                this@LoginActivity,
                                "Wrong Username or Password,\nPlease try again.."
                            )
                            // The overlay was already hidden at the top of onChanged, so this call
                            // only repeats that.
                            findViewById<RelativeLayout>(R.id.progress).setVisibility(View.GONE)
                        }
                    } else {

                        // An empty list also counts as wrong credentials, but here the message
                        // appears only in the sign-up text view, with no toast.
                        findViewById<TextView>(R.id.textView2_sign_up).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.textView2_sign_up)
                            .setText("Wrong Username or Password, Please try again..")
                    }
                }

            })
    }


}
