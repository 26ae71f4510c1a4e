package com.valbenia.android.MyRegion.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valbenia.android.R;

/**
 * Base of the My Region screens (and the event calendar): sets the subclass's layout as the
 * content view and finds its toolbar, which the subclass titles and sets as the action bar.
 */
public abstract class BaseForRegionActivity extends AppCompatActivity {

    /**
     * The layout's R.id.toolbar, or null when the layout has none.
     */
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        toolbar = findViewById(R.id.toolbar);
    }

    /**
     * The layout this screen shows.
     */
    protected abstract int getLayoutResource();

    /**
     * Shows the list screens' scroll-to-top button; screens without one ignore it.
     */
    public void enableUp() {
    }

    /**
     * Hides the list screens' scroll-to-top button.
     */
    public void disableUp() {
    }
}
