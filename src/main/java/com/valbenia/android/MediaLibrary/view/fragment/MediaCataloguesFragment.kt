/*
 * Shows the catalogue media items whose category matches the product name passed in the fragment
 * arguments, and records a visit when one is clicked. onCreateView inflates the layout, gets the
 * view model and asks it for all "Catalogues" content for the saved customer id. Each LiveData
 * emission rebuilds the filtered list, a parallel list of video codes and the adapter. A click
 * posts a visit through the view model, and the first response replaces the clicked entry at its
 * position. newInstance supplies the ProductName argument that the filtering reads.
 */
package com.valbenia.android.MediaLibrary.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication
import com.valbenia.android.R
import com.valbenia.android.MediaLibrary.adapter.MediaCataLoguewAdapter
import com.valbenia.android.MediaLibrary.model.MediaLibrary
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.VideoVisitedPage
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel

import java.util.Timer

class MediaCataloguesFragment : Fragment() {

    lateinit var root: View
    lateinit var recyclerView_club_netsurf: RecyclerView

    var timer: Timer? = null
    val DELAY_MS: Long = 500
    val PERIOD_MS: Long = 3000
    var currentPage = 0

    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var productCataLoguesAdapter: MediaCataLoguewAdapter

    var mediaLibraryList = ArrayList<MediaLibrary.Response>()
    /**
     * Holds the full unfiltered response and is replaced on every emission of the content
     * LiveData.
     */
    private var mediaLibraryListvideo = ArrayList<MediaLibraryModel.Response>()
    private val videoListFiltered = ArrayList<Int>()
    /**
     * Rows are addressed by adapter position, so the click handler relies on this list's indices
     * matching those positions.
     */
    private var mediaLibraryListvideofiltered_catalogue = ArrayList<MediaLibraryModel.Response>()
    /**
     * Kept parallel to the filtered catalogue list: exactly one entry per filtered item, in the
     * same order.
     */
    private val videoCodeList = ArrayList<String>()

    private lateinit var mediaLibraryViewModel: MediaLibraryViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        root = inflater.inflate(R.layout.fragment_media_library, container, false)

        initializeMediaList(root)

