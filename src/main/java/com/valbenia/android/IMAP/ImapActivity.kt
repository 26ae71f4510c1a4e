/*
 * Hosts the I-Map screens, where four tab buttons swap a fragment in root_container_imap, starting
 * with FragmentImapTree. onCreate reads the eligibility record passed in the launching Intent and
 * stores its quarter id in shared preferences. Only then does it add the first fragment, so the
 * quarter is written before any fragment builds its request. Each button's listener restyles the
 * four buttons and the banner, then calls setButtonText with its tab index, which sets the text
 * colours and replaces the fragment.
 */
package com.valbenia.android.IMAP

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.daldelix.farmfables.daily.otp.imap_ViewModel
import com.valbenia.android.IMAP.model.GetWe22EnrollmentDetlsForEligible
import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import kotlinx.android.synthetic.main.activity_imap.*

class ImapActivity : AppCompatActivity() {
    lateinit var imap_vie_model: imap_ViewModel
    // Set from the Intent in onCreate; the !! there throws if the launcher sent no "eligible_data"
    // extra.
    lateinit var eligible_data :GetWe22EnrollmentDetlsForEligible.Response

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imap)
        // The drawer's eligibility record names the quarter that every I-Map request reads.
        eligible_data = intent.getParcelableExtra("eligible_data")!!
        // A null QtrId is stored as 0.
        BaseApplication.SharedPref.write(AppConstant.QUATER_NO, eligible_data.QtrId ?: 0)



        // This runs only on first creation; after recreation the fragment manager restores
        // whichever fragment was showing, and adding again would replace it with the tree.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the transaction run even after state is saved, at the
            // cost that it may not survive a later restore.
            supportFragmentManager.beginTransaction().replace(R.id.root_container_imap, FragmentImapTree())
                .commitAllowingStateLoss()
        }
        // This activity-scoped instance is separate from the one FragmentImapTree gets with its
        // own ViewModelProvider(this).
        imap_vie_model = ViewModelProvider(this).get(imap_ViewModel::class.java)
        if(callingActivity!=null){
            callingActivity!!.packageName.equals("com.valbenia.android")
        }
        // Each listener gives its own button the accent background, resets the other three to
        // black_border, sets the banner and passes its tab index (0 to 3) to setButtonText; tabs 2
        // and 3 share the details banner.
        button_imap.setOnClickListener {
            button_imap.setBackgroundColor(Color.parseColor("#FFA700"));
            button_fasttrack.setBackgroundResource(R.drawable.black_border);
            button_imap_details.setBackgroundResource(R.drawable.black_border);
            button_imap_report.setBackgroundResource(R.drawable.black_border);
            imageView_imap_banner.setImageResource(R.drawable.imap_banner)
            setButtonText(0)
        }
        button_fasttrack.setOnClickListener {
                button_fasttrack.setBackgroundColor(Color.parseColor("#FFA700"));
                button_imap.setBackgroundResource(R.drawable.black_border);
                button_imap_details.setBackgroundResource(R.drawable.black_border);
                button_imap_report.setBackgroundResource(R.drawable.black_border)
                imageView_imap_banner.setImageResource(R.drawable.fastrack_banner)
                setButtonText(1)
        }
        button_imap_details.setOnClickListener {
                button_imap_details.setBackgroundColor(Color.parseColor("#FFA700"));
                button_imap.setBackgroundResource(R.drawable.black_border);
                button_fasttrack.setBackgroundResource(R.drawable.black_border);
                button_imap_report.setBackgroundResource(R.drawable.black_border)
                imageView_imap_banner.setImageResource(R.drawable.imap_details_banner)
                setButtonText(2)
        }
        button_imap_report.setOnClickListener {
                button_imap_report.setBackgroundColor(Color.parseColor("#FFA700"));
                button_imap.setBackgroundResource(R.drawable.black_border);
                button_fasttrack.setBackgroundResource(R.drawable.black_border);
                button_imap_details.setBackgroundResource(R.drawable.black_border)
                imageView_imap_banner.setImageResource(R.drawable.imap_details_banner)
               setButtonText(3)
        }

    }

     // Maps the tab index to text colours, "#212326" for the selected button and "#969696" for the
     // rest. It then replaces the container with a new fragment instance, so tapping the active
     // tab again rebuilds it. Indices outside 0..3 change nothing.
     fun setButtonText(i :Int) {
        when (i) {
            0 -> {

                button_imap.setTextColor(Color.parseColor("#212326"))
                button_fasttrack.setTextColor(Color.parseColor("#969696"))
                button_imap_details.setTextColor(Color.parseColor("#969696"))
                button_imap_report.setTextColor(Color.parseColor("#969696"))
                // Tab 0 shows ImapTreeWebFragment, not the FragmentImapTree that onCreate adds
                // first.
                supportFragmentManager.beginTransaction().replace(R.id.root_container_imap, ImapTreeWebFragment())
            .commitAllowingStateLoss()
            }
            1 -> {
                button_imap.setTextColor(Color.parseColor("#969696"))
                button_fasttrack.setTextColor(Color.parseColor("#212326"))
                button_imap_details.setTextColor(Color.parseColor("#969696"))
                button_imap_report.setTextColor(Color.parseColor("#969696"))
                supportFragmentManager.beginTransaction().replace(R.id.root_container_imap, FragmentFastrack())
                    .commitAllowingStateLoss()
            }
            2 -> {
                button_imap.setTextColor(Color.parseColor("#969696"))
                button_fasttrack.setTextColor(Color.parseColor("#969696"))
                button_imap_details.setTextColor(Color.parseColor("#212326"))
                button_imap_report.setTextColor(Color.parseColor("#969696"))
                supportFragmentManager.beginTransaction().replace(R.id.root_container_imap, FragmentImapDeatils())
                    .commitAllowingStateLoss()
            }
            3 -> {
                button_imap.setTextColor(Color.parseColor("#969696"))
                button_fasttrack.setTextColor(Color.parseColor("#969696"))
                button_imap_details.setTextColor(Color.parseColor("#969696"))
                button_imap_report.setTextColor(Color.parseColor("#212326"))
                supportFragmentManager.beginTransaction().replace(R.id.root_container_imap, FragmentIMapReport())
                    .commitAllowingStateLoss()
            }
        }
    }

}
