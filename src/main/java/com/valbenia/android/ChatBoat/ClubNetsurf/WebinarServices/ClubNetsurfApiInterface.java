/*
 * Retrofit service declarations, with one method per backend endpoint. Each annotation gives the
 * HTTP verb and a path relative to the base URL of whichever Retrofit instance creates the
 * service. Request objects marked @Body are serialized to JSON by the Gson converter. Every
 * response is parsed into an ArrayList of the declared model, so the server must return a JSON
 * array. Paths under MyRegion, Others, ClubNetsurf and CycleComparision expect one base URL
 * layout. The two paths with no folder prefix expect a base URL that already ends at the service
 * root.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices;

import com.valbenia.android.ChatBoat.ClubNetsurf.model.APIGetCNGCustDetails;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.APIGetLegCustDetails;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.APIReceiptTurnoverChartView;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.CngStatusModels;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.PhaseWiseToResponseModel;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.ReferenceNoModel;
import com.valbenia.android.CycleComparision.model.CurrentCycleDetails;
import com.valbenia.android.CycleComparision.model.CycleCompareChart;
import com.valbenia.android.CycleComparision.model.CycleCompareChartRequest;
import com.valbenia.android.CycleComparision.model.CycleCompareToDetail;
import com.valbenia.android.Events.model.GetEventListRegionWise;
import com.valbenia.android.Events.model.MCMProgramAttendence;
import com.valbenia.android.MyAccount.model.AccountRequest;
import com.valbenia.android.MyRegion.model.AccountRequestCng;
import com.valbenia.android.MyRegion.model.CNGListForRegionByStatus;
import com.valbenia.android.MyRegion.model.CNGStatusModel;
import com.valbenia.android.MyRegion.model.GetClubAsmitaAchiverListForRegionModel;
import com.valbenia.android.MyRegion.model.GetFastTrackAchiverCountForAllRegion;
import com.valbenia.android.MyRegion.model.GetFastTrackAchiverListForRegion;
import com.valbenia.android.MyRegion.model.GetFastTrackQrterMaster;
import com.valbenia.android.MyRegion.model.GetFastTrackTargets;
import com.valbenia.android.MyRegion.model.RegionListModel;
import com.valbenia.android.MyRegion.model.RegionWatchByName;
import com.valbenia.android.MyRegion.model.RegionWatchModel;
import com.valbenia.android.MyRegion.model.RegionWiseCNGProbableCount;
import com.valbenia.android.MyRegion.model.ZoneListModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Each method returns an unsent Call; execute() or enqueue() sends it, and a Call runs only once,
 * so a retry needs clone().
 */
public interface ClubNetsurfApiInterface {
    @POST("MyRegion/GetRegionList")
    public Call<ArrayList<RegionListModel>> getRegionList();
    /**
     * This path has no folder prefix, so it resolves directly under the base URL's final segment.
     */
    @POST("GetEventListRegionWise")
    public Call<ArrayList<GetEventListRegionWise.Response>> getEvents(@Body GetEventListRegionWise.Request req);
    @POST("Others/APIGetLegCustDetails")
    public Call<ArrayList<APIGetLegCustDetails.Response>> getLegCustDetails(@Body APIGetLegCustDetails.Request req);
    /**
     * This endpoint and GetRegionWatchByRegionName below take different request types but both
     * parse into RegionWatchModel.Response, so that model must fit both replies.
     */
    @POST("MyRegion/GetRegionWatch")
    public Call<ArrayList<RegionWatchModel.Response>> getRegionWatch(@Body RegionWatchModel.Request req);
    @POST("MyRegion/GetCNGListForRegionByStatus")
    public Call<ArrayList<CNGListForRegionByStatus.Response>> getCNGListForRegionByStatus(@Body CNGListForRegionByStatus.Request req);
    @POST("Others/APIReceiptTurnover_ChartView")
    public Call<ArrayList<APIReceiptTurnoverChartView.Response>> getChartView(@Body APIReceiptTurnoverChartView.Request req);
    @POST("ClubNetsurf/APIGetCNGCustDetails")
    public Call<ArrayList<APIGetCNGCustDetails.Response>> getCNGCustDetails(@Body APIGetCNGCustDetails.Request req);
    /**
     * The same endpoint is bound again by getCNGStatusData with a different request and response
     * model. Gson maps the same JSON into whichever model the chosen method declares.
     */
    @POST("MyRegion/GetCNGStatus")
    public Call<ArrayList<CNGStatusModel>> getCNGStatus(@Body AccountRequestCng req);
    @POST("ClubNetsurf/CNGPhasewiseTO")
    public Call<ArrayList<PhaseWiseToResponseModel>> getPhaseWiseTo(@Body AccountRequest req);

    @POST("ClubNetsurf/SearchCNGRefNo")
    public Call<ArrayList<ReferenceNoModel.Response>> validateReferanse(@Body ReferenceNoModel.Request req);

    @POST("MyRegion/GetFastTrackTargets")
    public Call<ArrayList<GetFastTrackTargets.Response>> getFastTrackTarget(@Body GetFastTrackTargets.Request req);
    /**
     * Takes no request body, yet is still sent as a POST.
     */
    @POST("MyRegion/GetFastTrackQrterMaster")
    public Call<ArrayList<GetFastTrackQrterMaster.Response>> getQtr();

    @POST("MyRegion/GetFastTrackAchiverCountForAllRegion")
    public Call<ArrayList<GetFastTrackAchiverCountForAllRegion.Response>> getFastAll(@Body GetFastTrackAchiverCountForAllRegion.Request req);

    /**
     * Like GetEventListRegionWise, this path has no folder prefix.
     */
    @POST("MCMProgramAttendence")
    public Call<ArrayList<MCMProgramAttendence.Response>>setStatus(@Body MCMProgramAttendence.Request req);
    @POST("MyRegion/GetFastTrackAchiverListForRegion")
    public Call<ArrayList<GetFastTrackAchiverListForRegion.Response>>getFastAcheivers(@Body GetFastTrackAchiverListForRegion.Request  req);
    @GET("MyRegion/GetRegionWiseCNGProbableCount")
    public Call<ArrayList<RegionWiseCNGProbableCount.Response>>getRegionWiseCNGProbableCount();
    @POST("MyRegion/GetRegionWatchByRegionName")
    public Call<ArrayList<RegionWatchModel.Response>>getRegionWatchInfo(@Body RegionWatchByName.Request req);
    @POST("MyRegion/GetCNGStatus")
    public Call<ArrayList<CngStatusModels>> getCNGStatusData(@Body AccountRequest req);

    @POST("MyRegion/GetClubAsmitaAchiverListForRegion")
    public Call<ArrayList<GetClubAsmitaAchiverListForRegionModel.Response>>getClubAsmitaAchiverListForRegion(@Body GetClubAsmitaAchiverListForRegionModel.Request req);
    @POST("MyRegion/GetColumnDropDownValues")
    public Call<ArrayList<ZoneListModel.Response>>getZoneList(@Body ZoneListModel.Request req);
    /**
     * The two CycleComparision GETs take no parameters, while the chart call below needs a request
     * body.
     */
    @GET("CycleComparision/CycleCompHeader")
    public Call<ArrayList<CurrentCycleDetails>> getCycleCompHeader();
    @GET("CycleComparision/CycleCompTODetails")
    public Call<ArrayList<CycleCompareToDetail>> getCycleCompairToDetail();
    @POST("CycleComparision/CycleCompChart")
    public Call<ArrayList<CycleCompareChart>>getCycleCompChart(@Body CycleCompareChartRequest req);

}
