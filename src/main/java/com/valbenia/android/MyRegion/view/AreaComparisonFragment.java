/*
 * Shows a paged, per-region comparison for the current cycle, with a live countdown and a region
 * dropdown. On first view creation, getCurrentCycle asks the server for the cycle header. Its
 * first entry sets cycleId, fills the cycle and last-updated labels and starts a one-second
 * countdown, and then fetchData requests region-watch data with the stored customer id and that
 * cycleId. A successful region-watch response fills the ViewPager and only then calls
 * getRegionList, whose result fills the spinner; picking a region rebuilds the pager for that
 * region. Each request starts only after the one before it succeeds, and failures or empty results
 * switch the screen to the not-available state.
 */
package com.valbenia.android.MyRegion.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.CycleComparision.model.CurrentCycleDetails;
import com.valbenia.android.CycleComparision.model.CycleCompareChart;
import com.valbenia.android.MyRegion.adapter.AreaComparisonAdapter;
import com.valbenia.android.MyRegion.model.RegionListModel;
import com.valbenia.android.MyRegion.model.RegionWatchModel;
import com.valbenia.android.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaComparisonFragment extends Fragment {
    private static final int NOT_FOUND = -1;
    /**
     * Cached root view: onCreateView inflates it and starts the request chain only while this is
     * null, so later calls return the same view without refetching.
     */
    private View view =  null;
    ViewPager viewPager;
    TextView secondsTv,daysTv,hoursTv,minutesTv,currentCycleTv,
            dataNotAvailable, regionName, lastUpdatedTv;

    RelativeLayout progressWheel,dataAvailable;
    private NestedScrollView scrollView;
    private static final String LOADING_MESSAGE = "Please wait...";
    RelativeLayout relativeLayoutTimer;
    protected Spinner spinnerRegionTypes;
    private final int NOT_SELECTED_POSITION=-1;
    /**
     * Lets setSpinner's listener ignore the first selection callback, which the spinner fires for
     * its initial selection; getRegionList sets it back to true before each rebuild.
     */
    private boolean mFirstTime = true;
    /**
     * Holds -1 until the cycle header arrives; fetchData and every pager adapter are given this
     * value.
     */
    private int cycleId =-1;
    private ArrayList<RegionListModel> regionList = new ArrayList<>();
    /**
     * initialRegionWatchData backs the pager in its default form and is also indexed by page
     * position for the region label; it is cleared and refilled, so the same list object is handed
     * to each new adapter.
     */
    private ArrayList<RegionWatchModel.Response> regionWatchInitialListObservable ,initialRegionWatchData = new ArrayList<>();
    /**
     * timerCountDown being null means no countdown is running; that check keeps a second header
     * response from starting another timer.
     */
    private Timer timerCountDown,timerAutoRefresh;
    /**
     * First entry of the cycle header; its systemDataTime is pushed forward 1000 on every
     * countdown tick.
     */
    private CurrentCycleDetails currentCycleDetails;
    /**
     * isCurrentCycleApi is true only for the call that follows a server response, so that call
     * uses the server values and starts the timer.
     */
    private boolean isCurrentCycleApi = false,isCycleComparisionFirstTime=true;
    private ArrayList<CycleCompareChart> cycleCompareCharts;
    private ArrayList<RegionListModel> regionListObservable;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_area_comparison, null);
            // The layout's root is itself the NestedScrollView, so the inflated view is cast
            // directly.
            scrollView = (NestedScrollView) view;
            daysTv = (TextView)view.findViewById(R.id.txtDays);
            hoursTv = (TextView)view.findViewById(R.id.txtHours);
            minutesTv = (TextView)view.findViewById(R.id.txtMinutes);
            secondsTv = (TextView)view.findViewById(R.id.txtSeconds);
            lastUpdatedTv = (TextView)view.findViewById(R.id.txt_last_updated);
            currentCycleTv = (TextView)view.findViewById(R.id.txtComparisonCycle);
            viewPager = (ViewPager)view.findViewById(R.id.pager_area_comparison);
            progressWheel = (RelativeLayout)view.findViewById(R.id.rel_progress_wheel);
            dataAvailable = (RelativeLayout)view.findViewById(R.id.rel_my_region_data_available);
            dataNotAvailable = (TextView)view.findViewById(R.id.txt_data_not_available);
            regionName = (TextView)view.findViewById(R.id.txt_region_name);
            relativeLayoutTimer =  (RelativeLayout)view.findViewById(R.id.timer);
            spinnerRegionTypes = (Spinner)view.findViewById(R.id.spinner_region_types);
            progressWheel.setVisibility(View.VISIBLE);

            viewPager.setPageMargin(getActivity().getResources().getInteger(R.integer.view_pager_page_gap));
            // Starts the request chain; the progress wheel stays visible until setDataAvailable or
            // setDataNotAvailable hides it.
            getCurrentCycle();
            relativeLayoutTimer.setVisibility(View.GONE); // hide comparison timer
            // The region label stays hidden until setDataAvailable shows it along with the timer.
            regionName.setVisibility(View.GONE);
            changeRegionNameOnPageChange();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its task no longer posts ticks to the activity; clearing the
        // field lets setTimerCountDown create a fresh timer later.
        if (timerCountDown != null) {
            timerCountDown.cancel();
            timerCountDown = null;
        }
    }

    private void changeRegionNameOnPageChange(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                              }

                                              @Override
                                              public void onPageSelected(int position) {
                                                  // Uses the page position as an index into
                                                  // initialRegionWatchData to build the label for the
                                                  // page now shown.
                                                  regionName.setText(getActivity().getResources().getString(R.string.current_cycle_to_for)+" "+initialRegionWatchData.get(position).getRegion());
                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int state) {

                                              }
                                          }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Requests the cycle header asynchronously; on success it fills the labels, starts the
     * countdown and chains into fetchData, otherwise it shows NA in all four countdown fields.
     */
    private void getCurrentCycle(){
        ClubNetsurfApiInterface clubNetsurfApiInterface = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        Call<ArrayList<CurrentCycleDetails>> currentCycleResponses = clubNetsurfApiInterface.getCycleCompHeader();
        currentCycleResponses.enqueue(new Callback<ArrayList<CurrentCycleDetails>>() {
            @Override
            public void onResponse(Call<ArrayList<CurrentCycleDetails>> call, Response<ArrayList<CurrentCycleDetails>> currentCycleDetailsValue) {
                try {
                    // The first element supplies cycleId, which fetchData sends, so it must be set
                    // before fetchData runs. A null or empty body takes the not-available branch
                    // below.
                    if(currentCycleDetailsValue!=null && currentCycleDetailsValue.body()!=null && !currentCycleDetailsValue.body().isEmpty()) {
                        cycleId= currentCycleDetailsValue.body().get(0).getCycleId();
                        currentCycleTv.setText(getActivity().getString(R.string.current_cycle)+" "+currentCycleDetailsValue.body().get(0).getCurrentCycle());
                        // The label update and the countdown start are posted to the UI thread;
                        // the null check on timerCountDown means a repeated response only
                        // refreshes the label.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lastUpdatedTv.setText(getActivity().getString(R.string.last_updated_on) + " " + currentCycleDetailsValue.body().get(0).getSystemDate());
                                if (timerCountDown == null) {
                                    currentCycleDetails = currentCycleDetailsValue.body().get(0);
                                    isCurrentCycleApi = true;
                                    populateCurrentCycleTimerValue();
                                }
                            }
                        });
                        fetchData();
                    } else {
                        daysTv.setText(getActivity().getString(R.string.na));
                        hoursTv.setText(getActivity().getString(R.string.na));
                        minutesTv.setText(getActivity().getString(R.string.na));
                        secondsTv.setText(getActivity().getString(R.string.na));
                        setDataNotAvailable(true);
                    }
                } catch (NullPointerException ex){
                    ex.printStackTrace();
                }
            }
    @Override
            public void onFailure(Call<ArrayList<CurrentCycleDetails>> call, Throwable t) {
                setDataNotAvailable(true);
            }
        });
    }

    /**
     * On the first call it takes the remaining time from the server values and starts the timer.
     * Each later tick adds 1000 ms to systemDataTime and recomputes the time from it, so after 5
     * ticks the clock reads 5 seconds less than the server value. Indices 0 to 3 are written to
     * days, hours, minutes and seconds.
     */
    private void populateCurrentCycleTimerValue(){
        long [] remainingFormatedTime;

        if(isCurrentCycleApi) {
            remainingFormatedTime = currentCycleDetails.getRemainingFormatedTime();
            // The flag is cleared before the timer starts, because the timer's first run has zero
            // delay and must take the else branch, which already adds the first 1000 ms.
            isCurrentCycleApi = false;
            setTimerCountDown();
        } else {
            currentCycleDetails.systemDataTime+=1000;
            remainingFormatedTime = currentCycleDetails.getRemainingFormatedTime(currentCycleDetails.systemDataTime);
        }
        try{
            daysTv.setText(remainingFormatedTime[0]+"");
            hoursTv.setText(remainingFormatedTime[1]+"");
            minutesTv.setText(remainingFormatedTime[2]+"");
            secondsTv.setText(remainingFormatedTime[3]+"");
        } catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    /**
     * The timer runs its task on a background thread every 1000 ms, so each tick posts the UI
     * update to the main thread and skips the tick once getActivity() is null; any exception while
     * scheduling is swallowed.
     */
    private void setTimerCountDown() {
        try{
            if(timerCountDown == null) {
                timerCountDown = new Timer();
                timerCountDown.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if(getActivity()!=null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    populateCurrentCycleTimerValue();
                                }
                            });
                        }
                    }
                }, 0, 1000);
            }
        } catch (Exception e){
        }
    }

    private void setAutoRefreshTimer() {
        timerAutoRefresh = new Timer();
        timerAutoRefresh.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ClubNetsurfApiInterface clubNetsurfApiInterface = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
            }
        },0, 15*1000);
    }

    // fetch data using regionWatch API
    private void fetchData() {
        // Reads the customer id from preferences named after the package, which gives 0 when the
        // key is absent; both ids are sent as strings, such as "0" and "-1".
        SharedPreferences sharedPreferences =  getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        final ClubNetsurfApiInterface clubNetsurfApiInterface = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        RegionWatchModel.Request request = new RegionWatchModel.Request();
        request.setCustID(sharedPreferences.getInt("CustId",0)+"");
        request.setCycleId(cycleId+"");
        Call<ArrayList<RegionWatchModel.Response>> regionWatchResponses = clubNetsurfApiInterface.getRegionWatch(request);
        regionWatchResponses.enqueue(new Callback<ArrayList<RegionWatchModel.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<RegionWatchModel.Response>> call, Response<ArrayList<RegionWatchModel.Response>> responses) {
                try{
                    if(responses!= null && responses.body() != null && responses.body().size()>0) {
                        initialRegionWatchData.clear();
                        initialRegionWatchData.addAll(responses.body());
                        // This adapter gets the region-watch list with no region list and index 0;
                        // the spinner's selection handler builds the other form from regionList.
                        AreaComparisonAdapter areaComparisonAdapter = new AreaComparisonAdapter(getChildFragmentManager(), initialRegionWatchData, null, 0, cycleId);
                        viewPager.setAdapter(areaComparisonAdapter);
                        viewPager.setCurrentItem(0);
                        setDataAvailable();
                        regionName.setText(getActivity().getResources().getString(R.string.current_cycle_to_for) + " " + initialRegionWatchData.get(0).getRegion());
                           // The dropdown is loaded only after region-watch data succeeds, so an
                           // empty or failed result leaves the spinner without items.
                           getRegionList(clubNetsurfApiInterface);    // called after success of above API
                    } else {
                        setDataNotAvailable(true);
                    }
                } catch (NullPointerException ne)
                {
                    ne.printStackTrace();
                }
                catch (IllegalStateException ie){ }
            }
            @Override
            public void onFailure(Call<ArrayList<RegionWatchModel.Response>> call, Throwable throwable) {
                try{
                    setDataNotAvailable(true);
                } catch (NullPointerException | IllegalStateException ne){

                }
            }
        });
    }

    // API call to populate Region dropdown list
    private void getRegionList(final ClubNetsurfApiInterface clubNetsurfApiInterface) {
        final Call<ArrayList<RegionListModel>> regionListModelCall = clubNetsurfApiInterface.getRegionList();
        regionListModelCall.enqueue(new Callback<ArrayList<RegionListModel>>() {
            @Override
            public void onResponse(Call<ArrayList<RegionListModel>> call, Response<ArrayList<RegionListModel>> responses) {
                try{
                    // A null body throws NullPointerException here, which is caught below and
                    // leaves the spinner unchanged; an empty list also leaves it unchanged.
                    if (responses!=null && responses.body().size() > 0) {
                        regionList.clear();
                        regionList.addAll(responses.body());
                        // Reset so that the selection callback fired after setSpinner attaches its
                        // new adapter is ignored and does not rebuild the pager.
                        mFirstTime = true;
                        AreaComparisonFragment.this.setSpinner();
                    }
                }
                catch (NullPointerException ne) {
                    ne.printStackTrace();
                } catch (IllegalStateException ie) {
                    ie.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<RegionListModel>> call, Throwable throwable) {
                try{
                    // A failed region-list call also hides the region-watch content that was
                    // already shown.
                    setDataNotAvailable(true);
                } catch (NullPointerException | IllegalStateException ne){

                }

            }
        });
    }

    // populate region filter
    private void setSpinner(){
        // Position 0 is a placeholder, so spinner position i maps to regionList index i-1;
        // choosing position 3 selects regionList.get(2).
        ArrayList<String> category = new ArrayList<>();
        category.add("Select Region");
        for(int i = 0 ; i < regionList.size() ;i ++){
            category.add(regionList.get(i).getRegion());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, category);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRegionTypes.setAdapter(dataAdapter);

        spinnerRegionTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Skips the placeholder and the first callback after each rebuild, so the pager is
                // replaced only by a real user choice.
                if(!mFirstTime && i > 0) {
                    spinnerRegionTypes.setVisibility(View.VISIBLE);
                    // This adapter gets regionList and the chosen index in place of the
                    // region-watch list.
                    AreaComparisonAdapter areaComparisonAdapter = new AreaComparisonAdapter(getChildFragmentManager(), null, regionList, i-1, cycleId);
                    viewPager.setCurrentItem(0);
                    viewPager.setAdapter(areaComparisonAdapter);
                    regionName.setText(getActivity().getResources().getString(R.string.current_cycle_to_for) + " " + regionList.get(i-1).getRegion());
                } else {
                    mFirstTime = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Hides the spinner when nothing is selected; a real selection makes it visible
                // again.
                spinnerRegionTypes.setVisibility(View.INVISIBLE);
            }
        });

        spinnerRegionTypes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Hides the spinner when it loses focus.
                if(!b){
                    spinnerRegionTypes.setVisibility(View.INVISIBLE);
                }
            }
        });
        setSpinnerDropViewHeight();
        // Selects the placeholder, so the screen keeps the region-watch pager until the user picks
        // a region.
        spinnerRegionTypes.setSelection(0);

    }


    // Set height of Region Dropdown
    private void setSpinnerDropViewHeight(){
        try {
            Field mPopup;

                mPopup = Spinner.class.getDeclaredField("mPopup");
                mPopup.setAccessible(true);
                android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) mPopup.get(spinnerRegionTypes);
                popupWindow.setHeight(300);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e){

        }
    }

    /**
     * Shows the content, the countdown and the region label, and hides the progress wheel and the
     * not-available text.
     */
    private void setDataAvailable() {
        try {
            dataAvailable.setVisibility(View.VISIBLE);
            dataNotAvailable.setVisibility(View.GONE);
            progressWheel.setVisibility(View.GONE);
            relativeLayoutTimer.setVisibility(View.VISIBLE);
            regionName.setVisibility(View.VISIBLE);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress wheel is hidden only when fetchedError is true; every call in this class passes
     * true.
     */
    private void setDataNotAvailable(boolean fetchedError) {
        try {
            dataAvailable.setVisibility(View.GONE);
            dataNotAvailable.setVisibility(View.VISIBLE);
            if (fetchedError) {
                progressWheel.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
