/*
 * Shows a header row and then one card per achiever for a region in a RecyclerView. Creating the
 * header holder starts an asynchronous request for the month list. The reply fills a spinner in
 * the header. Choosing an entry there opens the fast-track achiever screen for that month and
 * closes the current one. Each card binds one achiever's fields and makes the phone number
 * tappable, which opens a dialog to add a contact, send an SMS or call. Its "more details" link
 * opens a detail screen for that achiever. The header holder and the network callback share the
 * spinner, the header text view, the month list and the map of parameters to month names, all held
 * in adapter fields.
 */
package com.valbenia.android.MyRegion.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.MyRegion.model.GetClubAsmitaAchiverListForRegionModel;
import com.valbenia.android.MyRegion.model.GetFastTrackAchiverListForRegion;
import com.valbenia.android.MyRegion.model.GetFastTrackQrterMaster;
import com.valbenia.android.MyRegion.model.GetMonths;
import com.valbenia.android.MyRegion.view.activity.BaseForRegionActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfAsmitaMoreActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseFastTrackAcheiverActivity;
import com.valbenia.android.MyRegion.widgets.NetsurfSpinner;
import com.valbenia.android.MyRegion.widgets.UtilsTask;
import com.valbenia.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter position 0 is the header; adapter position n shows element n - 1 of responseArrayList.
 */
public class RegionWiseClubNetsurfAsmitaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_DETAILS = 1;
    private Toolbar toolbar;
    private Activity activity = null;
    private int resourceId = 0;
    /**
     * Must be non-null when the adapter is built, since getItemCount and the header read its size
     * straight away.
     */
    private ArrayList<GetFastTrackAchiverListForRegion.Response> responseArrayList = null;
    private String title = null;
    private String regionName = null;
    private String flag = null;

    /**
     * Always used as the header label, both after the month list loads and after a spinner choice;
     * it is also passed on in the month extra only indirectly, through the spinner item.
     */
    private String month = null;
    /**
     * Forwarded unchanged to the more-details screen; the month screen instead gets the parameter
     * looked up from the chosen spinner item.
     */
    private String spParameter = null;
    private boolean mFirstTime = true;
    String forecastJsonStr = null;
    /**
     * Holds the one-based index of the last spinner choice, so the first item gives 1.
     */
    private int selectedVideoType = -1;

    private ArrayList<GetClubAsmitaAchiverListForRegionModel.Response> observable;
    private ArrayList<GetClubAsmitaAchiverListForRegionModel.Response> dataList = new ArrayList<>();
    /**
     * Refilled on each successful month response; it is cleared first, so a second response
     * replaces the list rather than adding to it.
     */
    private ArrayList<GetFastTrackQrterMaster.Response> qtr_data = new ArrayList<>();
    /**
     * Sent as a string extra named "id"; string concatenation turns a null value into the text
     * "null".
     */
    private String fastid;

    /* Constructor */
    public RegionWiseClubNetsurfAsmitaAdapter(Activity activity, int resourceId,ArrayList<GetFastTrackAchiverListForRegion.Response> responseArrayList, String title, String spParameter, String regionName, String flag, String fastid,String month) {
        this.title = title;
        this.activity = activity;
        this.responseArrayList = responseArrayList;
        this.resourceId = resourceId;
        this.fastid = fastid;
        this.regionName = regionName;
        this.spParameter = spParameter;
        this.flag = flag;
        this.month = month;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; three achievers give four items, and an empty list still
        // gives the header alone.
        return responseArrayList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header always uses its fixed layout, while detail rows use the layout id passed to
        // the constructor.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_regionwise_cng_data_headerasmita, parent, false);
                return new ViewHolderHeader(view);


            case VIEW_TYPE_DETAILS:
                view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                return new ViewHolderDetails(view);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                ViewHolderHeader holderHeader = (ViewHolderHeader) holder;
                // The count shown is the number of achievers, which leaves out the header slot.
                holderHeader.TextViewTotalRecords.setText("" + responseArrayList.size());
                holderHeader.TextViewRegionName.setText(regionName + "(");
                break;

            case VIEW_TYPE_DETAILS:
                // Shifts back by one so adapter position 1 reads list index 0.
                initDetailsView(position - 1, (ViewHolderDetails) holder);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return VIEW_TYPE_HEADER;

            default:
                return VIEW_TYPE_DETAILS;
        }
    }

    /**
     * Receives the list index, not the adapter position, and fills every field of one card from
     * that element.
     */
    private void initDetailsView(int position, ViewHolderDetails viewHolderDetails) {

        GetFastTrackAchiverListForRegion.Response data = responseArrayList.get(position);
        viewHolderDetails.TextViewRefNo.setText("" + data.getRefNo());
        viewHolderDetails.TextViewName.setText("" + data.getName());
        viewHolderDetails.TextViewPhoneNo.setText("" + data.getPhoneNo());
        // The number must be set first, because createSpannableTextView reads the text back from
        // the view to build its span.
        createSpannableTextView(viewHolderDetails.TextViewPhoneNo, viewHolderDetails.TextViewName);
        viewHolderDetails.TextViewTaluka.setText("" + data.getTaluka());
        viewHolderDetails.TextViewSelfRepurchase.setText("" + data.getSelfRepurchase());
        viewHolderDetails.TextViewMaxTo.setText("" + data.getMaxLegTO());
        viewHolderDetails.TextViewSumOfOtherLeg.setText("" + data.getSumofOtherLegs());
        // Numbering is one-based for display; list index 0 shows "DISTRIBUTOR 1 DETAILS".
        viewHolderDetails.TextViewRecordNumber.setText("DISTRIBUTOR " + (position + 1) + " DETAILS");
        // The listener gets the same one-based number, which the detail screen receives as its
        // position extra.
        viewHolderDetails.TextViewDetails.setOnClickListener(new HandleOnClickListener(R.id.txt_more_details, position + 1, data));

        // The fast-track and the Asmita lists both show this adapter.
        if (position >= 5)
            ((BaseForRegionActivity) activity).enableUp();
        else
            ((BaseForRegionActivity) activity).disableUp();
    }

    /**
     * Looks up each card view once per holder, so rebinding a recycled holder skips findViewById.
     */
    public static class ViewHolderDetails extends RecyclerView.ViewHolder {

        private TextView TextViewDetails;
        private TextView TextViewRefNo;
        private TextView TextViewName;
        private TextView TextViewPhoneNo;
        private TextView TextViewTaluka;
        private TextView TextViewSelfRepurchase;
        private TextView TextViewMaxTo;
        private TextView TextViewSumOfOtherLeg;
        private TextView TextViewRecordNumber;

        public ViewHolderDetails(View itemView) {
            super(itemView);
            TextViewDetails = (TextView) itemView.findViewById(R.id.txt_more_details);
            TextViewRefNo = (TextView) itemView.findViewById(R.id.txt_ref_no_value);
            TextViewName = (TextView) itemView.findViewById(R.id.txt_name_value);
            TextViewPhoneNo = (TextView) itemView.findViewById(R.id.txt_phone_number);
            TextViewTaluka = (TextView) itemView.findViewById(R.id.txt_taluka);
            TextViewSelfRepurchase = (TextView) itemView.findViewById(R.id.txt_self_repurchase_value);
            TextViewMaxTo = (TextView) itemView.findViewById(R.id.txt_max_leg_to_value);
            TextViewSumOfOtherLeg = (TextView) itemView.findViewById(R.id.txt_sum_of_other_leg);
            TextViewRecordNumber = (TextView) itemView.findViewById(R.id.txt_record_number);
        }
    }

    /**
     * Not static, because it writes the adapter's spinner and header fields that the month
     * callback later reads.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        TextView TextViewRegionName;
        TextView TextViewTotalRecords;
        public ViewHolderHeader(View itemView) {
            super(itemView);
            TextViewRegionName = (TextView) itemView.findViewById(R.id.txt_region_name);
            TextViewTotalRecords = (TextView) itemView.findViewById(R.id.txt_total_records);
            // These two fields must be set before fetchQtrvalue runs, since its callback sets the
            // spinner adapter and header text through them.
            spinnerVideoTypes = (NetsurfSpinner) itemView.findViewById(R.id.spinner_photo_types);
            TextViewHeader =  (TextView) itemView.findViewById(R.id.TextViewHeader);

             try {

                 // Runs each time a header holder is created. Any exception thrown while starting
                 // the request is caught here and ignored.
                 fetchQtrvalue();

             }catch (Exception e){

             }

        }
    }

    /**
     * Carries the row's data and one-based number to the click, so the tap opens the row it was
     * bound with.
     */
    public class HandleOnClickListener implements View.OnClickListener {

        private GetFastTrackAchiverListForRegion.Response data;
        private int mId = 0;
        private int mPosition = 0;

        public HandleOnClickListener(int id, int position, GetFastTrackAchiverListForRegion.Response data) {
            mId = id;
            mPosition = position;
            this.data = data;
        }

        @Override
        public void onClick(View view) {
            // Only the more-details view id leads to an action; other ids do nothing.
            switch (mId) {
                case R.id.txt_more_details:
                    showMoreDetails();
                    break;
            }
        }

        /**
         * Passes the whole row object as the "data" extra, together with the region, title and
         * parameter that the adapter was built with.
         */
        private void showMoreDetails() {
            Intent intent = new Intent(activity, RegionWiseClubNetsurfAsmitaMoreActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("position", mPosition);
            intent.putExtra("title", title);
            intent.putExtra("region_name", regionName);
            intent.putExtra("sp_parameter", spParameter);
            intent.putExtra("id", "" + fastid);
            activity.startActivity(intent);
        }
    }


    /**
     * Set by the header holder and then read by the month callback, so they point to the most
     * recently created header.
     */
    NetsurfSpinner spinnerVideoTypes;
    TextView TextViewHeader;
    RecyclerView recyclerView;

    /**
     * Rebuilt on each response: months keeps the server order for the spinner, and map sends each
     * SP parameter to its month name.
     */
    List<String> months;
    ArrayAdapter<String> adapter;

    private Map<String, String> map;
    private GetMonths accountInfo;

    /**
     * Enqueues the request, so this returns at once; Retrofit on Android delivers onResponse and
     * onFailure on the main thread.
     */
    private void fetchQtrvalue() {

        Call<ArrayList<GetFastTrackQrterMaster.Response>> responseCall = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class).getQtr();



        responseCall.enqueue(new Callback<ArrayList<GetFastTrackQrterMaster.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<GetFastTrackQrterMaster.Response>> call, Response<ArrayList<GetFastTrackQrterMaster.Response>> response) {
                try {

                    ArrayList<GetFastTrackQrterMaster.Response> responseData = response.body();

                    // A null or empty body leaves the spinner, the header text and their listeners
                    // as they were.
                    if (responseData != null && responseData.size() > 0) {

                        months = new ArrayList<>();
                        map = new HashMap<>();

                        qtr_data.clear();
                        qtr_data.addAll(response.body());

                        months.clear();
                        map.clear();

                        for (int i = 0; i < qtr_data.size(); i++) {

                            String ms = qtr_data.get(i).getMthName();
                            String sp = qtr_data.get(i).getSPParameter();
                            months.add(ms);
                            // Keyed by parameter, so a repeated parameter keeps only its last
                            // month name, while a repeated month name can map from several keys.
                            map.put(sp, ms);
                        }

                        // The spinner reads the same months list, so its positions line up with
                        // months.get(pos) in the listener.
                        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, months);
                        adapter.setDropDownViewResource(R.layout.row_spinner_item);
                        spinnerVideoTypes.setAdapter(adapter);

                        String sd = months.get(months.size() - 1);
                        int index = months.size();

                       // Shows the month passed to the constructor, not a spinner item.
                       TextViewHeader.setText(month);

                        spinnerVideoTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                                // Stores the choice one-based, so pos 0 becomes 1.
                                selectedVideoType = pos + 1;
                                spinnerVideoTypes.setVisibility(View.INVISIBLE);
                                TextViewHeader.setText(month);
                                // Reverse lookup from the chosen name to its parameter. With
                                // months ["Q1","Q2"] and map {"a":"Q1","b":"Q2"}, pos 1 gives "Q2"
                                // and then key "b". If two keys share a name, the one found first
                                // in HashMap order wins.
                                String key = getKeyFromValue(map, months.get(pos)).toString();



                                // Opens the achiever screen for the chosen month, then finishes
                                // this activity so Back does not return to the old month.
                                Intent intent = new Intent(activity, RegionWiseFastTrackAcheiverActivity.class);
                                intent.putExtra("region_name", regionName);
                                intent.putExtra("flag", flag);
                                intent.putExtra("id", "" + fastid);
                                intent.putExtra("month",months.get(pos));
                                intent.putExtra("sp_parameter", key);
                                activity.startActivity(intent);
                                activity.finish();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> view) {
                                spinnerVideoTypes.setVisibility(View.INVISIBLE);
                            }
                        });

                        // Hides the spinner again when it loses focus, so only the header text
                        // stays in view.
                        spinnerVideoTypes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (!b) {
                                    spinnerVideoTypes.setVisibility(View.INVISIBLE);
                                }
                            }
                        });

                        // The header text works as a toggle: when the spinner is hidden, a tap
                        // shows it and opens its dropdown through performClick; otherwise a tap
                        // hides it.
                        TextViewHeader.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(spinnerVideoTypes.getVisibility() == View.INVISIBLE) {
                                    spinnerVideoTypes.setVisibility(View.VISIBLE);
                                    spinnerVideoTypes.performClick();
                                }
                                else {
                                    spinnerVideoTypes.setVisibility(View.INVISIBLE);
                                }
                            }
                        });

                    }

                }catch (Exception e)
                {

                }
        }
            @Override
        public void onFailure(Call<ArrayList<GetFastTrackQrterMaster.Response>> call, Throwable t) {
        try {
            setDataNotAvailable();

        } catch (NullPointerException | IllegalStateException e) {
        }

    }
});




    }

    /**
     * Linear scan over the keys that returns the first key whose value equals the given one, or
     * null when none matches. Every value in the map must be non-null, since equals is called on
     * it.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }
    /**
     * The order of these labels fixes the which index used in openAct: 0 adds a contact, 1 sends
     * an SMS and 2 calls.
     */
    public static final CharSequence[] colors = {"ADD TO CONTACT", "SEND SMS", "CALL"};
    /**
     * Turns the whole phone number into one coloured, clickable span that opens the action dialog.
     */
    private void createSpannableTextView(final TextView TextViewPhoneNo, final TextView TextViewName) {

        String text = TextViewPhoneNo.getText().toString();
        Spannable spannable = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openAct(widget, TextViewPhoneNo, TextViewName);
            }
        };

        // Both spans cover the full text from 0 to its length; an empty number gives zero-length
        // spans.
        spannable.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.holo_blue)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextViewPhoneNo.setText(spannable);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        TextViewPhoneNo.setMovementMethod(LinkMovementMethod.getInstance());


    }
    /**
     * Reads the number and name from the views when the user picks an item, not when the card was
     * bound.
     */
    private void openAct(View v, final TextView TextViewPhoneNo, final TextView TextViewName) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        UtilsTask.AddContact(TextViewPhoneNo.getText().toString(), TextViewName.getText().toString(), activity);
                        break;
                    case 1:
                        UtilsTask.Smst(TextViewPhoneNo.getText().toString(), activity);
                        break;
                    case 2:
                        UtilsTask.startCalling(TextViewPhoneNo.getText().toString(), activity);
                        break;

                }
            }
        });
        builder.show();

    }

    private void setDataNotAvailable () {

    }

    private void setDataAvailable () {

    }
}
