/*
 * Renders each quarter of phase-wise turnover as an expandable card: a header table with one block
 * of rows per cycle, and a footer table with the quarter's totals. getView builds a card only when
 * the row is not already bound to the same item. It fills the header with initializeTableLayout
 * once per cycle and the footer with initializeTableFooter, then applies the item's visible flag,
 * which a tap on the header toggles before the whole list is rebound. Tapping a positive leg value
 * opens a dialog whose spinner choice calls getLegCustDetails, and that call chains into
 * getChartWiseDetails. The dialog views and requestCounter are fields these three methods share; a
 * response is applied only if the counter has not moved since its request.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.APIGetLegCustDetails;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.APIReceiptTurnoverChartView;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.PhaseWiseToListModel;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.PhaseWiseToResponseModel;
import com.valbenia.android.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhaseWiseTOAdapter extends ArrayAdapter<PhaseWiseToListModel> {

    /**
     * Host activity, used for inflating, resources, toasts and as the context of the dialog's
     * list.
     */
    private Activity activity = null;
    /**
     * The same list passed to the superclass, so a position used here matches the adapter's count
     * and items.
     */
    private ArrayList<PhaseWiseToListModel> data = null;
    private int resourceId = 0;
    /**
     * Customer id sent with both dialog requests.
     */
    private String cust_id="";
    private LayoutInflater layoutInflater = null;
    private ImageView imageView = null;
    /**
     * The fields from here down to text_name hold views of the dialog opened most recently;
     * showDialog reassigns them each time it runs.
     */
    Spinner spinner_iscancel;
    TextView spinner_txt;
    RecyclerView recyclerView;
    LinearLayout lin_layout_spinner;
    TextView text_turn_over,text_name;
    /**
     * Generation number for the dialog requests: showDialog and getLegCustDetails raise it, and
     * callbacks compare their captured copy against it to drop outdated responses.
     */
    private int requestCounter = 0;
    /**
     * Keeps the activity, customer id and list, and fetches the inflater once for all later
     * inflation.
     */
    public PhaseWiseTOAdapter(Activity activityCxt,String custID,
                              int layoutResId, ArrayList<PhaseWiseToListModel> _data) {
        super(activityCxt, layoutResId, _data);
        activity = activityCxt;
        data = _data;
        cust_id=custID;
        resourceId = layoutResId;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;
        boolean isNewView = false;
        final PhaseWiseToListModel mData = data.get(position);
        ViewHolder mViewHolder = null;
        // Builds a new card when there is nothing to recycle or when the recycled row was built
        // for a different item; boundData is compared by reference, so only the same model object
        // reuses its tables.
        if(convertView == null || ((ViewHolder) convertView.getTag()).boundData != mData) {
            mViewHolder = new ViewHolder();
            isNewView = true;

            // check whether in the list items, any of them contains any turnover for legs 3 to 5
            // if yes, then the footer totals include those legs
            boolean hasFivethLeg = false;
            // Stops at the first cycle with a positive leg 3, 4 or 5; if there are no cycles or
            // none has such a value, the flag stays false.
            for(int arrayListCount=0; arrayListCount < mData.getPhaseWiseToResponseModelArrayList().size(); arrayListCount++){
                PhaseWiseToResponseModel jsonObject = mData.getPhaseWiseToResponseModelArrayList().get(arrayListCount);
                if(jsonObject.getLeg3TO() > 0 || jsonObject.getLeg4TO() > 0 || jsonObject.getLeg5TO() > 0){
                    hasFivethLeg = true;
                    break;
                }
            }
            // A fixed layout is inflated with no parent, so the row gets default layout params
            // from the list when it is attached.
            row = layoutInflater.inflate(R.layout.layout_phase_wise_to_5_leg, null);
            mViewHolder.tableLayoutHeader = (TableLayout) row.findViewById(R.id.table_layout_header);
            TextView t=(TextView) mViewHolder.tableLayoutHeader.findViewById(R.id.txt_table_header);
            t.setText("Quarter: "+mData.getQuarterName());
            mViewHolder.tableLayoutFooter = (TableLayout) row.findViewById(R.id.table_layout_footer);
            // Appends one block of rows per cycle to the header table, in list order, after the
            // quarter title row.
            for(int arrayListCount=0; arrayListCount < mData.getPhaseWiseToResponseModelArrayList().size(); arrayListCount++) {
                PhaseWiseToResponseModel jsonObject1 = mData.getPhaseWiseToResponseModelArrayList().get(arrayListCount);
                initializeTableLayout(mViewHolder.tableLayoutHeader, jsonObject1);
            }
            // The cycle count passed here is the list size, so the footer sums every cycle of the
            // quarter.
            initializeTableFooter(mViewHolder.tableLayoutFooter, mData, mData.getPhaseWiseToResponseModelArrayList().size(), hasFivethLeg);

            // Recording the bound item lets a later bind of the same item reuse this row instead
            // of rebuilding it.
            mViewHolder.boundData = mData;
            row.setTag(mViewHolder);
        } else {
            row = convertView;
            mViewHolder = (ViewHolder) row.getTag();
        }

        // The arrow icon field is reassigned on every bind, so it refers to the card bound last.
        imageView = (ImageView) mViewHolder.tableLayoutHeader.findViewById(R.id.img_table_header);

        // A freshly built row for a visible item skips this block, since it already shows all its
        // rows and the footer. Every other bind applies the stored state.
        if(!isNewView || !mData.isVisible()) {
            // Expanded state: shows every TableRow in the header table and the footer.
            if(mData.isVisible()) {
                for (int i = 0; i < mViewHolder.tableLayoutHeader.getChildCount(); i++) {
                    if (mViewHolder.tableLayoutHeader.getChildAt(i) instanceof TableRow) {
                        TableRow layout = (TableRow) mViewHolder.tableLayoutHeader.getChildAt(i);
                        layout.setVisibility(View.VISIBLE);
                    }
                }
                mViewHolder.tableLayoutFooter.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_arrow_down));

            } else {
                // Collapsed state: starts at index 1, so the first child of the header table is
                // left as it is while the rows after it are hidden.
                for (int i = 1; i < mViewHolder.tableLayoutHeader.getChildCount(); i++) {
                    if (mViewHolder.tableLayoutHeader.getChildAt(i) instanceof TableRow) {
                        TableRow layout = (TableRow) mViewHolder.tableLayoutHeader.getChildAt(i);
                        layout.setVisibility(View.GONE);
                    }
                }

                // In a collapsed card, the last item's footer becomes INVISIBLE and keeps its
                // space; every other collapsed footer becomes GONE and takes no space.
                if (position == data.size() - 1) {
                    mViewHolder.tableLayoutFooter.setVisibility(View.INVISIBLE);
                } else {
                    mViewHolder.tableLayoutFooter.setVisibility(View.GONE);
                }
                imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_arrow_down));
            }
        }

        //set listener
        RelativeLayout relativeLayoutHeaderRow = (RelativeLayout) mViewHolder.tableLayoutHeader.findViewById(R.id.rel_table_header);
        // Toggles the item's visible flag and calls notifyDataSetChanged. The rebind reuses this
        // row, because boundData matches, and applies the new flag in the block above.
        relativeLayoutHeaderRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this listener was set, and each bind replaces
                // the listener.
                if(data.get(position).isVisible()) {
                    data.get(position).setVisible(false);
                    imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_arrow_down));
                } else {
                    data.get(position).setVisible(true);
                    imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_arrow_down));
                }
                notifyDataSetChanged();
            }
        });
        return row;
    }
    /**
     * Adds five rows per cycle: a cycle-name row, a heading row and a value row for legs 1 to 4,
     * then a heading row and a value row for repurchase, payout and leg 5.
     */
    private void initializeTableLayout(TableLayout tableLayoutHeader, final PhaseWiseToResponseModel phaseWiseToResponseModel) {
        //add header
        TableRow tableRowHeader= (TableRow) layoutInflater.inflate(R.layout.layout_table_leg_header, null, false);
        TextView t=(TextView) tableRowHeader.findViewById(R.id.txt_leg_header);
        t.setText(""+phaseWiseToResponseModel.getCycleName());
        TextView tt=(TextView) tableRowHeader.findViewById(R.id.txt_leg_header);
        // This listener has an empty body, so a tap on the cycle name starts nothing.
        tt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tableLayoutHeader.addView(tableRowHeader);

        // The pattern "0" with English symbols gives no grouping separators and no exponent.
        // Because up to 340 fraction digits are allowed, a fractional part is kept without
        // trailing zeros: 1500.0 shows as "1500" and 12.5 as "12.5".
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setMaximumFractionDigits(340);
        // Index 0 adds the column heading row and index 1 adds the value row, so the headings
        // always come before the values.
        for (int rowIndex = 0; rowIndex < 2; rowIndex++) {

            switch (rowIndex) {
                case 0:
                    View detailsHeaderView = layoutInflater.inflate(R.layout.layout_table_details_row_for_5, null, false);
                    tableLayoutHeader.addView(detailsHeaderView);
                    break;

                case 1:
                    TableRow tableRowDetails = (TableRow) layoutInflater.inflate(R.layout.layout_table_data_row_for_5, null, false);
                    TextView mLeg1 = (TextView) tableRowDetails.findViewById(R.id.txt_leg1_value);
                    mLeg1.setText(""+df.format(phaseWiseToResponseModel.getLeg1TO()));
                    // Only a positive amount gets the highlight colour; zero or a negative amount
                    // keeps the layout's colour.
                    if (phaseWiseToResponseModel.getLeg1TO()>0)
                    {
                        mLeg1.setTextColor(activity.getResources().getColor(R.color.spannable));
                    }
                    TextView legtv1 = (TextView) tableRowDetails.findViewById(R.id.txt_leg1_value);
                    // The tap checks the same condition as the colour, so only highlighted values
                    // open the dialog, with the cycle id and leg number as strings.
                    legtv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (phaseWiseToResponseModel.getLeg1TO()>0)
                            {

                                showDialog(activity,""+phaseWiseToResponseModel.getCycleid(),"1");

                            }
                        }
                    });
                    TextView mLeg2 = (TextView) tableRowDetails.findViewById(R.id.txt_leg2_value);
                    mLeg2.setText(""+df.format(phaseWiseToResponseModel.getLeg2TO()));
                    if (phaseWiseToResponseModel.getLeg2TO()>0)
                    {
                        mLeg2.setTextColor(activity.getResources().getColor(R.color.spannable));
                    }
                    TextView legtv2 = (TextView) tableRowDetails.findViewById(R.id.txt_leg2_value);
                    legtv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (phaseWiseToResponseModel.getLeg2TO()>0)
                            {

                                showDialog(activity,""+phaseWiseToResponseModel.getCycleid(),"2");
                            }
                        }
                    });
                    TextView mLeg3 = (TextView) tableRowDetails.findViewById(R.id.txt_leg3_value);
                    mLeg3.setText(""+df.format(phaseWiseToResponseModel.getLeg3TO()));
                    if (phaseWiseToResponseModel.getLeg3TO()>0)
                    {
                        mLeg3.setTextColor(activity.getResources().getColor(R.color.spannable));
                    }
                    TextView legtv3 = (TextView) tableRowDetails.findViewById(R.id.txt_leg3_value);
                    legtv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (phaseWiseToResponseModel.getLeg3TO()>0)
                            {

                                showDialog(activity,""+phaseWiseToResponseModel.getCycleid(),"3");
                            }
                        }
                    });
                    TextView mLeg4 = (TextView) tableRowDetails.findViewById(R.id.txt_leg4_value);
                    mLeg4.setText(""+df.format(phaseWiseToResponseModel.getLeg4TO()));
                    if (phaseWiseToResponseModel.getLeg4TO()>0)
                    {
                        mLeg4.setTextColor(activity.getResources().getColor(R.color.spannable));
                    }
                    TextView legtv4 = (TextView) tableRowDetails.findViewById(R.id.txt_leg4_value);
                    legtv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (phaseWiseToResponseModel.getLeg4TO()>0)
                            {
                                showDialog(activity,""+phaseWiseToResponseModel.getCycleid(),"4");
                            }
                        }
                    });
                    tableLayoutHeader.addView(tableRowDetails);
                    break;
            }
        }

        // Second heading and value pair for this cycle. These values are joined to a string
        // directly and do not go through the DecimalFormat above.
        for (int rowIndex = 0; rowIndex < 2; rowIndex++) {

            switch (rowIndex) {
                case 0:
                    View detailsHeaderView = layoutInflater.inflate(R.layout.layout_table_details_row_for_5_3, null, false);
                    tableLayoutHeader.addView(detailsHeaderView);
                    break;

                case 1:
                    TableRow tableRowDetails = (TableRow) layoutInflater.inflate(R.layout.layout_table_data_row_for_5_3, null, false);

                    TextView mRepurch = (TextView) tableRowDetails.findViewById(R.id.txt_repurchase_value);
                    mRepurch.setText(""+phaseWiseToResponseModel.getRepurchaseTO());

                    TextView mPayout = (TextView) tableRowDetails.findViewById(R.id.txt_payout_value);
                    mPayout.setText(""+phaseWiseToResponseModel.getPayout());

                    TextView mLeg5 = (TextView) tableRowDetails.findViewById(R.id.txt_leg5_value);
                    mLeg5.setText(""+phaseWiseToResponseModel.getLeg5TO());
                    if (phaseWiseToResponseModel.getLeg5TO()>0)
                    {
                        mLeg5.setTextColor(activity.getResources().getColor(R.color.spannable));
                    }
                    TextView legtv5 = (TextView) tableRowDetails.findViewById(R.id.txt_leg5_value);
                    legtv5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (phaseWiseToResponseModel.getLeg5TO()>0)
                            {

                                // Leg 5 opens the same dialog as legs 1 to 4, with leg number "5".
                                showDialog(activity,""+phaseWiseToResponseModel.getCycleid(),"5");
                            }
                        }
                    });
                    tableLayoutHeader.addView(tableRowDetails);
                    break;
            }
        }
    }
    /**
     * Writes the footer title and totals. The title takes the quarter name up to its first "(" and
     * appends the cycle count; the quarter name must be non-null before split is called.
     */
    private void initializeTableFooter(TableLayout tableLayoutFooter, PhaseWiseToListModel mData, int size, boolean has5thLegsData) {
        String quarterName = mData.getQuarterName();
        // Example: "Q1 (Apr-Jun)" splits into "Q1 " and "Apr-Jun)", so the title becomes "Q1  (
        // Total Cycles 3 )" when there are three cycles.
        String[] s = quarterName.split("\\(");
        if(s != null) {
            ((TextView) tableLayoutFooter.findViewById(R.id.txt_footer_table_header)).setText(s[0] + " ( Total Cycles " + size + " )");
        } else {
            ((TextView) tableLayoutFooter.findViewById(R.id.txt_footer_table_header)).setText(mData.getQuarterName() + " ( Total Cycles " + size + " )");
        }

        // Totals are accumulated as doubles, then cast to int for display, which truncates toward
        // zero: a leg 1 total of 1250.75 shows as "1250".
        double leg1Sum = 0.0;
        double leg2Sum = 0.0;
        double leg3Sum = 0.0;
        double leg4Sum = 0.0;
        double leg5Sum = 0.0;
        double repurchaseSum = 0.0;
        double payoutSum = 0.0;
        // Reads the first size entries of the cycle list, so size must not exceed that list's
        // length.
        for(int i=0; i<size; i++) {
            PhaseWiseToResponseModel phaseWiseToResponseModel = mData.getPhaseWiseToResponseModelArrayList().get(i);

            leg1Sum = leg1Sum+phaseWiseToResponseModel.getLeg1TO();
            leg2Sum = leg2Sum+phaseWiseToResponseModel.getLeg2TO();
            repurchaseSum = repurchaseSum+phaseWiseToResponseModel.getRepurchaseTO();
            payoutSum = payoutSum+phaseWiseToResponseModel.getPayout();
            // Legs 3 to 5 are added only when some cycle has a positive value there; otherwise
            // their footer cells are never set and keep the layout's text.
            if(has5thLegsData) {
                leg3Sum = leg3Sum+phaseWiseToResponseModel.getLeg3TO();
                leg4Sum = leg4Sum+phaseWiseToResponseModel.getLeg4TO();
                leg5Sum = leg5Sum+phaseWiseToResponseModel.getLeg5TO();
            }
        }

        ((TextView) tableLayoutFooter.findViewById(R.id.txt_leg1_value)).setText(""+(int) leg1Sum);
        ((TextView) tableLayoutFooter.findViewById(R.id.txt_leg2_value)).setText(""+(int) leg2Sum);
        ((TextView) tableLayoutFooter.findViewById(R.id.txt_repurchase_value)).setText(""+(int) repurchaseSum);
        ((TextView) tableLayoutFooter.findViewById(R.id.txt_payout_value)).setText(""+(int) payoutSum);
        if(has5thLegsData) {
            ((TextView) tableLayoutFooter.findViewById(R.id.txt_leg3_value)).setText(""+(int) leg3Sum);
            ((TextView) tableLayoutFooter.findViewById(R.id.txt_leg4_value)).setText(""+(int) leg4Sum);
            ((TextView) tableLayoutFooter.findViewById(R.id.txt_leg5_value)).setText(""+(int) leg5Sum);
        }
    }

    /**
     * Per-row tag: the two tables that getView toggles, and the item the row was built from.
     */
    private class ViewHolder {
        private TableLayout tableLayoutHeader;
        private TableLayout tableLayoutFooter;
        private PhaseWiseToListModel boundData;
    }
    /**
     * Fetches the receipts for one cycle and leg, filtered by isReverted, and fills the dialog:
     * refno becomes its title, and the list and totals come from the response.
     */
    private void getChartWiseDetails(String custid,String cycleid,String legno,String isReverted,String refno) {
        ClubNetsurfApiInterface service= ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);

        // Takes the current counter value without raising it, so this chained request stays valid
        // until the next selection or a new dialog raises the counter.
        final int requestNo = requestCounter;
        APIReceiptTurnoverChartView.Request request=new APIReceiptTurnoverChartView.Request();
        request.setCustID(custid);
        request.setCycleID(cycleid);
        request.setLegNo(legno);
        request.setIsReverted(isReverted);
        Log.d("ClubNetSurfFragment 1 ", "" + custid);
        Log.d("ClubNetSurfFragment 1 ", "" + cycleid);
        Log.d("ClubNetSurfFragment 1 ", "" + legno);
        Log.d("ClubNetSurfFragment 1 ", "" + isReverted);
        service.getChartView(request).enqueue(new Callback<ArrayList<APIReceiptTurnoverChartView.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<APIReceiptTurnoverChartView.Response>> call, Response<ArrayList<APIReceiptTurnoverChartView.Response>> response) {
                try {
                    // Skips the response if the counter has moved since the request or the HTTP
                    // status is not successful; in both cases the dialog keeps its current text.
                    if (requestNo == requestCounter && response.isSuccessful()) {
                        ArrayList<APIReceiptTurnoverChartView.Response> dataModel=new ArrayList<>();
                        // A null body throws here, and the catch below turns that into a toast.
                        dataModel.addAll(response.body());
                        text_name.setText(refno);
                        int text_members=dataModel.size();
                        int text_to=0;
                        for (int i=0;i<dataModel.size();i++)
                        {
                            // Receipt amounts are summed into an int: amounts 100 and 250 give
                            // "Total Receipts (2)" and "Total TurnOver (350)".
                            text_to += dataModel.get(i).getAmount();
                        }
                        Log.d("ClubNetSurfFragment 1 ", "" + text_to);
                        text_turn_over.setText("Total Receipts (" + text_members + ")\nTotal TurnOver (" + text_to + ")");
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        // A new adapter over a copy of the response replaces whatever the dialog's
                        // list showed before.
                        ClubNetsurfRecyclerViewAdapter myAdapter1 = new ClubNetsurfRecyclerViewAdapter(activity, R.layout.row_how_igot_layout, dataModel);
                        recyclerView.setAdapter(myAdapter1);

                    }
                } catch (Exception e) {
                    // Any exception while filling the dialog becomes a short toast that includes
                    // the exception message.
                    Toast.makeText(activity, "Something went wrong...Please try later! "+e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onFailure(Call<ArrayList<APIReceiptTurnoverChartView.Response>> call, Throwable t) {
                // Network or conversion failure: a generic toast, and the dialog keeps its current
                // text.
                Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }

        });

    }
    /**
     * First request of the chain: looks up the customer for the leg, then passes cycleid and
     * isReverted to getChartWiseDetails, which builds its title from the first returned record.
     */
    private void getLegCustDetails(String custid,String cycleid,String legno,String isReverted) {
        ClubNetsurfApiInterface service= ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);

        // Raises the counter before the call, so any lookup still pending from an earlier
        // selection is ignored when it returns.
        final int requestNo = ++requestCounter;
        APIGetLegCustDetails.Request request=new APIGetLegCustDetails.Request();
        request.setCustID(custid);
        // Only the customer id and leg number are sent here; the cycle id and isReverted are used
        // only in the chained request.
        request.setLegNo(legno);
        Log.d("ClubNetSurfFragment 1 ", "" + custid);
        Log.d("ClubNetSurfFragment 1 ", "" + legno);
        service.getLegCustDetails(request).enqueue(new Callback<ArrayList<APIGetLegCustDetails.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<APIGetLegCustDetails.Response>> call, Response<ArrayList<APIGetLegCustDetails.Response>> response) {
                try {
                    if (requestNo == requestCounter && response.isSuccessful()) {
                        // An empty body makes get(0) throw, which the catch turns into a toast; a
                        // null name stops the chain without a message.
                        if (response.body().get(0).getCustName()!=null) {
                            // Builds a two-line title of the form "<CustNo> : Cycle Details"
                            // followed by "Name :<CustName>".
                            String custime=response.body().get(0).CustNo+ " : Cycle Details \nName :" +
                                    response.body().get(0).CustName;
                            // Sends the cust_id field, not the custid parameter; both hold the
                            // same value when the call comes from the spinner.
                            getChartWiseDetails(cust_id,cycleid,legno,isReverted
                                    ,custime);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "Something went wrong...Please try later! "+e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onFailure(Call<ArrayList<APIGetLegCustDetails.Response>> call, Throwable t) {
                // Failure of the first request shows a toast, and the chained request is never
                // made.
                Toast.makeText(activity, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }

        });

    }
    /**
     * Builds and shows the receipt dialog for one cycle and leg. Its views are stored in the
     * shared fields so the callbacks can fill them, and the spinner's selection starts the
     * requests.
     */
    public void showDialog(Activity activity, String cycleid,String legNo){
        // Raising the counter makes responses to requests from any earlier dialog fail the
        // generation check.
        requestCounter++;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_how_igot, null);
        // Reassigning these fields moves every later callback onto this dialog's views.
        recyclerView=(RecyclerView) dialogView.findViewById(R.id.how_igot_recycler_view);
        spinner_iscancel= (Spinner) dialogView.findViewById(R.id.spinner_is_cancel);
        spinner_txt= (TextView) dialogView.findViewById(R.id.textView_spinner);
        text_turn_over= (TextView) dialogView.findViewById(R.id.txt_turn_over);
        text_name= (TextView) dialogView.findViewById(R.id.txt_name);
        // Placeholder shown until getChartWiseDetails replaces it with the customer title.
        text_name.setText("Please Wait...");

        // Spinner Drop down elements
        final List<String> categories = new ArrayList<String>();
        categories.add("All");
        categories.add("Yes");
        categories.add("No");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, categories);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner_iscancel.setAdapter(dataAdapter);
        // Index 2 preselects "No", so the filter value sent is "No" until the user picks "All" or
        // "Yes".
        spinner_iscancel.setSelection(2);

        // Each selection shows the chosen label in brackets and starts a fresh request chain with
        // that label as isReverted.
        spinner_iscancel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_txt.setVisibility(View.VISIBLE);
                spinner_txt.setText("("+ categories.get(position)+")");
                // The label text itself, "All", "Yes" or "No", is what the request carries.
                getLegCustDetails(cust_id,cycleid,legNo, categories.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        builder.setView(dialogView);
        // Cancel only closes the dialog; a request still pending can still write into its views.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // A cancelable dialog can also be closed with back or an outside tap, in addition to the
        // Cancel button.
        builder.setCancelable(true);
        builder.show();
    }

}
