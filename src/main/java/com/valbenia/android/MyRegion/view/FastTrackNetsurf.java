/*
 * Shows per-region fast track achiever and probable counts under a header with summed achiever
 * totals, a cycle countdown and zone and month pickers. Loading is a chain of three Retrofit
 * calls: the region counts for a zone and SP parameter, then the quarter month list, then the zone
 * list. Only the last call builds the data adapter, and a failed call or empty reply at any step
 * puts up a single no-data row instead. A progress adapter is set before each load, and the
 * header's zone and month spinners restart the chain with a new filter. Fragment fields carry
 * state across adapter instances: the shared region list, the chosen zone and month, the SP
 * parameter sent when a count is tapped, the last header holder and one countdown timer that
 * onDestroy cancels.
 */
package com.valbenia.android.MyRegion.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.CycleComparision.model.CurrentCycleDetails;
import com.valbenia.android.MyRegion.model.GetFastTrackAchiverCountForAllRegion;
import com.valbenia.android.MyRegion.model.GetFastTrackQrterMaster;
import com.valbenia.android.MyRegion.model.GetMonths;
import com.valbenia.android.MyRegion.model.RegionWiseCNGProbableCountNew;
import com.valbenia.android.MyRegion.model.ZoneListModel;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseFastTrackAcheiverActivity;
import com.valbenia.android.MyRegion.widgets.NetsurfSpinner;
import com.valbenia.android.R;
import com.valbenia.android.Utility.AppConstant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment showing the region-wise fast track achiever and probable counts, filterable by zone and month
 */




public class FastTrackNetsurf extends Fragment {

    String forecastJsonStr = null;
    /**
     * One countdown timer per fragment. The adapter's setTimerCountDown creates it the first time
     * the header has cycle data, later adapters reuse it, and onDestroy cancels it.
     */
    private Timer timerCountDown;
    /**
     * Cycle id last handed to onTimeChange or onChangeLastUpdateTime.
     */
    private int cycleId;

    /**
     * Month name shown in the header's month label. fetchQtrvalue sets it before any data adapter
     * is built: to quarter entry 0 when no month was picked, or to the picked month otherwise.
     */
    private  String month_v;
    /**
     * Zone the counts are filtered on. The zone spinner updates it together with zoneid, and a
     * month pick reuses both, so the zone survives a month switch.
     */
    private String zonename = "All Zones";
    /**
     * SP parameter of quarter entry 0. fetchQtrvalue sets it only when no month was given, and it
     * reaches the adapter as sp_adpt_val.
     */
    public String spValue;



    /**
     * sp_val_id holds the sp_change_val of the last fetchAll that returned rows. It is 0 after the
     * first load or a zone pick and 45 after a month pick, and it decides whether the month
     * spinner's first callback resets sp_value_selected.
     */
    private int zoneid = 0,sp_val_id=0;
    /**
     * SP parameter sent as the sp_parameter extra when a count is tapped. A real month pick sets
     * it, and so does the month spinner's first callback while sp_val_id is 0.
     */
    private String sp_value_selected;





    private ArrayList<GetFastTrackAchiverCountForAllRegion.Response> observableRegionWiseProbableCount;
    private ArrayList<GetFastTrackQrterMaster.Response> observableRegionWiseqtr;
    private ArrayList<ZoneListModel.Response>  observableRegionWiseProbableCountNew;
    private GetMonths cngStatusInfoObservable;
    private GetMonths accountInfo;
    /**
     * Cycle details from getCycleCompHeader, fetched again on every onResume and null until the
     * first reply. The header reads element 0 for the cycle label and the countdown, and the timer
     * advances its systemDataTime in place.
     */
    ArrayList<CurrentCycleDetails> currentCycleDetailsdata=null;

    private View view;
    RecyclerView recyclerView;
    private String spParamter;
    ProgressDialog pd;

    ArrayAdapter<String> dataAdapter;
    ArrayList<String> categories;
    ArrayList<String> array1,array2;

    /**
     * Adapter currently on the RecyclerView. Every load step replaces it with a new progress,
     * no-data or data instance, so code that needs the header looks it up through this field at
     * the moment of use.
     */
    FastTrackListAdapter regionLisFasttrackAdapter = null;
    private String lastMonth,months;
    /**
     * Set by whichever adapter last inflated a header row. Because it lives on the fragment,
     * getHeaderViewHolder on any adapter instance returns this same holder. It keeps pointing at
     * the old header until a new data adapter creates one.
     */
    private FastTrackListAdapter.HeaderViewHolder headerViewHolder = null;



    /**
     * Region rows from the last non-empty fetchAll reply. The list is cleared and refilled in
     * place and handed to the data adapter by reference, so the adapter reads whatever the latest
     * reply put here.
     */
    private ArrayList<GetFastTrackAchiverCountForAllRegion.Response> regionList = new ArrayList<GetFastTrackAchiverCountForAllRegion.Response>();
    private ArrayList<RegionWiseCNGProbableCountNew.Response> regionListNew = new ArrayList<RegionWiseCNGProbableCountNew.Response>();
    /**
     * Raw zone reply. fetchZoneList rebuilds the two lists below from it in one loop, so index i
     * of the names and index i of the ids describe the same zone.
     */
    private ArrayList<ZoneListModel.Response> zone_list = new ArrayList<ZoneListModel.Response>();
    private ArrayList<String> zoneTypeArrayListString = new ArrayList<String>();
    private ArrayList<Integer> zoneIdArrayListString = new ArrayList<Integer>();
    /**
     * Quarter month entries from getQtr. They are passed to the adapter as the month spinner's
     * source, and entry 0 supplies the default month label and SP parameter.
     */
    private ArrayList<GetFastTrackQrterMaster.Response> qtr_data = new ArrayList<GetFastTrackQrterMaster.Response>();



    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        /**
         * parse xml files and initialize the values
         */
        view = inflater.inflate(R.layout.fragment_cyclewise_club_netsurf, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // set a LinearLayoutManager with default vertical orientation
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The fixed-size hint fits here because loads swap whole adapters rather than resize the
        // RecyclerView.
        recyclerView.setHasFixedSize(true);

        //show progress view
        showProgressView();


        /**
         * load the counts for all zones
         */

        ClubNetsurfApiInterface webinarApiInterface = ClubNetsurfApiCall.getPhaseWiseClub()
                .create(ClubNetsurfApiInterface.class);
        // fetchAll creates its own interface, so this instance only decides whether the first load
        // starts.
        if (webinarApiInterface != null) {

            Log.d("Start ","start first");

            // Starts the chain with zone id 0, the "All Zones" label, no SP parameter and no
            // month. The null month makes fetchQtrvalue choose quarter entry 0, and sp_change_val
            // 0 lets the month spinner's first callback set sp_value_selected.
            fetchAll(0,"All Zones",null,null,0);



        }

        return view;
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the background thread from posting more ticks to an activity the
        // fragment no longer uses.
        if (timerCountDown != null) {
            timerCountDown.cancel();
        }
    }

