/*
 * Shows a greeting with the stored login name and a QR code of the stored login reference number
 * and customer id. A back button pops the screen. The QR bitmap is built in onCreateView and kept
 * in the companion object, together with its encoder.
 */
package com.valbenia.android.HomePage.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidmads.library.qrgenearator.QRGEncoder

import androidx.fragment.app.Fragment

import com.google.zxing.WriterException
import com.valbenia.android.BaseApplication
import com.valbenia.android.Login.LoginViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant

class QRcodeFragment : Fragment() {
    lateinit var root:View
    private var homeViewModel: LoginViewModel?=null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        root=inflater.inflate(R.layout.fragment_q_rgenerate, container, false)
        root.findViewById<TextView>(R.id.fullscreen_content)
                .setText("Dear "+BaseApplication.SharedPref.read(AppConstant.LOGIN_NAME,null)+",\n\nBelow QR Code is your\n entry pass for Netsurf Event.")
        // Needs an attached activity, because a null activity makes this cast throw.
        val manager = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y
        // The code's size is half the shorter screen side. For example, a 1080 by 1920 screen
        // gives 540 pixels.
        var smallerDimension = if (width < height) width else height
        smallerDimension = smallerDimension * 1 / 2
        //generating qr code
        var qr_entry_number = ""+
                BaseApplication.SharedPref.read(AppConstant.LOGIN_REFNO,null)+"-"+BaseApplication.SharedPref.readCustId()

        val qrgEncoder = QRGEncoder("" + qr_entry_number, null, "TEXT_TYPE", smallerDimension)
        QRcodeFragment.qrgEncoder = qrgEncoder
        // If encoding throws WriterException, the image view is left without a bitmap.
        try {
            bitmap = qrgEncoder.encodeAsBitmap()
            root.findViewById<ImageView>(R.id.imageView_qr).setImageBitmap(bitmap)
        } catch (e: WriterException) {
        }

        root.findViewById<ImageView>(R.id.img_back).setOnClickListener(View.OnClickListener {
            requireActivity().onBackPressed()

        })

        return root
    }

    companion object {

        private val AUTO_HIDE = true
        var qrgEncoder: QRGEncoder? = null
        var bitmap: Bitmap? = null

    }

}
