/*
 * Shows a media screen with a film image and a list below it. Tapping the image opens a fixed
 * YouTube watch link in an external app. The list holds four entries built from the same
 * constructor arguments and is shown through MediaLibraryDashboardAdapter in a vertical list.
 * onCreate binds the views, wires the clicks and fills the list before creating the adapter; no
 * notify call follows, so the entries must be added first.
 */
package com.valbenia.android.MediaLibrary.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ActionMode
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbenia.android.MediaLibrary.adapter.MediaLibraryDashboardAdapter
import com.valbenia.android.MediaLibrary.model.MediaLibrary
import com.valbenia.android.R
import kotlinx.android.synthetic.main.layout_video_play.*

class VideoPlayMediaActivity : AppCompatActivity()  {
    lateinit var mTextViewScreenTitle: TextView
    lateinit var mImageButtonBack: ImageView
    lateinit var image_youtube_video: ImageView
    private var seekTime=0
    private lateinit var linearLayoutManager: LinearLayoutManager

    var mediaLibraryList: ArrayList<MediaLibrary.Response>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_video_play)
        mTextViewScreenTitle = findViewById(R.id.text_screen_title)
        image_youtube_video = findViewById(R.id.imageView_film)
        mImageButtonBack = findViewById(R.id.image_back_button)
        mTextViewScreenTitle.text = "Media Library"
        // finish closes only this screen and returns to whatever started it.
        mImageButtonBack.setOnClickListener {
            finish()
        }

        image_youtube_video.setOnClickListener {
           // ACTION_VIEW lets the system choose a browser or video app for the link; if no app can
           // handle it, startActivity throws ActivityNotFoundException.
           val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=PejhCq3ZmEI"))
            startActivity(intent)
        }

        // Identical entries are added here so the adapter has rows to bind before
        // initalizeRecyclerView passes it the list.
        mediaLibraryList!!.add( MediaLibrary.Response(3232,3,33,34))
        mediaLibraryList!!.add( MediaLibrary.Response(3232,3,33,34))
        mediaLibraryList!!.add( MediaLibrary.Response(3232,3,33,34))
        mediaLibraryList!!.add( MediaLibrary.Response(3232,3,33,34))

        initalizeRecyclerView()
    }


    override fun onActionModeFinished(mode: ActionMode?) {
        super.onActionModeFinished(mode)

    }

    fun initalizeRecyclerView() {

        val mediaLibraryDashboardAdapter = MediaLibraryDashboardAdapter(this, mediaLibraryList)
        linearLayoutManager = LinearLayoutManager(this)
        mediaLibraryRecyclerView_small.setLayoutManager(linearLayoutManager)
        // This tells RecyclerView that changes to the adapter's content do not change the list's
        // own size, so it can skip a full relayout.
        mediaLibraryRecyclerView_small.setHasFixedSize(true)
        mediaLibraryRecyclerView_small.setAdapter(mediaLibraryDashboardAdapter)
    }

    companion object {
        private val RECOVERY_DIALOG_REQUEST = 1
        private val ERROR_MESSAGE =
            "something went wrong, please try again"
    }
}
