/*
 * Wraps the media endpoints of the app's Retrofit API behind LiveData. Each of the six public
 * methods creates its own MutableLiveData, enqueues one asynchronous call and returns the LiveData
 * at once, so callers must observe it rather than read its value. A successful response with a
 * body is kept in the matching lateinit field and then set on the LiveData, while a response with
 * no body sets nothing. On transport failure five methods set null, while getMediaContent only
 * logs. Apart from apiRequest, the methods share no state, and each call replaces only its own
 * field.
 */
package com.valbenia.android.MediaLibrary.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.MediaLibrary.model.APIGetMediaReviewType
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.VideoVisitedPage
import com.valbenia.android.MediaLibrary.model.ViewAllPhotos
import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MediaRepository{

    /**
     * Built once per repository from the shared Retrofit instance; the !! makes construction throw
     * NullPointerException if APIService has not produced one, so no method can run without it.
     */
    private val apiRequest: APIInterface = APIService.retrofitInstance!!.create(APIInterface::class.java)

    /**
     * These lateinit fields each hold the most recent successful body for one call and are read
     * only inside the callback that just assigned them, so they are never read uninitialized; a
     * later call of the same method overwrites the earlier list.
     */
    private lateinit var mediatypeListRequest: ArrayList<MediaLibraryModel.Response>
    private lateinit var product_list: ArrayList<MediaLibraryModel.ProductCategory>
    private lateinit var view_all_photos: ArrayList<ViewAllPhotos.Response>
    private lateinit var visited_list: ArrayList<VideoVisitedPage.Response>
    private lateinit var insertvisited_page: ArrayList<VideoVisitedPage.Response>
    private lateinit var getvideo_list: ArrayList<APIGetMediaReviewType.Response>


    /**
     * Fetches media content for to_req; the returned LiveData stays empty until the callback runs,
     * and remains empty on a null body, an exception or a transport failure.
     */
    fun getMediaContent(to_req: MediaLibraryModel.Request): LiveData<ArrayList<MediaLibraryModel.Response>> {
        val responseLiveData: MutableLiveData<ArrayList<MediaLibraryModel.Response>> =
            MutableLiveData()
        val contentListTypeBanner = apiRequest.getMediaContent(to_req)

        // If the interface returns no Call, no request is made and the returned LiveData never
        // receives a value; every method below repeats this check.
        if (contentListTypeBanner != null) {
            // enqueue returns straight away; the response arrives later on Retrofit's callback
            // thread, which on Android defaults to the main thread, where setting a LiveData value
            // is allowed.
            contentListTypeBanner.enqueue(object : Callback<ArrayList<MediaLibraryModel.Response>> {
                override fun onResponse(
                    call: Call<ArrayList<MediaLibraryModel.Response>>?,
                    response: Response<ArrayList<MediaLibraryModel.Response>>
                ) {
                    try {

                        // Retrofit gives a null body for non-2xx responses, so an HTTP error skips
                        // this block and leaves the LiveData unset.
                        response.body()?.let {

                            mediatypeListRequest = it
                            // The list is posted before the log below, so an empty list still
                            // reaches observers; getOrNull keeps the log from throwing.
                            responseLiveData.value = mediatypeListRequest

                            //get part of value
                            Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + mediatypeListRequest.getOrNull(0)?.category)

                        }
                    } catch (e: Exception) {
                        // Anything thrown while storing or setting the list is logged with its
                        // stack trace, and observers are not told.
                        Log.e(MyAccountRepository.TAG, "Media content handling failed", e)
                    }
                }

                override fun onFailure(
                    call: Call<ArrayList<MediaLibraryModel.Response>>?,
                    t: Throwable?
                ) {
                    // Unlike the other methods, a transport failure here only logs the message and
                    // sets no null, so observers cannot tell it apart from a request still
                    // pending.
                    t?.let { Log.d(MyAccountRepository.TAG, "Banner error :: " + it.message) }
                }

            })
        }


        return responseLiveData
    }

    /**
     * Fetches every photo for one media content item; for example, a body of two photos sets a
     * two-element list, a network failure sets null, and an HTTP error sets nothing.
     */
    fun getAllMediaPhoto(to_req: ViewAllPhotos.Request):  LiveData<ArrayList<ViewAllPhotos.Response>> {
        val responseLiveData: MutableLiveData<ArrayList<ViewAllPhotos.Response>> =
            MutableLiveData()
        val contentListTypeBanner = apiRequest.getAllPhotosMediaContent(to_req)

        if (contentListTypeBanner != null) {
            contentListTypeBanner.enqueue(object : Callback<ArrayList<ViewAllPhotos.Response>> {
                override fun onResponse(
                    call: Call<ArrayList<ViewAllPhotos.Response>>?,
                    response: Response<ArrayList<ViewAllPhotos.Response>>
                ) {
                    Log.d(MyAccountRepository.TAG, "onResponse response:: $response")

                    response.body()?.let {
                        view_all_photos = it
                        responseLiveData.value = view_all_photos

                        //get part of value
                        Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + view_all_photos.getOrNull(0)?.ThumbnailPath)
                    }
                }

                // Setting null here means observers of this and the following methods must treat a
                // null list as the failure signal.
                override fun onFailure(call: Call<ArrayList<ViewAllPhotos.Response>>?, t: Throwable?) {
                    responseLiveData.value = null
                }

            })
        }
        return responseLiveData
    }

    //get product list
    fun getMediaCategory(): LiveData<ArrayList<MediaLibraryModel.ProductCategory>> {
        // Fetches the product category list with no request argument, following the same enqueue,
        // store and set steps as getAllMediaPhoto.
        val responseLiveData: MutableLiveData<ArrayList<MediaLibraryModel.ProductCategory>> =
            MutableLiveData()
        val getProductCategoryList = apiRequest.getProductCategoryList()

        if (getProductCategoryList != null) {
            getProductCategoryList.enqueue(object : Callback<ArrayList<MediaLibraryModel.ProductCategory>>{
                override fun onResponse(
                    call: Call<ArrayList<MediaLibraryModel.ProductCategory>>?,
                    response: Response<ArrayList<MediaLibraryModel.ProductCategory>>
                ) {

                    Log.d(MyAccountRepository.TAG, "onResponse response:: $response")

                    response.body()?.let {
                        product_list = it
                        responseLiveData.value = product_list

                        //get part of value
                        Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + product_list.getOrNull(0)?.categoryName)
                    }
                }

                override fun onFailure(
                    call: Call<ArrayList<MediaLibraryModel.ProductCategory>>?,
                    t: Throwable?
                ) {
                    responseLiveData.value = null
                }

            })
        }

        return responseLiveData
    }

    //visited list
    fun getVisitedUsersApi(to_req_user: VideoVisitedPage.Request): LiveData<ArrayList<VideoVisitedPage.Response>> {
        // Sends the visited-page request built by the caller and exposes the server's reply list,
        // whose first retu_message is logged.
        val responseLiveData: MutableLiveData<ArrayList<VideoVisitedPage.Response>> =
            MutableLiveData()
        val visitedVideoUser = apiRequest.sendVisited(to_req_user)

        if (visitedVideoUser != null) {
            visitedVideoUser.enqueue(object : Callback<ArrayList<VideoVisitedPage.Response>> {
                override fun onResponse(
                    call: Call<ArrayList<VideoVisitedPage.Response>>?,
                    response: Response<ArrayList<VideoVisitedPage.Response>>
                ) {
                    Log.d(MyAccountRepository.TAG, "onResponse response:: $response")

                    response.body()?.let {
                        visited_list = it
                        responseLiveData.value = visited_list

                        //get part of value
                        Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + visited_list.getOrNull(0)?.retu_message)
                    }
                }

                override fun onFailure(
                    call: Call<ArrayList<VideoVisitedPage.Response>>?,
                    t: Throwable?
                ) {
                    responseLiveData.value = null
                }

            })
        }

        return responseLiveData
    }

    //get video feedback
    fun getVideoFeedbackRepo(): LiveData<ArrayList<APIGetMediaReviewType.Response>> {
        // Fetches the video feedback review types; no request argument is sent.
        val responseLiveData: MutableLiveData<ArrayList<APIGetMediaReviewType.Response>> =
            MutableLiveData()
        val innerpageVideoFeedback = apiRequest.getVideoFeedback()

        if (innerpageVideoFeedback != null) {
            innerpageVideoFeedback.enqueue(object : Callback<ArrayList<APIGetMediaReviewType.Response>>{
                override fun onResponse(
                    call: Call<ArrayList<APIGetMediaReviewType.Response>>?,
                    response: Response<ArrayList<APIGetMediaReviewType.Response>>
                ) {
                    Log.d(MyAccountRepository.TAG, "onResponse response:: $response")

                    response.body()?.let {
                        getvideo_list = it
                        responseLiveData.value = getvideo_list

                        //get part of value
                        Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + getvideo_list.getOrNull(0)?.medRevTypeId)
                    }
                }

                override fun onFailure(
                    call: Call<ArrayList<APIGetMediaReviewType.Response>>?,
                    t: Throwable?
                ) {
                    responseLiveData.value = null
                }

            })
        }

        return responseLiveData
    }

    //insert the value
    fun insertVideoFeedbackRepo(to_req_user: VideoVisitedPage.Request): LiveData<ArrayList<VideoVisitedPage.Response>> {
        // Submits feedback using the same VideoVisitedPage request and response types as
        // getVisitedUsersApi, but stores the reply in insertvisited_page, so the two calls never
        // overwrite each other's field.
        val responseLiveData: MutableLiveData<ArrayList<VideoVisitedPage.Response>> =
            MutableLiveData()
        val insert_innerpage_videofeedback = apiRequest.insertVideoFeedback(to_req_user)

        if (insert_innerpage_videofeedback != null) {
            insert_innerpage_videofeedback.enqueue(object : Callback<ArrayList<VideoVisitedPage.Response>>{
                override fun onResponse(
                    call: Call<ArrayList<VideoVisitedPage.Response>>?,
                    response: Response<ArrayList<VideoVisitedPage.Response>>
                ) {
                    Log.d(MyAccountRepository.TAG, "onResponse response:: $response")

                    response.body()?.let {
                        insertvisited_page = it
                        responseLiveData.value = insertvisited_page

                        //get part of value
                        Log.d(MyAccountRepository.TAG, "articles title pos 0:: " + insertvisited_page.getOrNull(0)?.retu_message)
                    }
                }

                override fun onFailure(
                    call: Call<ArrayList<VideoVisitedPage.Response>>?,
                    t: Throwable?
                ) {
                    // As in the other null-on-failure methods, an observer sees null only for a
                    // transport failure, never for an HTTP error response.
                    responseLiveData.value = null
                }

            })
        }

        // Returned before the request completes; each call to this method yields a new LiveData,
        // so observers of an earlier one see no later result.
        return responseLiveData
    }

}
