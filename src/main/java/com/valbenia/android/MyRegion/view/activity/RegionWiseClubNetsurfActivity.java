/*
 * Shows one region's list of records, filtered by an achieved status that the launching intent
 * supplies along with the region name. onCreate binds the views and sets the toolbar title from
 * the status, then starts one asynchronous request. The callback either fills dataList and gives
 * it, with the toolbar title and region name, to a new adapter, or shows the not-available
 * message. The progress wheel stays visible until the callback picks one of these two states.
 */
package com.valbenia.android.MyRegion.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.MyRegion.adapter.RegionWiseClubNetsurfAdapter;
import com.valbenia.android.MyRegion.model.CNGListForRegionByStatus;
import com.valbenia.android.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionWiseClubNetsurfActivity extends BaseForRegionActivity {

    RecyclerView recyclerView;

    TextView textViewFontDataNotAvailable;

    RelativeLayout progressWheel;


    FloatingActionButton fabUp;

    private ArrayList<CNGListForRegionByStatus.Response> observable;
    private Toolbar toolbar;

    /**
     * Sent as the request's region and passed to the adapter; it stays null if the intent lacks
     * the extra.
     */
    private String regionName = null;

    /**
     * 0 selects the probable list and any other value selects the achievers list, for both the
     * title and the request.
     */
    private int acheivedStatus = 0;


    /**
     * Cleared before each non-empty body is copied in, so the adapter sees only the latest
     * results.
     */
    private ArrayList<CNGListForRegionByStatus.Response> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedData) {
        super.onCreate(savedData);

        recyclerView = findViewById(R.id.recycler_view);
        textViewFontDataNotAvailable = findViewById(R.id.txt_data_not_available);
        progressWheel = findViewById(R.id.rel_progress_wheel);
        fabUp = findViewById(R.id.fab_up);
        Intent intent = getIntent();
        regionName = intent.getStringExtra("region_name");

        // The extra must be a decimal string, so "1" gives 1; a missing or non-numeric value makes
        // parseInt throw NumberFormatException and onCreate fails.
        acheivedStatus = Integer.parseInt(intent.getStringExtra("achieved_status"));
        // Must run after acheivedStatus is set, because the title depends on it, and before
        // fetchData, because applyDataToView reads the toolbar title.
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
        // For example, status 0 gives the probable_list title, and 1 or -1 gives achievers_list.
        if (acheivedStatus == 0) {
            toolbar.setTitle(getResources().getString(R.string.probable_list));
        } else {
            toolbar.setTitle(getResources().getString(R.string.achievers_list));
        }
        // setSupportActionBar must come first, or getSupportActionBar below would have no bar to
        // return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void fetchData() {
        // Hides the list behind the wheel before sending the status and region; on Android,
        // Retrofit's enqueue delivers onResponse or onFailure on the main thread, so both
        // callbacks may touch views.
        progressWheel.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ClubNetsurfApiInterface apiService =
                ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        CNGListForRegionByStatus.Request request = new CNGListForRegionByStatus.Request();
        request.setAchievedStatus(acheivedStatus);
        request.setRegion(regionName);

        apiService.getCNGListForRegionByStatus(request).enqueue(new Callback<ArrayList<CNGListForRegionByStatus.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<CNGListForRegionByStatus.Response>> call, Response<ArrayList<CNGListForRegionByStatus.Response>> responseArrayList) {

                try {
                    // A null or empty body falls to the not-available branch; a body of, say,
                    // three rows replaces dataList and builds the adapter before the views switch.
                    if (responseArrayList != null && responseArrayList.body() != null && responseArrayList.body().size() > 0) {
                        dataList.clear();
                        dataList.addAll(responseArrayList.body());
                        applyDataToView();
                        setDataAvailable();
                    } else {
                        setDataNotAvailable();
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException here is printed and an IllegalStateException is
                    // dropped, and the views keep whatever state they had when it was thrown.
                    e.printStackTrace();
                } catch (IllegalStateException ex) {

                }
            }

            @Override
            public void onFailure(Call<ArrayList<CNGListForRegionByStatus.Response>> call, Throwable throwable) {

                try {
                    setDataNotAvailable();
                } catch (NullPointerException ex) {

                } catch (IllegalStateException ex) {

                }
            }
        });
    }


    private void applyDataToView() {
        // A new adapter is built for each non-empty response, labelled with the toolbar's current
        // title.
        RegionWiseClubNetsurfAdapter adapter = new RegionWiseClubNetsurfAdapter(this, R.layout.row_regionwise_cng_data, dataList, toolbar.getTitle().toString(), regionName);
        recyclerView.setAdapter(adapter);
    }

    private void setDataNotAvailable() {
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
        return R.layout.activity_regionwise_cng;
    }
}
