/*
 * Wraps five Retrofit endpoints of APIInterface so that each answer arrives as LiveData. Every
 * method builds a fresh MutableLiveData, enqueues the call and returns that LiveData at once,
 * before it holds any value. The callback later sets either the response list or null. Each
 * successful body is also kept in a matching lateinit field, which holds the latest result until
 * the next success and is not cleared on failure. The methods share only apiRequest and those
 * fields, and need no particular call order.
 */
package com.valbenia.android.MyConsumer

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.valbenia.android.MyAccount.repository.MyAccountRepository
import com.valbenia.android.Network.APIInterface
import com.valbenia.android.Network.APIService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyConsumerRepositroy {
    /**
     * The service proxy is built once per repository instance; if APIService.retrofitInstance is
     * null, the !! throws a NullPointerException while the repository is being constructed.
     */
    private val apiRequest = APIService.retrofitInstance!!.create(APIInterface::class.java)

    /**
     * Each of these fields holds the last non-null body its method received. Reading one before
     * its first successful response throws UninitializedPropertyAccessException, and a later
     * failure leaves the old value in place.
     */
    lateinit var reco_dash_res_obj : ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>
    lateinit var send_consumer_lisnk_obj : ArrayList<SendConsumerPurchaseLink.Response>
    lateinit var blk_buyer_obj : ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>
    lateinit var visitedpage_res_obj : ArrayList<VisitPageModel.Response>
    lateinit var getDirectSeller_res_obj : ArrayList<GetDirectSellerConsumersList.Response>

    /**
     * Returns at once with a LiveData that has no value yet; observers see the list or null only
     * when the enqueued call completes. Calling it twice sends two requests and gives two
     * unrelated LiveData objects.
     */
    fun getConsumers(to_req : MyConsumer.APIGetConsumerLastPurchaseDetailRequest): LiveData<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>> {
        val data = MutableLiveData<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>>()


        // If the interface method returns null, the safe call skips enqueue and the returned
        // LiveData never receives a value, so an observer waits indefinitely.
        apiRequest.getConsumers(to_req)?.enqueue(object : Callback<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>> {
            override fun onResponse(
                call: Call<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>>?,
                response: Response<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>>) {
                // Logs under MyAccountRepository's tag rather than one of this class's own.
                Log.d(MyAccountRepository.TAG,"onResponse response:: $response")
                // Retrofit gives a null body for non-2xx responses. A null body delivers null,
                // the same as onFailure.
                if (response.body() != null) {
                    reco_dash_res_obj = response.body()!!
                    // setValue is only valid on the main thread, so this relies on the callback
                    // being delivered there.
                    data.setValue(reco_dash_res_obj)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>>?, t: Throwable?) {
                // The Throwable is dropped, so observers cannot tell a network error from an
                // empty-body response; both arrive as null.
                data.setValue(null)
            }
        })

        return data
    }


    /**
     * Same flow as getConsumers for the visited-page request; PageVisitsFragment observes this
     * result through the view model.
     */
    fun getVisitPageData(to_req : VisitPageModel.Request): LiveData<ArrayList<VisitPageModel.Response>> {
        val data = MutableLiveData<ArrayList<VisitPageModel.Response>>()


        apiRequest.getVisitedPageDetails(to_req)?.enqueue(object : Callback<ArrayList<VisitPageModel.Response>> {
            override fun onResponse(
                call: Call<ArrayList<VisitPageModel.Response>>?,
                response: Response<ArrayList<VisitPageModel.Response>>) {
                Log.d(MyAccountRepository.TAG,"onResponse response:: $response")
                if (response.body() != null) {
                    visitedpage_res_obj = response.body()!!
                    data.setValue(visitedpage_res_obj)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<ArrayList<VisitPageModel.Response>>?, t: Throwable?) {
                data.setValue(null)
            }
        })

        return data
    }

    /**
     * Same flow as getConsumers for the direct seller consumer list; its last success is kept in
     * getDirectSeller_res_obj.
     */
    fun getDirectSellerListApi(to_req : GetDirectSellerConsumersList.Request): LiveData<ArrayList<GetDirectSellerConsumersList.Response>> {
        val data = MutableLiveData<ArrayList<GetDirectSellerConsumersList.Response>>()


        apiRequest.getDirectSellerConsumerList(to_req)?.enqueue(object : Callback<ArrayList<GetDirectSellerConsumersList.Response>> {
            override fun onResponse(
                call: Call<ArrayList<GetDirectSellerConsumersList.Response>>?,
                response: Response<ArrayList<GetDirectSellerConsumersList.Response>>) {
                Log.d(MyAccountRepository.TAG,"onResponse response:: $response")
                if (response.body() != null) {
                    getDirectSeller_res_obj = response.body()!!
                    data.setValue(getDirectSeller_res_obj)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<ArrayList<GetDirectSellerConsumersList.Response>>?, t: Throwable?) {
                data.setValue(null)
            }
        })

        return data
    }


    /**
     * This sends the consumer purchase link.
     */
    fun sendConsumerPurchaseLinkApi(to_req : SendConsumerPurchaseLink.Request): LiveData<ArrayList<SendConsumerPurchaseLink.Response>> {
        // On success the list also replaces send_consumer_lisnk_obj; the caller receives null both
        // for a failed call and for an empty body.
        val data = MutableLiveData<ArrayList<SendConsumerPurchaseLink.Response>>()


        apiRequest.sendConsumerPurchaseLink(to_req)?.enqueue(object : Callback<ArrayList<SendConsumerPurchaseLink.Response>> {
            override fun onResponse(
                call: Call<ArrayList<SendConsumerPurchaseLink.Response>>?,
                response: Response<ArrayList<SendConsumerPurchaseLink.Response>>) {
                Log.d(MyAccountRepository.TAG,"onResponse response:: $response")
                if (response.body() != null) {
                    send_consumer_lisnk_obj = response.body()!!
                    data.setValue(send_consumer_lisnk_obj)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<ArrayList<SendConsumerPurchaseLink.Response>>?, t: Throwable?) {
                data.setValue(null)
            }
        })

        return data
    }
    /**
     * Same pattern as above: the response list on success, null on failure or when the body is
     * null.
     */
    fun blockBuyerIdApi(to_req : UpdateOnlineByerMasterBlockedFlag.Request): LiveData<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>> {
        // The last successful list is kept in blk_buyer_obj.
        val data = MutableLiveData<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>>()


        apiRequest.updateOnlineBuyerBlocked(to_req)?.enqueue(object : Callback<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>> {
            override fun onResponse(
                call: Call<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>>?,
                response: Response<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>>) {
                Log.d(MyAccountRepository.TAG,"onResponse response:: $response")
                if (response.body() != null) {
                    blk_buyer_obj = response.body()!!
                    data.setValue(blk_buyer_obj)
                } else {
                    data.setValue(null)
                }
            }

            override fun onFailure(call: Call<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>>?, t: Throwable?) {
                data.setValue(null)
            }
        })

        return data
    }

}
