/*
 * Shows events for a chosen region in a list, with a spinner for picking the region. Loading is a
 * chain of three network calls: the customer's region watch gives the default region, the region
 * list fills the spinner, and selecting a region fetches its events. The RecyclerView adapter is
 * replaced at each stage, and a flag plus a null or filled list decides whether it shows a
 * progress row, a not-available row or event rows. After events arrive, any event whose date is
 * before today has its matching entry removed from the device calendar through UtilityEvents.
 */
package com.valbenia.android.Events.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.Events.CalendarAcivity;
import com.valbenia.android.Events.UtilityEvents;
import com.valbenia.android.MyRegion.model.RegionListModel;
import com.valbenia.android.MyRegion.model.RegionWatchModel;
import com.valbenia.android.Notification.model.NotificationModel;
import com.valbenia.android.R;
import com.valbenia.android.Utility.AppConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State is filled by asynchronous callbacks, so fields such as dataregion and posn are only valid
 * once the earlier call in the chain has succeeded.
 */
public class EventFragment extends Fragment {
    /**
     * Fields read and written only inside this class's request chain.
     */
    private String mcm_id;
    private String storid;
    private String regionWise;
    Spinner spinnerRegionTypes;
    private String region_name;
    private String regionName_ao_data;
    RecyclerView recyclerView;
    private View view = null;
    EventAdapter eventAdapter;
    List items;
    /**
     * Handed to EventAdapter by reference, so clearing or refilling it changes what the current
     * adapter shows.
     */
    private ArrayList<GetEventListRegionWise.Response> event_list = new ArrayList<>();
    private ArrayList<NotificationModel> datarevser = new ArrayList<>();
    ArrayList<RegionListModel> region_list = new ArrayList<>();
    /**
     * Region watch rows for the customer; the first entry's region is the default preselected in
     * the spinner.
     */
    private ArrayList<RegionWatchModel.Response> dataregion = new ArrayList<>();
    List<RegionListModel> regionListModel = new ArrayList<>();
    /**
     * Customer id as text, read from preferences in onCreateView.
     */
    private String custiD = "";
    SharedPreferences preferences;
    /**
     * Spinner index to preselect; keeps its int default of 0 when no region matches.
     */
    int posn;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters of the root are not resolved against the
        // container.
        view = inflater.inflate(R.layout.row_event_details, null);

        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        recyclerView = view.findViewById(R.id.recycler_view);
        spinnerRegionTypes = view.findViewById(R.id.spinner_region);
        // A missing CustId falls back to 0, which becomes the text "0" sent in the region watch
        // request.
        custiD = preferences.getInt("CustId", 0)+"";
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // Shows the loading row before any data is requested.
        showProgressView();
        getArguments();
        if (getArguments() != null) {
            if( getArguments().getParcelable("data") != null) {
                NotificationModel.PayloadNotification datas = getArguments().getParcelable("data");
            }
        }

