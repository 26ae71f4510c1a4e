/*
 * Shows one distributor's details on a single screen, then fetches and displays that distributor's
 * status figures from a remote service. onCreate reads the distributor record, region name, title
 * and position from the launching intent, fills the static fields, then starts one asynchronous
 * request keyed by the record's customer id. The response callback switches the extra-details area
 * between loading, available and not-available states and fills the status table. Phone numbers
 * are made tappable and open a dialog offering to add a contact, send an SMS or place a call.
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
import com.valbenia.android.MyRegion.model.AccountRequestCng;
import com.valbenia.android.MyRegion.model.CNGListForRegionByStatus;
import com.valbenia.android.MyRegion.model.CNGStatusModel;
import com.valbenia.android.MyRegion.widgets.UtilsTask;
import com.valbenia.android.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionWiseClubNetsurfMoreActivity extends BaseForRegionActivity {

    /**
     * Distributor record passed in through the intent; if it is null, onCreate fills no fields and
     * sends no request.
     */
    private CNGListForRegionByStatus.Response data;
    /**
     * First element of the status response; it is assigned only when the response list is
     * non-empty.
     */
    private CNGStatusModel accountInfo;
    RelativeLayout progressWheel;
    /**
     * Shown in the record heading; onCreate replaces it with the "position" extra, or 1 when that
     * extra is absent.
     */
    private int position = 0;
    private String regionName;
    TextView TextViewName;
    TextView TextViewRefNo;
    TextView TextViewPhoneNo;
    TextView TextViewTaluka;
    TextView TextViewSelfRepurchase;
    TextView TextViewMaxLegTo;
    TextView TextViewSumOfOtherLeg;
    TextView TextViewRecordNumber;
    TextView TextViewRefNoIntro;
    TextView TextViewNameIntro;
    TextView TextViewPhoneNoIntro;
    TextView TextViewMaxTOAchieved;
    TextView TextViewTOFromOtherAchieved;
    TextView TextViewSelfRepurchaseAchieved;
    TextView TextViewMaxTORequired;
    TextView TextViewTOFromOtherRequired;
    TextView TextViewSelfRepurchaseRequired;
    TextView TextViewMaxLegRefNumber;
    TextView TextViewRegionName;
    TextView TextViewHeaderRefNo;
    TextView TextViewTotalRequiredToFromAllLegs;
    TextView TextViewDataNotAvailable;
    TableLayout tableLayoutExtraDetails;

    /**
     * Appended after the upper-cased region name, so a region "pune" becomes "PUNE DISTRIBUTOR
     * DETAILS (".
     */
    private static final String regionPostfix = "DISTRIBUTOR DETAILS (";
    /**
     * Dialog item labels; their order must match the switch cases in openAct, where index 0 adds a
     * contact, 1 sends SMS and 2 calls.
     */
    public static final CharSequence[] colors = {"ADD TO CONTACT", "SEND SMS", "CALL"};

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_regionwise_cng_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextViewName = findViewById(R.id.txt_name_value);
        TextViewRefNo = findViewById(R.id.txt_ref_no_value);
        TextViewPhoneNo = findViewById(R.id.txt_phone_number);
        TextViewTaluka = findViewById(R.id.txt_taluka);
        TextViewSelfRepurchase = findViewById(R.id.txt_self_repurchase_value);
        TextViewMaxLegTo = findViewById(R.id.txt_max_leg_to_value);
        TextViewSumOfOtherLeg = findViewById(R.id.txt_sum_of_other_leg);
        TextViewRecordNumber = findViewById(R.id.txt_record_number);
        TextViewRefNoIntro = findViewById(R.id.txt_intro_ref_no_value);
        TextViewRecordNumber = findViewById(R.id.txt_record_number);
        TextViewRefNoIntro = findViewById(R.id.txt_intro_ref_no_value);

        TextViewNameIntro = findViewById(R.id.txt_intro_name_value);
        TextViewPhoneNoIntro = findViewById(R.id.txt_intro_phone_number);
        TextViewMaxTOAchieved = findViewById(R.id.txt_max_to_from_leg_value_achieved);
        TextViewRefNoIntro = findViewById(R.id.txt_intro_ref_no_value);
        TextViewMaxTORequired = findViewById(R.id.txt_max_to_from_leg_value_required);
        TextViewTOFromOtherAchieved = findViewById(R.id.txt_to_from_other_leg_value_achieved);
        TextViewSelfRepurchaseAchieved = findViewById(R.id.txt_self_repurchase_value_achieved);
        TextViewTOFromOtherRequired = findViewById(R.id.txt_to_from_other_leg_value_required);
        TextViewSelfRepurchaseRequired = findViewById(R.id.txt_self_repurchase_value_required);
        TextViewMaxLegRefNumber = findViewById(R.id.txt_max_leg_ref_no);
        TextViewRegionName = findViewById(R.id.txt_region_name);
        TextViewHeaderRefNo = findViewById(R.id.txt_total_records);
        TextViewTotalRequiredToFromAllLegs = findViewById(R.id.txt_total_required_to_from_all_legs);

        TextViewDataNotAvailable = findViewById(R.id.txt_extra_details_not_available);
        tableLayoutExtraDetails = findViewById(R.id.table_extra_details);
        
        progressWheel = findViewById(R.id.rel_progress_wheel);

        // The intent must carry "region_name" whenever "data" is present, because applyDataToView
        // calls toUpperCase on it.
        Intent intent = getIntent();
        data = (CNGListForRegionByStatus.Response)intent.getSerializableExtra("data");
        regionName = intent.getStringExtra("region_name");
        setUpToolBar(intent.getStringExtra("title"));
        position = intent.getIntExtra("position", 1);
        // Static fields are filled before the request so the basic record shows even if the status
        // fetch fails or returns nothing.
        if(data != null) {
            applyDataToView();
            ClubNetsurfApiInterface cnai = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
            if(cnai != null) {
                fetchDetails(cnai);
            } else setDataNotAvailable();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Enables the up arrow, whose home item id is handled in onOptionsItemSelected by going back.
     */
    private void setUpToolBar(final String title) {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Each value is prefixed with "" so non-string getters become text, and a null value shows as
     * the text "null".
     */
    private void applyDataToView() {
        TextViewRefNo.setText("" + data.getRefNo());
        TextViewName.setText(""+data.getName());
        TextViewPhoneNo.setText("" + data.getPhoneNo());
        TextViewTaluka.setText("" + data.getTaluka());
        TextViewSelfRepurchase.setText("" + data.getSelfRepurchase());
        TextViewMaxLegTo.setText("" + data.getMaxLegTO());
        TextViewSumOfOtherLeg.setText("" + data.getSumofOtherLegs());
        TextViewRecordNumber.setText("DISTRIBUTOR " + position + " DETAILS");
        TextViewRefNoIntro.setText("" + data.getClusterHead());
        TextViewNameIntro.setText("" + data.getClusterHeadName());
        TextViewPhoneNoIntro.setText("" + data.getClusterHeadPhone());

        // Must run after the setText calls above, since the clickable span is built over the text
        // already present in the phone view.
        createSpannableTextView(TextViewPhoneNo, TextViewName);
        createSpannableTextView(TextViewPhoneNoIntro, TextViewNameIntro);

        TextViewHeaderRefNo.setText("" + data.getRefNo());
        // Throws if regionName is null; see the precondition noted in onCreate.
        TextViewRegionName.setText(regionName.toUpperCase() + " " + regionPostfix);
    }

    /**
     * Shows the progress state first, then sends a status request for the record's customer id;
     * the view state is decided only in the callbacks.
     */
    private void fetchDetails(final ClubNetsurfApiInterface netsurfApiInterface) {
        setLoadingData();
        AccountRequestCng accountRequestCng = new AccountRequestCng();
        accountRequestCng.setCustID(data.getCustId());
        netsurfApiInterface.getCNGStatus(accountRequestCng).enqueue(new Callback<ArrayList<CNGStatusModel>>() {
            @Override
            public void onResponse(Call<ArrayList<CNGStatusModel>> call, Response<ArrayList<CNGStatusModel>> responseArrayList) {
                // NullPointerException and IllegalStateException raised while updating views are
                // caught here, so the remaining updates are skipped without the callback throwing.
                try {
                    progressWheel.setVisibility(View.GONE);
                    // A null response, a null body or an empty list all lead to the not-available
                    // state.
                    if (responseArrayList == null || responseArrayList.body() == null || responseArrayList.body().size() <= 0) {
                        setDataNotAvailable();
                    } else {
                        // Only the first element is used; any further elements in the list are
                        // ignored.
                        accountInfo = responseArrayList.body().get(0);
                        setDataAvailable();
                    }
                    // A second check runs even after the available state was set, so a model
                    // without a heading string still ends in the not-available state.
                    if (accountInfo == null || accountInfo.getHeadingStr() == null) {
                        setDataNotAvailable();
                    } else {
                        displayInfo(accountInfo);
                    }
                } catch (NullPointerException n) {
                    n.printStackTrace();
                } catch (IllegalStateException i) {

                }
            }

            // Network or conversion failures leave the extra-details area in the not-available
            // state.
            @Override
            public void onFailure(Call<ArrayList<CNGStatusModel>> call, Throwable throwable) {
                try {
                    setDataNotAvailable();
                } catch (NullPointerException n) {

                } catch (IllegalStateException i) {

                }
            }
        });
    }

    /**
     * The three state methods below always hide the required-total view; only setLoadingData shows
     * the progress wheel.
     */
    private void setDataNotAvailable() {
        TextViewDataNotAvailable.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.GONE);
        TextViewTotalRequiredToFromAllLegs.setVisibility(View.GONE);
        tableLayoutExtraDetails.setVisibility(View.GONE);
    }

    private void setDataAvailable() {
        TextViewDataNotAvailable.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        TextViewTotalRequiredToFromAllLegs.setVisibility(View.GONE);
        tableLayoutExtraDetails.setVisibility(View.VISIBLE);
    }

    private void setLoadingData() {
        TextViewDataNotAvailable.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
        TextViewTotalRequiredToFromAllLegs.setVisibility(View.GONE);
        tableLayoutExtraDetails.setVisibility(View.GONE);
    }
    /**
     * The number and name are read from the text views when an option is tapped, so the action
     * uses whatever text they hold at that moment.
     */
    private void openAct(View view, final TextView number, final TextView name) {
        final AlertDialog.Builder builder = new AlertDialog.Builder((RegionWiseClubNetsurfMoreActivity.this));
        builder.create();
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case 0:
                        UtilsTask.AddContact(number.getText().toString(), name.getText().toString(), RegionWiseClubNetsurfMoreActivity.this);
                        break;
                    case 1:
                        UtilsTask.Smst(number.getText().toString(), RegionWiseClubNetsurfMoreActivity.this);
                        break;
                    case 2:
                        UtilsTask.startCalling(number.getText().toString(), RegionWiseClubNetsurfMoreActivity.this);
                        break;
                }

            }
        });
        // Shows the dialog; picking an item runs the matching case in the listener above.
        builder.show();
    }

    /**
     * The first five setters show raw values; the max-leg required cell instead shows a summary of
     * all three balances.
     */
    private void displayInfo(CNGStatusModel data) {
        TextViewMaxTOAchieved.setText("" + data.getTurnoverAchievedAtMaxLeg());
        TextViewSelfRepurchaseAchieved.setText("" + data.getRepurchaseAchived());
        TextViewTOFromOtherAchieved.setText("" + data.getTurnoverAchievedOtherLegs());
        TextViewTOFromOtherRequired.setText("" + data.getBalanceRquiredAtOtherLegs());
        TextViewSelfRepurchaseRequired.setText("" + data.getBalanceRequiredAtRepurchase());

        // "Achieved" appears only when all three balances equal zero; for example, balances 0, 0
        // and 500 still show the max-leg balance, here 0, in bold red.
        if(data.getBalanceRequiredAtMaxLeg() == 0 && data.getBalanceRequiredAtRepurchase() == 0 && data.getBalanceRquiredAtOtherLegs() == 0){
            TextViewMaxTORequired.setText("Achieved");
            TextViewMaxTORequired.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        } else {
            TextViewMaxTORequired.setText("" + data.getBalanceRequiredAtMaxLeg());
            TextViewMaxTORequired.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            TextViewMaxTORequired.setTypeface(null, Typeface.BOLD);
        }
        // Builds the label as the string resource, a space, the max-leg reference number and a
        // closing " )".
        TextViewMaxLegRefNumber.setText(getResources().getString(R.string.max_to_from_leg)+" "+data.getMaxLegRefNo()+ " )");
    }

    /**
     * Makes the whole current text of the phone view blue and clickable, and a tap opens the
     * action dialog for that number and its paired name.
     */
    private void createSpannableTextView(final TextView textView, final TextView textView_name){
        String text = textView.getText().toString();
        SpannableString string = new SpannableString(text);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openAct(view, textView, textView_name);
            }
        };
        // The span covers the full text; if the text is empty its length is zero and nothing is
        // clickable.
        string.setSpan(span, 0, text.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getResources().getColor(R.color.holo_blue));
        string.setSpan(foregroundSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(string);
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
