/*
 * Shows a message dialog without a title bar, built from its own layout. The constructor only
 * stores the texts; the views exist only after onCreate, which runs when the dialog is first
 * shown. Listeners may be set before or after that. Each setter stores the listener for onCreate
 * and, once the buttons exist, also attaches it at once.
 */
package com.valbenia.android.Utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valbenia.android.R;

/**
 * A message dialog with a title, a message, an accept button and an optional cancel button (an
 * empty cancel text hides it). The listeners are set by the caller, which also dismisses it.
 */
public class NetsurfDialog extends Dialog {

    String title, message, acceptText, cancelText;
    View.OnClickListener onAcceptButtonClickListener;
    View.OnClickListener onCancelButtonClickListener;
    Button buttonAccept, buttonCancel;

    public NetsurfDialog(Context context, String title, String message, String acceptText, String cancelText) {
        super(context);
        this.title = title;
        this.message = message;
        this.acceptText = acceptText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before the content is set, because a window feature cannot be requested
        // after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_netsurf);
        TextView titleTextView = findViewById(R.id.txt_netsurf_dialog_title);
        TextView messageTextView = findViewById(R.id.txt_netsurf_dialog_message);
        buttonAccept = findViewById(R.id.btn_netsurf_dialog_accept);
        buttonCancel = findViewById(R.id.btn_netsurf_dialog_cancel);
        titleTextView.setText(title);
        messageTextView.setText(message);
        buttonAccept.setText(acceptText);
        // A null listener here leaves the button without a click action until
        // setOnAcceptButtonClickListener supplies one.
        buttonAccept.setOnClickListener(onAcceptButtonClickListener);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the cancel button, and a
        // cancel listener then has nothing visible to act on.
        if (TextUtils.isEmpty(cancelText)) {
            buttonCancel.setVisibility(View.GONE);
        } else {
            buttonCancel.setText(cancelText);
            buttonCancel.setOnClickListener(onCancelButtonClickListener);
        }
    }

    public void setOnAcceptButtonClickListener(View.OnClickListener onAcceptButtonClickListener) {
        this.onAcceptButtonClickListener = onAcceptButtonClickListener;
        // This is null until onCreate runs; before that, onCreate attaches the stored listener
        // instead.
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
