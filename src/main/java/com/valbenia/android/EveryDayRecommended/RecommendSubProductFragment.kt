/*
 * Shows one product's sub products as a horizontal strip and that product's items as a two-column
 * grid. onCreateView sets up a fragment-scoped view model and observes the sub products for the
 * "ProductId" argument, marking only the first as selected. Product ids 1, 6 and 7 skip the strip
 * and load the item list at once; other ids build the strip with this fragment as its callback.
 * passDataCallbackCycleId records the chosen sub category and requests the item list, whose
 * observer ignores replies for an older choice. Because that path uses root, it can only run after
 * onCreateView has assigned it.
 */
package com.valbenia.android.EveryDayRecommended

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valbenia.android.BaseApplication
import com.valbenia.android.MediaLibrary.model.MediaLibrary
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

import java.util.ArrayList
import java.util.Timer

class RecommendSubProductFragment : Fragment()  ,SubProductCallbackInterface {

    companion object {
        /**
         * Both ids go into the arguments Bundle, but only "ProductId" is read back in this class.
         */
        fun newInstance(position: Int, productid: Int) = RecommendSubProductFragment().apply {
            arguments = Bundle().apply {
                putInt("ProductId", productid)
                putInt("position", position)
            }
        }
    }
    lateinit var recyclerView_club_netsurf: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var root:View
    lateinit var contextd:Context
    var sel_product_id = 0
    /**
     * Holds the most recently requested sub category; getRecommendProductList compares its
     * captured copy against this to drop stale replies.
     */
    var sub_product_id = 0
    val DELAY_MS: Long = 500
    val PERIOD_MS: Long = 3000
    var timer: Timer? = null
    var mediaLibraryList : ArrayList<MediaLibrary.Response> = arrayListOf()
    private var recommendList : ArrayList<RecommendedProduct.Response> = arrayListOf()
    private val videoListFiltered: ArrayList<Int> = arrayListOf()
    private var mediaLibraryListvideofiltered_video : ArrayList<MediaLibraryModel.Response> = arrayListOf()
    private var recommednProductList : ArrayList<RecommendProductList.ProductListResponse> = arrayListOf()
    private val videoCodeList: ArrayList<String> = arrayListOf()
    private lateinit var recommendProductViewModel: RecommendProductViewModel
    var currentPage: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.activity_recommend_sub_product_layout, container, false)
       // contextd is set from the inflated view and later handed to both adapters.
       contextd = root.context!!
        initializeMediaList(root)
        return root
    }

    fun initializeMediaList(rootvie:View){
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes together with the fragment.
        recommendProductViewModel = ViewModelProviders.of(this).get(RecommendProductViewModel::class.java)
        getSubProductMenu(rootvie)
    }

    fun getSubProductMenu(rootview: View){
        // A missing key yields 0, while missing arguments make the !! throw before any request is
        // sent.
        sel_product_id = arguments?.getInt("ProductId",0)!!
        Log.i("ProductId", "ProductId "+sel_product_id)
        var recommendProductDetailsRequest  = sel_product_id?.let {
            RecommendedProduct.Request(
                it
            )
        }
        activity?.let {
            recommendProductDetailsRequest?.let { it1 ->
                recommendProductViewModel.getRecommendProductDetails(
                    it1
                )
            }?.observe(viewLifecycleOwner, Observer { adList ->
                if (adList != null) {
                    Log.d("video response is ", ""+adList.firstOrNull()?.categoryName)
                    recommendList= adList
                    // dataNo mirrors the loop index, so after the loop only entry 0 has isSelected
                    // true; an empty list is left unchanged.
                    var dataNo = 0
                    for (a in recommendList){
                        // only the first sub product starts out selected
                        if(dataNo == 0){
                            recommendList[dataNo].isSelected = true
                        }else{
                            recommendList[dataNo].isSelected = false
                        }
                        dataNo++
                    }

                    // For these three ids no strip is built and the grid is filled directly.
                    if(sel_product_id == 1 || sel_product_id == 6 || sel_product_id == 7){
                        if(sel_product_id == 1){
                            // Product 1 always asks for sub category 0 rather than the first
                            // returned entry.
                            passDataCallbackCycleId(0)
                        }else{
                            // An empty response loads no product list.
                            recommendList.firstOrNull()?.let { passDataCallbackCycleId(it.prodSubCategoryId) }
                        }
                    }else{
                        initalizeRecyclerView(rootview)
                    }
                }
            })
        }
    }

    fun getRecommendProductList(rootview: View){
        var product_id = arguments?.getInt("ProductId",0)!!
        // catid freezes sub_product_id at request time. For example, if sub 3 is chosen and then
        // sub 5, the reply for 3 arrives with catid 3 while sub_product_id is 5, so it is ignored.
        var catid = sub_product_id
        // The progress overlay is hidden again in both branches of the observer below once a
        // current reply arrives.
        rootview.findViewById<RelativeLayout>(R.id.progress_everyday_rec).visibility = View.VISIBLE
        // The login reference is read from shared preferences and turned into text by string
        // concatenation before it goes into the request.
        var recommendProductListDetailsRequest  = RecommendProductList.ProductListRequest(product_id!!,catid,"" + BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_REFNO, null))
        activity?.let {
                recommendProductListDetailsRequest?.let { it1 ->
                recommendProductViewModel.getRecommendProductListDetails(
                    it1
                )
            }?.observe(viewLifecycleOwner, Observer<ArrayList<RecommendProductList.ProductListResponse>> { obj_account ->
                if (catid != sub_product_id) return@Observer
                if (obj_account != null) {
                    // The old list is cleared and the adapter detached before the new reply
                    // replaces the list reference.
                    recommednProductList.clear()
                    rootview.findViewById<RecyclerView>(R.id.prodcutRecyclerView).adapter = null
                    (rootview.findViewById<RecyclerView>(R.id.prodcutRecyclerView).adapter)?.notifyDataSetChanged()
                    recommednProductList  = obj_account
                    linearLayoutManager =
                        GridLayoutManager(activity as Context, 2)
                    rootview.findViewById<RecyclerView>(R.id.prodcutRecyclerView)?.layoutManager =
                        linearLayoutManager
                    rootview.findViewById<RecyclerView>(R.id.prodcutRecyclerView).hasFixedSize()
                    // The adapter is created only while the fragment is attached to an activity;
                    // otherwise the grid is left without one.
                    rootview.findViewById<RecyclerView>(R.id.prodcutRecyclerView)?.adapter =
                        (activity)?.let { RecommendedAdapter(contextd, recommednProductList,"" +BaseApplication.Companion.SharedPref.read(AppConstant.LOGIN_REFNO, null)) }
                    Log.d("response is ", ""+obj_account?.size)
                    (rootview.findViewById<RelativeLayout>(R.id.progress_everyday_rec)).visibility = View.GONE
                }else{
                    (rootview.findViewById<RelativeLayout>(R.id.progress_everyday_rec)).visibility = View.GONE
                }
            })
        }
    }

    fun initalizeRecyclerView(rootviews:View){
        mediaLibraryListvideofiltered_video.clear()
        var pageTItle = ""
        for (a in recommendList){
            pageTItle = "" + arguments?.getString("ProductName")
            Log.d("name videosss", ""+pageTItle)
        }
        // The strip adapter gets recommendList with its selection flags and this fragment as
        // SubProductCallbackInterface, which is how a sub product choice reaches
        // passDataCallbackCycleId.
        val listAdapter =  RecommendSubAdapter(contextd, recommendList,this)
        linearLayoutManager = LinearLayoutManager(activity as Context, RecyclerView.HORIZONTAL, false)
        rootviews.findViewById<RecyclerView>(R.id.prodcutSubRecyclerView)?.layoutManager = linearLayoutManager
        rootviews.findViewById<RecyclerView>(R.id.prodcutSubRecyclerView).hasFixedSize()
        rootviews.findViewById<RecyclerView>(R.id.prodcutSubRecyclerView)?.adapter = listAdapter
        // With nested scrolling turned off, the strip does not pass its scroll events to an
        // enclosing scrolling parent.
        rootviews.findViewById<RecyclerView>(R.id.prodcutSubRecyclerView).setNestedScrollingEnabled(false);
        rootviews.findViewById<RecyclerView>(R.id.prodcutSubRecyclerView)?.adapter!!.notifyDataSetChanged()
    }


    /**
     * Stores the id before loading so the observer's stale-reply check compares against this
     * choice.
     */
    override fun passDataCallbackCycleId(product_id: Int) {
        sub_product_id = product_id
        getRecommendProductList(root)
    }

    private  fun  listItemClicked(data: MediaLibraryModel.Response, pagetype:String, pageCatergoryItem:String){
    }

}
