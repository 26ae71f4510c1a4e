/*
 * Shows a full-screen translucent dialog that lists webinar share links. The constructor stores
 * the host activity, the link list and a login name, and onCreate then inflates a shared layout,
 * retitles it and passes those three values to WebinarShareAdapterN, which fills a vertical
 * RecyclerView. The close icon dismisses the dialog. The title and accept/cancel setters always
 * store their value, but only push it to the matching view when that view reference is non-null.
 */
package com.valbenia.android.webinar;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.R;
import com.valbenia.android.webinar.adapter.WebinarShareAdapterN;
import com.valbenia.android.webinar.model.WebinarGetSourceList;

import java.util.ArrayList;

public class WebinarTopicDialog extends Dialog {

    TextView titleTextView;
    String message,title,login_name;
    View.OnClickListener onAcceptButtonClickListener;
    View.OnClickListener onCancelButtonClickListener;
    Button buttonAccept,buttonCancel;
    Activity activity;
    ArrayList<WebinarGetSourceList.Response> share_list;

    public WebinarTopicDialog(Activity activity, ArrayList<WebinarGetSourceList.Response> share_list, String login_name) {
        // Theme_Translucent makes the window background see-through, so only the layout's own
        // views cover the activity behind it.
        super(activity, android.R.style.Theme_Translucent);
        this.activity = activity;
        this.share_list = share_list;
        this.login_name = login_name;

    }
    RadioGroup grop;
    RadioButton ams;
    RadioButton mcm;
    RadioButton ocms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView or Android throws, so dropping the
        // title bar comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clubfastrack_layout);
        TextView txt_title = findViewById(R.id.txt_select_category);
        txt_title.setText("Your Webinar Link");
        TextView txt_ok= findViewById(R.id.txt_cancel);
        // Blanks the layout's second text view so it shows no label in this dialog.
        txt_ok.setText("");
        ImageView cross_img= findViewById(R.id.cross_dialog_cancle);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_offers);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);

        cross_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter receives the same list reference given to the constructor, so rows reflect
        // that list as it stands when bound.
        WebinarShareAdapterN adapter = new WebinarShareAdapterN(activity,share_list,login_name);
        recyclerView.setAdapter(adapter);
    }

    public String getTitle() {
        return title;
    }

    /**
     * When titleTextView is null the method returns early and only the field keeps the title;
     * otherwise a null or empty title hides the view with GONE instead of leaving a blank line.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleTextView == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
    }

    /**
     * The listener is kept in the field in every case, and is attached to the button only if
     * buttonAccept is already set.
     */
    public void setOnAcceptButtonClickListener(View.OnClickListener onAcceptButtonClickListener) {
        this.onAcceptButtonClickListener = onAcceptButtonClickListener;
        if (buttonAccept != null) {
            buttonAccept.setOnClickListener(onAcceptButtonClickListener);
        }
    }

    public void setOnCancelButtonClickListener(View.OnClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        if (buttonCancel != null) {
            buttonCancel.setOnClickListener(onCancelButtonClickListener);
        }
    }


}
