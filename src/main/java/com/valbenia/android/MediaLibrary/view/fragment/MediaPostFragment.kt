/*
 * Shows the "Post" media items of one category in a RecyclerView and records a visit when an item
 * is clicked. onCreateView inflates the layout and gets the view model. The view model then loads
 * the customer's media list. Each time that list arrives, it is filtered by the ProductName
 * argument, a video code is taken from each kept item, and a MediaLibraryPostAdapter is built over
 * the filtered items and codes. Clicks pass through listItemClicked to insertVisitedVideoData,
 * which sends a visit request and replaces the clicked entry with one built from the first
 * response row.
 */
package com.valbenia.android.MediaLibrary.view.fragment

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

import com.valbenia.android.BaseApplication.Companion.SharedPref
import com.valbenia.android.MediaLibrary.adapter.MediaLibraryPostAdapter
import com.valbenia.android.MediaLibrary.model.MediaLibrary
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.VideoVisitedPage
import com.valbenia.android.MediaLibrary.viewmodel.MediaLibraryViewModel
import com.valbenia.android.R

import java.util.Timer

class MediaPostFragment : Fragment() {

    private lateinit var mediaLibraryViewModel: MediaLibraryViewModel
    lateinit var recyclerView_club_netsurf: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    var mediaLibraryList: ArrayList<MediaLibrary.Response>? = ArrayList()
    lateinit var root:View
    /**
     * Full, unfiltered list from the last emission of the view model; initalizeRecyclerView reads
     * it with !!, so it must be set before that method runs.
     */
    private var mediaLibraryListvideo:ArrayList<MediaLibraryModel.Response>? = ArrayList()
    private val videoListFiltered: ArrayList<Int> = ArrayList()
    /**
     * Items whose category equals the ProductName argument, kept position-aligned with
     * videoCodeList because both are filled in the same loop iteration.
     */
    private  var mediaLibraryListvideofiltered_post:ArrayList<MediaLibraryModel.Response>? = ArrayList()

    var currentPage: Int = 0

    val DELAY_MS = 500L
    val PERIOD_MS = 3000L
    var timer: Timer? = null

