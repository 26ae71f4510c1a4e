/*
 * Receiver for dashboard clicks, with one no-argument method per destination or action;
 * implementers decide what each click opens.
 */
package com.valbenia.android.InterfaceHome

interface DashboardClickListener {
    fun onMyConsumerClicked()
    fun onMyAccountClicked()
    fun onNEFTpageClicked()
    fun onFPPClicked()
    fun onCycleComparisionClicked()
    fun onCommonWebClicked()
    fun onShopOnlineClicked()
    fun onGuestListClicked()
    fun onVideoClicked()
    fun onaddNewDistributorClicked()
    fun onMyClubNetsurfClicked()
    fun onMyFavoritesClicked()
    fun onNotify()
    fun onEveryDayClicked()
    fun onQRCodePageClicked()
    fun onMediaLibraryClicked()
    fun onNetsurfLiveClicked()
    fun onPanUdateClicked()
    fun onTDSclicked()
    fun onMyRegionClicked()

}
