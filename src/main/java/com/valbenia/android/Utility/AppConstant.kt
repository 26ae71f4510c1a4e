/*
 * Holds the app's shared constants in one companion object: backend URLs, URLs built from them,
 * and string and integer keys. Each base host goes through backend(), which reads the
 * valbenia.backend system property once, when the companion initializes. Derived URLs are string
 * templates over bases that are already rewritten, so they follow the redirect without calling
 * backend again. Companion properties initialize in source order, so a base must be declared above
 * any URL that embeds it. Hosts written as plain constants, such as the YouTube and default image
 * URLs, are never redirected.
 */
package com.valbenia.android.Utility

class AppConstant {
    companion object {
        const val App_Local_Version = 29
        /**
         * Index 0 holds the prompt text, so index n, for n from 1 to 5, names n hours. This is a
         * var array, so both the reference and its elements can be changed at runtime.
         */
        var duration_array = arrayOf(
            "Select Duration",
                "1 Hour",
                "2 Hour",
                "3 Hour",
                "4 Hour",
                "5 Hour"
        )

        /**
         * The hosts below are the defaults; the system property valbenia.backend (for instance
         * http://127.0.0.1:8089/) points each of them at the backend stand-in on this machine,
         * with the host kept as the first path segment.
         */
        @JvmStatic
        fun backend(url: String): String =
            System.getProperty("valbenia.backend")?.let { url.replaceFirst(Regex("^https?://"), it) } ?: url

        val MainDomain = backend("https://shopvendor.example/")
        val BASE_URL = backend("https://apidev.mainvendor.example/")
        val BASE_URL_IMAP = "${BASE_URL}IMap/"
        val BASE_URL_WEBINAR = backend("https://webinar.shopvendor.example/")
        val REDIRECT_URL= "${BASE_URL}/SalesApi/Auth/mAuth"
        /**
         * These landing URLs end with an empty LoginTokenNo= parameter, so a token string can be
         * appended directly.
         */
        val PAN_URL= "${MainDomain}MLanding/MLandingPan?LoginTokenNo="
        val NEFT_URL= "${MainDomain}MLanding/MLandingNEFT?LoginTokenNo="
        val TDS_URL= "${MainDomain}MLanding/MLandingDownloadTDS?LoginTokenNo="
        val FPP_URL= "${MainDomain}MLanding/MLandingMyFPP?LoginTokenNo="
        val MY_FAVOURITES= "${MainDomain}MLanding/MLandingMyFavourite?LoginTokenNo="
        val SHOP_ONLINE_PAGE_URL= "${MainDomain}MLanding/MLandingShopOnline?LoginTokenNo="
        val ADD_NEW_DISTRIBUTOR_URL= "${MainDomain}MLanding/MLanding?LoginTokenNo="
        /**
         * This URL names its own host, so it calls backend itself. The query string survives,
         * since only the scheme is replaced.
         */
        val VOUCHER_URL= backend("https://sp.shopvendor.example/VoucherDetails.aspx?CustNo=")
        val TREE_GENERATION_URL= "${MainDomain}WebPages/GenerationTree.aspx?ParentId="
        val SP_LOCATE_URL= "${MainDomain}WebPages/splocater.aspx"
        val TRACK_DELIVERY_URL= "${MainDomain}TrackOrder/TrackMyOrder.aspx?waybillno="
        val MainDomainProduct= backend("http://172.16.1.208:780/")
        val TRACK_PURCHASE_URL= "${MainDomain}MLanding/MLandingMyPurchases?LoginTokenNo="
        val AUTO_SHIP= "${MainDomain}MLanding/MLandingAutoship?LoginTokenNo="
        val RETAIL_COMMISSION_URL= "${MainDomain}MLanding/MLandingEtailer?LoginTokenNo="
        val AADHAR_UPDATE_URL= "${MainDomain}MLanding/MLandingAadharUpdate?LoginTokenNo="
        val GST_UPDATE_URL= "${MainDomain}MLanding/MLandingDistributorGST?LoginTokenNo="
        val NBOAGREEMENT= "${MainDomain}MLanding/MLandingNBOAgreemrnt?LoginTokenNo="
        val IMAP_TREE_URL= "${MainDomain}WebPages/ImapTree.aspx?ParentId="
        val ADD_NEW_CONSUMER_URL= "${MainDomain}MLanding/MLandingAddConsumer?LoginTokenNo="
        val PRODUCT_TESTIMONY_Naturamore= "${MainDomain}Testimonies/Naturamore"
        val PRODUCT_TESTIMONY_Herbs_More= "${MainDomain}Testimonies/HerbsandMore"
        val PRODUCT_TESTIMONY_Biofit= "${MainDomain}Testimonies/BiofitTestimonies"
        val PRODUCT_TESTIMONY_Clean_More= "${MainDomain}Testimonies/Cleanandmore"
        val PRODUCT_TESTIMONY_Rang_De= "${MainDomain}Testimonies/Rangde"
        val PRODUCT_TESTIMONY_Club_Netsurf= "${MainDomain}Testimonies/Club"
        val PRODUCT_TESTIMONY_Business= "${MainDomain}Testimonies/Business"
        val PRODUCT_TESTIMONY_Biofit_Aqua= "${MainDomain}Testimonies/BiofitAqua"
        val RNR_DOWNLOAD_EXCEL_LINK= "${MainDomain}/Content/RNRUploadExcel/SampleRNRData.xls"

        const val YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v="
        const val SHARED_PREF = "mynotificationapp"

        const val QUATER_NO = "QtrNo"
        /**
         * The keys from here on are var, unlike the const keys nearby. They are not inlined at
         * compile time, and any code can reassign one, which changes the key for every later
         * reader.
         */
        var LOGIN_NAME = "Name"
        var LOGIN_ID = "LoginID"
        var LOGIN_PASSWORD = "Password"
        var LOGIN_TOKEN = "LoginTokenNo"
        var LOGIN_CLUB_ID = "ClubId"
        var LOGIN_TEAM_ID = "TeamId"
        var LOGIN_CUST_ID = "CustId"
        var ISIMAPREGISTER = "IsImapRegister"

        var LOGIN_ISTEAMLEADER = "IsTeamLeader"
        var LOGIN_IBO = "IBO"
        var LOGIN_ISIBO = "IsIBO"
        var LOGIN_DISTRICTID = "DistrictId"
        var LOGIN_REFNO = "RefNo"
        var LOGIN_STATEID = "StateId"
        var LOGIN_ISONLINE = "IsOnline"
        var LOGIN_RECEIPT = "ReceiptDiscnt"
        var LOGIN_CORE_TEAM = "CoreTeamTypeId"
        var LOGIN_ISASMITA = "IsAsmita"
        var LOGIN_REGION = "Region"

        var CLUB_NAME = "CLUBNAME"
        var CLUB_COMMISSION = "CLUBCOMMISIION"
        var CLUB_RNRPER = "RNR_PERCENTAGE"
        var WEB_NAME = "WEB_NAME"

        var PAN_NUMBER = "Panno"
        var PAN_BY_KYC = "PAN_BY_KYC"
        const val DEFAULT_IMAGE_PATH = "https://sales.mainvendor.example/offerBanners/Offerbanner.jpg"

        val colors: Array<CharSequence> = arrayOf("ADD TO CONTACT", "SEND SMS", "CALL") //contact option for contact recycler item

        var DB_CONTACT = "DB";
        var KYC = "KYC";
        var IS_RETAILER = "Eretailer";
        var PAN_UPDATION = "PAN";
        var IS_ACCOUNT_PAGE = "ACCOUNT";
        var IS_ACHIEVEMENT = "ACHIEVEMENT";
        /**
         * The values 0 through 4 are distinct, so a when over them can tell each case apart. A new
         * kind needs an unused number.
         */
        const val HEADER_VIEW =0
        const val DETAILS_VIEW =1
        const val DATA_NOT_AVAILABLE_VIEW =2
        const val PROGRESS_VIEW =3
        const val INTERNAL_DATA_NOT_AVAILABLE_VIEW =4
        const val INTENT_TAG_POSITION="position"
        const val INTENT_TAG_DATA="data"
        const val INTENT_TAG_SP="sp_parameter"
        const val INTENT_TAG_FLAG="flag"
        const val INTENT_TAG_PHASE_LIST="LIST"
        const val INTENT_TAG_VIDEO_CODE = "video_code"
        const val INTENT_TAG_REGION_NAME = "region_name"
        const val INTENT_TAG_TITLE = "title"
        const val INTENT_TAG_MONTH = "month"
        const val INTENT_TAG_RESET_SPINNER = "reset_spinner"
        const val INTENT_TAG_COMBO_FLAVOUR = "combined_notificaton"
        const val INTENT_FAST_ID = "id"
        const val INTENT_INITIAL_REGION_DATA="init_region_data"
        const val INTENT_TAG_ACHIEVED_STATUS = "achieved_status"
        const val MINIMUM_ITEMS_TO_ACTIVATE_SLIDE = 5
        const val SPEEDO_METER_ANIMATION_DELAY_TIME=200
        const val SPEEDO_METER_ANIMATION_DURATION=750
        const val HOT = 1
        const val WARM = 2
        const val COLD = 3
        /**
         * Each combined code equals (level − 1) × 5 + category position, with the categories
         * ordered HC, PC, AG, HO, BZ. For example, WARM_AG = (2 − 1) × 5 + 3 = 8 and COLD_BZ = (3
         * − 1) × 5 + 5 = 15. Each number from 1 to 15 is used exactly once.
         */
        const val HOT_HC = 1
        const val HOT_PC = 2
        const val HOT_AG = 3
        const  val HOT_HO = 4
        const val HOT_BZ = 5
        const val WARM_HC = 6
        const val WARM_PC = 7
        const val WARM_AG = 8
        const val WARM_HO = 9
        const val WARM_BZ = 10
        const val COLD_HC = 11
        const val COLD_PC = 12
        const val COLD_AG = 13
        const val COLD_HO = 14
        const val COLD_BZ = 15
        const val ALL_CONTENT = "ALL"
        const val HC="Health Care"
        const val PC="Personal Care"
        const val HO="Home Care"
        const val AG="Agriculture"
        const val BZ="Business"

        const val ETL_STATUS_ID="etlstatus_id"
        const val LOG_STATUS_ID="log_status_id"
        const val STATUS_ID="status_id"
        const val MONTH_ID = "month_id"

        /**
         * Each of these URLs names its own host, so each passes through backend with its query
         * string kept. Each ends with an open CustId= parameter. TEAM_ID starts with &, so it can
         * be appended after the customer id to add a second parameter.
         */
        val REGIONWISE_SUPER_TRACK_ACHIEVERS_URL = backend("https://sales.shopvendor.example/responsive/stIndex.aspx?PageCalledFrom=DSMobileApp&CustId=")
        val REGIONWISE_FASTTRACK_ACHIEVERS_URL = backend("https://sales.shopvendor.example/fastTrack2020-2021/Index.aspx?PageCalledFrom=DSMobileApp&CustId=")
        val REGIONWISE_CLUB_NETSURF_URL = backend("https://sales.shopvendor.example/club/CNIndex.aspx?PageCalledFrom=DSMobileApp&CustId=")
        const val TEAM_ID = "&TeamID="
        const val UNCATEGORIZED_CONTACT_REQUEST_CODE = 1001
        const val FIFTEEN_MILISECONDS = 15000L
        /**
         * These keys are compile-time constants and are inlined where they are read. Changing a
         * value therefore means recompiling every module that reads it.
         */
        const val CYCLE_TITLE="cycle_title"
        const val CURRENT_CYCLE="cycle_NAME"
        const val CYCLE_ID="cycleid"
        const val REGISTERED = "registered"

        const val RECEIPT_ID = "RECEIPT"

    }
}
