/*
 * Shows the video entries for one product category in a RecyclerView and reports clicks on them to
 * the server through MediaLibraryViewModel. onCreateView inflates the layout, gets the view model
 * and asks it for "Video" content. Each time that data arrives, the entries are filtered by the
 * "ProductName" argument, a video code is taken from each share path, and a new VideoAdapter is
 * bound. The adapter is given listItemClicked as its callback, which posts a visit request; when
 * the server answers, the clicked row is replaced with a rebuilt entry and the list is refreshed.
 */
package com.valbenia.android.view.MediaLibrary.view.fragment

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
import com.valbenia.android.MediaLibrary.adapter.VideoAdapter
import com.valbenia.android.MediaLibrary.model.MediaLibrary
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.VideoVisitedPage
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel

import java.util.Timer

class MediaVideoFragment : Fragment() {
    lateinit var root:View

    var timer: Timer? = null
    val DELAY_MS: Long = 500
    val PERIOD_MS: Long = 3000
    var mediaLibraryList:ArrayList<MediaLibrary.Response> = ArrayList()

    lateinit var productAdapter: VideoAdapter

    var currentPage = 0
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Holds the full list from the latest emission and is replaced on each one.
     */
    private var mediaLibraryListvideo:ArrayList<MediaLibraryModel.Response> = ArrayList()
    private val videoListFiltered :ArrayList<Int>  = ArrayList()
    /**
     * Keeps the same order as videoCodeList, so index i in both lists describes the same row; the
     * click position is used as an index into this list.
     */
    private var mediaLibraryListvideofiltered_video:ArrayList<MediaLibraryModel.Response>? = ArrayList()
    private val videoCodeList :ArrayList<String>  = ArrayList()
    private lateinit var mediaLibraryViewModel: MediaLibraryViewModel


    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this fragment and
         * keeps the latest visit response.
         */
        private var videoCodeList_page : ArrayList<VideoVisitedPage.Response> = ArrayList()

        /**
         * ProductName is later compared with each entry's category to choose which videos are
         * shown.
         */
        fun newInstance(productid: Int, name:String): MediaVideoFragment {
            val fragment = MediaVideoFragment()
            val bundle = Bundle()
            bundle.putInt("ProductId", productid)
            bundle.putString("ProductName", name)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?):
            View? {
        // The view is kept in root because initalizeRecyclerView looks up the RecyclerView from
        // root, not from the view it is passed.
        root = inflater.inflate(com.valbenia.android.R.layout.fragment_media_library, container, false)
        initializeMediaList(root)
        return root
    }

    fun initializeMediaList(rootvie:View){
        // The view model is scoped to this fragment and must be set before getMediaDetails or
        // insertVisitedVideoData run.
        mediaLibraryViewModel = ViewModelProviders.of(this).get(MediaLibraryViewModel:: class.java)
        getMediaDetails(rootvie)

    }

    fun getMediaDetails(rootview: View) {
        // Asks for content type "Video" for the customer id read from shared preferences, turned
        // into a string.
        val request = MediaLibraryModel.Request("Video", ""+ BaseApplication.SharedPref.readCustId())

        // If the fragment has no activity, no request is observed; observers live as long as
        // this fragment's view.
        activity?.let { ad ->
            mediaLibraryViewModel.getViewMediaContent(request)?.observe(viewLifecycleOwner,
                    Observer { adList ->
                        if (adList != null) {
                            // firstOrNull is used so that an empty list does not throw; the value
                            // is only logged.
                            val response = adList.firstOrNull()
                            Log.d("video response is ", "" + response?.contentHeading)
                            mediaLibraryListvideo = adList
                            // Every emission rebuilds both lists and the adapter from scratch.
                            initalizeRecyclerView(rootview)
                        }
                    })
        }


    }
    fun initalizeRecyclerView(rootviews: View)  {
        // Any exception in here, such as no activity, is logged and no adapter is set.
        try {
            // Both lists are cleared first so that a repeated emission does not add the same
            // entries twice.
            mediaLibraryListvideofiltered_video?.clear()
            videoCodeList.clear()
            for(item in mediaLibraryListvideo){
                Log.d("name videosss", "" + arguments?.getString("ProductName"))

                // This is an exact, case-sensitive match; if both the category and ProductName are
                // null, the entry still matches.
                if(item?.category.equals(arguments?.getString("ProductName"))){
                    mediaLibraryListvideofiltered_video?.add(item)
                    var videoPath = "" + item?.downloadShareFilePath
                    // strip the "watch?v=" part so the last path segment is the video code
                    if(videoPath.contains("watch?v=")){
                         videoPath = videoPath.replace("watch?v=","")
                    }
                    // For a share path ending in "watch?v=abc123", the replace leaves a path
                    // ending in "/abc123", and the last path segment is "abc123". A path without
                    // that text is used as it is, and an empty result falls back to "".
                    val uri: Uri = Uri.parse(videoPath)
                    videoCodeList.add(uri?.getLastPathSegment() ?: "")
                }
            }





            // activity!! throws if the fragment is detached; the catch below then leaves the list
            // without a new adapter.
            productAdapter = VideoAdapter(::listItemClicked, activity!!, mediaLibraryListvideofiltered_video, videoCodeList,mediaLibraryViewModel)
            linearLayoutManager = LinearLayoutManager(activity)
            recyclerView_club_netsurf = root.findViewById(com.valbenia.android.R.id.mediaLibraryRecyclerView)
            recyclerView_club_netsurf.layoutManager = linearLayoutManager
            recyclerView_club_netsurf.hasFixedSize()
            recyclerView_club_netsurf.adapter = productAdapter
            // The adapter is refreshed right after it is attached so that it shows the lists just
            // rebuilt.
            recyclerView_club_netsurf.adapter!!.notifyDataSetChanged()

        }catch (e:Exception){
            Log.e("MediaVideoFragment", "Failed to show video list", e)
        }

    }
    lateinit var recyclerView_club_netsurf : RecyclerView

