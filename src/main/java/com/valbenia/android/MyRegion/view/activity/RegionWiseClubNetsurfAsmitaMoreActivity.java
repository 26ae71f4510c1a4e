/*
 * Shows one distributor's details passed in through the launching Intent, then requests fast-track
 * targets for that distributor's parent customer id and fills an achieved/required table from the
 * first result. onCreate binds the views, reads the extras, sets up the toolbar, fills the views
 * from the intent data, then starts the request. The Retrofit callback moves the screen between
 * loading, available and not-available states through three visibility helpers. Phone numbers in
 * the distributor and cluster-head rows become tappable spans that open a dialog to add a contact,
 * send an SMS or place a call. If the "data" extra is absent, nothing is filled and no request is
 * made.
 */
package com.valbenia.android.MyRegion.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.MyRegion.model.GetFastTrackAchiverListForRegion;
import com.valbenia.android.MyRegion.model.GetFastTrackTargets;
import com.valbenia.android.MyRegion.widgets.UtilsTask;
import com.valbenia.android.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionWiseClubNetsurfAsmitaMoreActivity extends BaseForRegionActivity {
    /**
     * Placed after the upper-cased region name in the heading, so a region name "north" shows as
     * "NORTH DISTRIBUTOR DETAILS (".
     */
    private static final String regionPostfix = "DISTRIBUTOR DETAILS (";

    TextView TextViewRefNo,TextViewPhoneNo,TextViewName,TextViewTaluka,TextViewSelfRepurchase,
            TextViewMaxLegTo,TextViewSumOfOtherLeg,TextViewRecordNumber, TextViewRefNoIntro,
            TextViewNameIntro, TextViewPhoneNoIntro, TextViewMaxTOAchieved, TextViewMaxTORequired,
            TextViewTOFromOtherAchieved, TextViewSelfRepurchaseAchieved, TextViewSelfRepurchaseRequired,
            TextViewMaxLegRefNumber,TextViewRegionName,TextViewHeaderRefNo,TextViewTotalRequiredToFromAllLegs,
            TextViewDataNotAvailable, TextViewTOFromOtherRequired;

    //Table Layout
    TableLayout tableLayoutExtraDetails;

    //position
    private int position=0;

    /**
     * Dialog item labels; openAct's switch relies on this order (0 add contact, 1 SMS, 2 call), so
     * reordering the array changes what each choice does.
     */
    public static final CharSequence colors[] = new CharSequence[] {"ADD TO CONTACT", "SEND SMS", "CALL"};

    // Pregress wheel
    RelativeLayout progressWheel;

    /**
     * Row handed over in the "data" extra; its parent customer id keys the targets request.
     */
    private GetFastTrackAchiverListForRegion.Response data;
    private String regionName;
    private String spParameter;
    /**
     * Set only from the first element of a non-empty reply, so it stays null when the reply is
     * empty or missing.
     */
    private GetFastTrackTargets.Response accountInfo;
    /**
     * Parsed from the "id" string extra; Integer.parseInt throws NumberFormatException if that
     * extra is missing or not numeric, which would stop onCreate.
     */
    private int FAST_ID;

    //<editor-fold desc="Life Cycle Methods">
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_regionwise_cng_more;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //Initialize Widgets
        TextViewName = (TextView) findViewById(R.id.txt_name_value);
        TextViewRefNo = (TextView) findViewById(R.id.txt_ref_no_value);
        TextViewPhoneNo = (TextView) findViewById(R.id.txt_phone_number);
        TextViewTaluka = (TextView) findViewById(R.id.txt_taluka);
        TextViewSelfRepurchase = (TextView) findViewById(R.id.txt_self_repurchase_value);
        TextViewMaxLegTo = (TextView) findViewById(R.id.txt_max_leg_to_value);
        TextViewSumOfOtherLeg = (TextView) findViewById(R.id.txt_sum_of_other_leg);
        TextViewRecordNumber = (TextView) findViewById(R.id.txt_record_number);
        TextViewRefNoIntro = (TextView) findViewById(R.id.txt_intro_ref_no_value);
        TextViewRecordNumber = (TextView) findViewById(R.id.txt_record_number);
        TextViewRefNoIntro = (TextView) findViewById(R.id.txt_intro_ref_no_value);
        TextViewNameIntro = (TextView) findViewById(R.id.txt_intro_name_value);
        TextViewPhoneNoIntro = (TextView) findViewById(R.id.txt_intro_phone_number);
        TextViewMaxTOAchieved = (TextView) findViewById(R.id.txt_max_to_from_leg_value_achieved);
        TextViewRefNoIntro = (TextView) findViewById(R.id.txt_intro_ref_no_value);
        TextViewMaxTORequired = (TextView) findViewById(R.id.txt_max_to_from_leg_value_required);
        TextViewTOFromOtherAchieved = (TextView) findViewById(R.id.txt_to_from_other_leg_value_achieved);
        TextViewSelfRepurchaseAchieved = (TextView) findViewById(R.id.txt_self_repurchase_value_achieved);
        TextViewTOFromOtherRequired = (TextView) findViewById(R.id.txt_to_from_other_leg_value_required);
        TextViewSelfRepurchaseRequired = (TextView) findViewById(R.id.txt_self_repurchase_value_required);
        TextViewMaxLegRefNumber = (TextView) findViewById(R.id.txt_max_leg_ref_no);
        TextViewRegionName = (TextView) findViewById(R.id.txt_region_name);
        TextViewHeaderRefNo = (TextView) findViewById(R.id.txt_total_records);
        TextViewTotalRequiredToFromAllLegs = (TextView) findViewById(R.id.txt_total_required_to_from_all_legs);
        TextViewDataNotAvailable = (TextView) findViewById(R.id.txt_extra_details_not_available);

        //Table Layout
        tableLayoutExtraDetails = (TableLayout) findViewById(R.id.table_extra_details);

        // Pregress wheel
        progressWheel = (RelativeLayout) findViewById(R.id.rel_progress_wheel);

        Intent intent = getIntent();
        //Get data from intent and fillout detail activity views
        data = (GetFastTrackAchiverListForRegion.Response) intent.getSerializableExtra("data");
        regionName = intent.getStringExtra("region_name");
        spParameter= intent.getStringExtra("sp_parameter");
        // The id arrives as a String extra, not an int, so it must be parsed before it goes into
        // the request.
        FAST_ID = Integer.parseInt(intent.getStringExtra("id"));

        setUpToolBar(intent.getStringExtra("title"));
        // Defaults to 1 when no position is passed, giving the heading "DISTRIBUTOR 1 DETAILS".
        position = intent.getIntExtra("position", 1);

        // Without data, neither the detail fields nor the request run, and the views keep their
        // layout defaults.
        if(data!=null) {
            applyDataToView();

            // A null interface shows the not-available state instead of leaving the screen empty.
            ClubNetsurfApiInterface cnai = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
            if(cnai != null) {
                fetchDetails(cnai);
            }
            else {
                setDataNotAvailable();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    //</editor-fold>

    //<editor-fold desc="Other Methods">

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow enabled in setUpToolBar; it acts like the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpToolBar(final String title)
    {
        // The view is looked up with an id from the image picker library's R class, so this
        // activity's layout must contain a view with that id or setTitle throws
        // NullPointerException.
        toolbar = (Toolbar) findViewById(com.github.dhaval2404.imagepicker.R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    private void applyDataToView()
    {
        // Concatenating with "" turns numbers into text and a null value into the text "null".
        TextViewRefNo.setText(""+data.getRefNo());
        TextViewName.setText(""+data.getName());
        TextViewPhoneNo.setText(""+data.getPhoneNo());
        TextViewTaluka.setText(""+data.getTaluka());
        TextViewSelfRepurchase.setText(""+data.getSelfRepurchase());
        TextViewMaxLegTo.setText(""+data.getMaxLegTO());
        TextViewSumOfOtherLeg.setText(""+data.getSumofOtherLegs());
        TextViewRecordNumber.setText("DISTRIBUTOR "+position+" DETAILS");
        TextViewRefNoIntro.setText(""+data.getClusterHead());
        TextViewNameIntro.setText(""+data.getClusterHeadName());
        TextViewPhoneNoIntro.setText(""+data.getClusterHeadPhone());

        //Create Spannable text views
        createSpannableTextView(TextViewPhoneNo, TextViewName);
        createSpannableTextView(TextViewPhoneNoIntro, TextViewNameIntro);

        //Rec Number
        TextViewHeaderRefNo.setText(""+data.getRefNo());
        // Requires the "region_name" extra; toUpperCase on a null name throws
        // NullPointerException.
        TextViewRegionName.setText(regionName.toUpperCase()+" "+regionPostfix);

    }

    private void fetchDetails(ClubNetsurfApiInterface netsurfApiInterface)
    {
        // The spinner stays visible until one of the callbacks below replaces it.
        setLoadingData();
        GetFastTrackTargets.Request request = new GetFastTrackTargets.Request();
        // The request uses the parent customer id as a string, not the displayed distributor's own
        // reference number.
        request.setCustID(String.valueOf(data.getParentCustid()));
        request.setFasttrackteamid(FAST_ID);
        request.setSPParameter(spParameter);

        Call<ArrayList<GetFastTrackTargets.Response>> call = netsurfApiInterface.getFastTrackTarget(request);
        // enqueue runs the call asynchronously, and Retrofit on Android delivers both callbacks on
        // the main thread, so they may change views directly.
        call.enqueue(new Callback<ArrayList<GetFastTrackTargets.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<GetFastTrackTargets.Response>> call, Response<ArrayList<GetFastTrackTargets.Response>> response) {
                try
                {
                    // Only the first element of a non-empty reply is used.
                    if (response.body() != null && response.body().size() > 0) {
                        accountInfo = response.body().get(0);
                        setDataAvailable();
                    }
                    // A result without a heading string still counts as no data, so
                    // setDataNotAvailable replaces the table that setDataAvailable just showed.
                    if(accountInfo!=null && accountInfo.getHeadingStr()!=null) {
                        displayInfo(accountInfo);
                    } else {
                        setDataNotAvailable();
                    }
                }
                catch (final NullPointerException npe)
                {
                    npe.printStackTrace();
                }
                catch (final IllegalStateException ise)
                {

                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetFastTrackTargets.Response>> call, Throwable t) {
                try
                {
                    // Any network or conversion failure ends in the not-available state, which
                    // hides the spinner.
                    setDataNotAvailable();
                }
                catch (NullPointerException | IllegalStateException e)
                {

                }
            }
        });
    }

    /**
     * Each of the three state helpers sets the same four views, and every one of them hides the
     * total-required view.
     */
    private void setDataNotAvailable()
    {
        TextViewDataNotAvailable.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.GONE);

        TextViewTotalRequiredToFromAllLegs.setVisibility(View.GONE);
        tableLayoutExtraDetails.setVisibility(View.GONE);

    }

    private void setDataAvailable()
    {
        TextViewDataNotAvailable.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        TextViewTotalRequiredToFromAllLegs.setVisibility(View.GONE);
        tableLayoutExtraDetails.setVisibility(View.VISIBLE);
    }

    private void setLoadingData()
    {
        TextViewDataNotAvailable.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
        TextViewTotalRequiredToFromAllLegs.setVisibility(View.GONE);
        tableLayoutExtraDetails.setVisibility(View.GONE);
    }

    /**
     * The dialog receives the TextViews rather than their strings, so number and name are read
     * when an item is chosen.
     */
    private void openAct(View v, final TextView number, final TextView name)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index matches the position in colors; any other value does nothing.
                switch (which) {
                    case 0:
                        UtilsTask.AddContact(number.getText().toString(),name.getText().toString(),RegionWiseClubNetsurfAsmitaMoreActivity.this);
                        break;
                    case 1:
                        UtilsTask.Smst(number.getText().toString(),RegionWiseClubNetsurfAsmitaMoreActivity.this);
                        break;
                    case 2:
                        UtilsTask.startCalling(number.getText().toString(),RegionWiseClubNetsurfAsmitaMoreActivity.this);
                        break;
                }
            }
        });
        builder.show();
    }

    private void displayInfo(GetFastTrackTargets.Response data)
    {
        // Achieved values are shown as they come; only the required columns below get special
        // handling.
        TextViewMaxTOAchieved.setText(""+data.getMaxLegTO());
        TextViewTOFromOtherAchieved.setText(""+data.getOtherLegsTO());

        TextViewSelfRepurchaseAchieved.setText(""+data.getRepurchaseAchived());
        TextViewTOFromOtherRequired.setText(""+data.getBalance_At_OtherLegs());

        //CODE FOR SELF REPURCHASE
        //A negative balance is shown as 0
        if(String.valueOf(data.getBalance_Repurchase()).contains("-")){
            TextViewSelfRepurchaseRequired.setText("0");
            TextViewSelfRepurchaseRequired.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        } else {
            TextViewSelfRepurchaseRequired.setText(""+data.getBalance_Repurchase());
        }

        // "Achieved" appears only when the power-leg, repurchase and other-leg balances are all
        // zero. For example, with power leg 0 and repurchase 100, the column shows "0" in bold
        // red.
        if (data.getBalance_At_PowerLeg()==0 && data.getBalance_Repurchase()==0 && data.getBalance_At_OtherLegs()==0)
        {
            TextViewMaxTORequired.setText("Achieved");
            TextViewMaxTORequired.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        }
        else
        {
            TextViewMaxTORequired.setText(""+data.getBalance_At_PowerLeg());
            TextViewMaxTORequired.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            TextViewMaxTORequired.setTypeface(null, Typeface.BOLD);
        }

        // Builds the label from the string resource, a space, the max-leg reference number and "
        // )".
        TextViewMaxLegRefNumber.setText(getResources().getString(R.string.max_to_from_leg)+" "+data.getMaxLegRefNo()+" )");
    }

    /**
     * Makes the whole current text of textView a blue link that opens the contact dialog for that
     * number and name.
     */
    private void createSpannableTextView(final TextView textView, final TextView textView_name)
    {
        String s = textView.getText().toString();
        SpannableString spannableString = new SpannableString(s);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openAct(view, textView,textView_name);
            }
        };
        // The span covers the full text, so tapping anywhere on the number opens the dialog; empty
        // text gives a zero-length span with nothing to tap.
        spannableString.setSpan(clickableSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.holo_blue));
        spannableString.setSpan(foregroundColorSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        // Without LinkMovementMethod, taps do not reach the ClickableSpan and the dialog never
        // opens.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //</editor-fold>

}
