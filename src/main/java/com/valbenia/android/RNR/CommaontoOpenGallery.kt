/*
 * Launches an image picker with fixed crop and size settings, and manages one shared loading
 * dialog for screens to show and later cancel. The two picker methods differ only in whether a
 * fragment or an activity hosts the picker. The dialog and its builder live in the companion
 * object, so a show call must come before its matching dismiss call. Only the most recently shown
 * dialog can be cancelled through these methods.
 */
package com.valbenia.android.RNR

import android.app.Activity
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.dhaval2404.imagepicker.ImagePicker
import com.valbenia.android.R

class CommaontoOpenGallery {


    companion object{



        fun openGallery(fragment: Fragment){
            ImagePicker.with(fragment)
                .crop()	    			//Crop image
                .compress(500)
                .maxResultSize(1080,1080)	//Final image resolution will be less than 1080 x 1080
                .start()
        }


        fun openGalleryActivity(activity: Activity){
            ImagePicker.with(activity)
                .crop()	    			//Crop image
                .compress(500)
                .maxResultSize(1080,1080)	//Final image resolution will be less than 1080 x 1080
                .start()
        }



        /**
         * Set by either show method; reading it before any show call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dialog: AlertDialog
        lateinit var builder: AlertDialog.Builder
        fun showProgessdialog(fragment: FragmentActivity, idtocancel:Int){
            builder =
                AlertDialog.Builder(fragment)
            builder.setCancelable(true)

            builder.setView(R.layout.layout_loading_dialog)
            dialog = builder.create()
            dialog.show()

        }

        fun showProgessdialogDismiss(fragment: FragmentActivity){
            dialog.cancel()

        }

        fun showProgessdialogAct(activity: Activity, idtocancel:Int){
            builder =
                AlertDialog.Builder(activity)
            builder.setCancelable(true)

            builder.setView(R.layout.layout_loading_dialog)
            dialog = builder.create()
            dialog.show()

        }

        fun showProgessdialogDismissAct(activity: Activity){
            dialog.cancel()

        }

        fun openQR_Code_ScannerActivity(activity: Activity) {

        }


    }

}
