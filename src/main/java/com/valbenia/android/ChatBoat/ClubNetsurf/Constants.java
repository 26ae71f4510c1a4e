/*
 * Shared keys for Intent extras, the base URL used for event calls, and integer codes that tell
 * list row kinds apart.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf;

import com.valbenia.android.Utility.AppConstant;

public class Constants {


    public static final String INTENT_INITIAL_REGION_DATA = "init_region_data";
    public static final String INTENT_TAG_DATA = "data";
    public static final String INTENT_TAG_POSITION = "position";
    public static final String INTENT_TAG_PHASE_LIST = "LIST";
    public static final String INTENT_TAG_TITLE = "title";
    public static final String INTENT_TAG_REGION_NAME = "region_name";
    public static final String INTENT_TAG_ACHIEVED_STATUS = "achieved_status";
    public static final String INTENT_TAG_RESET_SPINNER = "reset_spinner";
    public static final String INTENT_TAG_SP = "sp_parameter";
    public static final String INTENT_TAG_COMBO_FLAVOUR = "combined_notificaton";
    public static final String INTENT_TAG_FLAG = "flag";

    /**
     * The literal passed to AppConstant.backend ends with a slash.
     * ClubNetsurfApiCall.getEventApiCall uses this value as a Retrofit base URL, and relative
     * paths such as GetEventListRegionWise are appended after that slash.
     */
    public static final String EVENTS_ALL = AppConstant.backend("https://salesapi.vendor.example/Service.svc/");

    public static final String INTENT_TAG_VIDEO_CODE = "video_code";

    /**
     * These row-kind codes must stay distinct, since a view-type switch picks a layout by the
     * exact value.
     */
    public static final int HEADER_VIEW = 0;
    public static final int DETAILS_VIEW = 1;
    public static final int DATA_NOT_AVAILABLE_VIEW = 2;
    public static final int PROGRESS_VIEW = 3;

    public static final int INTERNAL_DATA_NOT_AVAILABLE_VIEW = 4;
}
