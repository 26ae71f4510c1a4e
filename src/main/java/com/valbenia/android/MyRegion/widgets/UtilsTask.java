/*
 * Static helpers used by screens: they build share, dial, SMS and add-contact intents, check
 * connectivity, validate phone numbers with two regexes, format amounts, count days between two
 * date strings, and write bitmaps as PNG files into the public Downloads folder. No instance is
 * needed. The only state is two static screen-metric caches, filled on first use and reused
 * afterwards. The image writers and getShareFilePath share one naming scheme, share_image_ plus a
 * caller-given name plus .png, so a file written by one can be found through the other's path.
 */
package com.valbenia.android.MyRegion.widgets;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.valbenia.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UtilsTask {
    /**
     * An optional +91 prefix with an optional dash or space, then a 7, 8 or 9 followed by nine
     * more digits, ten digits in all; a ten-digit string starting with 6 fails.
     */
    private static final String MOBILE_NUMBER_MATCHER = "^(\\+91[\\-\\s]?)?[789]\\d{9}$";
    /**
     * A first digit plus two to four more (a three- to five-digit prefix), an optional dash or
     * space, then six to eight digits; spaces are not stripped before this check.
     */
    private static final String LANDLINE_NUMBER_MATCHER = "^[0-9]\\d{2,4}[\\-\\s]?\\d{6,8}$";

    /**
     * Screen-metric caches where 0 means not yet computed; once set they are reused for the rest
     * of the process, whatever Context later calls pass.
     */
    private static int centerPoint;
    private static int deviceHeight;

    /**
     * True only when an active network exists and reports both available and connected; any
     * exception, such as from a null activity, is printed and yields false.
     */
    public static boolean isNetworkAvailable(Activity formActivity) {
        boolean available = false;
        /** Getting the system's connectivity service */
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) formActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
                available = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * Every call shows the system chooser, so the user picks the target app each time.
     */
    public static void startShare(String url, Activity formActivity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        formActivity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Same check as isNetworkAvailable, but it takes any Context rather than only an Activity.
     */
    public static boolean isNetworkAvailables(Context formActivity) {
        boolean available = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) formActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
                available = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            available = false;
        }
        return available;
    }

    /**
     * A null view does nothing. Otherwise the keyboard is hidden through the view's window token
     * and the view loses focus. Exceptions are printed, not thrown.
     */
    public static void hideKeyboard(Context context, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.clearFocus();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getDimension already converts the dimension to pixels; a null context gives 0.
     */
    public static float getFragmentTopMargin(final Context context) {
        if (context != null) {
            return context.getResources().getDimension(R.dimen.action_bar_height);
        }
        return 0;
    }

    /**
     * Tries the mobile pattern first, then the landline pattern on the unmodified input; a null
     * number throws from the mobile check.
     */
    public static boolean validateContactNumber(final String phoneNo) {
        if (validateMobileNumber(phoneNo)) {
            return true;
        } else if (validateLandLineNumber(phoneNo)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean validateMobileNumber(final String mobileNumber) {
        // Removing spaces means digits split by spaces still match, and a space after +91 passes
        // only because it is removed.
        String number = mobileNumber.replace(" ", "");
        if (number.matches(MOBILE_NUMBER_MATCHER)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean validateLandLineNumber(final String landLineNumber) {
        if (landLineNumber.matches(LANDLINE_NUMBER_MATCHER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The height in pixels is halved with integer division, then divided by density to give
     * density-independent units: 1920 px at density 3.0 gives 960 / 3.0 = 320. A result of 0
     * leaves the cache empty, so it is computed again next time.
     */
    public static int getDeviceCenterPoint(Context context) {
        if (centerPoint == 0) {
            final int maxHeight = context.getResources().getDisplayMetrics().heightPixels;
            final float density = context.getResources().getDisplayMetrics().density;
            centerPoint = (int) ((maxHeight / 2) / (density));
        }
        return centerPoint;
    }

    public static int getDeviceHeight(Context context) {
        if (deviceHeight == 0) {
            deviceHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        return deviceHeight;
    }

    public static void startShareurl(String url, Activity formActivity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        formActivity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void startShareIntent(String uriStr, Activity activity) {


        if (uriStr != null) {

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "" + uriStr);
            intent.setType("text/*");
            activity.startActivity(Intent.createChooser(intent, "Share Image"));

        } else {
            Toast.makeText(activity, "Failed share", Toast.LENGTH_SHORT).show();
        }
    }

    public static void startImageShareIntent(Uri uri, Activity activity) {
        try {
            if (uri != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");


                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(intent, "Share Image"));
            } else {
                Toast.makeText(activity, "Image doesn't exist on local disk.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }



    /**
     * ACTION_DIAL only fills the dialer with the trimmed number, and the user places the call. A
     * null activity does nothing, and a null number throws.
     */
    public static void startCalling(String mobile, Activity mActivity) {

        if (mActivity != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile.trim()));
            mActivity.startActivity(intent);
        }
    }

    public static String getLocalBitmapUri(Bitmap bmp, String uniqueName) {
        if (bmp == null) {
            return null;
        }

        Uri bmpUri = null;
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "share_image_" + uniqueName + ".png");
            // FileOutputStream does not create missing parent folders.
            file.getParentFile().mkdirs();

            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bmpUri != null) {
            return bmpUri.toString();
        } else {
            return null;
        }
    }

    public static String getShareFilePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/share_image_";
    }

    /**
     * Captures the view's drawing cache into the same share_image_<uniqueName>.png file. The
     * method returns null in every case, so callers find the file through getShareFilePath plus
     * uniqueName and .png.
     */
    public static String getImageFromView(ImageView iv, String uniqueName) {
        iv.setDrawingCacheEnabled(true);
        Bitmap bmp = iv.getDrawingCache();
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "share_image_" + uniqueName + ".png");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queues the URL with DownloadManager and saves it in the named public folder under the URL's
     * last path segment. Returns the queue id for later status lookups, or 0 with nothing queued
     * when the URL is null.
     */
    public static long startDownloadImage(String imageUri, Activity activity, DownloadManager downloadManager, String folderName) {

        if (imageUri != null) {
            Uri Download_Uri = Uri.parse(imageUri);
            String filename = Download_Uri.getLastPathSegment();
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

//Set whether this download may proceed over a roaming connection.
            request.setAllowedOverRoaming(false);
//Set the title of this download, to be displayed in notifications (if enabled).

            request.setTitle(filename);

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

//Set the public destination directory for the downloaded file

            request.setDestinationInExternalPublicDir(folderName, filename);
            long Download_ID = downloadManager.enqueue(request);
            return Download_ID;
        }
        return 0;
    }

    /**
     * The pattern keeps no fraction digits, so the value rounds half-even to a whole number. Under
     * a comma-separator locale, 1500.5 becomes 1,500. The catch branches fall back to the plain
     * double text.
     */
    public static String getFormattedAmount(double amount) {
        String formattedprice = amount+"";
        try {
            formattedprice = new DecimalFormat("##,##,##0").format(amount);
        } catch (NumberFormatException e) {
            formattedprice = amount + "";
        } catch (NullPointerException e) {
            formattedprice = amount + "";
        }
        return formattedprice;
    }


    /**
     * Both strings must hold a two-digit day, a separator, a two-digit month, a separator and the
     * year, as in dd/MM/yyyy; only positions 0-1, 3-4 and 6 onward are read. The result is toDate
     * minus fromDate in days and is negative when toDate is earlier. Short or non-numeric input
     * throws.
     */
    public static int numberOfDays(String fromDate, String toDate) {
        int dayCount = 0;
        // Both calendars start at the current time, and only year, month and day are replaced, so
        // their times of day match and the difference is whole days.
        Calendar arrivalTime = new GregorianCalendar();
        Calendar departTime = new GregorianCalendar();

        StringBuffer arrivalDateBuffer = new StringBuffer(fromDate);
        String stringToConvert = arrivalDateBuffer.substring(6);
        String stringTo = arrivalDateBuffer.substring(3, 5);
        String stringTds = arrivalDateBuffer.substring(0, 2);

        int convetedToInt = Integer.parseInt(stringToConvert);
        // Calendar months are zero-based
        int convetedToInts = Integer.parseInt(stringTo) - 1;
        int convetedToIntS = Integer.parseInt(stringTds);
        arrivalTime.set(convetedToInt, convetedToInts, convetedToIntS);

        StringBuffer departureTimeBuffer = new StringBuffer(toDate);
        String departureStringToConvert = departureTimeBuffer.substring(6);
        String departureStringTo = departureTimeBuffer.substring(3, 5);
        String departureStringTds = departureTimeBuffer.substring(0, 2);


        int departureConvetedToInt = Integer.parseInt(departureStringToConvert);
        int departureConvetedToInts = Integer.parseInt(departureStringTo) - 1;
        int departureConvetedToIntS = Integer.parseInt(departureStringTds);
        departTime.set(departureConvetedToInt, departureConvetedToInts, departureConvetedToIntS);
        Date arrivalDate = arrivalTime.getTime();
        Date departDate = departTime.getTime();


        dayCount = daysBetween(arrivalDate, departDate);
        return dayCount;
    }


    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 fits in an int. The division rounds to the nearest whole
     * day, absorbing a daylight saving hour.
     */
    private static int daysBetween(Date d1, Date d2) {
        int daysCount = (int) Math.round((d2.getTime() - d1.getTime()) / (double) (1000 * 60 * 60 * 24));
        return daysCount;
    }

    /**
     * Opens the contacts insert screen with the phone and name filled in; the user confirms the
     * save. A null activity does nothing.
     */
    public static void AddContact(String phoneNumber, String name, Activity mActivity){

        if (mActivity != null) {
            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Opens an SMS composer addressed to the number with an empty body, but only when some
     * installed app can handle smsto; otherwise nothing happens.
     */
    public static void Smst(String mobile,Activity mActivity) {

        if (mActivity != null) {
            Intent intentsms = new Intent(Intent.ACTION_SENDTO);
            intentsms.setData(Uri.parse("smsto:" + mobile));
            intentsms.putExtra("sms_body", "");
            if (intentsms.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(intentsms);
            }
        }
    }

}
