/*
 * Shows one region's turnover figures and a speedometer gauge for a cycle, taking the region index
 * and its options from the fragment arguments. onCreateView reads the arguments, inflates the
 * footer layout and binds the views, then loads data in one of three ways. When "init_region_data"
 * is true it uses the preloaded "regionWatchList". Otherwise it uses the per-instance SparseArray
 * cache, or a Retrofit call whose first result is then cached by position. applyDataToView fills
 * the text fields, draws the gauge through setSpeedoMeter and setSpeedometerColorRange, and shows
 * the arrows only in preloaded mode. setDataAvailable and setDataNotAvailable switch between the
 * data panel, the message text and the progress wheel.
 */
package com.valbenia.android.MyRegion.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.MyRegion.model.RegionListModel;
import com.valbenia.android.MyRegion.model.RegionWatchByName;
import com.valbenia.android.MyRegion.model.RegionWatchModel;
import com.valbenia.android.MyRegion.widgets.SpeedoMeterViewDefault;
import com.valbenia.android.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionWatchFragment extends Fragment {
    /**
     * This is the fixed turnover scale: target boundaries are expressed as a percentage of
     * 24,000,000, so a target of 6,000,000 becomes 25.
     */
    private static final int MAX_TO_VALUE = 24000000;
    LinearLayout dataAvailable;
    RelativeLayout mProgressWheel;
    TextView TextViewCyclewiseMinTO, TextViewTotalTO, TextViewRepurchaseTO, TextViewRegularTO;
    double greenEndPoint, orangeEndPoint, redEndPoint;
    SpeedoMeterViewDefault speedometerView;
    private LayoutInflater mLayoutInflater;
    private int cycleId = 0;
    private int position = 0;
    private boolean loadInitialRegionData = false;
    private ArrayList<RegionListModel> regionList = null;
    private ArrayList<RegionWatchModel.Response> initialRegionWatchData = new ArrayList<>();
    /**
     * Holds responses already fetched, keyed by pager position. It starts empty with each new
     * instance, so a hit happens only when the same fragment recreates its view.
     */
    private SparseArray<RegionWatchModel.Response> regionWatchInfoList = new SparseArray<>();
    TextView dataNotAvailable;
    ImageView leftArrow, rightArrow;

    public RegionWatchFragment() {


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are required, since a null getArguments() throws here. When init_region_data
        // is true, regionWatchList must hold an entry at position. Otherwise, regionList must hold
        // one there for the request and for the error text.
        position = getArguments().getInt("position");
        cycleId = getArguments().getInt("cycleId");
        loadInitialRegionData = getArguments().getBoolean("init_region_data", false);
        regionList = getArguments().getParcelableArrayList("regionList");
        initialRegionWatchData = getArguments().getParcelableArrayList("regionWatchList");


        mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));


        View view;
        view = mLayoutInflater.inflate(R.layout.layout_area_comparison_footer, container, false);
        initializeRegionWatchView(view);
        initializeRegionWatchData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initializeRegionWatchView(View view) {
        TextViewTotalTO = view.findViewById(R.id.txt_total_to_till_date_value);
        TextViewRegularTO = view.findViewById(R.id.txt_regular_to_till_date_value);
        TextViewRepurchaseTO = view.findViewById(R.id.txt_repurchase_to_till_date_value);
        speedometerView = view.findViewById(R.id.img_region_image);
        leftArrow = view.findViewById(R.id.img_left_region);
        rightArrow = view.findViewById(R.id.img_right_region);
        TextViewCyclewiseMinTO = view.findViewById(R.id.txt_cycle_wise_min_target);
        dataNotAvailable = view.findViewById(R.id.txt_data_not_available_inner);
        mProgressWheel = view.findViewById(R.id.rel_progress_wheel);
        dataAvailable = view.findViewById(R.id.to_layout);
        // The data panel starts hidden and is shown only once data is applied.
        dataAvailable.setVisibility(View.GONE);
    }

    private void initializeRegionWatchData() {
        if (!loadInitialRegionData) {
            if (regionWatchInfoList.get(position) != null) {
                applyDataToView(regionWatchInfoList.get(position), position);
                setDataAvailable();
            } else {
                // There is no cached response for this position, so a request starts, and the
                // panels stay as they are until the callback switches them.
                ClubNetsurfApiInterface mClubNetsurfApi = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
                if (mClubNetsurfApi != null) {
                    fetchData(mClubNetsurfApi, position);
                } else {
                    String region = regionList.get(position).getRegion() + "";
                    setDataNotAvailable(region);
                }

            }
        } else {
            // Preloaded mode neither caches nor requests, and applyDataToView marks the panel
            // available itself.
            applyDataToView(initialRegionWatchData.get(position), position);
        }

    }


    private void setDataAvailable() {
        // Catching NullPointerException covers any view lookup that came back null.
        try {
            dataNotAvailable.setVisibility(View.GONE);
            mProgressWheel.setVisibility(View.GONE);
            dataAvailable.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setDataNotAvailable(String region) {
        try {
            dataNotAvailable.setText("data not available for region " + region);
            dataNotAvailable.setVisibility(View.VISIBLE);
            mProgressWheel.setVisibility(View.GONE);
            dataAvailable.setVisibility(View.GONE);
        } catch (NullPointerException e) {
            e.printStackTrace();

        }
    }

    private void fetchData(ClubNetsurfApiInterface clubNetsurfApiInterface, final int position) {
        final RegionWatchByName.Request request = new RegionWatchByName.Request();
        // Concatenating with an empty string turns the region value and the cycle id into the
        // strings the request carries.
        request.setRegion(regionList.get(position).getRegion() + "");
        request.setCycleId(cycleId + "");
        Call<ArrayList<RegionWatchModel.Response>> regionWatchInfo = clubNetsurfApiInterface.getRegionWatchInfo(request);

        // On Android, Retrofit delivers this callback on the main thread. It can arrive after this
        // fragment has been detached.
        regionWatchInfo.enqueue(new Callback<ArrayList<RegionWatchModel.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<RegionWatchModel.Response>> call, Response<ArrayList<RegionWatchModel.Response>> response) {
                // These catches absorb failures from a detached fragment, where getActivity()
                // returns null or getResources() throws IllegalStateException.
                try {
                    // Only the first element of the body is used. A null or empty body shows the
                    // not-available message instead.
                    if (response != null && response.body() != null && response.body().size() > 0) {

                        // Caching before applying means a later recreation of this view at the
                        // same position skips the request.
                        regionWatchInfoList.put(position, response.body().get(0));
                        applyDataToView(response.body().get(0), position);

                    } else {
                        String region = regionList.get(position).getRegion() + "";
                        setDataNotAvailable(region);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                }

            }

            @Override
            public void onFailure(Call<ArrayList<RegionWatchModel.Response>> call, Throwable t) {
                try {
                    String region = regionList.get(position).getRegion() + "";
                    setDataNotAvailable(region);
                } catch (NullPointerException e) {
                } catch (IllegalStateException e) {
                }


            }
        });

    }

    private void applyDataToView(final RegionWatchModel.Response response, final int position) {

        setDataAvailable();

        // Pattern "0" with English symbols prints the plain number with a dot separator and no
        // grouping. Allowing 340 fraction digits keeps every decimal a double holds, so 1234567.5
        // prints as "1234567.5" and 2000000.0 prints as "2000000".
        DecimalFormat doubleFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        doubleFormat.setMaximumFractionDigits(340);
        TextViewRepurchaseTO.setText(doubleFormat.format(response.getRepTOTillDate()) + "");
        TextViewRegularTO.setText(doubleFormat.format(response.getRegTOTillDate()) + "");
        // The total uses the response's own formatted string, prefixed by the rs string resource
        // and a space.
        TextViewTotalTO.setText((getResources().getString(R.string.rs) + " " + response.getFormatedTotalTOTillDate()));
        TextViewCyclewiseMinTO.setText(getActivity().getResources().getString(R.string.cyclewise_min_targer) + ": " + doubleFormat.format(response.getCycleWiseMinTarget()));

        setSpeedoMeter(response);

        //set the visibility of arrows
        if (loadInitialRegionData && initialRegionWatchData != null) {
            // In preloaded mode the arrows mark neighbours. With three entries, position 0 hides
            // only the left arrow, position 2 hides only the right arrow, and position 1 shows
            // both.
            if (position == initialRegionWatchData.size() - 1) {
                rightArrow.setVisibility(View.GONE);
            } else {
                rightArrow.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                leftArrow.setVisibility(View.GONE);
            } else {
                leftArrow.setVisibility(View.VISIBLE);
            }

        } else {
            // Fetched or cached data has no neighbour list, so both arrows are hidden.
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
    }

    private void setSpeedoMeter(final RegionWatchModel.Response response) {
        speedometerView.setLabelConverter(new SpeedoMeterViewDefault.LabelConverter() {
            @Override
            public String getLabelFor(double progress, double maxProgress) {
                // Tick labels are the gauge value rounded to a whole number.
                return String.valueOf((int) Math.round(progress));
            }
        });
        // configure value range and ticks
        speedometerView.setMaxSpeed(300);
        speedometerView.setMajorTickStep(50);
        speedometerView.setMinorTicks(2);
        speedometerView.setRegionName(response.getRegion() + "");

        setSpeedometerColorRange(response);
        // Total percent is divided by 2.4 before display, so 120 percent puts the needle at 50.
        double totalTOPercent = (float) response.getTotalPercent() / 2.4;
        speedometerView.setSpeed(totalTOPercent, (float) response.getRegPercent(), (float) response.getRepPercent(), true);
    }

    private void setSpeedometerColorRange(RegionWatchModel.Response response) {
        double redRangeSpeed = getRedTarget(response);
        double greenRangeSpeed = getGreenTarget(response);
        double orangeRangeSpeed = getOrangeTarget(response);
        double TotalTO = response.getTotalTOTillDate();

        // Bands lie on a 0 to 100 scale: red up to the minimum target, green up to the orange
        // target, orange up to the black target, then black up to 100. With targets of 6,000,000,
        // 12,000,000 and 18,000,000, the edges fall at 25, 50 and 75.
        speedometerView.addColoredRange(0, redRangeSpeed, Color.RED);
        speedometerView.addColoredRange(redRangeSpeed, greenRangeSpeed, Color.GREEN);
        speedometerView.addColoredRange(greenRangeSpeed, orangeRangeSpeed, getActivity().getResources().getColor(android.R.color.holo_orange_dark));
        speedometerView.addColoredRange(orangeRangeSpeed, 100, Color.BLACK);

        // The base colour follows where total turnover lies between the targets, using strict
        // comparisons. Continuing the example, a total of 10,000,000 is above the minimum and
        // below the orange target, so init gets green. A total of zero or less, or one exactly
        // equal to a target, matches no branch, and init is not called.
        if (response.getTotalTOTillDate() > 0 && response.getTotalTOTillDate() < response.getCycleWiseMinTarget()) {
            speedometerView.init(Color.RED);
            Log.d("red color", redRangeSpeed+"");
        } else if (TotalTO > response.getCycleWiseMinTarget() && TotalTO < response.getCycleWiseOrgangeTarget()) {
            speedometerView.init(Color.GREEN);
            Log.d("green color", greenRangeSpeed+"");
        } else if (TotalTO > response.getCycleWiseOrgangeTarget() && TotalTO < response.getCycleWiseBlackTarget()) {
            int orange = Color.parseColor("#FF6600");
            speedometerView.init(orange);
        } else if (TotalTO > response.getCycleWiseBlackTarget()) {
            speedometerView.init(Color.BLACK);
        }
    }


    /**
     * Each target helper returns its target as a percent of MAX_TO_VALUE, or 0 when the three
     * targets sum to zero or less. The sum only gates the result and is not used as the divisor.
     */
    private double getRedTarget(RegionWatchModel.Response response) {
        double redTarget = response.getCycleWiseMinTarget();
        double totalTarget = response.getCycleWiseMinTarget() + response.getCycleWiseOrgangeTarget() + response.getCycleWiseBlackTarget();
        return totalTarget > 0 ? (redTarget * 100) / MAX_TO_VALUE : 0;

    }

    /**
     * The green band's upper edge comes from the orange target.
     */
    private double getGreenTarget(RegionWatchModel.Response response) {
        double greenTarget = response.getCycleWiseOrgangeTarget();
        double totalTarget = response.getCycleWiseMinTarget() + response.getCycleWiseOrgangeTarget() + response.getCycleWiseBlackTarget();
        return totalTarget > 0 ? (greenTarget * 100) / MAX_TO_VALUE : 0;


    }

    /**
     * The orange band's upper edge comes from the black target.
     */
    private double getOrangeTarget(RegionWatchModel.Response response) {
        double orangeTarget = response.getCycleWiseBlackTarget();
        double totalTarget = response.getCycleWiseMinTarget() + response.getCycleWiseOrgangeTarget() + response.getCycleWiseBlackTarget();
        return totalTarget > 0 ? (orangeTarget * 100) / MAX_TO_VALUE : 0;
    }
}