        // Starts the request chain; the view is returned before any response arrives.
        fetchregiondefault();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * First step of the chain: asks for the customer's region watch with cycle id "0", and only a
     * non-empty reply continues to fetchData.
     */
    private void fetchregiondefault() {
        ClubNetsurfApiInterface apiService = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        RegionWatchModel.Request request = new RegionWatchModel.Request();
        request.setCustID(""+custiD);
        request.setCycleId("0");

        apiService.getRegionWatch(request).enqueue(new Callback<ArrayList<RegionWatchModel.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<RegionWatchModel.Response>> call, Response<ArrayList<RegionWatchModel.Response>> responses) {
                try {
                    if (responses != null) {
                        // An empty or missing body ends the chain and shows the not-available row
                        // instead of loading regions.
                        if (responses.body() != null && responses.body().size() > 0) {
                            dataregion.clear();
                            dataregion.addAll(responses.body());
                            fetchData();
                        } else {
                            setDataNotAvailable();
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException exception) {
                }
            }

            // On failure only a toast is shown, so the progress row set in onCreateView stays on
            // screen.
            @Override
            public void onFailure(Call<ArrayList<RegionWatchModel.Response>> call, Throwable t) {
                // The activity can be gone when the callback runs after the fragment is detached,
                // so the toast needs this check.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Data not available..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Second step: loads every region, records which one to preselect, and builds the spinner.
     */
    private void fetchData() {
        ClubNetsurfApiInterface apiService = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        apiService.getRegionList().enqueue(new Callback<ArrayList<RegionListModel>>() {
            @Override
            public void onResponse(Call<ArrayList<RegionListModel>> call, Response<ArrayList<RegionListModel>> respons) {
                try {
                    if (respons != null && respons.body() != null && respons.body().size() > 0) {

                        region_list.clear();
                        region_list.addAll(respons.body());
                        // Preselect the chosen region, or the customer's default region
                        for (int i = 0; i < respons.body().size(); i++) {
                            // With region_name null, the first region of the watch response is
                            // matched instead, so dataregion must be non-empty here, which
                            // fetchregiondefault ensures before calling.
                            if(region_name!=null) {
                                if (region_name.equals(respons.body().get(i).getRegion())) {
                                    regionWise = respons.body().get(i).getRegion();
                                    // Later matches overwrite earlier ones, so the last matching
                                    // index wins.
                                    posn =  i;
                                }
                            }else {
                                if(dataregion.get(0).getRegion().equals(respons.body().get(i).getRegion())) {
                                    regionWise = respons.body().get(i).getRegion();
                                    posn =  i;
                                }

                            }
                        }

                        // The spinner holds the full region list even when no entry matched.
                        initSimpleSpinner(respons.body());

                    } else {
                        // With no regions the spinner is hidden and the not-available row is
                        // shown.
                        spinnerRegionTypes.setVisibility(View.GONE);
                        setDataNotAvailable();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException exception) {
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RegionListModel>> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Data not available..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Builds the spinner from region names in response order, so a spinner position indexes the
     * same row of respons.
     */
    private void initSimpleSpinner(final ArrayList<RegionListModel> respons) {
        ArrayList<String> asr = new ArrayList<>();
        for (int i = 0; i < respons.size(); i++) {
            asr.add(respons.get(i).getRegion());
        }

        EventFragment.CustomSpinnerAdapter adapter = new EventFragment.CustomSpinnerAdapter(getActivity(), asr);
        spinnerRegionTypes.setAdapter(adapter);

        spinnerRegionTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Remembers the chosen region; the details click handler later passes this value
                // to the calendar screen.
                regionName_ao_data = String.valueOf(respons.get(position).getRegion());
                // Shows the progress row while the events for the new region load.
                showProgressView();
                fetchEvents(regionName_ao_data);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Preselects the computed region; the listener is attached before this, so it can start
        // fetchEvents for that region.
        spinnerRegionTypes.setSelection(posn);
    }

    /**
     * Third step: loads the events for one region through a separate API client from the one used
     * for regions.
     */
    private void fetchEvents(String region_name) {
        ClubNetsurfApiInterface apiService = ClubNetsurfApiCall.getEventApiCall().create(ClubNetsurfApiInterface.class);
        GetEventListRegionWise.Request request = new GetEventListRegionWise.Request();
        request.setRegion(region_name);
        apiService.getEvents(request).enqueue(new Callback<ArrayList<GetEventListRegionWise.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<GetEventListRegionWise.Response>> call, Response<ArrayList<GetEventListRegionWise.Response>> responses) {
                try {
                    if (responses != null && responses.body() != null && responses.body().size() > 0) {
                        event_list.clear();
                        event_list.addAll(responses.body());
                        // The adapter is rebuilt around event_list before the calendar cleanup, so
                        // the list shows even if the cleanup loop throws.
                        applyRegionListDataToView();
                        setDataAvailable();


                        // Remove calendar entries of events whose date has already passed
                        for(int i=0; i<event_list.size();i++){
                          // Dates are compared at day precision: formatting now and parsing it
                          // back gives midnight today, and the app date is parsed as midnight of
                          // its own day.
                          SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                            Date eventDate= sdf.parse(event_list.get(i).getAppDate());

                            long ms=eventDate.getTime();

                            Date my = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
                            long mms= my.getTime();

                            // Only events on an earlier day are removed; an event dated today
                            // gives equal values and keeps its calendar entry.
                            if(mms>ms){
                                // Finds the calendar row whose title contains the program type and
                                // deletes it; with no match the id is 0.
                                int indexof = UtilityEvents.ListSelectedCalendars(getContext(), event_list.get(i).getTypeofProgram());
                                UtilityEvents.DeleteCalendarEntry(getContext(), indexof);

                            }
                        }
                    } else {
                        setDataNotAvailable();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException exception) {
                } catch (ParseException e) {
                }
            }

            // A failed request replaces the progress row with the not-available row.
            @Override
            public void onFailure(Call<ArrayList<GetEventListRegionWise.Response>> call, Throwable t) {
                setDataNotAvailable();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Data not available..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Spinner adapter that builds a new TextView on every call, with black text taken from the
     * fragment's resources.
     */
    public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

        private final Context activity;
        private ArrayList<String> asr;

        public CustomSpinnerAdapter(Context context, ArrayList<String> asr) {
            this.asr = asr;
            activity = context;
        }

        public int getCount() {
            return asr.size();
        }

        public Object getItem(int i) {
            return asr.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // Dropdown rows use 16sp text, vertically centred; setTextSize with no unit uses
            // scaled pixels, while the padding is in raw pixels.
            TextView txt = new TextView(getActivity());
            txt.setTextColor(getResources().getColorStateList(R.color.cl_black));
            txt.setPadding(16, 16, 16, 16);
            txt.setTextSize(16);
            txt.setGravity(Gravity.CENTER_VERTICAL);
            txt.setText(asr.get(position));
            txt.setTextColor(getResources().getColorStateList(R.color.cl_black));
            return txt;
        }

        /**
         * The closed spinner shows the current name centred at 14sp with a down arrow drawn at its
         * end.
         */
        public View getView(int i, View view, ViewGroup viewgroup) {

            TextView txt = new TextView(getActivity());
            txt.setTextColor(getResources().getColorStateList(R.color.cl_black));
            txt.setGravity(Gravity.CENTER);

            txt.setPadding(16, 16, 16, 16);
            txt.setTextSize(14);

            txt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_arrow_down,0);
            txt.setText(asr.get(i));
            txt.setTextColor(getResources().getColorStateList(R.color.cl_black));


            return txt;
        }


    }

    /**
     * One adapter per display state; a null or empty list still reports one item so that a single
     * placeholder row is drawn.
     */
    public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int resourceId;
        private Activity activity;
        private ArrayList<GetEventListRegionWise.Response> event_details;

        private boolean isLoadingData = false;

        public EventAdapter(Activity activity, int resId, ArrayList<GetEventListRegionWise.Response> event_details, boolean isLoadingData) {
            this.activity = activity;
            this.event_details = event_details;
            this.resourceId = resId;
            this.isLoadingData = isLoadingData;
        }

        @Override
        public int getItemCount() {
            // For example an empty or null list gives a count of 1, and three events give 3.
            return event_details != null && event_details.size() > 0 ? event_details.size() : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The loading flag outranks the list, so a progress adapter always shows the spinner
            // row.
            if (!isLoadingData) {
                return event_details != null && event_details.size() > 0 ? AppConstant.DETAILS_VIEW : AppConstant.DATA_NOT_AVAILABLE_VIEW;
            } else {
                return AppConstant.PROGRESS_VIEW;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            switch (viewType) {
                case AppConstant.DETAILS_VIEW:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                    return new DetailsViewHolder(itemView);

                case AppConstant.DATA_NOT_AVAILABLE_VIEW:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_not_available, parent, false);
                    return new DataNotAvailableViewHolder(itemView);

                // Each view type uses its own layout, matching the holder that onBindViewHolder
                // expects.
                case AppConstant.PROGRESS_VIEW:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progress_wheel, parent, false);
                    return new ProgressViewHolder(itemView);


            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only detail rows need binding; placeholder rows show their layouts unchanged.
            int type = getItemViewType(position);
            if (type == AppConstant.DATA_NOT_AVAILABLE_VIEW || type == AppConstant.PROGRESS_VIEW) {


            } else {

                initDetailsView((EventFragment.EventAdapter.DetailsViewHolder) holder, position);
            }
        }

        private void initDetailsView(final DetailsViewHolder holder, int position) {
            final GetEventListRegionWise.Response readNotificationModel = event_details.get(position);
            // Prefixing with an empty string turns each value, numbers included, into text.
            holder.text_heading.setText("" + readNotificationModel.getTypeofProgram());
            holder.text_date.setText("" + readNotificationModel.getAppDate());
            holder.text_time.setText("" + readNotificationModel.getTime());
            holder.text_contact_no.setText("" + readNotificationModel.getMoreInfoContact());
            holder.location.setText(""+readNotificationModel.getArea());
            holder.text_desp.setText("" + readNotificationModel.getVenue());
            holder.status.setText(""+readNotificationModel.getEventStatus());
            holder.club.setText(""+readNotificationModel.getClub());

            // Flag 1 shows the view-details link and 0, 2 or 3 hide it; any other value leaves its
            // visibility as it already was.
            if (readNotificationModel.getStatusFlag() == 0) {
                holder.text_view.setVisibility(View.GONE);
            }else if (readNotificationModel.getStatusFlag() == 1){
                holder.text_view.setVisibility(View.VISIBLE);
            }else if(readNotificationModel.getStatusFlag() == 2 || readNotificationModel.getStatusFlag() == 3){
                holder.text_view.setVisibility(View.GONE);
            }

            holder.text_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the calendar screen with the currently selected region and this
                    // event's program id, read when clicked.
                    Intent intent= new Intent(activity, CalendarAcivity.class);
                    intent.putExtra("region",regionName_ao_data);
                    intent.putExtra("mcmid_curr",""+readNotificationModel.getMCMProgramId());

                    startActivity(intent);
                }
            });


        }

        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressWheel;

            public ProgressViewHolder(View progressView) {
                super(progressView);
                progressWheel = progressView.findViewById(R.id.progressBar);
            }
        }

        public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView text_heading;
            TextView text_date;
            TextView text_time;
            TextView text_contact_no;
            TextView location;
            TextView text_desp;
            TextView text_view;
            TextView status,club;



            public DetailsViewHolder(View headerView) {
                super(headerView);
                text_heading = headerView.findViewById(R.id.txt_heading);
                text_contact_no = headerView.findViewById(R.id.txt_phone_number);
                text_date = headerView.findViewById(R.id.txt_date_no_value);
                text_time = headerView.findViewById(R.id.txt_time_value);
                text_desp=headerView.findViewById(R.id.description_txt);
                text_view=headerView.findViewById(R.id.txt_view_details);
                location=headerView.findViewById(R.id.txt_area);
                status=headerView.findViewById(R.id.status_txt);
                club=headerView.findViewById(R.id.club_txt);





                headerView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {


            }
        }

        /**
         * Pushes the message down by the device centre point so it sits near mid-screen.
         */
        public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {
            TextView dataNotAvailable;

            public DataNotAvailableViewHolder(View headerView) {
                super(headerView);
                dataNotAvailable = headerView.findViewById(R.id.textView_na);
                // The cast requires the parent of textView_na in data_not_available to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams  mLayoutParam = (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();
                mLayoutParam.setMargins(0,UtilityEvents.getDeviceCenterPoint(getActivity()),0,0);
                dataNotAvailable .setLayoutParams(mLayoutParam);
            }
        }
    }


    /**
     * Replaces the adapter with one showing event_list as detail rows.
     */
    private void applyRegionListDataToView() {
        items = new ArrayList();


        eventAdapter = new EventFragment.EventAdapter(getActivity(), R.layout.row_data_event, event_list, false);
        recyclerView.setAdapter(eventAdapter);

    }



    private void setDataAvailable() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the not-available row; hideProgressView builds the same adapter state.
     */
    private void setDataNotAvailable() {
        eventAdapter = new EventFragment.EventAdapter(getActivity(), R.layout.row_data_event, null, false);
        recyclerView.setAdapter(eventAdapter);
    }

    private void showProgressView() {
        eventAdapter = new EventFragment.EventAdapter(getActivity(), R.layout.row_data_event, null, true);
        recyclerView.setAdapter(eventAdapter);
    }

    private void hideProgressView() {
        eventAdapter = new EventFragment.EventAdapter(getActivity(), R.layout.row_data_event, null, false);
        recyclerView.setAdapter(eventAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