    /* Updates the header countdown with the remaining time. */
    public void onTimeChange(long[] remainingTime, int cycleId) {
        /* Update cycle id whenever onTimeChange is called. */
        this.cycleId = cycleId;

        /* Get the header to update the time stamps. */
        FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder header = regionLisFasttrackAdapter.getHeaderViewHolder();
        // Expects an adapter with a bound header, a remainingTime of at least four values in the
        // days, hours, minutes, seconds order, and a call on the UI thread, because the views are
        // written directly without posting.
        header.daysTv.setText("" + (remainingTime[0]));
        header.hoursTv.setText("" + (remainingTime[1]));
        header.minutesTv.setText("" + (remainingTime[2]));
        header.secondsTv.setText("" + (remainingTime[3]));
    }

    /* Shows N/A in the header countdown. */
    public void onTimeNotAvailable() {
        /* Update time stamp as N/A */
        if (regionLisFasttrackAdapter != null && regionLisFasttrackAdapter.getHeaderViewHolder() != null) {
            FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder header = regionLisFasttrackAdapter.getHeaderViewHolder();
            // Writes the views directly, so it has to run on the UI thread while the fragment is
            // attached, since getActivity() supplies the N/A string.
            header.daysTv.setText(getActivity().getString(R.string.na));
            header.hoursTv.setText(getActivity().getString(R.string.na));
            header.minutesTv.setText(getActivity().getString(R.string.na));
            header.secondsTv.setText(getActivity().getString(R.string.na));
        }
    }

