/*
 * Downloads a PDF with HTTP GET on a background AsyncTask as soon as it is constructed, saving it
 * in a download folder inside the app's external files directory. The init block derives the file
 * name from the URL and starts DownloadingTask. onPreExecute shows a blocking progress dialog,
 * doInBackground streams the response to disk, and onPostExecute, back on the main thread,
 * dismisses the dialog. The outputFile field carries the result between the phases, with null
 * meaning failure. flagdowload then picks between an alert offering to open the file and a share
 * chooser, both of which reach the file through a FileProvider URI.
 */
package com.valbenia.android.Utility

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.FileProvider
import com.valbenia.android.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a document into the app's external files directory, then offers to open or share it.
 */
class DownloadTask(
    context: Context,
    downloadUrl: String,
    category_nmae: String,
    flagdowload: Int
) {

    /**
     * Created in onPreExecute and dismissed in onPostExecute on both the success and failure
     * paths; because it is not cancelable, it holds the screen for the whole download.
     */
    private var progressDialog: ProgressDialog? = null
    private var downloadUrl: String
    /**
     * Starts with the slash taken from the URL: a URL ending in docs/a.pdf gives "/a.pdf", and
     * File(dir, "/a.pdf") still resolves inside dir.
     */
    private var downloadFileName: String
    private var category_nmae: String
    /**
     * Zero selects the downloaded-alert path in onPostExecute; any other value shares the file
     * instead.
     */
    private var flagdowload: Int
    private val context: Context
    inner class CheckForSDCard {
        //Check If SD Card is present or not method
        fun isSDCardPresent(): Boolean {
            // Only the MEDIA_MOUNTED state counts, so read-only media returns false.
            return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                true
            } else false
        }
    }

    /**
     * Downloads the file in the background; afterwards the document is
     * either offered for opening (flagdowload == 0) or shared.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class DownloadingTask  : AsyncTask<Void?, Void?, Void?>() {
        /**
         * Written on the background thread and read in onPostExecute; set back to null after a
         * caught exception, which marks the download as failed.
         */
        var outputFile: File? = null
        /**
         * Stays null when no external storage is mounted, so the later apkStorage!! throws and the
         * catch reports a failed download.
         */
        var apkStorage: File? = null
        override fun onPreExecute() {
            super.onPreExecute()

            //progress dialog shown while downloading
            progressDialog = ProgressDialog(context)
            progressDialog!!.setTitle("Please wait...")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        /**
         * Runs on the main thread after doInBackground, so dialogs and toasts can be shown
         * directly here.
         */
        override fun onPostExecute(result: Void?) {
            try {
                Log.d("padf name 1",downloadUrl)
                if (outputFile != null) {
                    Log.d("padf name 2",downloadUrl)
                    progressDialog!!.dismiss()
                    if (flagdowload == 0) {
                        val alertDialog: AlertDialog.Builder
                        alertDialog = AlertDialog.Builder(
                            ContextThemeWrapper(
                                context,
                                R.style.AlertDialogCustom
                            )
                        )
                        alertDialog.setTitle(category_nmae + " Pdf")
                        alertDialog.setMessage(category_nmae + " Downloaded Successfully ")
                        alertDialog.setCancelable(false)
                        alertDialog.setPositiveButton(
                            "ok"
                        ) { dialog, which -> }
                        // The open action looks for the file under the name the download saved it
                        // as.
                        alertDialog.setNegativeButton(
                            "Open pdf"
                        ) { dialog, which ->
                            var downloadFileName=this@DownloadTask.downloadFileName
                            val file = File(
                                context.getExternalFilesDir(null),
                                "/Netsurf Download/" + downloadFileName
                            )
                            Log.d("pdf file  response is ", "" + file.exists())
                            if (file.exists()) {
                                // startActivity runs on this new thread. An
                                // ActivityNotFoundException becomes a toast posted back to the
                                // main looper, because a Toast needs a looper thread.
                                Thread {
                                    try {
                                        Log.d("pdf file  name is ", "" + downloadFileName)
                                        val file = File(
                                            context.getExternalFilesDir(null),
                                            "/Netsurf Download/" + downloadFileName
                                        )
                                        // The authority string must match a FileProvider declared
                                        // in the manifest, and the file must lie under its
                                        // configured paths, or getUriForFile throws.
                                        val uri =FileProvider.getUriForFile(
                                            context,
                                            "com.valbenia.android.provider",
                                            file
                                        )
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        // Grants the viewing app read access to the content URI,
                                        // which it could not open otherwise.
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        intent.setDataAndType(uri,"application/pdf")
                                        context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        Handler(Looper.getMainLooper()).post {
                                            Toast.makeText(
                                                context,
                                                "No application found to open the pdf.",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                }.start()
                            } else {
                                Toast.makeText(
                                    context,
                                    "File path is incorrect.",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        alertDialog.show()
                        Toast.makeText(
                            context,
                            "Document Downloaded Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        var downloadFileName: String?
                        downloadFileName=this@DownloadTask.downloadFileName
                        Log.d("pdf file  name is ", "" + downloadFileName)
                        val file = File(
                            context.getExternalFilesDir(null),
                            "/Netsurf Download/" + downloadFileName
                        )
                        // Any exception here, such as a provider path mismatch, is caught below
                        // and only logged, with no message shown to the user.
                        val outputFileUri = FileProvider.getUriForFile(context, "com.valbenia.android.provider", file)
                                val shareIntent = Intent(Intent.ACTION_SEND)
                            .setType("application/pdf")
                            .putExtra(Intent.EXTRA_STREAM, outputFileUri)
                            .putExtra(Intent.EXTRA_SUBJECT, "Saring is Caring")
                            .putExtra(Intent.EXTRA_TEXT, "" + category_nmae)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        context.startActivity(Intent.createChooser(shareIntent, "Share Image Using"))
                    }
                } else {
                    // Reached when doInBackground cleared outputFile, for example after a network
                    // error or when no storage was mounted.
                    progressDialog!!.dismiss()
                    Toast.makeText(
                        context,
                        "Download Failed",
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e("RRRRRR", "Download Failed")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("RRRRRR", "Download Failed with Exception - " + e.localizedMessage)
            }
            super.onPostExecute(result)
        }

        /**
         * Runs off the main thread, which is why the no-storage toast is posted to the main looper
         * instead of being shown directly.
         */
        override fun doInBackground(vararg arg0: Void?): Void? {
            try {
                val url = URL(downloadUrl)
                val c: HttpURLConnection = url.openConnection() as HttpURLConnection
                c.requestMethod = "GET"
                c.connect()
                // A non-200 status is only logged. For error statuses, reading c.inputStream below
                // throws, and the catch turns that into a failed download.
                if (c.responseCode != HttpURLConnection.HTTP_OK) {
                    Log.e(
                        "RRRRRR",
                        "Server returned HTTP " + c.responseCode
                                + " " + c.responseMessage
                    )
                }


                if ((CheckForSDCard().isSDCardPresent())) {
                    //if external sd card is present creating directory
                    apkStorage = File(
                        context.getExternalFilesDir(null),
                        "/Netsurf Download"
                    )
                } else {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            context,
                            "Oops!! There is no SD Card.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                //if specified not exist create new
                if (!apkStorage!!.exists()) {
                    // mkdir creates only this one level; its parent is the app's external files
                    // directory.
                    apkStorage!!.mkdir()
                    Log.e(TAG, "Directory Created.")
                }
                // An existing file of the same name is reused, and FileOutputStream truncates it,
                // so a repeat download overwrites it.
                outputFile = File(
                    apkStorage,
                    downloadFileName
                ) //Create Output file in Main File

                //create new file if not exist
                if (!outputFile!!.exists()) {
                    outputFile!!.createNewFile()
                    Log.e("RRRRRR", "File Created")
                }
                val fos = FileOutputStream(outputFile)
                try {
                    val `is`: InputStream = c.inputStream
                    try {
                        val buffer = ByteArray(1024)
                        var len1 = 0
                        // Copies in 1024-byte chunks until read returns -1; len1 holds each
                        // chunk's byte count, which can be smaller than the buffer.
                        while (`is`.read(buffer).also { len1 = it } != -1) {
                            fos.write(buffer, 0, len1)
                        }
                    } finally {
                        `is`.close()
                    }
                } finally {
                    // Once the output file is open, the stream is closed and the connection
                    // released even if the copy throws.
                    fos.close()
                    c.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing outputFile is the only failure signal onPostExecute sees; a partly
                // written file stays on disk.
                outputFile = null
                Log.e(
                    "RRRRRR",
                    "Download Error Exception " + e.message
                )
            }
            return null
        }
    }
    companion object {
        private const val TAG = "Download Task"
    }
    /**
     * This block ends by executing the task, so constructing a DownloadTask starts the download at
     * once, with no separate start call.
     */
    init {
        this.context = context
        this.downloadUrl = ""
        this.category_nmae=""
        this.downloadFileName = ""
        this.downloadUrl =downloadUrl
        this.category_nmae = category_nmae
        // lastIndexOf keeps the slash in the name. A URL with no slash gives -1, so substring
        // throws and the constructor fails before any download starts.
        val downloadFileName = downloadUrl.substring(
            downloadUrl.lastIndexOf('/'),
            downloadUrl.length
        ) //Create file name by picking download file name from URL
        this.downloadFileName = downloadFileName
        Log.e("RRRRRR", "TT 1$downloadFileName")
        this.flagdowload=flagdowload
        //Start Downloading Task
        val downloadingTask: DownloadingTask = DownloadingTask()
        // AsyncTask.execute must be invoked on the main thread, so DownloadTask must be
        // constructed there too.
        downloadingTask.execute()
    }
}
