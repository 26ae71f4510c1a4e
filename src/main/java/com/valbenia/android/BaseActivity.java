package com.valbenia.android;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the inner screens: their layout is shown under a header bar with a back button and
 * the screen title.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        FrameLayout content = root.findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        super.setContentView(root);
    }

    public void setScreenTitle(String title) {
        TextView titleView = findViewById(R.id.base_screen_title);
        titleView.setText(title);
    }

    public ImageView getBackButton() {
        return findViewById(R.id.base_back_button);
    }
}
