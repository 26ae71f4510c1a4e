/*
 * Shows one region's fast-track team list, either probable members or achievers, for one period
 * chosen by the intent extras. onCreate reads region_name, flag, id, sp_parameter and month,
 * titles the toolbar from flag and id, and then fetchData posts them all in one Retrofit request.
 * A non-empty reply fills dataList and a new RegionWiseClubNetsurfAsmitaAdapter. A null or empty
 * body hands the same extras to SpinnaerRegionList and finishes this screen, while a failed call
 * shows the not-available text. The pending call is kept in fetchCall so onDestroy can cancel it.
 */
package com.valbenia.android.MyRegion.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.MyRegion.adapter.RegionWiseClubNetsurfAsmitaAdapter;
import com.valbenia.android.MyRegion.model.GetFastTrackAchiverListForRegion;
import com.valbenia.android.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionWiseFastTrackAcheiverActivity extends BaseForRegionActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.txt_data_not_available)
    TextView textViewFontDataNotAvailable;

    @BindView(R.id.rel_progress_wheel)
    RelativeLayout progressWheel;

    @BindView(R.id.fab_up)
    FloatingActionButton fabUp;

    private String regionName = null;
    private String spParameter = null;
    private String month = null;
    private Toolbar toolbar;
    /**
     * setUpToolBar chooses among these titles: the PROBABLE set when flag is 0 and the ACHIEVER
     * set for any other flag, each picked by an id from "1" to "7".
     */
    private static final String PROBABLE_IMNEXT_TITLE ="I'M NEXT PROBABLE LIST";
    private static final String PROBABLE_EXE_1_TITLE ="EXECUTION 1 TEAM PROBABLE LIST";
    private static final String PROBABLE_EXE_2_TITLE ="EXECUTION 2 TEAM PROBABLE LIST";
    private static final String PROBABLE_CORE_1_TITLE = "CORE TEAM 1 PROBABLE LIST";
    private static final String PROBABLE_CORE_2_TITLE = "CORE TEAM 2 PROBABLE LIST";
    private static final String PROBABLE_PRIVILEGE_1_TITLE = "PRIVILEGE CLUB TEAM 1 PROBABLE LIST";
    private static final String PROBABLE_PRIVILEGE_2_TITLE = "PRIVILEGE CLUB TEAM 2  PROBABLE LIST";
    private static final String ACHIEVER_IMNEXT_TITLE ="I'M NEXT ACHIEVERS LIST";
    private static final String ACHIEVER_EXE_1_TITLE ="EXECUTION 1 TEAM ACHIEVERS LIST";
    private static final String ACHIEVER_EXE_2_TITLE ="EXECUTION 2 TEAM ACHIEVERS LIST";
    private static final String ACHIEVER_CORE_1_TITLE = "CORE TEAM 1 ACHIEVERS LIST";
    private static final String ACHIEVER_COEW_2_TITLE = "CORE TEAM 2 ACHIEVERS LIST";
    private static final String ACHIEVER_PRIVILEGE_1_TITLE = "PRIVILEGE CLUB TEAM 1 ACHIEVERS LIST";
    private static final String ACHIEVER_PRIVILEGE_2_TITLE = " PRIVILEGE CLUB TEAM 2 ACHIEVERS LIST";

    /**
     * Team id from the "id" extra; it is sent as fasttrackteamid and passed on to both the adapter
     * and SpinnaerRegionList.
     */
    private String FAST_ID = null;

    /**
     * Parsed from the "flag" extra; it picks the title set and is sent as achievedstatus.
     */
    private int flag = 0;

    /**
     * Each successful response clears this list before adding to it, so a repeated reply does not
     * duplicate rows.
     */
    private ArrayList<GetFastTrackAchiverListForRegion.Response> dataList = new ArrayList<>();

    private Fragment currentFragment;

    /**
     * The in-flight request, kept so onDestroy can cancel it.
     */
    private Call<ArrayList<GetFastTrackAchiverListForRegion.Response>> fetchCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        textViewFontDataNotAvailable =  findViewById(R.id.txt_data_not_available);
        progressWheel = (RelativeLayout) findViewById(R.id.rel_progress_wheel);
        fabUp = (FloatingActionButton) findViewById(R.id.fab_up);

        Intent mIntent = getIntent();

        regionName = mIntent.getStringExtra("region_name");
        // The "flag" extra must be a numeric string, because Integer.parseInt throws
        // NumberFormatException on null or other text.
        flag  = Integer.parseInt(mIntent.getStringExtra("flag"));
        FAST_ID = mIntent.getStringExtra("id");
        spParameter = mIntent.getStringExtra("sp_parameter");
        month = mIntent.getStringExtra("month");
        Log.d("spParameter ",regionName+" "+spParameter);

        // This must run before any response arrives, because applyDataToView reads the title it
        // sets. The "id" extra must also be non-null, since setUpToolBar calls equals on it.
        setUpToolBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        fabUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // The request starts last, once the list, toolbar and button are ready for the callbacks.
        fetchData();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_regionwise_cng;
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the response from being handled after the activity is gone; Retrofit
        // reports a cancelled call through onFailure, whose view updates sit inside a try.
        if (fetchCall != null) {
            fetchCall.cancel();
        }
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

    private void setUpToolBar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        // Example: flag 0 with id "3" gives CORE TEAM 2 PROBABLE LIST, and flag 1 with id "3"
        // gives CORE TEAM 2 ACHIEVERS LIST; an id outside "1" to "7" sets no title here.
        if (flag == 0) {

            if (FAST_ID.equals("1")) {
                toolbar.setTitle(PROBABLE_EXE_1_TITLE);
            }
            else if (FAST_ID.equals("2")) {
                toolbar.setTitle(PROBABLE_CORE_1_TITLE);
            }
            else if (FAST_ID.equals("3")) {
                toolbar.setTitle(PROBABLE_CORE_2_TITLE);
            }
            else if (FAST_ID.equals("4")) {
                toolbar.setTitle(PROBABLE_PRIVILEGE_1_TITLE);
            }
            else if (FAST_ID.equals("5")) {
                toolbar.setTitle(PROBABLE_PRIVILEGE_2_TITLE);
            }
            else if (FAST_ID.equals("6")) {
                toolbar.setTitle(PROBABLE_EXE_2_TITLE);
            }
            else if (FAST_ID.equals("7")) {
                toolbar.setTitle(PROBABLE_IMNEXT_TITLE);
            }

        } else {

            if (FAST_ID.equals("1")) {
                toolbar.setTitle(ACHIEVER_EXE_1_TITLE);
            }
            else if (FAST_ID.equals("2")) {
                toolbar.setTitle(ACHIEVER_CORE_1_TITLE);
            }
            else if (FAST_ID.equals("3")) {
                toolbar.setTitle(ACHIEVER_COEW_2_TITLE);
            }
            else if (FAST_ID.equals("4")) {
                toolbar.setTitle(ACHIEVER_PRIVILEGE_1_TITLE);
            }
            else if (FAST_ID.equals("5")) {
                toolbar.setTitle(ACHIEVER_PRIVILEGE_2_TITLE);
            }
            else if (FAST_ID.equals("6")) {
                toolbar.setTitle(ACHIEVER_EXE_2_TITLE);
            }
            else if (FAST_ID.equals("7")) {
                toolbar.setTitle(ACHIEVER_IMNEXT_TITLE);
            }
        }

        // Installing the toolbar as the action bar shows the up arrow, which onOptionsItemSelected
        // turns into a back press.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void fetchData() {

        progressWheel.setVisibility(View.VISIBLE);
        ClubNetsurfApiInterface apiService =
                ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);

        GetFastTrackAchiverListForRegion.Request request = new GetFastTrackAchiverListForRegion.Request();
        request.setAchievedstatus(flag);
        request.setFasttrackteamid(FAST_ID);
        request.setSPParameter(spParameter);
        request.setRegion(regionName);
        // This screen always sends 0 for the sales-user field.
        request.setIssalesUSer(0);

        Log.d("flag", "" + flag);
        Log.d("FAST_ID", "" + FAST_ID);
        Log.d("spParameter", "" + spParameter);
        Log.d("regionName", "" + regionName);

        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they may touch views directly.
        Call<ArrayList<GetFastTrackAchiverListForRegion.Response>> call = apiService.getFastAcheivers(request);
        fetchCall = call;
        call.enqueue(new Callback<ArrayList<GetFastTrackAchiverListForRegion.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<GetFastTrackAchiverListForRegion.Response>> call, Response<ArrayList<GetFastTrackAchiverListForRegion.Response>> response) {
                progressWheel.setVisibility(View.GONE);

                // A non-2xx reply has a null body here, so it takes the else branch just as an
                // empty list does.
                if ((response != null) && (response.body() != null) && (response.body().size() > 0)) {
                    dataList.clear();
                    dataList.addAll(response.body());

                    applyDataToView();
                    setDataAvailable();

                } else {
                    // With nothing to show for this period, the user goes to the period picker
                    // with the same extras and this activity finishes.
                    applyDataToViewForActivity();

                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetFastTrackAchiverListForRegion.Response>> call, Throwable t) {
                try {
                    progressWheel.setVisibility(View.GONE);
                    // Unlike an empty reply, a failure stays on this screen and shows the
                    // not-available text.
                    setDataNotAvailable();
                } catch (NullPointerException | IllegalStateException e) {

                }
            }
        });
    }

    private void applyDataToView() {
        // A fresh adapter is built on each successful response and carries the current toolbar
        // title, flag as a string, id, sp_parameter, region and month.
        RegionWiseClubNetsurfAsmitaAdapter adapter = new RegionWiseClubNetsurfAsmitaAdapter(this, R.layout.row_regionwise_cng_data, dataList, toolbar.getTitle().toString(), spParameter, regionName, flag + "", FAST_ID, month);
        recyclerView.setAdapter(adapter);
    }

    private void applyDataToViewForActivity() {
        // Passes on every extra this activity read, so SpinnaerRegionList can start this activity
        // again with another month and sp_parameter.
        Intent mDIntent = new Intent(RegionWiseFastTrackAcheiverActivity.this,SpinnaerRegionList.class);

        mDIntent.putExtra("region_name",regionName);
        mDIntent.putExtra("flag",flag+"");
        mDIntent.putExtra("id",FAST_ID+"");
        mDIntent.putExtra("sp_parameter",spParameter );
        mDIntent.putExtra("month",month);
        startActivity(mDIntent);
        // finish drops this screen from the back stack, so Back from the picker skips this empty
        // list.
        finish();

    }

    //This method will update the view when the data is not available
    private void setDataNotAvailable() {
        // A NullPointerException from a missing view is caught and ignored, leaving the screen
        // unchanged.
        try {
            progressWheel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            textViewFontDataNotAvailable.setVisibility(View.VISIBLE);

        } catch (NullPointerException npe) {

        }
    }

    //This method will update the view when the data is available
    private void setDataAvailable() {
        try {
            progressWheel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            textViewFontDataNotAvailable.setVisibility(View.GONE);
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Calls show() only when fabUp is bound and not already VISIBLE.
     */
    public void enableUp() {
        if (fabUp != null && fabUp.getVisibility() != View.VISIBLE) {
            fabUp.show();
        }
    }

    /**
     * Calls hide() only when fabUp is bound and not already GONE.
     */
    public void disableUp() {
        if (fabUp != null && fabUp.getVisibility() != View.GONE) {
            fabUp.hide();
        }
    }

}
