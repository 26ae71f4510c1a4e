/*
 * Shows a certificate screen for one entry of the signed-in customer's achievement list, lets the
 * user supply a profile photo, and shares the certificate image the server returns. onCreate
 * inflates three layouts, reads the chosen position and asks the LoginViewModel for the list, and
 * the flag of that entry picks the layout, the crop ratio and the scaled photo size. A photo
 * picked with ImagePicker (handled in onActivityResult) or taken with the CameraView
 * (capturePicture) becomes a JPEG data URI in PhotoPath. Tapping share sends PhotoPath with the
 * customer id, flag, month and name to getSuperCertificates, decodes the Base64 image in the
 * reply, stores it in MediaStore and starts an ACTION_SEND intent.
 */
package com.valbenia.android.HomePage

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import com.valbenia.android.BaseApplication
import com.valbenia.android.HomePage.model.GetCertificateSuper
import com.valbenia.android.HomePage.model.GetDSAchievementList
import com.valbenia.android.Login.LoginViewModel
import com.valbenia.android.R
import com.valbenia.android.Utility.AppConstant
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AchieverStatusActivity : AppCompatActivity() {

    /**
     * Created in initialization and used for both the achievement-list request and the certificate
     * request; it stays null until onCreate has run.
     */
    var articleViewModel: LoginViewModel? = null
    private lateinit var view1: View
    private lateinit var view2: View
    private lateinit var view3: View
    lateinit var relativeLayout: FrameLayout
    /**
     * Kept as a field so the last certificate request built by getAchieverCertificate stays
     * reachable after the call returns.
     */
    lateinit var reqparam_catalogue: GetCertificateSuper.Request
    lateinit var captureImageView: ImageView
    lateinit var camera: CameraView
    /**
     * Fixed value returned by getId; nothing in this class changes it.
     */
    private val id = 3
    /**
     * Index into the achievement list, read from the POSITION extra in onCreate and defaulting to
     * 0 when the extra is absent.
     */
    var position_selected:Int = 0
     lateinit var bitmapCaptured : Bitmap
     /**
      * Base64 text of the certificate image from the last getSuperCertificates reply.
      */
     lateinit var base64_certificate : String
    lateinit var filePath : String
     var fileUri : Uri? = null
     lateinit var lin_pic_image : LinearLayout
     lateinit var  superTrackConstraintLayout  : ConstraintLayout
     lateinit var  superAchieverConstraintLayout : ConstraintLayout
     lateinit var  superBeginnerLayout : LinearLayout
     lateinit var  resizedBitmap : Bitmap
    /**
     * Flag of the selected achievement (0, 1 or 2). It is set before any click handler is
     * attached, and every later branch on layout, crop ratio, scaling and circle masking reads it.
     */
    var is_open:Int = 0
    /**
     * JPEG data URI of the user's photo, written by onActivityResult or by the camera callback.
     * getAchieverCertificate reads it, so a share before any photo is chosen hits an uninitialised
     * lateinit and lands in that method's catch.
     */
    lateinit var PhotoPath : String
     lateinit var shareLayout : LinearLayout
     lateinit var file : File
     lateinit var nameLayout : LinearLayout


    /**
     * Returns the constant held in id.
     */
    fun getId(): Int {
        return this.id
    }
    /**
     * No setContentView happens here. The screen stays blank until the achievement list arrives,
     * and every findViewById in the handlers depends on one of the three views having been set by
     * then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three layouts are inflated up front without a parent, so the list callback and
        // capturePicture can swap between them with setContentView.
        view1 = layoutInflater.inflate(R.layout.supertrack_layout, null)
        view2 = layoutInflater.inflate(R.layout.fb_certificate_layout, null)
        view3 = layoutInflater.inflate(R.layout.supertrack_three_layout, null)

        position_selected = intent.getIntExtra("POSITION",0)
        initialization()
    }

    /**
     * Gets the view model first because getAchieverSatus calls through it right away.
     */
    private fun initialization() {

        articleViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        getAchieverSatus()

        }

    /**
     * Shows a blocking progress dialog, fetches the customer's achievement list and, once it
     * arrives, sets the layout for the selected entry and wires the photo and share buttons. Each
     * call adds a new observer tied to this activity's lifecycle.
     */
    fun getAchieverSatus(){
        var progressDialog = ProgressDialog(this)
        progressDialog.setMessage("please wait")
        progressDialog.setCancelable(false)
        progressDialog.show()
        // The customer id is turned into a String by concatenation, and the request carries only
        // that id.
        val req_param = GetDSAchievementList.Request("" + BaseApplication.SharedPref.readCustId())
        articleViewModel?.getDSAchievementListaPI(req_param)
            ?.observe(this, object : Observer<ArrayList<GetDSAchievementList.Response>> {
                override fun onChanged(obj_account: ArrayList<GetDSAchievementList.Response>?) {

                    try {
                        Log.i("AAAA", "" + obj_account?.getOrNull(position_selected)?.flag)
                        Log.i("AAAA", "" + BaseApplication.SharedPref.readCustId())
                        progressDialog.dismiss()
                        // The flag picks the layout: 0 shows view3, 1 shows view1 and 2 shows
                        // view2. It is read after the size check, so a null or empty list, or a
                        // position past its end, shows the no-certificate dialog.
                        if (obj_account != null && obj_account!!.size > position_selected) {
                            // The flag is unwrapped with !!, so a null flag throws and is handled
                            // by the catch below, which only closes the dialog.
                            is_open = obj_account?.get(position_selected)?.flag !!
                            if (is_open == 0) {
                                setContentView(view3)

                            } else if (is_open == 1) {
                                setContentView(view1)
                            }
                            else if(is_open == 2) {
                                setContentView(view2)
                            }
                            // The name field shows the stored login name and the achievement type
                            // on two lines, for example "Name\nType".
                            var name_txt: TextView = findViewById(R.id.name_txt)
                            name_txt.text = "" + BaseApplication.SharedPref.read(AppConstant.LOGIN_NAME, "") + "\n" + obj_account.get(position_selected)?.typeOFAch


                            var profile_img : ImageView = findViewById(R.id.profile_img)
                            // Both the picture and the take-photo label open the same picker.
                            // Flags 0 and 1 crop square (4:4) and any other flag crops 3:4, which
                            // matches the 500x500 and 500x650 sizes used in capturePicture. The
                            // result comes back through onActivityResult.
                            profile_img.setOnClickListener {
                                    if (is_open == 0){
                                        ImagePicker.with(this@AchieverStatusActivity)
                                    .crop( 4f, 4f)	    			//Crop image(Optional)
                                    .compress(500)			//Final image size will be less than 1 MB(Optional)
                                    .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                                    .start()
                                } else if (is_open == 1){
                                        ImagePicker.with(this@AchieverStatusActivity)
                                            .crop( 4f, 4f)	    			//Crop image(Optional)
                                            .compress(500)			//Final image size will be less than 1 MB(Optional)
                                            .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                                            .start()
                                    }
                                  else {
                                        ImagePicker.with(this@AchieverStatusActivity)
                                            .crop( 3f, 4f)	    			//Crop image(Optional)
                                            .compress(500)			//Final image size will be less than 1 MB(Optional)
                                            .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                                            .start()
                                    }
                            }
                            // The month name is written into txt_month_name here, and
                            // getAchieverCertificate reads that same view's text back as the month
                            // field of its request.
                            var btn_take_photo: TextView = findViewById<TextView>(R.id.txt_month_name)
                            btn_take_photo.text = "" + obj_account?.get(position_selected)?.mthName

                            var take_photo_txt: TextView = findViewById<TextView>(R.id.take_photo_txt)

                            take_photo_txt.setOnClickListener {
                                if (is_open == 0){
                                    com.github.dhaval2404.imagepicker.ImagePicker.with(this@AchieverStatusActivity)
                                        .crop( 4f, 4f)	    			//Crop image(Optional)
                                        .compress(500)			//Final image size will be less than 1 MB(Optional)
                                        .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                                        .start()
                                }
                                else if (is_open == 1) {
                                    com.github.dhaval2404.imagepicker.ImagePicker.with(this@AchieverStatusActivity)
                                        .crop( 4f, 4f)	    			//Crop image(Optional)
                                        .compress(500)			//Final image size will be less than 1 MB(Optional)
                                        .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                                        .start()
                                }
                                else {
                                    ImagePicker.with(this@AchieverStatusActivity)
                                        .crop( 3f, 4f)	    			//Crop image(Optional)
                                        .compress(500)			//Final image size will be less than 1 MB(Optional)
                                        .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                                        .start()
                                }
                            }

                            // The argument 1 passed to getAchieverCertificate is not read by that
                            // method.
                            var share: ImageView = findViewById<ImageView>(R.id.share)
                            share.setOnClickListener{

                                getAchieverCertificate(1)
                            }
                        } else {
                            progressDialog.dismiss()
                            dialogAchiever()
                    }
                   }catch (e: Exception){
                        // Any exception while building the screen only closes the dialog, leaving
                        // no layout shown and no message.
                        progressDialog.dismiss()
                    }
                }

            })
    }

     /**
      * Builds the certificate request from the customer id, the flag as text, the displayed month,
      * the login name and PhotoPath. It observes the reply, turns the Base64 image into a bitmap
      * and shares it. If building the request throws, for example because no photo has been chosen
      * yet, the outer catch shows the upload-a-picture dialog.
      */
     fun getAchieverCertificate(isupload: Int) {
         var progressDialog = ProgressDialog(this)
         progressDialog.setMessage("please wait")
         progressDialog.setCancelable(false)
         try {
             progressDialog.show()
             reqparam_catalogue = GetCertificateSuper.Request("" + BaseApplication.SharedPref.readCustId(), "" + is_open, ("" + findViewById<TextView>(R.id.txt_month_name).text.toString()),  "" + BaseApplication.SharedPref.read(
                 AppConstant.LOGIN_NAME, ""), PhotoPath)
             articleViewModel?.getSuperCertificates(reqparam_catalogue)
                 ?.observe(this, object : Observer<GetCertificateSuper.Response> {
                     override fun onChanged(obj_account: GetCertificateSuper.Response?) {
                             try {
                                 progressDialog.dismiss()
                                 Log.i("AAAA", "" + obj_account)
                                 // A null reply makes !! throw, and the inner catch logs it and
                                 // closes the dialog.
                                 base64_certificate = obj_account!!.ImageData

                                 if (base64_certificate != null) {
                                     val pureBase64Encoded = base64_certificate
                                     // Flag 0 is Base64.DEFAULT, which accepts the line breaks
                                     // that the Base64 encoders in this class insert.
                                     val decodedBytes = Base64.decode(pureBase64Encoded, 0)
                                     val bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                                     Log.i("AAAA", "Share content")
                                     // Stores the decoded bitmap in the shared image collection,
                                     // titled with the current time in milliseconds, and gets back
                                     // a content URI string that can be passed to another app.
                                     val path =
                                         MediaStore.Images.Media.insertImage(this@AchieverStatusActivity.getContentResolver(), bmp, System.currentTimeMillis().toString() + "", null);
                                     val yourUri = Uri.parse(path);
                                     // Sharing starts only after the image is stored, because the
                                     // send intent needs the stored URI.
                                     shareImageUri(yourUri)

                                 } else {
                                     progressDialog.dismiss()
                                 }
                             } catch (e: Exception) {
                                 Log.i("AAAA", "ERRRROR = " +  e.message.toString())
                                 progressDialog.dismiss()
                             }

                     }
                 })
         } catch (e: Exception) {
             Log.i("AAAA", "ERRRROR = " +  e.message.toString())
             progressDialog.dismiss()
             dialogAchieverError()
         }
     }

    /**
     * Shown only from the outer catch of getAchieverCertificate.
     */
    private fun dialogAchieverError() {

        AlertDialog.Builder(this)
            .setTitle("Achiever Certificate?")
            .setMessage("Please upload your profile picture first..")
            .setPositiveButton("OK") { dialog, whichButton ->
                dialog.dismiss()

            }
            .show();

    }

    /**
     * Starts a plain ACTION_SEND for an image with read permission granted on the URI. No chooser
     * is wrapped around it, so the system decides how to pick a target app.
     */
    internal fun shareImageUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        startActivity(intent)
    }

    /**
     * Inserts a MediaStore row titled with title plus a timestamp such as
     * 03-07-2021-04.15.09.123.PM, writes source into it as a JPEG at quality 50 and returns the
     * row's URI as a string. It returns null when the insert fails or source is null, and in
     * either case it still starts a send intent.
     */
    private fun insertImage(cr: ContentResolver, source: Bitmap?, title: String, description: String): String? {
        var pictureImagePath: String? = null
        val dtfs = SimpleDateFormat("MM-dd-yyyy-hh.mm.ss.SSS.a", Locale.US)
        val formattedDate = dtfs.format(Date())
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, title)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title + formattedDate)
        values.put(MediaStore.Images.Media.DESCRIPTION, description + formattedDate)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())


        var url: Uri? = null


        // If source is null the new row is deleted. Any exception while writing also deletes the
        // row, so a failed write leaves no empty entry behind.
        try {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            if (source != null) {
                val imageOut = cr.openOutputStream(url!!)
                try {
                    source.compress(Bitmap.CompressFormat.JPEG, 50, imageOut)

                } finally {
                    imageOut!!.close()
                }

            } else {
                cr.delete(url!!, null, null)
                url = null
            }

        } catch (e: Exception) {
            if (url != null) {
                cr.delete(url, null, null)
                url = null
            }
        }


        // Only a row that survived the insert and write produces a non-null path.
        if (url != null) {
            pictureImagePath = url.toString()
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, pictureImagePath)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "image/*"
        startActivity(intent)

        return pictureImagePath

    }

    /**
     * Handles any successful activity result without checking requestCode, so ImagePicker results
     * and the gallery pick in selectImage take the same path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ( resultCode == Activity.RESULT_OK) {

            fileUri = data?.data!!
            // Flags 1 and 2 show the picked image stretched to fill the view. Flag 0 shows it
            // through Glide's circle crop, which matches the circular mask applied to the uploaded
            // bytes below.
            if (is_open == 2 || is_open == 1) {
                Glide.with(this)
                    .load(fileUri)
                    .error(R.mipmap.ic_launcher)
                    .into(findViewById<ImageView>(R.id.profile_img))

                    findViewById<ImageView>(R.id.profile_img).scaleType = ImageView.ScaleType.FIT_XY
            } else {
                Glide.with(this)
                    .load(fileUri)
                    .error(R.mipmap.ic_launcher)
                    .apply(RequestOptions.circleCropTransform())
                    .into(findViewById<ImageView>(R.id.profile_img))
            }

            val bytes = ByteArrayOutputStream()
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // Decodes the picked file again through the ContentResolver as ARGB_8888, so the
            // uploaded bytes come from the full file and not from Glide's display copy.
            var bm = contentResolver.openInputStream(fileUri!!)?.use { BitmapFactory.decodeStream(it, null, options) }


            // For flag 0 the bitmap is masked to a circle before encoding. JPEG quality 100 keeps
            // the most detail. Base64.DEFAULT wraps lines, and the result is prefixed to form a
            // data URI.
            if (is_open == 0) {
                getCroppedBitmap(bm!!).compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                val byteArray = bytes.toByteArray()
                val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
                PhotoPath = "data:image/jpeg;base64," + encoded

            } else {
                bm!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                val byteArray = bytes.toByteArray()
                val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
                PhotoPath = "data:image/jpeg;base64," + encoded

            }
            Log.i("AA PhotoPath","" + PhotoPath)
        }
    }

    /**
     * Shown when the list is null or too short for position_selected.
     */
    private fun dialogAchiever() {

        AlertDialog.Builder(this)
            .setTitle("Achiever Certificate?")
            .setMessage("There is no Certificate Available")
            .setPositiveButton("OK") { dialog, whichButton ->
                dialog.dismiss()

            }
            .show();

    }

    /**
     * Encodes the whole image as PNG, for which the quality value 100 is ignored. It returns bare
     * Base64 text with no data-URI prefix.
     */
    fun encodeTobase64(image: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        image!!.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val imageBase64: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
        return imageBase64
    }

    /**
     * Offers camera, gallery or cancel. The gallery pick uses request code 2 and its result is
     * handled in onActivityResult like any other.
     */
    private fun selectImage() {

        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")

        val builder = AlertDialog.Builder(this)

        builder.setTitle("Add Photo!")

        builder.setItems(options) { dialog, item ->

            if (options[item] == "Take Photo") {

                capturePicture()


            } else if (options[item] == "Choose from Gallery") {

                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )

                startActivityForResult(intent, 2)

            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }

        builder.show()

    }

     /**
      * Opens the CameraView inside the relativeLayout container and hides the layout that belongs
      * to the current flag. It also sets the shutter click, so it must run before captureImageView
      * is tapped. It assigns the flag-specific layout field that the picture callback makes
      * visible again.
      */
     fun capturePicture() {

        camera = findViewById<View>(R.id.camerView) as CameraView
        camera.open()

        relativeLayout = findViewById<View>(R.id.relativeLayout) as FrameLayout
        captureImageView = findViewById<View>(R.id.captureImageView) as ImageView

        if (is_open == 0) {
             superTrackConstraintLayout = findViewById<View>(R.id.superTrackConstraintLayout) as ConstraintLayout
            superTrackConstraintLayout.visibility = View.GONE
        }
        else if (is_open == 1){
            superBeginnerLayout = findViewById<View>(R.id.superBeginnerLayout) as LinearLayout
            superBeginnerLayout.visibility = View.GONE
        }
        else if (is_open == 2){
        // For flag 2 the content is set to view2 again before its layout is looked up.
        setContentView(view2)
            superAchieverConstraintLayout = findViewById<View>(R.id.superAchieverConstraintLayout) as ConstraintLayout
            superAchieverConstraintLayout.visibility = View.GONE

        }
        // The camera container is shown last, over the hidden certificate layout.
        relativeLayout.visibility = View.VISIBLE
        camera.setLifecycleOwner(this)

        camera.addCameraListener(object : CameraListener() {

            override fun onPictureTaken(result: PictureResult) {
               // toBitmap delivers its result in a callback. The camera is hidden, the image is
               // written to a file, then it is scaled and encoded, and that all happens inside the
               // callback.
               result.toBitmap({ bitmap: Bitmap? ->
                 relativeLayout.visibility = View.GONE
                   val bitmapC: Bitmap = bitmap!!

                   // The file URI is only logged here, since the data that is kept comes from the
                   // bitmap.
                   val imageUri: Uri = bitmapToUriConverter(bitmap)

                   Log.i("PIPPI", "uri = " + imageUri)
                   if (is_open == 0) {
                       Log.i("PIPPI", "is_open = " + is_open)
                           // Flags 0 and 1 scale to 500x500 (100*5) and flag 2 to 500x650
                           // (100*6+50), matching the 4:4 and 3:4 picker crops. Passing false
                           // skips filtering.
                           resizedBitmap = Bitmap.createScaledBitmap(bitmapC, 100 * 5, 100 * 5, false)
                           superTrackConstraintLayout.visibility = View.VISIBLE

                   } else if (is_open == 1) {
                       Log.i("PIPPI", "is_open = " + is_open)
                           resizedBitmap = Bitmap.createScaledBitmap(bitmapC, 100 * 5, 100 * 5, false)
                           superBeginnerLayout.visibility = View.VISIBLE
                   }

                   else if (is_open == 2){
                       Log.i("PIPPI", "is_open = " + is_open)
                               resizedBitmap = Bitmap.createScaledBitmap(bitmapC, 100 * 5, 100 * 6 + 50, false)

                           superAchieverConstraintLayout.visibility = View.VISIBLE

                   }
                   val bytes = ByteArrayOutputStream()
                   val options = BitmapFactory.Options()
                   options.inPreferredConfig = Bitmap.Config.ARGB_8888
                   // For flag 0 the 500x500 image is shown and stored through the circle mask.
                   // Other flags show it stretched. Both store JPEG at quality 50 as a data URI in
                   // PhotoPath.
                   if (is_open == 0) {
                       findViewById<ImageView>(R.id.profile_img).setImageBitmap(getCroppedBitmap(resizedBitmap))
                       getCroppedBitmap(resizedBitmap).compress(Bitmap.CompressFormat.JPEG, 50, bytes)
                       val byteArray = bytes.toByteArray()
                       val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
                           PhotoPath = "data:image/jpeg;base64," + encoded

                   } else {
                       findViewById<ImageView>(R.id.profile_img).setImageBitmap(resizedBitmap)
                       findViewById<ImageView>(R.id.profile_img).scaleType = ImageView.ScaleType.FIT_XY
                       resizedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
                       val byteArray = bytes.toByteArray()
                       val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)
                       PhotoPath = "data:image/jpeg;base64," + encoded

                       Log.i("JIJIJ","path = " + PhotoPath)
                   }
               })
               val data: ByteArray = result.data


            }
        })
         // Each tap takes one picture, which the listener added above handles.
         captureImageView.setOnClickListener {
             camera.takePicture()
         }
    }

    fun bitmapToUriConverter(mBitmap: Bitmap?): Uri {
        var uri: Uri? = null
        try {
            val file = File(
                this@AchieverStatusActivity!!.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                ), "captured_image.png"
            )
            val out = FileOutputStream(file)
            if (mBitmap != null) {
                // A null bitmap still creates or truncates the file, leaving it empty.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            out.flush()
            out.close()
            val needi = file.absolutePath;

            uri = Uri.fromFile(File(needi))

        } catch (e: Exception) {
            Log.e(
                "Your Error Message",
                "ERRE  = " + e.message!!
            )
            uri = null
        }
        return uri!!
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Needs camera and relativeLayout to be set by capturePicture first. Each call adds another
     * listener, so earlier listeners also run on later pictures. A null bitmap leaves the previous
     * bitmapCaptured on screen.
     */
    fun takePicture() {
        camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                result.toBitmap({ bitmap: Bitmap? ->
                    relativeLayout.visibility = View.GONE
                    if (bitmap != null) {
                        bitmapCaptured = bitmap
                    }
                    findViewById<ImageView>(R.id.profile_img).setImageBitmap(bitmapCaptured)
                })
                val data: ByteArray = result.data


            }
        })
        camera.takePicture()
    }

     /**
      * Returns a copy of the same size with only a centred circle of radius width/2 kept and the
      * rest transparent. A 500x500 bitmap gives a circle at (250,250) with radius 250. A 500x650
      * one gives a circle at (250,325) with radius 250, so strips at the top and bottom are
      * cleared.
      */
     fun getCroppedBitmap(bitmap: Bitmap): Bitmap {

        val output = Bitmap.createBitmap(
            bitmap.width, bitmap
                .height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val color = -0xbdbdbe
        val paint = Paint()
        val rect =
            Rect(0, 0, bitmap.width, bitmap.height)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        // The circle only serves as a mask: its pixels mark where the bitmap will be kept.
        canvas.drawCircle(
            (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat(),
            (bitmap.width / 2).toFloat(), paint
        )
        // SRC_IN draws the source bitmap only where the circle left pixels, so the order matters:
        // the circle must be drawn before this mode is set and the bitmap drawn after it.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

}
