package com.valbenia.android.RNR

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.valbenia.android.R

/**
 * Shown once an R&R activity entry has been saved. "ATTENDI" is the attend id of that entry: 2 is
 * an I-MAP activity, anything else a consumer activity. Done closes this screen, which leaves the
 * report screen that opened the entry form.
 */
class CompleteTaskActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_task)

        val attend_id = intent.getIntExtra("ATTENDI", 0)
        if (attend_id == 2) {
            findViewById<TextView>(R.id.txt_complete_task_message).text = "Your I-MAP activity has been submitted successfully."
        } else {
            findViewById<TextView>(R.id.txt_complete_task_message).text = "Your consumer activity has been submitted successfully."
        }

        findViewById<Button>(R.id.btn_complete_task_done).setOnClickListener {
            finish()
        }
    }
}