    public void onChangeLastUpdateTime(final String lastUpdatedTime,
                                       /* Time to be displayed in the Current Cycle section.*/
                                       final String currentCycleTime,
                                       int cycleId) {
        if (regionLisFasttrackAdapter != null && regionLisFasttrackAdapter.getHeaderViewHolder() != null) {
            // The text update is posted to the UI thread, so this method may be called from a
            // background thread. If no header has been bound yet, nothing is shown.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder header = regionLisFasttrackAdapter.getHeaderViewHolder();
                    header.currentCycleTv.setText(getActivity().getString(R.string.current_cycle) + " " +currentCycleTime);
                    header.lastUpdatedTv.setText(getActivity().getString(R.string.last_updated_on) + " " + lastUpdatedTime);
                }
            });

        }
        // The cycle id is stored whether or not a header was there to update.
        this.cycleId = cycleId;
    }


    @Override
    public void onResume() {
        super.onResume();

        //get current cycle
        getCurrentCycle();
    }

    /**
     * Fetches the current cycle details asynchronously and only stores them. The running countdown
     * uses them on its next tick, while the cycle and last-updated labels change only when the
     * header is bound again.
     */
    private void getCurrentCycle() {

        ClubNetsurfApiCall.getPhaseWiseClub().
                create(ClubNetsurfApiInterface.class).getCycleCompHeader().
                enqueue(new Callback<ArrayList<CurrentCycleDetails>>() {
                    @Override
                    public void onResponse(Call<ArrayList<CurrentCycleDetails>> call, Response<ArrayList<CurrentCycleDetails>> currentCycleDetailsValue) {
                        try {

                            // Replacing the list restarts the countdown from the new reply's own
                            // time. body() is null for a non-2xx reply, and
                            // populateCurrentCycleTimerValue treats that as no data.
                            currentCycleDetailsdata = currentCycleDetailsValue.body();

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure, any earlier details stay in place and the countdown continues
                    // from them.
                    @Override
                    public void onFailure(Call<ArrayList<CurrentCycleDetails>> call, Throwable t) {

                    }
                }

                );

    }

    /**
     * Renders one of four layouts: a progress row while loading, a single no-data row when the
     * region list is null, or a header at position 0 followed by one row per region. Each state
     * change builds a new instance, with header totals and filters fixed through the constructor
     * rather than updated later.
     */
    public class FastTrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



        /**
         * Header totals summed by applyRegionListDataToView. The progress and no-data adapters get
         * 0 for all of them.
         */
        private int executionAchievedCount = 0;
        private int coreTeamOneAchievedCount = 0;
        private int coreTeamTwoAchievedCount = 0;
        private int privClubOneAchievedCount = 0;
        private int executionTwoAchievedCount = 0;
        private int iamNextAchievedCount = 0;
        private int privClubTwoAchievedCount = 0;
        /**
         * sp_adpt_val is passed into each count's click listener. mon_adt_val is the month sent
         * with each tapped count. Zone_name is the label the header's zone text starts with.
         */
        private String  sp_adpt_val, mon_adt_val;
        private String Zone_name;

        /**
         * -1 means no zone pick yet. A real pick stores its position plus one, and
         * onNothingSelected stores 1 if nothing was picked before.
         */
        private int selectedPhotoType = -1;
        /**
         * Month counterpart of selectedPhotoType, with the same -1, position-plus-one and 1
         * values.
         */
        private int selectedmonType = -1;
        private int resourceId;
        /**
         * Zone names and ids in matching order. The data adapter receives the fragment's own lists
         * by reference, so spinner position i maps to zone_id_adapter.get(i).
         */
        private ArrayList<String> zone_List_adapter = new ArrayList<String>();
        private ArrayList<Integer> zone_id_adapter = new ArrayList<Integer>();
        private ArrayList<GetFastTrackQrterMaster.Response> qtr_details = new ArrayList<GetFastTrackQrterMaster.Response>();
        private ArrayList<GetFastTrackAchiverCountForAllRegion.Response> regionList;
        private Activity activity;
        /**
         * True only for the adapter set by showProgressView. It takes priority over every other
         * view type.
         */
        private boolean isLoadingData = false;

        /**
         * Each new adapter starts with both flags true, so the first selection callback of each of
         * its spinners is skipped instead of starting a fetch.
         */
        private boolean mFirstTime = true;
        private boolean mFirstTimemon = true;
        ArrayList<GetFastTrackQrterMaster.Response> responsesmonthlist;



        /**
         * Only stores its arguments. The progress and no-data adapters pass null lists, and these
         * are never read because those adapters never create a header or detail row.
         */
        public FastTrackListAdapter(Activity activity, int resourceId, ArrayList<GetFastTrackAchiverCountForAllRegion.Response> regionList,
                                    ArrayList<String> zone_List_adapter,ArrayList<Integer> zone_id_adapter, String mon_adt_val,String sp_adpt_val,String Zone_name,
                                    int executionAchievedCount,int coreTeamOneAchievedCount,int coreTeamTwoAchievedCount,int privClubOneAchievedCount,int privClubTwoAchievedCount,
                                    int executionTwoAchievedCount,int iamNextAchievedCount,  ArrayList<GetFastTrackQrterMaster.Response> responsesmonthlist,boolean isLoadingData) {
            this.activity = activity;
            this.regionList = regionList;
            this.Zone_name =Zone_name;
            this.zone_List_adapter=zone_List_adapter;
            this.zone_id_adapter=zone_id_adapter;
            this.resourceId = resourceId;
            this.executionAchievedCount=executionAchievedCount;
            this.mon_adt_val=mon_adt_val;
            this.sp_adpt_val=sp_adpt_val;
            this.coreTeamOneAchievedCount=coreTeamOneAchievedCount;
            this.privClubTwoAchievedCount=privClubTwoAchievedCount;
                    this.coreTeamTwoAchievedCount=coreTeamTwoAchievedCount;
            this.privClubOneAchievedCount=privClubOneAchievedCount;
            this.executionTwoAchievedCount=executionTwoAchievedCount;
            this.iamNextAchievedCount=iamNextAchievedCount;
            this.isLoadingData = isLoadingData;
            this.responsesmonthlist = responsesmonthlist;


        }

        @Override
        public int getItemCount() {
            if (regionList != null) {
                // One extra row for the header. Example: 5 regions give 6 rows, with the header at
                // 0 and the regions at 1 to 5.
                return regionList.size() + 1;
            }

            // Without a list there is exactly one row, showing either progress or no data.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Loading takes priority over everything. A non-null but empty list would give only
            // the header, but fetchAll never builds a data adapter from an empty reply.
            if (!isLoadingData) {
                if (regionList != null) {
                    if (position == 0) {
                        return AppConstant.HEADER_VIEW;
                    } else {
                        return AppConstant.DETAILS_VIEW;
                    }
                }

                return AppConstant.DATA_NOT_AVAILABLE_VIEW;
            } else {
                return AppConstant.PROGRESS_VIEW;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case AppConstant.HEADER_VIEW:
                    View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fasttrack_list_header,
                            parent, false);
                    // Stored on the fragment so getHeaderViewHolder, the timer and the public time
                    // callbacks can reach this header after it is bound.
                    headerViewHolder = new FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder(headerView);
                    return headerViewHolder;
                case AppConstant.DETAILS_VIEW:
                    View detailsView = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                    return new FastTrackNetsurf.FastTrackListAdapter.DetailsViewHolder(detailsView);
                case AppConstant.DATA_NOT_AVAILABLE_VIEW:
                    View noDataView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_data_not_available, parent, false);
                    return new FastTrackNetsurf.FastTrackListAdapter.DataNotAvailableViewHolder(noDataView);
                case AppConstant.PROGRESS_VIEW:
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.layout_progresswheel, parent, false);
                    return new FastTrackNetsurf.FastTrackListAdapter.ProgressViewHolder(view);
            }

            // Reached only for a view type outside the four cases above.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            int rowType = getItemViewType(position);
            switch (rowType) {
                case AppConstant.HEADER_VIEW:
                    FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder holder = (FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder) viewHolder;
                    initialiseHeaderView(holder);
                    break;
                case AppConstant.DETAILS_VIEW:
                    FastTrackNetsurf.FastTrackListAdapter.DetailsViewHolder detailsViewHolder = (FastTrackNetsurf.FastTrackListAdapter.DetailsViewHolder) viewHolder;
                    // position - 1 removes the header offset. Example: adapter position 1 binds
                    // region index 0.
                    initDetailsView(detailsViewHolder, position - 1);
                    break;
                // These rows are fixed layouts with nothing to bind.
                case AppConstant.DATA_NOT_AVAILABLE_VIEW:
                case AppConstant.PROGRESS_VIEW:
                    break;
            }
        }

        private void initialiseHeaderView(FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder headerViewHolder) {

            headerViewHolder.TextViewTotalFastrackExecutionTeam.setText("" + executionAchievedCount);
            headerViewHolder.TextViewTotalFastrackcoreTeamOne.setText("" + coreTeamOneAchievedCount);
            headerViewHolder.TextViewTotalFastTrackcoreTeamTwo.setText(""+coreTeamTwoAchievedCount);
            headerViewHolder.TextViewTotalFastTrackClubOne.setText("" + privClubOneAchievedCount);
            headerViewHolder.TextViewTotalFastTrackClubTwo.setText(""+privClubTwoAchievedCount);
            headerViewHolder.TextViewT_imnxt.setText("I'm Next");
            headerViewHolder.TextViewTotalFastTrackexecutiontwo.setText(""+executionTwoAchievedCount);
            headerViewHolder.TextViewTotalFastTrackClubimnxt.setText("" +iamNextAchievedCount);

            // Read from the fragment field at bind time. If the cycle reply has not arrived yet,
            // the cycle and last-updated labels stay as inflated until a later bind.
            ArrayList<CurrentCycleDetails> CurrentCycleData = currentCycleDetailsdata;
            // Besides filling the countdown, this starts the fragment's timer the first time cycle
            // data is present.
            populateCurrentCycleTimerValue();

            if (CurrentCycleData != null && !CurrentCycleData.isEmpty()) {

                headerViewHolder.currentCycleTv.setText(getActivity().getString(R.string.current_cycle) + " " + CurrentCycleData.get(0).getCurrentCycle());
                headerViewHolder.lastUpdatedTv.setText(getActivity().getString(R.string.last_updated_on) + " " + CurrentCycleData.get(0).getSystemDate());

            }

        }

        /**
         * Returns the fragment-level holder rather than one owned by this instance. It is null
         * until some data adapter has created its header.
         */
        public FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder getHeaderViewHolder() {
            return headerViewHolder;
        }

        /**
         * Compares against region indexes, not adapter positions. Example: with 4 regions, region
         * index 3 is the last, which sits at adapter position 4.
         */
        private boolean isThisLastElement(int position) {
            if (position + 1 == regionList.size()) {
                return true;
            }

            return false;
        }

        private void populateCurrentCycleTimerValue(){

            // the cycle details may not have arrived yet
            if (currentCycleDetailsdata == null || currentCycleDetailsdata.isEmpty()) {
                return;
            }
            // Indexes 0 to 3 go to the days, hours, minutes and seconds views, in that order.
            // A fresh answer (systemDataTime 0) is parsed; after that the ticks move it on.
            CurrentCycleDetails cycle = currentCycleDetailsdata.get(0);
            long[] remaingTime = cycle.systemDataTime == 0 ? cycle.getRemainingFormatedTime() : cycle.getRemainingFormatedTime(cycle.systemDataTime);
            setTimerCountDown();


            // The header is looked up through the current adapter field rather than this instance,
            // so ticks update whichever header is bound now.
            if (regionLisFasttrackAdapter != null && regionLisFasttrackAdapter.getHeaderViewHolder() != null) {
                FastTrackNetsurf.FastTrackListAdapter.HeaderViewHolder header = regionLisFasttrackAdapter.
                        getHeaderViewHolder();
                header.daysTv.setText("" + (remaingTime[0]));
                header.hoursTv.setText("" + (remaingTime[1]));
                header.minutesTv.setText("" + (remaingTime[2]));
                header.secondsTv.setText("" + (remaingTime[3]));
            }
        }

        /**
         * There is one Timer per fragment. The null check makes later calls do nothing, including
         * the one made on every tick. It ticks every 1000 ms from now on a background thread, so
         * each tick posts the refresh to the UI thread. A tick is skipped when
         * getActivity() returns null.
         */
        private void setTimerCountDown(){
            if(timerCountDown == null) {
                timerCountDown = new Timer();
                // A delay of 0 runs the first tick at once. The task keeps a reference to the
                // adapter instance that created it, but every value it reads or writes is a
                // fragment field, so later adapters need no timer of their own.
                timerCountDown.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            // Stuff that updates the UI
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each tick moves the parsed server time on by its 1000 ms.
                                    if (currentCycleDetailsdata != null && !currentCycleDetailsdata.isEmpty() && currentCycleDetailsdata.get(0).systemDataTime != 0) currentCycleDetailsdata.get(0).systemDataTime += 1000;
                                    populateCurrentCycleTimerValue();
                                }
                            });
                        }
                    }
                }, 0, 1000);
            }
        }

        private void initDetailsView(FastTrackNetsurf.FastTrackListAdapter.DetailsViewHolder holder, final int position) {

            holder.TextViewAchievers_execution1.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"1","1",sp_adpt_val));
            holder.TextViewProbable_execution1.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"0","1",sp_adpt_val));

            holder.TextViewAchievers_execution2.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"1","6",sp_adpt_val));
            holder.TextViewProbable_execution2.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"0","6",sp_adpt_val));

            holder.TextViewAchievers_core1.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"1","2",sp_adpt_val));
            holder.TextViewProbable_core1.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"0","2",sp_adpt_val));

            holder.TextViewAchievers_core2.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"1","3",sp_adpt_val));
            holder.TextViewProbable_core2.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"0","3",sp_adpt_val));

            holder.TextViewAchievers_privil1.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"1","4",sp_adpt_val));
            holder.TextViewProbable_privil1.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"0","4",sp_adpt_val));

            holder.TextViewAchievers_privil2.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"1","5",sp_adpt_val));
            holder.TextViewProbable_privil2.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"0","5",sp_adpt_val));

            holder.TextViewAchievers_imnxt.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"1","7",sp_adpt_val));
            holder.TextViewProbable_imnxt.setOnClickListener(new HandleClickListenerAsmita(regionList.get(position).getRegion(),"0","7",sp_adpt_val));



            //set the zone  details
            holder.TextViewAchievers_execution1.setText(""+regionList.get(position).getExecutoinAchievedCnt());
            holder.TextViewProbable_execution1.setText(""+regionList.get(position).getExecutoinProbableCnt());

            holder.TextViewAchievers_core1.setText(""+regionList.get(position).getCoreTeamOneAchievedCnt());
            holder.TextViewProbable_core1.setText(""+regionList.get(position).getCoreTeamOneProbableCnt());

            holder.TextViewAchievers_core2.setText(""+regionList.get(position).getCoreTeamTwoAchievedCnt());
            holder.TextViewProbable_core2.setText(""+regionList.get(position).getCoreTeamTwoProbableCnt());

            holder.TextViewAchievers_privil1.setText(""+regionList.get(position).getPrivClubOneAchievedCnt());
            holder.TextViewProbable_privil1.setText(""+regionList.get(position).getPrivClubOneProbableCnt());

            holder.TextViewAchievers_privil2.setText(""+regionList.get(position).getPrivClubTwoAchievedCnt());
            holder.TextViewProbable_privil2.setText(""+regionList.get(position).getPrivClubTwoProbableCnt());


            holder.TextViewAchievers_execution2.setText(""+regionList.get(position).getExecutionTwoAchievedCnt());
            holder.TextViewProbable_execution2.setText(""+regionList.get(position).getExecutionTwoProbableCnt());

            holder.TextViewAchievers_imnxt.setText(""+regionList.get(position).getIamNextAchievedCnt());
            holder.TextViewProbable_imnxt.setText(""+regionList.get(position).getIamNextProbableCnt());

            holder.TextViewProbable_imnxt_lable.setText(""+"I'M NEXT");


            // The image path is parsed as a URI and loaded by Glide with the activity, which ties
            // the load to that activity's lifecycle.
            Uri uri =Uri.parse(regionList.get(position).getImagepath());
            Glide.with(activity).load(uri).into(holder.imageViewRegion);

        }



        /**
         * Looks up the row's views once per holder. Every count view, the same fourteen views
         * initDetailsView makes tappable, gets holo_blue_dark text.
         */
        public class DetailsViewHolder extends RecyclerView.ViewHolder {

            TextView TextViewProbable_execution1, TextViewAchievers_execution1, TextViewProbable_execution2, TextViewAchievers_execution2,TextViewProbable_imnxt_lable;
            TextView TextViewProbable_core2, TextViewAchievers_core2;
            TextView TextViewProbable_core1, TextViewAchievers_core1;
            TextView TextViewProbable_imnxt, TextViewAchievers_imnxt;
            TextView TextViewAchievers_privil1, TextViewProbable_privil1;
            TextView TextViewAchievers_privil2, TextViewProbable_privil2;
            ImageView imageViewRegion;
            TableRow table_one,table_two,table_three,table_four,table_five;


            public DetailsViewHolder(View itemView) {
                super(itemView);
                TextViewProbable_execution1 = (TextView) itemView.findViewById(R.id.txt_prob_execution1);
                TextViewProbable_execution1.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewAchievers_execution1 = (TextView) itemView.findViewById(R.id.txt_achi_execution1);
                TextViewAchievers_execution1.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewProbable_execution2 = (TextView) itemView.findViewById(R.id.txt_prob_execution2);
                TextViewProbable_execution2.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewAchievers_execution2 = (TextView) itemView.findViewById(R.id.txt_achi_execution2);
                TextViewAchievers_execution2.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewProbable_imnxt_lable = (TextView) itemView.findViewById(R.id.imnxt_txt);

                TextViewProbable_core1 = (TextView) itemView.findViewById(R.id.txt_prob_core1);
                TextViewProbable_core1.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewAchievers_core1 = (TextView) itemView.findViewById(R.id.txt_achi_core1);
                TextViewAchievers_core1.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewProbable_core2 = (TextView) itemView.findViewById(R.id.txt_prob_core2);
                TextViewProbable_core2.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewAchievers_core2 = (TextView) itemView.findViewById(R.id.txt_achi_core2);
                TextViewAchievers_core2.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

                TextViewAchievers_privil1 = (TextView) itemView.findViewById(R.id.txt_achi_priv1);
                TextViewAchievers_privil1.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewProbable_privil1 = (TextView) itemView.findViewById(R.id.txt_prob_prev1);
                TextViewProbable_privil1.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewAchievers_privil2 = (TextView) itemView.findViewById(R.id.txt_achi_prev2);
                TextViewAchievers_privil2.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewProbable_privil2 = (TextView) itemView.findViewById(R.id.txt_prob_prev2);
                TextViewProbable_privil2.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));

                TextViewAchievers_imnxt = (TextView) itemView.findViewById(R.id.txt_achi_imnxt);
                TextViewAchievers_imnxt.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                TextViewProbable_imnxt = (TextView) itemView.findViewById(R.id.txt_prob_imnxt);
                TextViewProbable_imnxt.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                imageViewRegion = (ImageView) itemView.findViewById(R.id.img_region_list_image);
                table_one =(TableRow) itemView.findViewById(R.id.tab_fast_one);
                table_two =(TableRow) itemView.findViewById(R.id.tab_fast_two);
                table_three =(TableRow) itemView.findViewById(R.id.tab_fast_three);
                table_four =(TableRow) itemView.findViewById(R.id.tab_fast_four);
                table_five =(TableRow) itemView.findViewById(R.id.tab_fast_five);
            }
        }

        /**
         * Besides holding the header views, the constructor wires both filter spinners. Every new
         * data adapter therefore gets fresh spinners whose labels start from the adapter's zone
         * name and the fragment's month_v.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            TextView TextViewT_imnxt;
            TextView TextViewTotalFastrackExecutionTeam,TextView_zone_name,TextView_mon_name;
            TextView TextViewTotalFastrackcoreTeamOne;
            TextView TextViewTotalFastTrackcoreTeamTwo;
            TextView TextViewTotalFastTrackClubOne;
            TextView TextViewTotalFastTrackexecutiontwo;
            TextView TextViewTotalFastTrackClubimnxt;
            TextView TextViewTotalFastTrackClubTwo;
            TextView daysTv;
            TextView hoursTv;
            TextView minutesTv;
            TextView secondsTv;
            TextView lastUpdatedTv;
            TextView currentCycleTv;
            NetsurfSpinner netsurfSpinner_zone,netsurfSpinner_mon;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                daysTv = (TextView) itemView.findViewById(R.id.txt_time_stamp_days);
                hoursTv = (TextView) itemView.findViewById(R.id.txt_time_stamp_hours);
                minutesTv = (TextView) itemView.findViewById(R.id.txt_time_stamp_minutes);
                secondsTv = (TextView) itemView.findViewById(R.id.txt_time_stamp_seconds);
                lastUpdatedTv = (TextView) itemView.findViewById(R.id.txt_last_updated);
                currentCycleTv = (TextView) itemView.findViewById(R.id.txt_cycle_number);
                TextViewTotalFastrackExecutionTeam = (TextView) itemView.findViewById(R.id.txt_fastrack_regions_achievers_execution_team);
                TextViewT_imnxt = (TextView) itemView.findViewById(R.id.imnxt);
                TextViewTotalFastrackcoreTeamOne = (TextView) itemView.findViewById(R.id.txt_fastrack_regions_achievers_count_core_one);
                TextViewTotalFastTrackcoreTeamTwo = (TextView) itemView.findViewById(R.id.txt_asmita_regions_achievers_count_core_two);
                TextViewTotalFastTrackClubOne = (TextView) itemView.findViewById(R.id.txt_fast_two_achievers_count_club_one);
                TextViewTotalFastTrackexecutiontwo = (TextView)itemView. findViewById(R.id.txt_fastrack_regions_achievers_execution2_team);
                TextViewTotalFastTrackClubimnxt = (TextView) itemView.findViewById(R.id.txt_fast_three_achievers_count_imnxt);
                TextViewTotalFastTrackClubTwo = (TextView) itemView.findViewById(R.id.txt_fast_three_achievers_count_club_two);
                TextView_zone_name = (TextView)itemView.findViewById(R.id.zone_list_type);
                netsurfSpinner_zone = (NetsurfSpinner)itemView. findViewById(R.id.zone_spinner);
                // Has to come after netsurfSpinner_zone is found, because it sets that spinner's
                // adapter and listeners.
                setUpSpinners();
                TextView_zone_name.setText(Zone_name);
                // Tapping the zone label toggles the zone spinner through showSpinner.
                TextView_zone_name.setOnClickListener(
                        new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {

                                showSpinner();
                            }
                        });
                TextView_mon_name = (TextView)itemView. findViewById(R.id.mon_list_type);
                netsurfSpinner_mon = (NetsurfSpinner)itemView. findViewById(R.id.mon_spinner);
                setUpmpnthSpinners();

                TextView_mon_name.setOnClickListener(
                        new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {

                                showSpinnermon();
                            }
                        });
                // month_v is already set here, because only a data adapter creates a header and
                // fetchQtrvalue assigns month_v before that adapter is built.
                TextView_mon_name.setText(""+month_v);


            }

            public void showSpinnermon() {
                /**
                 * toggles the month spinner and opens it when it becomes visible
                 */
                if (netsurfSpinner_mon.getVisibility() == View.INVISIBLE) {

                    netsurfSpinner_mon.setVisibility(View.VISIBLE);
                    // performClick opens the dropdown at once, so a single tap on the label both
                    // shows the spinner and lists its items.
                    netsurfSpinner_mon.performClick();

                } else {
                    netsurfSpinner_mon.setVisibility(View.INVISIBLE);
                }

            }

            public void showSpinner() {
                /**
                 * toggles the zone spinner and opens it when it becomes visible
                 */
                if (netsurfSpinner_zone.getVisibility() == View.INVISIBLE) {

                    netsurfSpinner_zone.setVisibility(View.VISIBLE);
                    netsurfSpinner_zone.performClick();

                } else {
                    netsurfSpinner_zone.setVisibility(View.INVISIBLE);
                }

            }

            /**
             * initializing spinner and assigning spinner elements
             */
            private void setUpSpinners() {
                // Wraps zone_List_adapter directly, so spinner positions match zone_id_adapter.
                ArrayAdapter<String> nontDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, zone_List_adapter);
                nontDataAdapter.setDropDownViewResource(R.layout.row_spinner_item);
                netsurfSpinner_zone.setAdapter(nontDataAdapter);
                netsurfSpinner_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {



                        // The first callback comes from the initial selection, not from the user,
                        // and only clears the flag. Without this guard, every new header would
                        // start another fetch that builds another header, and the load would
                        // repeat without end.
                        if (!mFirstTime) {
                            selectedPhotoType = i + 1;
                            netsurfSpinner_zone.setVisibility(View.INVISIBLE);

                            // The fragment's zone fields are updated first, so a later month pick
                            // filters on this zone.
                            zoneid = zone_id_adapter.get(i);
                            zonename = zone_List_adapter.get(i);
                            Log.d("Startzonen1 ",""+zonename );
                            Log.d("Startzoneid1 ",""+zoneid );

                            // Swapping in the progress adapter discards this header. The data
                            // adapter built at the end of the chain shows the zone name that was
                            // passed down through fetchAll.
                            showProgressView();

                            // No SP parameter and no month resets the month to quarter entry 0.
                            // sp_change_val 0 then lets the next header's first month callback set
                            // sp_value_selected from that entry.
                            fetchAll(zone_id_adapter.get(i),zone_List_adapter.get(i),null,null,0);
                            TextView_zone_name.setText(zone_List_adapter.get(i));


                        } else {
                            Log.d("Start2 ",""+zonename );
                            mFirstTime = false;
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        netsurfSpinner_zone.setVisibility(View.INVISIBLE);
                        // Hides the spinner. The label falls back to the first zone only when no
                        // pick has happened yet.
                        if (selectedPhotoType == -1) {
                            selectedPhotoType = 1;
                            TextView_zone_name.setText(zone_List_adapter.get(0));
                        }
                    }
                });

                // Losing focus hides the spinner again, so it never stays open over the header
                // after the dropdown closes.
                netsurfSpinner_zone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            netsurfSpinner_zone.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                // The initial selection of position 0 is the callback that the mFirstTime guard
                // skips.
                netsurfSpinner_zone.setSelection(0);


            }

            /**
             * initializing spinner and assigning spinner elements
             */
            private void setUpmpnthSpinners() {
                // Month names are copied out of responsesmonthlist in order, so spinner position i
                // matches quarter entry i.
                ArrayList<String> monlst = new ArrayList<String>();
                monlst.clear();

                // responsesmonthlist is non-null here because only the data adapter, which
                // receives qtr_data, creates a header.
                for (int i=0;i<responsesmonthlist.size();i++){

                    monlst.add(""+responsesmonthlist.get(i).getMthName());
                }


                ArrayAdapter<String> nontDataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, monlst);
                nontDataAdapter.setDropDownViewResource(R.layout.row_spinner_item);
                netsurfSpinner_mon.setAdapter(nontDataAdapter);
                netsurfSpinner_mon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {



                        // Same first-callback guard as the zone spinner, with its own flag so each
                        // spinner skips exactly one callback.
                        if (!mFirstTimemon) {
                            selectedmonType = i + 1;
                            netsurfSpinner_mon.setVisibility(View.INVISIBLE);


                            Log.d("Startzonen ",""+zonename );
                            Log.d("Startzoneid ",""+zoneid );
                            // The picked entry's SP parameter becomes what tapped counts send,
                            // even before the reload finishes.
                            sp_value_selected =responsesmonthlist.get(i).getSPParameter();

                            showProgressView();


                            // Keeps the current zone and passes the picked month's SP parameter
                            // and name. The new header's label shows that name through month_v,
                            // and 45 goes into sp_val_id once rows come back.
                            fetchAll(zoneid,zonename,responsesmonthlist.get(i).getSPParameter(), monlst.get(i),45);


                            TextView_mon_name.setText(monlst.get(i));


                        } else {
                            Log.d("Start4",""+zonename );
                            Log.d("Start4",""+zonename );
                            // The first callback takes the SP parameter of the initially selected
                            // entry only while sp_val_id is 0. Example: after a month pick returns
                            // rows, sp_val_id is 45, so the rebuilt header keeps the picked
                            // month's parameter instead of falling back to entry 0.
                            if(sp_val_id==0){
                                sp_value_selected =responsesmonthlist.get(i).getSPParameter();
                            }

                            mFirstTimemon = false;
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        netsurfSpinner_mon.setVisibility(View.INVISIBLE);
                        if (selectedmonType == -1) {
                            selectedmonType = 1;
                            TextView_mon_name.setText(zone_List_adapter.get(0));
                        }
                    }
                });

                netsurfSpinner_mon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            netsurfSpinner_mon.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                netsurfSpinner_mon.setSelection(0);


            }
        }

        /**
         * Holds the single loading row. Nothing is bound to it.
         */
        public class ProgressViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout progressWheel;

            public ProgressViewHolder(View itemView) {
                super(itemView);

                progressWheel = (RelativeLayout) itemView.findViewById(R.id.rel_progress_wheel);
            }
        }

        public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {

            TextView dataNotAvailable;

            public DataNotAvailableViewHolder(View itemView) {
                super(itemView);

                dataNotAvailable = (TextView) itemView.findViewById(R.id.txt_data_not_available);

            }
        }
        /**
         * Opens RegionWiseFastTrackAcheiverActivity for one region and category. The region, flag
         * and id come from the row bind, sp_parameter is the fragment's sp_value_selected read at
         * tap time, and month is this adapter's mon_adt_val.
         */
        public class HandleClickListenerAsmita implements View.OnClickListener {
            private String regionName;
            private String flag;
            private String spParameter;
            private String fastid;
            public HandleClickListenerAsmita(String regionName,String flag,String fastid,String spParameter) {
                this.regionName = regionName;
                this.flag = flag;
                this.spParameter=spParameter;
                this.fastid=fastid;
            }

            @Override
            public void onClick(View view){
                // An exception while building the intent or starting the activity is caught and
                // dropped, so the tap then does nothing.
                try {
                    Intent in = new Intent(activity, RegionWiseFastTrackAcheiverActivity.class);
                    in.putExtra("region_name", regionName);
                    in.putExtra("flag", flag);
                    in.putExtra("id", fastid);
                    in.putExtra("sp_parameter", sp_value_selected);
                    in.putExtra("month", mon_adt_val);
                    activity.startActivity(in);
                }
                catch (Exception E){

                }



            }
        }
        
        
        /**
         * Opens RegionWiseClubNetsurfActivity with the region name and an achieved-status string
         * as extras.
         */
        public class HandleClickListener implements View.OnClickListener {
            private String regionName;
            private String achievedStatus;

            public HandleClickListener(String regionName, String achievedStatus) {
                this.regionName = regionName;
                this.achievedStatus = achievedStatus;

            }

            @Override
            public void onClick(View view) {




                Intent in = new Intent(activity, RegionWiseClubNetsurfActivity.class);
                in.putExtra("region_name", regionName);
                in.putExtra("achieved_status", achievedStatus);
                activity.startActivity(in);


            }
        }
    }

    /**
     * function to fetch the fast track counts of all regions for the given zone and SP parameter
     **/
    private void fetchAll(int zoneId,final String zoneName,String spParamter,final String mon_name,int sp_change_val) {

        ClubNetsurfApiInterface webinarApiInterface = ClubNetsurfApiCall.getPhaseWiseClub()
                .create(ClubNetsurfApiInterface.class);

        // spParamter is null for the first load and for zone picks, and is a month's SP parameter
        // after a month pick. The zone id is 0 on the first load.
        GetFastTrackAchiverCountForAllRegion.Request request = new GetFastTrackAchiverCountForAllRegion.Request();
        request.setSPParameter(spParamter);
        request.setZoneId(zoneId);

        //call the api
        Call<ArrayList<GetFastTrackAchiverCountForAllRegion.Response>> call = webinarApiInterface.getFastAll(request);

        // enqueue the call
        call.enqueue(new Callback<ArrayList<GetFastTrackAchiverCountForAllRegion.Response>>() {
            // Retrofit on Android runs these callbacks on the main thread, so they can swap
            // adapters directly.
            @Override
            public void onResponse(Call<ArrayList<GetFastTrackAchiverCountForAllRegion.Response>> call,
                                   Response<ArrayList<GetFastTrackAchiverCountForAllRegion.Response>> responses) {
                try {
                    // body() is null for a non-2xx reply. That reply and an empty list both show
                    // the no-data row.
                    if (responses != null && responses.body() != null && responses.body().size() > 0 ) {

                        // Cleared and refilled in place rather than reassigned, because an adapter
                        // built from this list keeps the same list object.
                        regionList.clear();
                        regionList.addAll(responses.body());
                        // Recorded only when rows arrive, so an empty or failed load keeps the
                        // previous value.
                        sp_val_id = sp_change_val;


                        // The zone name and month are carried down the chain until fetchZoneList
                        // builds the adapter.
                        fetchQtrvalue(zoneName,mon_name);


                    } else {

                        setDataNotAvailable();
                    }


                } catch (NullPointerException npe) {
                    // A caught exception leaves the progress row, set before every load, on
                    // screen.
                    npe.printStackTrace();
                } catch (IllegalStateException ise) {
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetFastTrackAchiverCountForAllRegion.Response>> call, Throwable t) {

                try{
                    // A failed call, such as a network error, shows the no-data row.
                    setDataNotAvailable();
                } catch (NullPointerException npe) {

                } catch (IllegalStateException ise) {
                }

            }
        });
    }

    /**
     * function to fetch the zone list from api and show it with the given zone name and month name
     **/

    private void fetchZoneList(final String zone_val,final String mon_val) {
        ClubNetsurfApiInterface webinarApiInterface = ClubNetsurfApiCall.getPhaseWiseClub()
                .create(ClubNetsurfApiInterface.class);

        ZoneListModel.Request request = new ZoneListModel.Request();
        // Asks for the Zone column. The reply becomes the spinner's parallel name and id lists.
        request.setColumnName("Zone");

        //call the api
        Call<ArrayList<ZoneListModel.Response>> call = webinarApiInterface.getZoneList(request);

        // enqueue the call
        call.enqueue(new Callback<ArrayList<ZoneListModel.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<ZoneListModel.Response>> call,
                                   Response<ArrayList<ZoneListModel.Response>> responses) {
                try {
                    if (responses != null && responses.body() != null && responses.body().size() > 0 ) {

                        zone_list.clear();
                        zone_list.addAll(responses.body());
                        // Both lists are cleared before refilling, so a repeated load does not
                        // append duplicates. They are the same objects the previous adapter's
                        // spinner used.
                        zoneTypeArrayListString.clear();
                        zoneIdArrayListString.clear();
                        for (int i = 0;i<zone_list.size();i++)
                        {
                            zoneTypeArrayListString.add(zone_list.get(i).getZone());
                            zoneIdArrayListString.add(zone_list.get(i).getZoneid());

                        }

                        // mon_val is the label month, spValue the default SP parameter, and
                        // qtr_data the month list from the previous step. regionList already holds
                        // this load's rows.
                        applyRegionListDataToView(zoneTypeArrayListString,zoneIdArrayListString,mon_val,spValue,zone_val,qtr_data);
                        // Called after the adapter is set, so the list appears with the data rows
                        // in place.
                        setDataAvailable();

                    } else {

                        setDataNotAvailable();
                    }


                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (IllegalStateException ise) {
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ZoneListModel.Response>> call, Throwable t) {

                try{
                    setDataNotAvailable();
                } catch (NullPointerException npe) {

                } catch (IllegalStateException ise) {
                }

            }
        });
    }

    /**
     * function to fetch the quarter list from api, then load the zone list for display
     **/
    private void fetchQtrvalue(final String zone_name, final String month_val) {

        ClubNetsurfApiInterface webinarApiInterface = ClubNetsurfApiCall.getPhaseWiseClub()
                .create(ClubNetsurfApiInterface.class);

        //call the api
        Call<ArrayList<GetFastTrackQrterMaster.Response>> call = webinarApiInterface.getQtr();

        // enqueue the call
        call.enqueue(new Callback<ArrayList<GetFastTrackQrterMaster.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<GetFastTrackQrterMaster.Response>> call,
                                   Response<ArrayList<GetFastTrackQrterMaster.Response>> responses) {
                try {
                    // Same empty-reply rule as fetchAll: a null body or an empty list ends the
                    // chain with no data.
                    if (responses != null && responses.body() != null && responses.body().size() > 0 ) {

                        qtr_data.clear();
                        qtr_data.addAll(responses.body());
                        // No month means the first load or a zone pick, so entry 0 supplies both
                        // the label and spValue. With a month, only the label changes and spValue
                        // keeps its earlier value.
                        if(month_val==null){

                            month_v =qtr_data.get(0).getMthName();
                            spValue =qtr_data.get(0).getSPParameter();

                        }else {

                            month_v =month_val;
                        }
                        // The zone list is fetched last because its reply is what builds the
                        // adapter.
                        fetchZoneList(zone_name,month_v);





                    } else {

                        // An empty month list ends the chain with the no-data row even though
                        // region rows arrived.
                        setDataNotAvailable();
                    }


                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (IllegalStateException ise) {
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetFastTrackQrterMaster.Response>> call, Throwable t) {

                try{
                    setDataNotAvailable();
                } catch (NullPointerException npe) {

                } catch (IllegalStateException ise) {
                }

            }
        });
    }

    /**
     * function to get the list of zones from response and used to display the zone from response
     **/
    private void getZoneList() {
           zoneTypeArrayListString.add("ALL");
        for (int i = 0;i<zone_list.size();i++)
        {
            zoneTypeArrayListString.add(zone_list.get(i).getZone());
            zoneIdArrayListString.add(zone_list.get(i).getZoneid());

        }

        Iterator<String> iterator = zoneTypeArrayListString.iterator();
        while (iterator.hasNext()) {
            zoneTypeArrayListString.add(iterator.next());
        }
    }



    /**
     * Sums the achiever counts of all regions and sets up the list adapter
     */
    private void applyRegionListDataToView(ArrayList<String> zoneTypeArrayListStringnew,
                                           ArrayList<Integer> zoneTypeArrayListStringid,String month_val,String sp_val,String zone,
                                           ArrayList<GetFastTrackQrterMaster.Response> responsesmonthlist) {
        int executionAchievedCount =0;
        int coreTeamOneAchievedCount =0;
        int coreTeamTwoAchievedCount =0;
        int privClubOneAchievedCount =0;
        int executionTwoAchievedCount =0;
        int iamNextAchievedCount =0;
        int privClubTwoAchievedCount =0;


        // Header totals sum only the achieved counts; probable counts appear only per region. For
        // example, two regions with execution achieved 3 and 4 show 7 in the header.
        for (int i=0;i<regionList.size();i++){
            executionAchievedCount += regionList.get(i).getExecutoinAchievedCnt();
            coreTeamOneAchievedCount += regionList.get(i).getCoreTeamOneAchievedCnt();
            coreTeamTwoAchievedCount += regionList.get(i).getCoreTeamTwoAchievedCnt();
            privClubOneAchievedCount += regionList.get(i).getPrivClubOneAchievedCnt();
            privClubTwoAchievedCount += regionList.get(i).getPrivClubTwoAchievedCnt();
            executionTwoAchievedCount += regionList.get(i).getExecutionTwoAchievedCnt();
            iamNextAchievedCount += regionList.get(i).getIamNextAchievedCnt();
        }
        // Built with isLoadingData false and a non-null list, so this is the only adapter that
        // shows a header and region rows. It replaces the progress adapter.
        regionLisFasttrackAdapter = new FastTrackNetsurf.FastTrackListAdapter(getActivity(), R.layout.row_fastrack_list,regionList, zoneTypeArrayListStringnew,
                zoneTypeArrayListStringid,month_val,sp_val,zone,executionAchievedCount,coreTeamOneAchievedCount,coreTeamTwoAchievedCount,privClubOneAchievedCount,
                privClubTwoAchievedCount,executionTwoAchievedCount,iamNextAchievedCount,responsesmonthlist,false);
        recyclerView.setAdapter(regionLisFasttrackAdapter);


    }

    /**
     * Makes the list visible
     */
    private void setDataAvailable() {
        // Only changes visibility. The adapter has to be set before this is called.
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets an adapter that shows the data not available row
     */
    private void setDataNotAvailable() {
        // A null region list with isLoadingData false gives exactly one row of type
        // DATA_NOT_AVAILABLE_VIEW, and none of the null arguments are read.
        regionLisFasttrackAdapter = new FastTrackNetsurf.FastTrackListAdapter(getActivity(), R.layout.row_fastrack_list, null,
                null,null,null,null,null,0,0,0,0,0,0,0,null,false);
        recyclerView.setAdapter(regionLisFasttrackAdapter);
    }

    /**
     * To Show the Progress View of in the screen
     */

    private void showProgressView() {
        // isLoadingData true makes every position a progress row, and with a null list that is a
        // single row. Each load path calls this before starting fetchAll.
        regionLisFasttrackAdapter = new FastTrackNetsurf.FastTrackListAdapter(getActivity(), R.layout.row_fastrack_list, null,
               null,null,null,null,null,0,0,0,0,0,0,0,null,true);
        recyclerView.setAdapter(regionLisFasttrackAdapter);
    }


}