    lateinit var productPostAdapter: MediaLibraryPostAdapter
    companion object {
        /**
         * Last visit response; being in the companion object, it is shared by every instance of
         * this fragment.
         */
        private var videoPostList_page = arrayListOf<VideoVisitedPage.Response>()

        /**
         * Only "ProductName" is read in this class, to filter items; "ProductId" is stored but not
         * used here.
         */
        fun newInstance(productid: Int, name: String): MediaPostFragment {
            val myFragment = MediaPostFragment()

            val args = Bundle()
            args.putInt("ProductId", productid)
            args.putString("ProductName", name)
            myFragment.arguments = args
            return myFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because initalizeRecyclerView finds the RecyclerView through root, not
        // through its parameter.
        root = inflater.inflate(R.layout.fragment_media_library, container, false)
        initializeMediaList(root)
        return root
    }

    fun initializeMediaList(rootvie:View) {
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's owner keeps it.
        mediaLibraryViewModel = ViewModelProviders.of(this@MediaPostFragment).get(
            MediaLibraryViewModel::class.java)
        getMediaDetails(rootvie)
    }

    fun getMediaDetails(rootview:View) {
        // Asks for "Post" content for the customer id read from SharedPref.
        val mediaLibraryrequest = MediaLibraryModel.Request("Post",SharedPref.readCustId().toString())
        activity?.let {
            // Observes with the fragment's view as lifecycle owner, so updates stop when the
            // view is destroyed.
            mediaLibraryViewModel.getViewMediaContent(mediaLibraryrequest)?.observe(viewLifecycleOwner,
                Observer<List<MediaLibraryModel.Response>> {

                    it?.let {
                        Log.d("video response is ","" +it.firstOrNull()?.contentHeading)
                        // The cast requires the emitted list to be an ArrayList.
                        mediaLibraryListvideo = it as ArrayList<MediaLibraryModel.Response>;
                        // The whole list and adapter are rebuilt on every emission, not updated
                        // incrementally.
                        initalizeRecyclerView(rootview);

                    }
                })
        }
    }

    fun initalizeRecyclerView(rootviews: View){

        // Any exception here, such as a detached activity, is logged and leaves the list without a
        // new adapter.
        try {

            // Both lists are cleared first, so a repeated emission does not append duplicates or
            // shift the code for each position.
            mediaLibraryListvideofiltered_post?.clear()
            videoCodeList.clear()
            for (mediaListitem in mediaLibraryListvideo!!) {
                Log.d("name videosss","" +arguments?.getString("ProductName"))
                if(mediaListitem?.category.equals(arguments?.getString("ProductName"))){
                    mediaLibraryListvideofiltered_post?.add(mediaListitem)
                    // Prefixing with "" turns a null path into the text "null", so the code below
                    // always has a string to work on.
                    var videocode_link ="" +mediaListitem?.downloadShareFilePath
                    // Removing "watch?v=" stops the "?" from starting a query; a path ending in
                    // /watch?v=abc123 becomes one ending in /abc123, so lastPathSegment is
                    // "abc123" rather than "watch".
                    if(videocode_link.contains("watch?v="))
                        videocode_link = videocode_link.replace("watch?v=","")
                    var videocode_links = Uri.parse(videocode_link)
                    // A missing segment becomes "", so each kept item still adds exactly one code.
                    videoCodeList.add( videocode_links.lastPathSegment ?: "")
                }
            }

            // The lambda forwards all seven values from an item click; activity!! throws if the
            // fragment is detached, and the catch below handles that.
            productPostAdapter = MediaLibraryPostAdapter(
                { a: Int, s: String, s1: Int, s2: Int, s3: String, s4: String, s5: Int ->
                    listItemClicked(a, s, s1, s2, s3, s4, s5) },
                activity!!,
                mediaLibraryListvideofiltered_post,
                videoCodeList
            )
            linearLayoutManager = LinearLayoutManager(activity)

            recyclerView_club_netsurf = root.findViewById(R.id.mediaLibraryRecyclerView)
            recyclerView_club_netsurf.layoutManager = linearLayoutManager
            recyclerView_club_netsurf.hasFixedSize()
            recyclerView_club_netsurf.adapter = productPostAdapter
            recyclerView_club_netsurf.adapter!!.notifyDataSetChanged()

        }catch ( exception:Exception){
            Log.e("MediaPostFragment", "Unable to set up media list", exception)
        }

    }

    private val videoCodeList = ArrayList<String>()

    /**
     * position is the adapter index of the clicked item, used later to replace that item in the
     * filtered list.
     */
    private fun listItemClicked(
        contentID: Int,
        customerID: String,
        subcategoryID: Int,
        reviewType: Int,
        videoSource: String,
        videoPath: String,
        position: Int
    ){
        insertVisitedVideoData(contentID, customerID, subcategoryID, reviewType, videoSource, videoPath,position)
    }

    /**
     * Observes with the activity as lifecycle owner, so it keeps receiving updates after the
     * fragment's view is gone; it only logs the review type of the first row.
     */
    fun getVisitedVideoData(){
        activity?.let {
            mediaLibraryViewModel.getVisitedUserVideoPost()?.observe(it,
                Observer {

                    it?.let {
                        Log.d("video response is ","" + it[0]?.reviewType);
                    }
                })
        }

    }

    /**
     * Sends a visit request and, when a non-empty response arrives, swaps the item at itemposition
     * for one built from the first response row.
     */
    fun insertVisitedVideoData(
        contentID: Int,
        CustId: String,
        subcategoryID: Int,
        reviewType: Int,
        HandsetType: String,
        DeviceToken: String,itemposition: Int
    ){
        val request = VideoVisitedPage.Request(contentID,CustId,subcategoryID, reviewType, HandsetType,DeviceToken)
        activity?.let {
            mediaLibraryViewModel.insertVideoPostApiView(request)?.observe(viewLifecycleOwner,
                Observer<List<VideoVisitedPage.Response>> {

                    // Null or empty responses are ignored, since every field below is read from
                    // index 0.
                    it?.takeIf { list -> list.isNotEmpty() }?.let {


                        // The cast requires the emitted list to be an ArrayList.
                        videoPostList_page = it as ArrayList<VideoVisitedPage.Response>
                        Log.d("video response is ", "notify " + videoPostList_page[0].mediaLibraryContentID)

                        val catego=videoPostList_page[0].category
                        val downloas=videoPostList_page[0].downloadShareFilePath
                        val medialib=videoPostList_page[0].mediaLibraryContentID
                        val contentdes=videoPostList_page[0].contentDescription
                        val thumnai=videoPostList_page[0].thumbnailPath
                        val subimage=videoPostList_page[0].subImages
                        val contentheadija=videoPostList_page[0].contentHeading
                        val contentty=videoPostList_page[0].contentType
                        val videoserv=videoPostList_page[0].videoServerFilePath
                        val likescoun=videoPostList_page[0].likesCount
                        val  shareecounts=videoPostList_page[0].sharesCount
                        val retcounr=videoPostList_page[0].ratingsCount
                        val veiewcoind=videoPostList_page[0].viewCount
                        // Copies the first row's fields into a list item, with a blank tenth
                        // argument and fixed values 0, 0, 1, 0 at the end.
                        val a1 = MediaLibraryModel.Response(catego,downloas,medialib, contentdes,thumnai,
                                                            subimage,contentheadija, contentty,videoserv,"",
                            likescoun ,shareecounts ,retcounr ,veiewcoind ,0 ,0 ,1 ,0)
                        // removeAt followed by add at the same index replaces the item without
                        // changing the list size; itemposition must be within 0 until size, or
                        // removeAt throws. videoCodeList is left as is, so the code at that
                        // position still matches.
                        mediaLibraryListvideofiltered_post?.removeAt(itemposition)
                        mediaLibraryListvideofiltered_post?.add(itemposition,a1)
                        productPostAdapter = MediaLibraryPostAdapter(
                            { a: Int, s: String, s1: Int, s2: Int, s3: String, s4: String, s5: Int ->
                                listItemClicked(a, s, s1, s2, s3, s4, s5) },
                            activity!!,
                            mediaLibraryListvideofiltered_post,
                            videoCodeList
                        )
                        linearLayoutManager = LinearLayoutManager(activity)

                        recyclerView_club_netsurf.adapter!!.notifyDataSetChanged()
                        Log.d("video response is ","" + it[0]?.retu_message);
                    }
                })
        }

    }

    private fun filterData(category: String) {
        videoListFiltered.clear()

        for (i in mediaLibraryListvideo!!) {

        }

    }

}
