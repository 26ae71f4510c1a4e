/*
 * Builds the media library screen: it inflates a layout, fills a shared list with four identical
 * MediaLibrary.Response entries, checks storage and camera permissions, then shows the list in a
 * RecyclerView through MediaLibraryDashboardAdapter. The list must be filled before
 * initalizeRecyclerView runs, because the adapter is given that same list. The permission check
 * either asks for all three permissions straight away or first shows an explanation dialog whose
 * OK button makes the request.
 */
package com.valbenia.android.MediaLibrary.view.fragment

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.valbenia.android.MediaLibrary.adapter.MediaLibraryDashboardAdapter
import com.valbenia.android.MediaLibrary.model.MediaLibrary
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel
import com.valbenia.android.R

import java.util.Timer

class MediaLibraryFragment : Fragment() {

    private var mediaLibraryViewModel: MediaLibraryViewModel? = null

    companion object {
        private const val ERROR_MESSAGE = "something went wrong, please try again"
        private const val RECOVERY_DIALOG_REQUEST = 1

        /**
         * Puts the given number in the fragment's arguments under the key "someInt"; arguments are
         * kept when the system recreates the fragment.
         */
        fun newInstance(`val`: Int): MediaLibraryFragment {
            val fragment = MediaLibraryFragment()
            val bundle = Bundle()
            bundle.putInt("someInt", `val`)
            fragment.arguments = bundle
            return fragment
        }
    }

    //view
    lateinit var root: View

    var currentPage = 0
    var timer: Timer? = null
    val DELAY_MS: Long = 500
    val PERIOD_MS: Long = 3000
    var pDialog: ProgressDialog? = null
    var videoview: VideoView? = null
    var vid_url = "https://www.youtube.com/watch?v=PejhCq3ZmEI"
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Starts empty and is a field, so it outlives each view that onCreateView builds.
     */
    var mediaLibraryList: ArrayList<MediaLibrary.Response>? = arrayListOf()

    //youtube player
    private var youTubePlayerProvider: YouTubePlayer.Provider? = null
    private val RECOVERY_DIALOG_REQUEST = 1
    private var YPlayer: YouTubePlayer? = null
    private var videoCode: String? = null
    private var youTubeView: YouTubePlayerView? = null

    private fun showError(errorReason: YouTubeInitializationResult) {
        String.format("failed to load video", errorReason.toString())
    }

    private var myContext: FragmentActivity? = null


    //recycler
    lateinit var recyclerView_club_netsurf: RecyclerView

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        root = inflater.inflate(R.layout.fragment_media_library, container, false)

        // onCreateView runs again whenever the view is rebuilt, for example on return from the
        // back stack; without this clear a second pass would leave eight entries instead of four.
        mediaLibraryList!!.clear()

        mediaLibraryList!!.add(MediaLibrary.Response(3232, 3,33,34))
        mediaLibraryList!!.add(MediaLibrary.Response(3232, 3,33,34))
        mediaLibraryList!!.add(MediaLibrary.Response(3232, 3,33,34))
        mediaLibraryList!!.add(MediaLibrary.Response(3232, 3,33,34))
        // Permission prompts are asynchronous, so the list is set up at once while the request is
        // pending.
        setupPermissions();
        initalizeRecyclerView()

        // root was inflated with attachToRoot set to false, so it has no parent yet and rootView
        // is root itself.
        return root.rootView
    }

    private val RECORD_REQUEST_CODE = 103
    private fun setupPermissions() {

        // Each check is null when the fragment has no activity, and null never equals
        // PERMISSION_GRANTED, so a detached fragment counts as lacking the permission.
        val writeExternalStoragePermission = activity?.let {
            ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        val readExternalStoragePermission = activity?.let {
            ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        val cameraPermission = activity?.let {
            ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.CAMERA
            )
        }

        // A single missing permission is enough: for example, storage granted but camera denied
        // still enters this branch.
        if ((writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) || (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) || (cameraPermission != PackageManager.PERMISSION_GRANTED)) {
            // True if the system advises explaining any one of the three permissions.
            val showRequestPermissionRationale: Boolean? = activity?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CAMERA)
            }
            // Needs an attached activity, since a null value here makes !! throw.
            if (showRequestPermissionRationale!!) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                val builder = activity?.let { AlertDialog.Builder(it) }
                builder?.setMessage("Permission to access the microphone is required for this app to record audio.")
                        ?.setTitle("Permission required")

                // The request is made only when the user taps OK; the dialog defines no other
                // button that requests.
                builder?.setPositiveButton("OK") { dialog, id ->
                    Log.i("nn", "Clicked")
                    makeRequest()
                }

                val dialog: AlertDialog? = builder?.create()
                dialog?.show()
            } else {
                // No explanation needed; request the permission
                makeRequest()
            }
        }
    }

    /**
     * Asks for all three permissions together, even ones already granted, under request code 1001;
     * ActivityCompat sends the result to the host activity rather than to this fragment.
     */
    private fun makeRequest() {
        activity?.let {
            ActivityCompat.requestPermissions(
                it,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                1001
            )
        }
    }


    /**
     * Requires an attached activity because of activity!!, and root must already be inflated for
     * the findViewById lookup below.
     */
    fun initalizeRecyclerView() {
        // The adapter holds the same list object, so later changes to mediaLibraryList are visible
        // to it.
        val myAdapter = MediaLibraryDashboardAdapter(
                activity!!,
                mediaLibraryList
        )

        linearLayoutManager = LinearLayoutManager(activity)

        recyclerView_club_netsurf = root.findViewById<RecyclerView>(R.id.mediaLibraryRecyclerView)
        recyclerView_club_netsurf.layoutManager = linearLayoutManager

        recyclerView_club_netsurf.hasFixedSize()
        recyclerView_club_netsurf.adapter = myAdapter
    }


}
