package com.valbenia.android.webinar.view.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.valbenia.android.Events.model.EventFragment
import com.valbenia.android.R

/**
 * Shows the region-wise events list (EventFragment). Started from an event push or inbox row
 * (action 17) with the push's "title" and "alert" (or "PARAM1"); all extras are handed on to the
 * fragment as its arguments.
 */
class EventActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_event)
        toolbar.title = intent.getStringExtra("title") ?: "Events"
        toolbar.subtitle = intent.getStringExtra("alert")

        if (savedInstanceState == null) {
            val fragment = EventFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.event_container, fragment)
                .commit()
        }
    }
}
