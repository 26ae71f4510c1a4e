/*
 * Shows one region's Asmita probable or achievers list, chosen by the flag extra, through an
 * adapter that takes fast-track rows. onCreate reads four extras and sets the title from flag,
 * then enqueues one request and keeps its Call so onDestroy can cancel it. The callback has three
 * outcomes: a missing body shows the not-available message, and a non-empty list is converted to
 * fast-track rows and shown. An empty list hands every extra to SpinnaerRegionList and closes this
 * screen. month is not part of the request; it only travels to the adapter or the next screen.
 */
package com.valbenia.android.MyRegion.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.MyRegion.adapter.RegionWiseClubNetsurfAsmitaAdapter;
import com.valbenia.android.MyRegion.model.GetClubAsmitaAchiverListForRegionModel;
import com.valbenia.android.MyRegion.model.GetFastTrackAchiverListForRegion;
import com.valbenia.android.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionWiseClubNetsurfAsmitaActivity extends BaseForRegionActivity {

    RecyclerView recyclerView;

    TextView textViewFontDataNotAvailable;

    RelativeLayout progressWheel;


    FloatingActionButton fabUp;

    private ArrayList<GetClubAsmitaAchiverListForRegionModel.Response> observable;
    private Toolbar toolbar;


    private String regionName = null;
    /**
     * Sent as the request's SP parameter and passed on to the adapter and to SpinnaerRegionList.
     */
    private String spParameter = null;
    /**
     * Compared after trimming, where "0" selects the probable title and any other value the
     * achievers title; it is also sent in the request and forwarded.
     */
    private String flag = null;
    /**
     * Never sent to the server; it is only forwarded.
     */
    private String month = null;

    private static final String PROBABLE_TITLE = "ASMITA PROBABLE LIST";
    private static final String ACHIEVER_TITLE = "ASMITA ACHIEVERS LIST";

    private Fragment currentFragment;


    /**
     * Holds the latest non-empty result and is cleared before each copy, so rows from different
     * responses never mix.
     */
    private ArrayList<GetClubAsmitaAchiverListForRegionModel.Response> dataList = new ArrayList<>();

    /**
     * Kept so onDestroy can cancel a request still in flight; Retrofit then reports the
     * cancellation through onFailure.
     */
    private Call<ArrayList<GetClubAsmitaAchiverListForRegionModel.Response>> fetchCall;

    @Override
    public void onCreate(Bundle savedData) {
        super.onCreate(savedData);
        recyclerView = findViewById(R.id.recycler_view);
        textViewFontDataNotAvailable = findViewById(R.id.txt_data_not_available);
        progressWheel = findViewById(R.id.rel_progress_wheel);
        fabUp = findViewById(R.id.fab_up);
        Intent intent = getIntent();
        regionName = intent.getStringExtra("region_name");
        // A missing flag extra leaves this null, and the trim in setUpToolBar then throws during
        // onCreate.
        flag = intent.getStringExtra("flag");
        spParameter = intent.getStringExtra("sp_parameter");
        month = intent.getStringExtra("month");
        // Runs before fetchData because the adapter built in the callback takes the toolbar title.
        setUpToolBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        fabUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        fetchData();
    }

    @Override
    protected void onDestroy() {
        // Null only if the activity is destroyed before fetchData has assigned the call.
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
        // For example, " 0" trims to "0" and gives the asmitap_list title, while "1" gives
        // asmitaa_list; in the first branch the resource string set last is the title that shows.
        if (flag.trim().equals("0")) {
            toolbar.setTitle(PROBABLE_TITLE);
            toolbar.setTitle(getResources().getString(R.string.asmitap_list));
        } else {
            toolbar.setTitle(getResources().getString(R.string.asmitaa_list));
        }


        // setSupportActionBar must come first, or getSupportActionBar below would have no bar to
        // return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void fetchData() {
        progressWheel.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ClubNetsurfApiInterface apiService =
                ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);

        GetClubAsmitaAchiverListForRegionModel.Request request = new GetClubAsmitaAchiverListForRegionModel.Request();
        request.setRegion(regionName);
        request.setFlag(flag);
        request.setSPParameter(spParameter);

        // Assigned before enqueue so a cancel in onDestroy reaches this request.
        fetchCall = apiService.getClubAsmitaAchiverListForRegion(request);
        fetchCall.enqueue(new Callback<ArrayList<GetClubAsmitaAchiverListForRegionModel.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<GetClubAsmitaAchiverListForRegionModel.Response>> call, Response<ArrayList<GetClubAsmitaAchiverListForRegionModel.Response>> responseArrayList) {

                try {
                    // A missing body counts as no data here, unlike an empty list below, which
                    // leaves the screen.
                    if (responseArrayList == null || responseArrayList.body() == null) {
                        setDataNotAvailable();
                    } else if (responseArrayList.body().size() > 0) {
                        dataList.clear();
                        dataList.addAll(responseArrayList.body());
                        // The views switch before the adapter is set, and a fresh adapter is
                        // created for each non-empty response.
                        setDataAvailable();
                        // The same distributor row as the fast-track list, which its adapter shows;
                        // Asmita is no fast-track team, so its rows' details ask for team 0.
                        ArrayList<GetFastTrackAchiverListForRegion.Response> rows = new Gson().fromJson(new Gson().toJson(dataList),
                                new TypeToken<ArrayList<GetFastTrackAchiverListForRegion.Response>>() {}.getType());
                        // The Gson round trip copies each field by its JSON name: fields the
                        // fast-track type lacks are dropped, and fields only it has stay at their
                        // defaults. The adapter also receives the title, spParameter, region, flag
                        // and month.
                        recyclerView.setAdapter(new RegionWiseClubNetsurfAsmitaAdapter(RegionWiseClubNetsurfAsmitaActivity.this, R.layout.row_regionwise_cng_data,
                                rows, toolbar.getTitle().toString(), spParameter, regionName, flag, "0", month));
                    } else {
                        // An empty list, unlike a null body, replaces this screen instead of
                        // showing the message.
                        applyDataToViewForActivity();
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException is printed and an IllegalStateException is dropped,
                    // and the views keep the state they had when it was thrown.
                    e.printStackTrace();
                } catch (IllegalStateException ex) {

                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetClubAsmitaAchiverListForRegionModel.Response>> call, Throwable throwable) {

                try {
                    // A transport failure, like an answer with no body, shows the not-available message on this screen.
                    setDataNotAvailable();
                } catch (NullPointerException ex) {

                } catch (IllegalStateException ex) {

                }
            }
        });
    }


    /**
     * Forwards all four extras unchanged, so the next screen can repeat the query with a different
     * choice, and adds the "id" SpinnaerRegionList reads: 0, as this screen gives its adapter.
     */
    private void applyDataToViewForActivity() {
        Intent intent = new Intent(RegionWiseClubNetsurfAsmitaActivity.this, SpinnaerRegionList.class);
        intent.putExtra("region_name", regionName);
        intent.putExtra("flag", flag);
        intent.putExtra("sp_parameter", spParameter);
        intent.putExtra("month", month);
        intent.putExtra("id", "0");
        startActivity(intent);
        // Calling finish after startActivity removes this screen from the back stack, so Back from
        // the next screen skips it.
        finish();

    }

    private void setDataNotAvailable() {
        // One catch covers all three calls, so a null view stops the remaining visibility changes
        // in this method.
        try {
            progressWheel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            textViewFontDataNotAvailable.setVisibility(View.VISIBLE);
        } catch (NullPointerException ex) {

        }
    }

    private void setDataAvailable() {
        try {
            progressWheel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            textViewFontDataNotAvailable.setVisibility(View.GONE);
        } catch (NullPointerException ex) {

        }
    }


    public void enableUp() {
        // Visibility changes only when it differs, so repeated calls do nothing, and a null button
        // is skipped.
        if (fabUp != null && fabUp.getVisibility() != View.VISIBLE) {
            fabUp.setVisibility(View.VISIBLE);
        }
    }

    public void disableUp() {
        if (fabUp != null && fabUp.getVisibility() != View.GONE) {
            fabUp.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResource() {
        // Uses the same layout as RegionWiseClubNetsurfActivity, so both screens look up the same
        // view ids.
        return R.layout.activity_regionwise_cng;
    }
}
