package com.valbenia.android.VoucherOTP.model

import com.google.gson.annotations.SerializedName

/**
 * Request and response of Others/ValidateVoucherRedeemOTPHistory: the voucher redeem OTP of the
 * seller with this reference number.
 */
class ValidateVoucherRedeemOTPHistory {

    data class Request(
        @SerializedName("RefNo") var refNo: String
    )

    /**
     * retu_Value is the OTP, 0 or less when none was generated; retu_Message is the text shown
     * after it.
     */
    data class Response(
        @SerializedName("Retu_Value") var retu_Value: Int,
        @SerializedName("Retu_Message") var retu_Message: String?
    )
}
