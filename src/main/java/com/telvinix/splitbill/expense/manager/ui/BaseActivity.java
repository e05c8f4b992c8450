/*
 * Fetches a remote text resource each time the activity resumes, parses its first line into ad ids
 * and settings, and stores them through MyPref. The download in getTextFromWeb runs on a
 * background thread. The parsing and every preference write are posted back to the UI thread. The
 * fifth '@' section then chooses a value of "r", "n" or "" for eight keys named after screens.
 * Nothing is returned; other code reads the stored preferences.
 */
package com.telvinix.splitbill.expense.manager.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;
import com.telvinix.splitbill.expense.manager.utils.MyPref;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Any activity extending this class repeats the fetch on every resume, because the work starts in
 * onResume rather than onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until the first onResume; it is only used inside the UI-thread callback.
     */
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh MyPref is assigned before the thread starts, so the posted callback always sees
        // a non-null instance.
        myPref = new MyPref(this);
        // The network read is on its own thread because Android rejects network calls on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result means the fetch threw; an empty list means the response had no
                // lines.
                final List<String>  addressList = getTextFromWeb(EUGeneralHelper.file_url);
                // Posting back to the UI thread keeps all preference writes off the worker thread
                // and in a fixed order.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both null and empty input return here without writing anything, so
                        // earlier stored values survive a failed fetch.
                        if (addressList == null || addressList.size() == 0) {
                            return;
                        }

                        Log.d("debugis",""+ addressList.get(0));

                        // Remote config: sections separated by '@', ad ids within a section by '::'
                        String[] spl= addressList.get(0).split("@");
                        // This guard keeps the reads of spl[2] through spl[6] in bounds.
                        // String.split drops trailing empty strings, so "a@b@c@d@e@f@" yields only
                        // six sections and is ignored.
                        if (spl.length < 7) {
                            return;
                        }


                        String ADX[]; //ADX
                        String ADMOB[]; //ADMOB


                        // Only the first line of the response is parsed, and a line of fewer than
                        // seven '@' sections changes nothing. Sections 0 and 1 are id lists; sections 2 to 6
                        // are stored as single strings. For example,
                        // "a::b::c::d::e::f::g@...@x@y@z@1@w" gives ADX seven ids and a mode of
                        // "1".
                        ADX=spl[0].split("::");
                        Log.d("ADX",""+ ADX.toString());

                        ADMOB=spl[1].split("::");
                        Log.d("ADMOB",""+ ADMOB.toString());


                        String decide= spl[2];
                        Log.d("Decide", decide);

                        String INTER_APPOPEN ="";

                        INTER_APPOPEN= spl[3];
                        Log.d("INTER_APPOPEN", INTER_APPOPEN);

                        String Splash_Exit_Ads ="";
                        Splash_Exit_Ads= spl[4];
                        Log.d("Splash_Exit_Ads", Splash_Exit_Ads);


                        String Check_R0_N1_RN2_NR3 ="";
                        Check_R0_N1_RN2_NR3= spl[5];
                        Log.d("Check_R0_N1_RN2_NR3", Check_R0_N1_RN2_NR3);


                        String SPLASH_BANNER ="";
                        SPLASH_BANNER= spl[6];
                        Log.d("SPLASH_BANNER", SPLASH_BANNER);




                        // A section of at least seven '::' entries is stored in the fixed order
                        // banner, interstitial, native, rewarded, appopen, rectangle banner,
                        // splash banner; an empty or shorter section keeps the stored ids.
                        if (ADX.length >= 7) {
                            myPref.setPref("ADX_banner", ADX[0]);
                            myPref.setPref("ADX_interstitial", ADX[1]);
                            myPref.setPref("ADX_native", ADX[2]);
                            myPref.setPref("ADX_rewarded", ADX[3]);
                            myPref.setPref("ADX_appopen", ADX[4]);
                            myPref.setPref("ADX_rectangle_banner", ADX[5]);
                            myPref.setPref("ADX_banner_splash", ADX[6]);
                        }
                        // The length check is applied to each list on its own, so one provider's
                        // ids can update while the other keeps its old ones.
                        if (ADMOB.length >= 7) {
                            myPref.setPref("ADMOB_banner", ADMOB[0]);
                            myPref.setPref("ADMOB_interstitial", ADMOB[1]);
                            myPref.setPref("ADMOB_native", ADMOB[2]);
                            myPref.setPref("ADMOB_rewarded", ADMOB[3]);
                            myPref.setPref("ADMOB_appopen", ADMOB[4]);
                            myPref.setPref("ADMOB_rectangle_banner", ADMOB[5]);
                            myPref.setPref("ADMOB_banner_splash", ADMOB[6]);
                        }
                        // Unlike the id lists, these five strings are written whenever the line
                        // has seven sections, even if a section is empty.
                        myPref.setPref("decide", decide);


                        myPref.setPref("INTER_APPOPEN", INTER_APPOPEN);

                         myPref.setPref("Splash_Exit_Ads", Splash_Exit_Ads);
                         myPref.setPref("Check_R0_N1_RN2_NR3", Check_R0_N1_RN2_NR3);

                         myPref.setPref("SPLASH_BANNER", SPLASH_BANNER);






                        // The value just stored is read back and compared ignoring case. Any value
                        // other than 0 through 4 leaves the eight keys unchanged. For example, "2"
                        // sets the first three keys to "r" and the remaining five to "n".
                        if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("0")){

                            // Value "0" writes "r" to all eight keys.
                            myPref.setPref("PersonalExpHistory","r");
                            myPref.setPref("GroupExpHistoryActivity","r");
                            myPref.setPref("MainActivity","r");
                            myPref.setPref("RateExitActivity","r");
                            myPref.setPref("SaveBillHistoryActivity","r");
                            myPref.setPref("PdfHistoryActivity","r");
                            myPref.setPref("PersonalExpenseActivity","r");
                            myPref.setPref("GroupExpenseActivity","r");

                        } else if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("1")){

                            // Value "1" writes "n" to all eight keys.
                            myPref.setPref("PersonalExpHistory","n");
                            myPref.setPref("GroupExpHistoryActivity","n");
                            myPref.setPref("MainActivity","n");
                            myPref.setPref("RateExitActivity","n");
                            myPref.setPref("SaveBillHistoryActivity","n");
                            myPref.setPref("PdfHistoryActivity","n");
                            myPref.setPref("PersonalExpenseActivity","n");
                            myPref.setPref("GroupExpenseActivity","n");

                        }else if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("2")){

                            myPref.setPref("PersonalExpHistory","r");
                            myPref.setPref("GroupExpHistoryActivity","r");
                            myPref.setPref("MainActivity","r");
                            myPref.setPref("RateExitActivity","n");
                            myPref.setPref("SaveBillHistoryActivity","n");
                            myPref.setPref("PdfHistoryActivity","n");
                            myPref.setPref("PersonalExpenseActivity","n");
                            myPref.setPref("GroupExpenseActivity","n");
                        }

                        else if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("3")){

                            // Value "3" is the reverse of "2": the first three keys get "n" and
                            // the other five get "r".
                            myPref.setPref("PersonalExpHistory","n");
                            myPref.setPref("GroupExpHistoryActivity","n");
                            myPref.setPref("MainActivity","n");
                            myPref.setPref("RateExitActivity","r");
                            myPref.setPref("SaveBillHistoryActivity","r");
                            myPref.setPref("PdfHistoryActivity","r");
                            myPref.setPref("PersonalExpenseActivity","r");
                            myPref.setPref("GroupExpenseActivity","r");
                        }

                        else if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")){

                            // Value "4" clears all eight keys to empty strings.
                            myPref.setPref("PersonalExpHistory","");
                            myPref.setPref("GroupExpHistoryActivity","");
                            myPref.setPref("MainActivity","");
                            myPref.setPref("RateExitActivity","");
                            myPref.setPref("SaveBillHistoryActivity","");
                            myPref.setPref("PdfHistoryActivity","");
                            myPref.setPref("PersonalExpenseActivity","");
                            myPref.setPref("GroupExpenseActivity","");
                        }


                    }
                });

            }
        }).start();
    }

    /**
     * Blocks until the whole response is read, so it must run off the main thread. It returns one
     * list entry per line, with line terminators removed by readLine.
     */
    public List<String> getTextFromWeb(String urlString) {
        String address;
        List<String> mAddressList = new ArrayList<>();
        try {
            // A malformed URL throws here and is handled by the same catch as I/O failures, giving
            // null.
            URL url = new URL(urlString);
            URLConnection urlConnection = url.openConnection();
            // Try-with-resources closes the input stream whether reading finishes or fails.
            try (InputStream inputStream = urlConnection.getInputStream()) {
                // The bytes are decoded as UTF-8 regardless of any charset the server reports.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                while ((address = bufferedReader.readLine()) != null) {
                    mAddressList.add(address);
                }
            }
            return mAddressList;
        } catch (Exception e) {
            // The exception is only printed. Lines read before the failure are discarded, because
            // the method then falls through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
