/*
 * Exposes media-library data to the UI by forwarding each request to one MediaRepository and
 * returning the LiveData the repository gives back. Every public method follows the same steps:
 * call the repository, store the result in a private lateinit field, then return that field. A
 * repeat call replaces the stored reference with whatever the repository returns that time.
 */
package com.valbenia.android.MediaLibrary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.valbenia.android.MediaLibrary.model.APIGetMediaReviewType
import com.valbenia.android.MediaLibrary.model.MediaLibraryModel
import com.valbenia.android.MediaLibrary.model.VideoVisitedPage
import com.valbenia.android.MediaLibrary.model.ViewAllPhotos
import com.valbenia.android.MediaLibrary.repository.MediaRepository

class MediaLibraryViewModel : ViewModel() {

    /**
     * Each lateinit field is written only by its own method and read right after the write, so
     * none is read before assignment.
     */
    private lateinit var medicontentlist: LiveData<ArrayList<MediaLibraryModel.Response>>
    private lateinit var productCategorylist: LiveData<ArrayList<MediaLibraryModel.ProductCategory>>
    /**
     * Holds the result of insertVideoFeedbackRepo, while getVisitedUserVideoPost stores its result
     * in insertvisitedResponse instead.
     */
    private lateinit var getvisitedResponse: LiveData<ArrayList<VideoVisitedPage.Response>>
    private lateinit var insertvisitedResponse: LiveData<ArrayList<APIGetMediaReviewType.Response>>
    private lateinit var visitedResponse: LiveData<ArrayList<VideoVisitedPage.Response>>
    private lateinit var allphotolist: LiveData<ArrayList<ViewAllPhotos.Response>>
    /**
     * One repository per ViewModel instance, created along with it and used by every method.
     */
    private val mediaRepository: MediaRepository = MediaRepository()


    fun getViewMediaContent(mediatype: MediaLibraryModel.Request):LiveData<ArrayList<MediaLibraryModel.Response>>{
        medicontentlist = mediaRepository.getMediaContent(mediatype)
        return medicontentlist
    }

    fun getProductCategory():LiveData<ArrayList<MediaLibraryModel.ProductCategory>>{
        productCategorylist = mediaRepository.getMediaCategory()
        return productCategorylist
    }

    fun getVisitedUser(visited_req: VideoVisitedPage.Request):LiveData<ArrayList<VideoVisitedPage.Response>>{
        visitedResponse = mediaRepository.getVisitedUsersApi(visited_req)
        return visitedResponse
    }
    fun getVisitedUserVideoPost():LiveData<ArrayList<APIGetMediaReviewType.Response>>{
        insertvisitedResponse = mediaRepository.getVideoFeedbackRepo()
        return insertvisitedResponse
    }
    /**
     * Sends the visited-page request to the repository's insert call, and the result has the same
     * VideoVisitedPage response type as getVisitedUser.
     */
    fun insertVideoPostApiView(visited_req: VideoVisitedPage.Request):LiveData<ArrayList<VideoVisitedPage.Response>>{
        getvisitedResponse = mediaRepository.insertVideoFeedbackRepo(visited_req)
        return  getvisitedResponse
    }
    fun getViewMediaAllPhotos(mediaid: ViewAllPhotos.Request):LiveData<ArrayList<ViewAllPhotos.Response>>{
        allphotolist = mediaRepository.getAllMediaPhoto(mediaid)
        return allphotolist
    }

}
