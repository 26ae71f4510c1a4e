/*
 * Lists distributor records for a region in a RecyclerView, with one header row followed by one
 * detail row per record. Binding fills each detail row from its response and turns the phone
 * number into a link that opens an add-contact, SMS or call dialog. It also wires a more-details
 * label that opens a details activity with the record and its one-based number. Each bind also
 * tells the host activity to enable or disable up, so the activity must be a
 * RegionWiseClubNetsurfActivity.
 */
package com.valbenia.android.MyRegion.adapter;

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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.MyRegion.model.CNGListForRegionByStatus;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfActivity;
import com.valbenia.android.MyRegion.view.activity.RegionWiseClubNetsurfMoreActivity;
import com.valbenia.android.MyRegion.widgets.UtilsTask;
import com.valbenia.android.R;

import java.util.ArrayList;

public class RegionWiseClubNetsurfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only adapter position 0 is the header; every other position is a detail row.
     */
    private static final int VIEW_TYPE_HEADER = 0;

    private static final int VIEW_TYPE_DETAILS = 1;

    private Activity activity = null;

    /**
     * Layout used for detail rows; the header always uses row_regionwise_cng_header.
     */
    private int resourceId = 0;

    private ArrayList<CNGListForRegionByStatus.Response> responseArrayList = null;

    private String title = null;

    private String regionName = null;

    /**
     * Labels of the phone-number dialog. Their order must match the indexes 0, 1 and 2 handled in
     * openAct.
     */
    public static final CharSequence[] colors = new CharSequence[]{"ADD TO CONTACT", "SEND SMS", "CALL"};

    public RegionWiseClubNetsurfAdapter(Activity activity, int resourceId, ArrayList<CNGListForRegionByStatus.Response> responseArrayList, String title, String regionName) {
        this.title = title;
        this.activity = activity;
        this.responseArrayList = responseArrayList;
        this.resourceId = resourceId;
        this.regionName = regionName;
    }


    @Override
    public int getItemCount() {
        // One extra row for the header, so 3 records give 4 rows and an empty list still shows the
        // header.
        return responseArrayList.size() + 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        View itemView = null;
        // getItemViewType returns only these two types, so result is set for every type this
        // adapter produces.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_regionwise_cng_header, parent, false);
                result = new ViewHolderHeader(itemView);
                break;
            case VIEW_TYPE_DETAILS:
                itemView = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                result = new ViewHolderDetails(itemView);
                break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
                // The header shows the record count, and the region name followed by an opening
                // parenthesis.
                viewHolderHeader.TextViewTotalRecords.setText("" + responseArrayList.size());
                viewHolderHeader.TextViewRegionName.setText(regionName + "(");
                break;
            case VIEW_TYPE_DETAILS:
                // Shifts by one to skip the header: adapter position 1 binds list index 0.
                initDetailsView(position - 1, (ViewHolderDetails) holder);
                break;
        }
    }

    private void initDetailsView(int position, ViewHolderDetails viewHolderDetails) {
        CNGListForRegionByStatus.Response response = responseArrayList.get(position);
        // Concatenating with an empty string turns each value into text, so a null value shows as
        // "null".
        viewHolderDetails.TextViewRefNo.setText(response.getRefNo() + "");
        viewHolderDetails.TextViewName.setText(response.getName() + "");
        viewHolderDetails.TextViewPhoneNo.setText(response.getPhoneNo() + "");
        // Must run after the phone text is set, because it builds the link from the text currently
        // in the view.
        createSpannableTextView(viewHolderDetails.TextViewPhoneNo, viewHolderDetails.TextViewName);
        viewHolderDetails.TextViewTaluka.setText(response.getTaluka() + "");
        viewHolderDetails.TextViewSelfRepurchase.setText(response.getSelfRepurchase() + "");
        viewHolderDetails.TextViewMaxTo.setText(response.getMaxLegTO() + "");
        viewHolderDetails.TextViewSumOfOtherLeg.setText(response.getSumofOtherLegs() + "");
        // Converts the zero-based index to a one-based label: index 0 shows "DISTRIBUTOR 1
        // DETAILS".
        viewHolderDetails.TextViewRecordNumber.setText("DISTRIBUTOR " + (position + 1) + " DETAILS");
        viewHolderDetails.TextViewDetails.setOnClickListener(new HandleOnClickListener(R.id.txt_more_details, position + 1, response));
        // Index 5, the sixth record, is the first to enable up. Every bind sets it again, so the
        // state follows the most recently bound row.
        if (position >= 5) {
            ((RegionWiseClubNetsurfActivity) activity).enableUp();
        } else {
            ((RegionWiseClubNetsurfActivity) activity).disableUp();
        }
    }


    /**
     * On click listener
     */
    public class HandleOnClickListener implements View.OnClickListener {

        /**
         * Resource id of the view this listener was built for; onClick acts only for the
         * more-details label.
         */
        private int mId;

        /**
         * One-based record number passed on to the details screen.
         */
        private int mPosition;

        private CNGListForRegionByStatus.Response data;

        public HandleOnClickListener(int id, int position, CNGListForRegionByStatus.Response data) {
            this.mId = id;
            this.mPosition = position;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            switch (mId) {
                case R.id.txt_more_details:
                    showMoreDetails();
                    break;
                default:
                    break;

            }
        }

        /**
         * Passes the record, its number, the list title and the region name under fixed extra
         * keys, which the receiving screen must read by the same names.
         */
        private void showMoreDetails() {
            Intent detailsIntent = new Intent(activity, RegionWiseClubNetsurfMoreActivity.class);
            detailsIntent.putExtra("data", data);
            detailsIntent.putExtra("position", mPosition);
            detailsIntent.putExtra("title", title);
            detailsIntent.putExtra("region_name", regionName);
            activity.startActivity(detailsIntent);
        }

    }

    /**
     * Reads the phone and name from the row's views when an option is picked, so it uses what
     * those views show at that moment.
     */
    private void openAct(View view, final TextView number, final TextView name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor) {
                switch (selectedColor) {
                    case 0: {
                        UtilsTask.AddContact(number.getText().toString(), name.getText().toString(), activity);
                    }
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
     * Covers the whole text with a clickable span and a blue color span. An empty text yields
     * zero-length spans, leaving nothing to tap.
     */
    private void createSpannableTextView(final TextView textView, final TextView name) {

        final String s = textView.getText().toString();
        SpannableString ss = new SpannableString(s);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openAct(view, textView, name);

            }
        };

        ss.setSpan(clickableSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.holo_blue)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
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
     * Looks up its two text views once, when the holder is created, so binding only sets text.
     */
    public static class ViewHolderHeader extends RecyclerView.ViewHolder {

        TextView TextViewRegionName;

        TextView TextViewTotalRecords;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            this.TextViewRegionName = (TextView) itemView.findViewById(R.id.txt_region_name);
            this.TextViewTotalRecords = (TextView) itemView.findViewById(R.id.txt_total_records);
        }
    }

    /**
     * Caches every detail view once per holder. Each id must exist in the layout given as
     * resourceId, or findViewById leaves that field null.
     */
    public static class ViewHolderDetails extends RecyclerView.ViewHolder {

        TextView TextViewRefNo;

        TextView TextViewName;

        TextView TextViewPhoneNo;

        TextView TextViewTaluka;

        TextView TextViewSelfRepurchase;

        TextView TextViewMaxTo;

        TextView TextViewSumOfOtherLeg;

        TextView TextViewDetails;

        TextView TextViewRecordNumber;

        public ViewHolderDetails(View itemView) {
            super(itemView);
            this.TextViewDetails = (TextView) itemView.findViewById(R.id.txt_more_details);
            this.TextViewRefNo = (TextView) itemView.findViewById(R.id.txt_ref_no_value);
            this.TextViewName = (TextView) itemView.findViewById(R.id.txt_name_value);
            this.TextViewPhoneNo = (TextView) itemView.findViewById(R.id.txt_phone_number);
            this.TextViewTaluka = (TextView) itemView.findViewById(R.id.txt_taluka);
            this.TextViewSelfRepurchase = (TextView) itemView.findViewById(R.id.txt_self_repurchase_value);
            this.TextViewMaxTo = (TextView) itemView.findViewById(R.id.txt_max_leg_to_value);
            this.TextViewSumOfOtherLeg = (TextView) itemView.findViewById(R.id.txt_sum_of_other_leg);
            this.TextViewRecordNumber = (TextView) itemView.findViewById(R.id.txt_record_number);
        }
    }
}
