/*
 * Lets the user pick a period for a region's fast-track list and then reopens
 * RegionWiseFastTrackAcheiverActivity with that period. onCreate reads region_name, flag,
 * sp_parameter, month and id, fills the region label and toolbar title, and then fetchQtrvalue
 * loads the period list through Retrofit. The reply fills qtr_data, the months list shown in the
 * spinner, and map, which links each sp_parameter to its month name. Picking a spinner entry looks
 * that name back up in map with getKeyFromValue, starts the list activity with the month and key,
 * and finishes this one. Tapping the header opens or hides the spinner.
 */
package com.valbenia.android.MyRegion.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.MyRegion.model.GetClubAsmitaAchiverListForRegionModel;
import com.valbenia.android.MyRegion.model.GetFastTrackQrterMaster;
import com.valbenia.android.MyRegion.model.GetMonths;
import com.valbenia.android.MyRegion.widgets.NetsurfSpinner;
import com.valbenia.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinnaerRegionList extends BaseForRegionActivity {

    /**
     * setToolBar picks among these titles: PROBABLE when flag is 0 and ACHIEVER for any other
     * flag, chosen by id "1" to "4", with every other id falling to the TWO privilege variant.
     */
    private static final String PROBABLE_TITLE1 ="EXECUTION TEAM PROBABLE LIST";
    private static final String PROBABLE_TITLE3 = "CORE TEAM ONE PROBABLE LIST";
    private static final String PROBABLE_TITLE5 = "CORE TEAM TWO PROBABLE LIST";
    private static final String PROBABLE_TITLE7 = "PRIVILEGE CLUB TEAM ONE PROBABLE LIST";
    private static final String PROBABLE_TITLE9 = "PRIVILEGE CLUB TEAM TWO  PROBABLE LIST";
    private static final String ACHIEVER_TITLE2 ="EXECUTION TEAM ACHIEVERS LIST";
    private static final String ACHIEVER_TITLE4 = "CORE TEAM ONE ACHIEVERS LIST";
    private static final String ACHIEVER_TITLE6 = "CORE TEAM TWO ACHIEVERS LIST";
    private static final String ACHIEVER_TITLE8 = "PRIVILEGE CLUB TEAM ONE ACHIEVERS LIST";
    private static final String ACHIEVER_TITLE10 = "PRIVILEGE CLUB TEAM TWO ACHIEVERS LIST";

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_DETAILS = 1;
    private GetMonths accountInfo;

    private Activity activity = null;
    private int resourceId = 0;
    private ArrayList<GetClubAsmitaAchiverListForRegionModel.Response> responseArrayList = null;
    private String title = null;
    private String regionName = null;
    private String month = null;
    private boolean mFirstTime = true;

    private String forecastJsonStr = null;
    /**
     * One-based index of the latest spinner choice, set in onItemSelected.
     */
    private int selectedVideoType = -1;
    private String spParameter = null;
    /**
     * onCreate replaces this with the "id" extra, which must be non-null because setToolBar calls
     * equals on it.
     */
    private String FAST_ID ="";
    private int flag = 0;

    @BindView(R.id.spinner_photo_types)
    NetsurfSpinner spinnerVideoTypes;

    @BindView(R.id.txt_region_name)
    TextView textRegionName;

    @BindView(R.id.textView_data_not)
    TextView textViewFontDataNotAvailable;

    @BindView(R.id.rel_progress_wheel)
    RelativeLayout progressWheel;

    Intent mIntent;
    ArrayAdapter<String> adapter;
    /**
     * Month names in the order the server returned them; the spinner adapter is built over this
     * list, so a spinner position indexes it directly.
     */
    List<String> months;
    /**
     * Links each period's sp_parameter to its month name; a repeated sp_parameter keeps only the
     * last name, while months still lists every entry.
     */
    private Map<String, String> map;

    private ArrayList<GetFastTrackQrterMaster.Response> qtr_data = new ArrayList<>();
    private ArrayList<GetFastTrackQrterMaster.Response> observableRegionWiseqtr;

    @BindView(R.id.text_header)
    TextView textViewFontHeader;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_spinnaer_region_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        mIntent = getIntent();

        regionName = mIntent.getStringExtra("region_name");
        // The "flag" extra must hold a numeric string, because parseInt throws
        // NumberFormatException on null or other text.
        flag  = Integer.parseInt(mIntent.getStringExtra("flag"));
        spParameter = mIntent.getStringExtra("sp_parameter");
        month = mIntent.getStringExtra("month");

        textViewFontHeader = findViewById(R.id.text_header);
        FAST_ID = mIntent.getStringExtra("id");
        textRegionName = findViewById(R.id.txt_region_name);
        textViewFontDataNotAvailable = findViewById(R.id.textView_data_not);
        spinnerVideoTypes = findViewById(R.id.spinner_photo_types);

        // The region label is filled before any network work, so it shows while the wheel is up.
        textRegionName.setText(regionName);

        progressWheel = findViewById(R.id.rel_progress_wheel);

        setToolBar();
        // Only the visibility of this text changes later, in the fetchQtrvalue callbacks.
        textViewFontDataNotAvailable.setText("Data not available");
        fetchQtrvalue();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void setToolBar() {
        ButterKnife.bind(this);

        flag  = Integer.parseInt(mIntent.getStringExtra("flag"));

        // Example: flag 0 with id "2" gives CORE TEAM ONE PROBABLE LIST, and flag 1 with id "7"
        // reaches the last else and gives PRIVILEGE CLUB TEAM TWO ACHIEVERS LIST.
        if (flag == 0) {

            if (FAST_ID.equals("1")) {
                toolbar.setTitle(PROBABLE_TITLE1);
            }
            else if (FAST_ID.equals("2")) {
                toolbar.setTitle(PROBABLE_TITLE3);
            }
            else if (FAST_ID.equals("3")) {
                toolbar.setTitle(PROBABLE_TITLE5);
            }
            else if (FAST_ID.equals("4")) {
                toolbar.setTitle(PROBABLE_TITLE7);
            }
            else  {
                toolbar.setTitle(PROBABLE_TITLE9);
            }
        } else {

            if (FAST_ID.equals("1")) {
                toolbar.setTitle(ACHIEVER_TITLE2);
            }
            else if (FAST_ID.equals("2")) {
                toolbar.setTitle(ACHIEVER_TITLE4);
            }
            else if (FAST_ID.equals("3")) {
                toolbar.setTitle(ACHIEVER_TITLE6);
            }
            else if (FAST_ID.equals("4")) {
                toolbar.setTitle(ACHIEVER_TITLE8);
            }
            else  {
                toolbar.setTitle(ACHIEVER_TITLE10);
            }
        }

        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    private void fetchQtrvalue() {
        ClubNetsurfApiInterface apiService =
                ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);

        // The period request takes no arguments, so the same call is made whatever region or team
        // is shown.
        Call<ArrayList<GetFastTrackQrterMaster.Response>> call = apiService.getQtr();
        call.enqueue(new Callback<ArrayList<GetFastTrackQrterMaster.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<GetFastTrackQrterMaster.Response>> call, Response<ArrayList<GetFastTrackQrterMaster.Response>> response) {
                try {
                    // A null body throws inside this check and is caught below, where the progress
                    // wheel is hidden. An empty list leaves the header without a click
                    // handler.
                    if ((response != null) && (response.body().size() > 0)) {
                        progressWheel.setVisibility(View.GONE);
                        qtr_data.clear();
                        qtr_data.addAll(response.body());

                        months = new ArrayList<>();
                        map = new HashMap<String, String>();

                        months.clear();
                        map.clear();

                        // Example: entries (name A, key k1) and (name B, key k2) give months [A,
                        // B] and map {k1=A, k2=B}.
                        for (int i = 0; i < qtr_data.size(); i++) {

                            String name = qtr_data.get(i).getMthName();
                            String name_id = qtr_data.get(i).getSPParameter();

                            months.add(name);
                            map.put(name_id,name);

                        }

                        // The closed spinner uses the platform single-choice row, while its
                        // dropdown rows use row_spinner_item.
                        adapter = new ArrayAdapter<String>(SpinnaerRegionList.this, android.R.layout.simple_list_item_single_choice, months);
                        adapter.setDropDownViewResource(R.layout.row_spinner_item);

                        spinnerVideoTypes.setAdapter(adapter);

                        String m = months.get(months.size() - 1);
                        int position = months.size();
                        // The header shows the month that came in with the intent, not a spinner
                        // choice.
                        textViewFontHeader.setText(month);

                        spinnerVideoTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Example: picking the third entry gives position 2, so
                                // selectedVideoType becomes 3.
                                selectedVideoType = position + 1;
                                spinnerVideoTypes.setVisibility(View.INVISIBLE);

                                textViewFontHeader.setText(month);
                                // The picked name is turned back into its sp_parameter by a
                                // reverse lookup in map; with the example map, picking B yields
                                // k2.
                                String key  = getKeyFromValue(map,months.get(position)).toString();
                                // The new activity gets the same region, flag and id plus the
                                // picked month and its key; finish closes this picker so Back does
                                // not return to it.
                                Intent mIntent = new Intent(SpinnaerRegionList.this,RegionWiseFastTrackAcheiverActivity.class);
                                mIntent.putExtra("region_name",regionName);
                                mIntent.putExtra("flag",flag+"");
                                mIntent.putExtra("id",FAST_ID);
                                mIntent.putExtra("month",months.get(position));
                                mIntent.putExtra("sp_parameter",key);
                                startActivity(mIntent);
                                finish();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                spinnerVideoTypes.setVisibility(View.INVISIBLE);

                            }
                        });

                        // Losing focus hides the spinner, just as onNothingSelected does.
                        spinnerVideoTypes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    spinnerVideoTypes.setVisibility(View.INVISIBLE);
                                }
                            }
                        });

                        // The header toggles the spinner: when it is INVISIBLE it is shown and
                        // performClick opens its dropdown, otherwise it is hidden again.
                        textViewFontHeader.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (spinnerVideoTypes.getVisibility() == View.INVISIBLE) {
                                    spinnerVideoTypes.setVisibility(View.VISIBLE);
                                    spinnerVideoTypes.performClick();
                                } else {
                                    spinnerVideoTypes.setVisibility(View.INVISIBLE);
                                }
                            }
                        });

                    }
                } catch (NullPointerException npe) {
                    // Both catches end the same way: they print the stack trace, hide the wheel
                    // and show the not-available text.
                    npe.printStackTrace();
                    progressWheel.setVisibility(View.GONE);
                    textViewFontDataNotAvailable.setVisibility(View.VISIBLE);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    progressWheel.setVisibility(View.GONE);
                    textViewFontDataNotAvailable.setVisibility(View.VISIBLE);
                }

            }

            // A failed call hides the progress wheel and shows the not-available text.
            @Override
            public void onFailure(Call<ArrayList<GetFastTrackQrterMaster.Response>> call, Throwable t) {
                progressWheel.setVisibility(View.GONE);
                textViewFontDataNotAvailable.setVisibility(View.VISIBLE);
            }

        });
    }


    /**
     * Scans keySet and returns the first key whose value equals value, or null when none matches.
     * For a HashMap, which key wins among equal values depends on its iteration order, and the
     * scan costs one get per key.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }

}
