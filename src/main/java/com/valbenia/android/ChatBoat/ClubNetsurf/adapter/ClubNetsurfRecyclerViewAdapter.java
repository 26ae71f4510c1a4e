/*
 * Shows a list of receipt turnover records. Each row is inflated from a layout the caller
 * supplies. A row shows the record's fields plus a detail section that the user can open and
 * close. Open rows are kept as positions in a set, so a recycled row view is restored to the right
 * state on every bind. Every row uses one view type. The class also includes a dialog that offers
 * contact, SMS and call actions on a tapped number, and a click listener that opens
 * RegionWiseClubNetsurfMoreActivity with a record, its 1-based position, the title and the region
 * name.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.ChatBoat.ClubNetsurf.Constants;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.APIReceiptTurnoverChartView;
import com.valbenia.android.MyRegion.model.CNGListForRegionByStatus;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfMoreActivity;
import com.valbenia.android.MyRegion.widgets.UtilsTask;
import com.valbenia.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ClubNetsurfRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity = null;
    private int resourceId = 0;
    private boolean is_enable = false;
    /**
     * Must be non-null, because getItemCount calls size() on it.
     */
    private ArrayList<APIReceiptTurnoverChartView.Response> responseArrayList = null;
    private String title = null;
    private String regionName = null;
    /**
     * Holds adapter positions, not items, so the open rows stay correct only while the list keeps
     * its order.
     */
    private final Set<Integer> expandedPositions = new HashSet<>();
    private static final int VIEW_TYPE_HEADER = 0;
    /**
     * getItemViewType always returns this value, so only one row type is ever requested.
     */
    private static final int VIEW_TYPE_DETAILS = 0;


        /**
         * resourceId is the layout inflated for every row. It must contain every view ID that
         * ViewHolderDetails looks up.
         */
        public ClubNetsurfRecyclerViewAdapter(final Activity activity, int resourceId, final ArrayList<APIReceiptTurnoverChartView.Response> responseArrayList) {
            super();
            this.activity = activity;
            this.responseArrayList = responseArrayList;
            this.resourceId = resourceId;
        }

        @Override
        public int getItemCount() {

            return responseArrayList.size();

    }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the row itself; parent only
            // supplies layout params.
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(resourceId, parent, false);
            return new ViewHolderDetails(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder only ever creates ViewHolderDetails.
                initDetailsView(position, (ViewHolderDetails) holder);
        }

    private void initDetailsView(final int position, final ViewHolderDetails holder) {
        APIReceiptTurnoverChartView.Response response = responseArrayList.get(position);
        // The holder field names are crossed with their view IDs, so the receipt number lands in
        // txt__how_recpt_no and the reference number in txt_how_ref_no. The "" + prefix turns
        // numbers into text and shows a null field as the word null.
        holder.TextViewRefNo.setText("" + response.getReceiptNo());

        holder.TextViewRecNo.setText("" + response.getRefNo());
        holder.TextViewAmount.setText("" + response.getAmount());
        holder.TextViewCancel.setText("" + response.getIsReverted());
        holder.TextViewReceiptType.setText("" + response.getRecType());
        holder.TextView_Stata.setText("" + response.getState());
        holder.TextViewDistrict.setText("" + response.getDistrict());
        holder.TextViewTeam.setText("" + response.getTeamName());
        holder.txt_cancelleddate.setText("" + response.getReceiptDate());

        // State is reapplied on every bind because a recycled holder still shows the previous
        // row's visibility. The open and close controls are always shown one at a time.
        boolean expanded = expandedPositions.contains(position);
        holder.off.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.on.setVisibility(expanded ? View.GONE : View.VISIBLE);
        holder.llinearLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);

        // Expand the details section
        holder.on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time. The listeners are replaced on every
                // bind, so they track the row currently shown; adding a position already in the
                // set changes nothing.
                expandedPositions.add(position);
                // The views are switched directly, without notifying the adapter, so no rebind or
                // animation happens.
                holder.off.setVisibility(View.VISIBLE);
                holder.on.setVisibility(View.GONE);
                holder.llinearLayout.setVisibility(View.VISIBLE);
            }
        });

        // Collapse the details section
        holder. off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removing a position that is not in the set does nothing.
                expandedPositions.remove(position);
                holder.off.setVisibility(View.GONE);
                holder.on.setVisibility(View.VISIBLE);
                holder.llinearLayout.setVisibility(View.GONE);
            }
        });

        }

    /**
     * Looks up the row's views once per inflated layout. An ID missing from the layout leaves its
     * field null, and binding then throws NullPointerException.
     */
    public static class ViewHolderDetails extends RecyclerView.ViewHolder  {
        TextView TextViewRecNo, TextViewRefNo,
                TextViewAmount, TextViewCancel, TextViewReceiptType, TextView_Stata, TextViewDistrict, TextViewTeam, txt_cancelleddate;
        ImageView is_enebale_img;
        LinearLayout on,off,llinearLayout;

        public ViewHolderDetails(View itemView) {
            super(itemView);


            TextViewRecNo = (TextView) itemView.findViewById(R.id.txt_how_ref_no);
            TextViewRefNo = (TextView) itemView.findViewById(R.id.txt__how_recpt_no);
            TextViewAmount = (TextView) itemView.findViewById(R.id.txt_how_amt);
            TextViewCancel = (TextView) itemView.findViewById(R.id.txt_cancelled);
            TextViewReceiptType = (TextView) itemView.findViewById(R.id.txt_RecType);
            TextView_Stata = (TextView) itemView.findViewById(R.id.txt_State);
            TextViewDistrict = (TextView) itemView.findViewById(R.id.txt_district);
            TextViewTeam = (TextView) itemView.findViewById(R.id.txt_team);
            txt_cancelleddate = (TextView) itemView.findViewById(R.id.txt_cancelled_date);
            is_enebale_img = (ImageView) itemView.findViewById(R.id.image_show_data);
            llinearLayout = (LinearLayout) itemView.findViewById(R.id.lin_how_igot);
            // The generic findViewById infers LinearLayout from the field type here, so no cast is
            // written.
            on = itemView.findViewById(R.id.click_lin_enable);
            off = (LinearLayout) itemView.findViewById(R.id.click_lin_disable);


        }
    }

    /**
     * Reads the number and name from the given TextViews when an item is tapped, not when the
     * dialog opens.
     */
    private void openAct(View view, final TextView number, final TextView name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // The item order in colors must match the cases: 0 adds a contact, 1 sends an SMS, 2
        // starts a call.
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        UtilsTask.AddContact(number.getText().toString(), name.getText().toString(), activity);
                        break;
                    case 1:
                        UtilsTask.Smst(number.getText().toString(), activity);
                        break;
                    case 2:
                        UtilsTask.startCalling(number.getText().toString(), activity);
                        break;
                }

            }
        });
        builder.show();
    }

    /**
     * Dialog labels for openAct; an entry's index is the which value its tap delivers.
     */
    public static final CharSequence[] colors = {"ADD TO CONTACT", "SEND SMS", "CALL"};

    /**
     * Turns the whole text of textView into one colored link whose tap opens openAct with that
     * number and name.
     */
    private void createSpannableTextView(final TextView textView, final TextView name) {
        String htmlText = textView.getText().toString();
        SpannableString spannableString = new SpannableString(htmlText);
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openAct(widget, textView, name);
            }
        };
        spannableString.setSpan(myClickableSpan, 0, htmlText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.holo_blue)),
                0, htmlText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DETAILS;
    }

    /**
     * Carries the ID of the clicked view, the row position and the record. It only acts when that
     * ID is txt_more_details.
     */
    public class HandleOnClickListener implements View.OnClickListener {
        private int mId, mPosition;
private CNGListForRegionByStatus.Response data;

        public HandleOnClickListener(int id, int position, CNGListForRegionByStatus.Response data) {
            super();
            mId = id;
            mPosition = position;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (mId == R.id.txt_more_details) {
                showMoreDetails();
            }
        }

        private void showMoreDetails() {
            Intent intent = new Intent(activity, RegionWiseClubNetsurfMoreActivity.class);
            // This putExtra overload compiles only because the Response type is Serializable or
            // Parcelable.
            intent.putExtra(Constants.INTENT_TAG_DATA, data);
            // Passes a 1-based position, so row 0 arrives as 1.
            intent.putExtra(Constants.INTENT_TAG_POSITION, mPosition + 1);
            // title and regionName are read from the adapter fields at click time, not when the
            // listener is built.
            intent.putExtra(Constants.INTENT_TAG_TITLE, title);
            intent.putExtra(Constants.INTENT_TAG_REGION_NAME, regionName);
            activity.startActivity(intent);
        }
    }
}