    /**
     * iposition is the index of the clicked row in mediaLibraryListvideofiltered_video and is
     * passed on for the row replacement.
     */
    private fun listItemClicked(mediaId:Int, CustId:String, clickType:Int, videoPer:Int, HandsetType:String, DeviceToken:String, iposition:Int) {
        insertVisitedVideoData(mediaId, CustId, clickType, videoPer, HandsetType, DeviceToken,iposition)
    }

    /**
     * Observes against the activity's lifecycle rather than the view's, and only logs the review
     * type of the first entry.
     */
    fun getVisitedVideoData(){

        activity?.let { ad ->
            mediaLibraryViewModel.getVisitedUserVideoPost()?.observe(ad,
                    Observer { adList ->
                        if (adList != null) {
                            val response = adList[0]
                            Log.d("video response is ", "" + response?.reviewType)


                        }
                    })
        }
    }
    fun insertVisitedVideoData(mediaId:Int, CustId:String, clickType:Int, videoPer:Int, HandsetType:String, DeviceToken:String, position:Int){
        // Bundles the click details into a single visit request for the view model.
        val request =  VideoVisitedPage.Request(mediaId, CustId, clickType, videoPer, HandsetType, DeviceToken)

        activity?.let { ad ->
            mediaLibraryViewModel.insertVideoPostApiView(request)?.observe(viewLifecycleOwner,
                    Observer { adList ->
                        if (adList != null && adList.isNotEmpty()) {
                            val response = adList[0]
                            Log.d("video response is ", "" + response?.retu_message)
                            // Stores the response in the shared companion list before its first
                            // entry is read.
                            videoCodeList_page = adList

                            val category:String? = videoCodeList_page[0].category
                            val downloadShareFilePath:String? = videoCodeList_page[0].downloadShareFilePath
                            val mediaLibraryContentID:Int = videoCodeList_page[0].mediaLibraryContentID
                            val contentDescription:String? = videoCodeList_page[0].contentDescription
                            val thumbnailPath:String? = videoCodeList_page[0].thumbnailPath
                            val subImages:String? = videoCodeList_page[0].subImages
                            val contentHeading:String?  = videoCodeList_page[0].contentHeading
                            val contentType:String? = videoCodeList_page[0].contentType
                            val videoServerFilePath:String? = videoCodeList_page[0].videoServerFilePath
                            val likesCount :Int= videoCodeList_page[0].likesCount
                            val sharesCount :Int= videoCodeList_page[0].sharesCount
                            val ratingsCount :Int= videoCodeList_page[0].ratingsCount
                            val viewCount :Int= videoCodeList_page[0].viewCount
                            // If any of these text fields is null, the callback returns and the
                            // clicked row stays unchanged.
                            if (category == null || downloadShareFilePath == null || contentDescription == null || thumbnailPath == null ||
                                    subImages == null || contentHeading == null || contentType == null || videoServerFilePath == null) return@Observer
                            // The rebuilt entry takes the server's text fields and counts; the
                            // trailing arguments are fixed values set here.
                            var item:MediaLibraryModel.Response = MediaLibraryModel.Response(category!!, downloadShareFilePath!!,mediaLibraryContentID,contentDescription!!,thumbnailPath!!,
                                    subImages!!,contentHeading!!,contentType!!,videoServerFilePath!!,"",likesCount, sharesCount,ratingsCount,viewCount,0,0,1,0)

                            Log.d("video response is ", "notify ${videoCodeList_page[0].mediaLibraryContentID}")
                            // replace the clicked entry with the updated one from the server
                            mediaLibraryListvideofiltered_video?.removeAt(position)
                            mediaLibraryListvideofiltered_video?.add(position,item)
                            // productAdapter now refers to a new adapter, while the notify call
                            // goes to the adapter already attached to recyclerView_club_netsurf.
                            productAdapter = VideoAdapter(::listItemClicked, activity!!, mediaLibraryListvideofiltered_video, videoCodeList,mediaLibraryViewModel)
                            linearLayoutManager = LinearLayoutManager(activity)
                            recyclerView_club_netsurf.adapter!!.notifyDataSetChanged()
                            Log.d("video response is ", "notify")


                        }
                    })
        }
    }





}
