/*
 * Binds each webinar source entry to a row showing its customer name and trimmed meet link, plus a
 * share icon that opens the system chooser with a plain-text invitation. The constructor captures
 * the activity, which inflates rows and starts the chooser, along with the list and the login
 * name. getItemCount reads the list size on every call, so rows follow the caller's list directly.
 */
package com.valbenia.android.webinar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.R;
import com.valbenia.android.webinar.model.WebinarGetSourceList;

import java.util.ArrayList;

public class WebinarShareAdapterN extends RecyclerView.Adapter<WebinarShareAdapterN.MyViewHolder> {
    private ArrayList<WebinarGetSourceList.Response> clubnameListt;
    private LayoutInflater inflater;
    boolean[] itemChecked;
    Activity ctx;
    private int p_mrp,posn;
    String login_name;


    public WebinarShareAdapterN(Activity context, ArrayList<WebinarGetSourceList.Response> clubnameList, String login_name) {
        inflater = LayoutInflater.from(context);
        this.ctx = context;
        // The array is sized once from the list length at construction and does not grow if the
        // list later changes.
        this.itemChecked = new boolean[clubnameList.size()];
        this.clubnameListt = clubnameList;
        this.login_name = login_name;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_link_share, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final WebinarGetSourceList.Response datas = clubnameListt.get(position);

        holder.title_Name.setText(datas.getCustName());
        // The link object is turned into a string and trimmed, so surrounding whitespace never
        // appears in the row.
        holder.txt_link.setText(datas.getSharedMeetLink().toString().trim());

        holder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String move = "";
                // Row 0 names the logged-in user as the inviter, while any other row names that
                // entry's customer; for example, position 2 with custName "Asha" starts the text
                // "Dear Friend, \nAsha is inviting you". The position is the one captured at bind
                // time.
                if (position ==0){
                    move = "Dear Friend, \n" + login_name + " is inviting you for a BRIGHTPATH Webinar.\nClick on the below link to register.\n\n" +
                            datas.getSharedMeetLink().toString().trim() ;
                }else {
                    move = "Dear Friend, \n" + datas.getCustName() + " is inviting you for a BRIGHTPATH Webinar.\nClick on the below link to register.\n\n" +
                            datas.getSharedMeetLink().toString().trim() ;
                }

                // ACTION_SEND with type text/plain and the message in EXTRA_TEXT, wrapped by
                // createChooser, lets the user pick any app that accepts shared text.
                Intent mShareIntent = new Intent();
                mShareIntent.setAction(Intent.ACTION_SEND);
                mShareIntent.setType("text/plain");
                mShareIntent.putExtra(Intent.EXTRA_TEXT, move);
                ctx.startActivity(Intent.createChooser(mShareIntent, "Share via"));
            }
        });

    }

    @Override
    public int getItemCount() {
        return clubnameListt.size();
    }

    /**
     * Looks up the three row views once per holder, so each bind reuses them instead of searching
     * the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title_Name;
        TextView txt_link;
        ImageView img_share;

        public MyViewHolder(View itemView) {
            super(itemView);

            title_Name=  itemView.findViewById(R.id.link_src_name);
            txt_link= itemView.findViewById(R.id.link_to_share);
            img_share = itemView.findViewById(R.id.img_share_link);

        }


    }

}
