/*
 * Passes each screen request straight to a single MyConsumerRepositroy and hands back the LiveData
 * it returns. Every call starts a new network request and yields a new LiveData; the matching
 * private field only keeps a reference to the latest one. Because a ViewModel outlives
 * configuration changes, the repository and its cached fields live as long as this ViewModel.
 */
package com.valbenia.android.MyConsumer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class MyConsumerViewModel : ViewModel()
{
    /**
     * Each field is overwritten on every call and is only read to be returned, so an observer
     * holding an older LiveData keeps seeing only that request's result.
     */
    private lateinit var recommend_dashboarddata: LiveData<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>>
    private lateinit var product_recommend_dashboarddata: LiveData<ArrayList<VisitPageModel.Response>>
    private lateinit var  send_link_obj: LiveData<ArrayList<SendConsumerPurchaseLink.Response>>
    private lateinit var  block_buyer: LiveData<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>>
    private lateinit var direct_seller_list_obj: LiveData<ArrayList<GetDirectSellerConsumersList.Response>>


    /**
     * One repository per ViewModel, so all five calls share its apiRequest proxy.
     */
    private val recommendProductRepository = MyConsumerRepositroy()

    fun getConsumerViewDetails(to_req : MyConsumer.APIGetConsumerLastPurchaseDetailRequest): LiveData<ArrayList<MyConsumer.APIGetConsumerLastPurchaseDetailResponse>> {
        recommend_dashboarddata = recommendProductRepository.getConsumers(to_req);
        return recommend_dashboarddata
    }

    fun getVisitedPageView(to_req : VisitPageModel.Request): LiveData<ArrayList<VisitPageModel.Response>> {
        product_recommend_dashboarddata = recommendProductRepository.getVisitPageData(to_req);
        return product_recommend_dashboarddata
    }

    fun getDirectSellerLIst(to_req : GetDirectSellerConsumersList.Request): LiveData<ArrayList<GetDirectSellerConsumersList.Response>>{
        direct_seller_list_obj = recommendProductRepository.getDirectSellerListApi(to_req)
        return direct_seller_list_obj
    }

    fun sendShareLink(to_req : SendConsumerPurchaseLink.Request): LiveData<ArrayList<SendConsumerPurchaseLink.Response>>{
        send_link_obj = recommendProductRepository.sendConsumerPurchaseLinkApi(to_req);
        return send_link_obj
    }

    fun blockBuyerIdApi(to_req : UpdateOnlineByerMasterBlockedFlag.Request): LiveData<ArrayList<UpdateOnlineByerMasterBlockedFlag.Response>> {
        block_buyer = recommendProductRepository.blockBuyerIdApi(to_req)
        return block_buyer
    }

}