        return root
    }

    fun initializeMediaList(rootvie: View) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, not to its activity.
        mediaLibraryViewModel = ViewModelProviders.of(this).get(MediaLibraryViewModel::class.java)

        //get catalogue media content
        getMediaDetails(rootvie)
    }

    // fetch the catalogue media content for the current customer
    fun getMediaDetails(rootview: View) {
        // Prefixing with "" turns whatever readCustId returns into the String the request needs.
        val request = MediaLibraryModel.Request("Catalogues", "" + BaseApplication.SharedPref.readCustId())

        // The observers are tied to the fragment view's lifecycle. While the fragment has no activity,
        // no request is made.
        activity?.let {
            // Observing with viewLifecycleOwner removes the observer when the fragment's view is
            // destroyed.
            mediaLibraryViewModel.getViewMediaContent(request).observe(viewLifecycleOwner,
                object : Observer<List<MediaLibraryModel.Response>> {
                    override fun onChanged(response: List<MediaLibraryModel.Response>?) {

                        if (response != null) {
                            Log.d("video response is ", "" + response.firstOrNull()?.contentHeading)
                            // The cast needs the view model to emit an ArrayList; any other List
                            // type throws ClassCastException here, outside the try block of
                            // initalizeRecyclerView.
                            mediaLibraryListvideo = response as ArrayList<MediaLibraryModel.Response>

                            initalizeRecyclerView(rootview)
                        }
                    }
                })
        }
    }

    fun initalizeRecyclerView(rootviews: View) {
        try {
            // Both lists are cleared first so that a repeated emission does not add duplicates and
            // the two lists stay the same length.
            mediaLibraryListvideofiltered_catalogue.clear()
            videoCodeList.clear()
            for (d in mediaLibraryListvideo) {
                Log.d("name videosss", "" + arguments?.getString("ProductName"))
                var videoPath = "";
                // An exact, case-sensitive match between the item's category and the ProductName
                // argument.
                if (d?.category.equals(arguments?.getString("ProductName"))) {
                    mediaLibraryListvideofiltered_catalogue.add(d);

                    videoPath = "" + d?.downloadShareFilePath
                    if (videoPath.contains("watch?v=")) {
                        videoPath = videoPath.replace("watch?v=", "")
                    }

                    // An empty string stands in when the URI has no path segment, so the codes
                    // stay aligned with the filtered items.
                    videoCodeList.add(Uri.parse(videoPath).lastPathSegment ?: "")
                }
            }

            // The adapter gets two callbacks: one for item clicks, carrying the visit parameters
            // and the row position, and one that opens a PDF link.
            productCataLoguesAdapter = MediaCataLoguewAdapter({ contentId: Int, custId: String, customerType: Int, platformId: Int, handsetType: String, deviceToken: String, position:Int ->
                listItemClicked(
                    contentId,  custId, customerType, platformId , handsetType , deviceToken, position);

            }, requireActivity(), mediaLibraryListvideofiltered_catalogue, videoCodeList, { pdfurl: String -> viewPDFfile(pdfurl); })

            linearLayoutManager = LinearLayoutManager(activity)
            // Uses the root field set in onCreateView, not the rootviews parameter.
            recyclerView_club_netsurf = root.findViewById(R.id.mediaLibraryRecyclerView)
            recyclerView_club_netsurf.layoutManager = linearLayoutManager
            recyclerView_club_netsurf.hasFixedSize()
            recyclerView_club_netsurf.adapter = productCataLoguesAdapter
            recyclerView_club_netsurf.adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            // Any exception while filtering or building the adapter is logged, and the recycler
            // view keeps whatever it showed before.
            Log.e("MediaCataloguesFragment", "Failed to show catalogue list", e)
        }
    }

    fun listItemClicked( contentId: Int, custId: String, customerType: Int, platformId: Int, handsetType: String, deviceToken: String, position:Int) {
        insertVisitedVideoData( contentId,  custId, customerType, platformId , handsetType , deviceToken, position);
    }

    fun viewPDFfile(pdfUrl: String){

        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
        // setDataAndType replaces the data set by the constructor and sets the MIME type to
        // text/html. startActivity throws ActivityNotFoundException if no app handles this intent.
        browserIntent.setDataAndType(Uri.parse(pdfUrl), "text/html")
        startActivity(browserIntent);
    }

    fun insertVisitedVideoData(contentId: Int, custId: String, customerType: Int, platformId: Int, handsetType: String, deviceToken: String, itemposition:Int) {
        var request = VideoVisitedPage.Request(contentId, custId, customerType, platformId, handsetType, deviceToken);

        activity?.let {
            // The safe call means nothing is observed when insertVideoPostApiView returns null.
            mediaLibraryViewModel.insertVideoPostApiView(request)?.observe(viewLifecycleOwner,
                object : Observer<List<VideoVisitedPage.Response>> {
                    override fun onChanged(response: List<VideoVisitedPage.Response>?) {

                        // Only the first element of a non-empty response is used.
                        if (response != null && response.isNotEmpty()) {
                            // This stores into the companion object's field, which is shared by
                            // every instance of the fragment.
                            videoPostList_page = response as ArrayList<VideoVisitedPage.Response>
                            var result = videoPostList_page.get(0)
                            var response_message = result.retu_message


                            // Builds a catalogue entry from the visit response. The empty string
                            // and the trailing 0, 0, 1, 0 are fixed values and are not read from
                            // the response.
                            val updatevideo = MediaLibraryModel.Response(result.category, result.downloadShareFilePath,
                                result.mediaLibraryContentID,
                                result.contentDescription,
                                result.thumbnailPath,
                                result.subImages,
                                result.contentHeading,
                                result.contentType,
                                result.videoServerFilePath,
                                "",
                                result.likesCount,
                                result.sharesCount,
                                result.ratingsCount,
                                result.viewCount,
                                0,
                                0,
                                1,
                                0)

                            Log.d("video response is ", "notify " + result.mediaLibraryContentID)

                            //Remove and add to update the viewcount
                            mediaLibraryListvideofiltered_catalogue?.removeAt(itemposition)
                            // removeAt followed by add at the same index replaces the item in
                            // place. With five items and itemposition 2, the list briefly drops to
                            // four and then returns to five. An itemposition outside the list
                            // throws IndexOutOfBoundsException.
                            mediaLibraryListvideofiltered_catalogue?.add(itemposition, updatevideo)

                            //refresh the recycler view
                            productCataLoguesAdapter = MediaCataLoguewAdapter({ contentId: Int, custId: String, customerType: Int, platformId: Int, handsetType: String, deviceToken: String, position:Int ->
                                listItemClicked(contentId, custId, customerType, platformId, handsetType , deviceToken, position);

                            }, activity!!, mediaLibraryListvideofiltered_catalogue, videoCodeList, { pdfurl: String -> viewPDFfile(pdfurl); })
                            // The new adapter and layout manager are only assigned to fields. The
                            // next line notifies the adapter that is already attached to the
                            // recycler view.
                            linearLayoutManager = LinearLayoutManager(activity)
                            recyclerView_club_netsurf.adapter!!.notifyDataSetChanged()

                            Log.d("video response is ", "" + response_message)
                        }
                    }
                })
        }
    }

    private fun filterData(category: String) {
        videoListFiltered.clear();

        for (e in mediaLibraryListvideo) {
        }
    }

    companion object {

        /**
         * Lives in the companion object, so it outlives any single fragment instance.
         */
        private var videoPostList_page = ArrayList<VideoVisitedPage.Response>();

        /**
         * Stores the id and name as arguments. initalizeRecyclerView later compares "ProductName"
         * with each item's category.
         */
        fun newInstance(productid: Int, name: String): MediaCataloguesFragment {

            val args = Bundle()
            args.putInt("ProductId", productid)
            args.putString("ProductName", name)
            val fragment = MediaCataloguesFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
