/*
 * Runs the launch screen. It shows an animated logo and loads ad identifiers from local
 * preferences. When online, it fetches a '#'-separated list of key$value entries for this package,
 * overwrites and saves the known keys, and then hands control to next() on the UI thread. next()
 * asks for ad consent when needed. It then either shows a full-screen ad or waits three seconds
 * and defers to the application's ad helper, and every path ends by opening the main activity and
 * closing this one.
 */
package com.elledex.sundirecunisetremot;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CRTLINFC_SUNDRCT_SplashActivity extends AppCompatActivity {

    /**
     * Opened on the "bdcPref" file in getOnlineIds; the same editor is reused inside the network
     * callback to save the fetched values.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;

    public static boolean isLoaded;

    private ConsentSDK consentSDK;

    /**
     * Set only from the fetched config, and to true only when the value is "0"; it is never saved
     * to preferences, so a launch without a successful fetch keeps its current static value, false
     * by default, and it picks the branch in loadInterstitial.
     */
    public static boolean appopen_fullscreen_on_splash;

    InterstitialAd interstitialAd;

    ImageView remotename;
    ImageView gifRmt;

    /**
     * Ad identifiers, public and static so other classes can read them after this screen finishes;
     * "11" is the fallback when neither the preferences nor the fetch supply a value.
     */
    public static String banner_start = "11";
    public static String banner_option = "11";
    public static String banner_rem_front = "11";
    public static String banner_rem_back = "11";
    public static String fullscreen_splash = "11";
    public static String fullscreen_start = "11";
    public static String fullscreen_rem_front = "11";
    public static String nativeid_start = "11";
    public static String nativeid_option = "11";
    public static String nativeid_fav = "11";
    public static String nativeid_exit = "11";
    public static String appopen = "11";
    public static String pubid = "11";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtlinfc_sundrct_activity_splash);


        remotename = findViewById(R.id.remotename);
        gifRmt = findViewById(R.id.gifRmt);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;


        // Sizes the title image as a fraction of the screen, scaled from an 823x133 design on
        // 1080x1920: a 720x1280 screen gives 720*823/1080 = 548 and 1280*133/1920 = 88 pixels,
        // since integer division truncates.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 823 / 1080, height * 133 / 1920);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        remotename.setLayoutParams(layoutParams);

        Glide.with(this).asGif().load(R.raw.gifremote).into(gifRmt);

        // Starts the config load; everything after, including leaving the splash, follows from its
        // callbacks.
        getOnlineIds();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied permission in request 123, or an empty result array, shows a toast and closes
        // the app.
        if (requestCode == 123) {
            if (grantResults.length > 0) {

                for (int f : grantResults) {
                    if (f == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this, " First   You Didn't allow the Important permission !", Toast.LENGTH_SHORT).show();
                        closeNow();
                        return;
                    }

                }

            } else {
                Toast.makeText(this, " First   You Didn't allow the Important permission !", Toast.LENGTH_SHORT).show();
                closeNow();
            }
        }

    }

    private void closeNow() {

        // finishAffinity, available from API 16, closes this activity and those below it in the
        // task with the same affinity; older releases can only finish this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            finish();
        }

    }


    private void getOnlineIds() {
        sharedPreferences = getSharedPreferences("bdcPref", MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        // Cached values are loaded first so the ad IDs are still set when offline or when the
        // fetch fails.
        banner_start = sharedPreferences.getString("banner_start", "11");
        banner_option = sharedPreferences.getString("banner_option", "11");
        banner_rem_front = sharedPreferences.getString("banner_rem_front", "11");
        banner_rem_back = sharedPreferences.getString("banner_rem_back", "11");
        fullscreen_splash = sharedPreferences.getString("fullscreen_splash", "11");
        fullscreen_start = sharedPreferences.getString("fullscreen_start", "11");
        fullscreen_rem_front = sharedPreferences.getString("fullscreen_rem_front", "11");
        nativeid_start = sharedPreferences.getString("nativeid_start", "11");
        nativeid_option = sharedPreferences.getString("nativeid_option", "11");
        nativeid_fav = sharedPreferences.getString("nativeid_fav", "11");
        nativeid_exit = sharedPreferences.getString("nativeid_exit", "11");
        appopen = sharedPreferences.getString("appopen", "11");
        pubid = sharedPreferences.getString("pubid", "11");

        if (isNetworkAvailable()) {

            try {
                OkHttpClient client = new OkHttpClient();
                // The config file is named after the package, so each build reads its own entries.
                String url = "http://config-host.example/" + getPackageName() + ".txt";
                Request request = new Request.Builder()
                        .url(url)
                        .build();

                // enqueue runs the request off the main thread and calls back on an OkHttp worker
                // thread, which is why each path posts next() back with runOnUiThread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        runOnUiThread(new Runnable() {
                            public void run() {

                                next();

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx reply keeps the cached values and proceeds as if offline.
                        if (!response.isSuccessful()) {
                            response.close();
                            runOnUiThread(new Runnable() {
                                public void run() {

                                    next();

                                }
                            });
                        } else {
                            Headers responseHeaders = response.headers();
                            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                                System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                            }

                            // Body is a list of "key$value" entries separated by '#'
                            String responseBody = response.body().string().trim();
                            // Example: "banner_start$abc#pubid$xyz" splits into two entries,
                            // setting banner_start to "abc" and pubid to "xyz"; unknown keys fall
                            // through the switch and are ignored.
                            String[] arrTemp = responseBody.split("#");
                            int i = 0;
                            while (i < arrTemp.length) {

                                // The dollar sign is escaped because split takes a regex in which
                                // a bare $ means end of input. An entry with no $, or "key$" whose
                                // empty tail split drops, yields one element and is skipped below.
                                // An empty body gives one empty entry and changes nothing.
                                String[] pair = arrTemp[i].split("\\$");
                                String tagstring = pair[0].trim();

                                if (pair.length < 2) {
                                    i++;
                                    continue;
                                }

                                switch (tagstring) {

                                    case "banner_start":
                                        banner_start = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "banner_option":
                                        banner_option = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "banner_rem_front":
                                        banner_rem_front = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "banner_rem_back":
                                        banner_rem_back = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "fullscreen_splash":
                                        fullscreen_splash = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "fullscreen_start":
                                        fullscreen_start = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "fullscreen_rem_front":
                                        fullscreen_rem_front = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "nativeid_start":
                                        nativeid_start = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "nativeid_option":
                                        nativeid_option = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "nativeid_fav":
                                        nativeid_fav = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "nativeid_exit":
                                        nativeid_exit = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "appopen_fullscreen_on_splash":
                                        if (arrTemp[i].split("\\$")[1].trim().equalsIgnoreCase("0"))
                                            appopen_fullscreen_on_splash = true;
                                        else
                                            appopen_fullscreen_on_splash = false;
                                        break;

                                    case "appopen":
                                        appopen = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                    case "pubid":
                                        pubid = arrTemp[i].split("\\$")[1].trim();
                                        break;

                                }

                                i++;
                            }

                            // Every value is written back, including ones the reply did not
                            // contain, so the cache always mirrors the current static fields.
                            myEdit.putString("banner_start", banner_start);
                            myEdit.putString("banner_option", banner_option);
                            myEdit.putString("banner_rem_front", banner_rem_front);
                            myEdit.putString("banner_rem_back", banner_rem_back);
                            myEdit.putString("fullscreen_splash", fullscreen_splash);
                            myEdit.putString("fullscreen_start", fullscreen_start);
                            myEdit.putString("fullscreen_rem_front", fullscreen_rem_front);
                            myEdit.putString("nativeid_start", nativeid_start);
                            myEdit.putString("nativeid_option", nativeid_option);
                            myEdit.putString("nativeid_fav", nativeid_fav);
                            myEdit.putString("nativeid_exit", nativeid_exit);
                            myEdit.putString("appopen", appopen);
                            myEdit.putString("pubid", pubid);

                            // commit blocks until written; this callback already runs off the main
                            // thread, so the UI is not held, and the values are stored before
                            // next() runs.
                            myEdit.commit();

                            runOnUiThread(new Runnable() {
                                public void run() {

                                    next();

                                }
                            });

                        }
                    }
                });

            } catch (Exception ex) {
                // If building or enqueueing the request throws, the splash still continues with
                // the cached IDs.
                next();

            }

        } else {
            next();
        }

    }

    /**
     * Must run after the IDs are settled, because initConsentSDK passes pubid to the consent
     * builder.
     */
    void next() {

        initConsentSDK(getApplicationContext());

        // The consent dialog appears only while the done flag is unset, only with a connection,
        // and only for users the SDK places in the EEA; every other case goes straight to the ad
        // step.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(getApplicationContext())) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean userPrefersAdFree) {
                    // Consent is recorded as done before the dialog is dismissed, so later
                    // launches skip this branch whatever the user chose.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    loadInterstitial();
                }

            });
        } else {
            loadInterstitial();
        }
    }

    private void loadInterstitial() {

        // True loads a one-off interstitial with the fullscreen_splash ID; false waits three
        // seconds and uses the application's ad helper.
        if (appopen_fullscreen_on_splash) {

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(fullscreen_splash);
            interstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {

                    finish();
                    startActivity(new Intent(CRTLINFC_SUNDRCT_SplashActivity.this, CRTLINFC_SUNDRCT_MainActivity.class));

                }

                public void onAdFailedToLoad(LoadAdError i) {
                    finish();
                    startActivity(new Intent(CRTLINFC_SUNDRCT_SplashActivity.this, CRTLINFC_SUNDRCT_MainActivity.class));
                }

                public void onAdLoaded() {
                    // The ad is shown as soon as it loads; closing it or a load failure both move
                    // on to the main screen, so the splash always exits on this path.
                    interstitialAd.show();
                }
            });

            // The request comes from ConsentSDK so it reflects the stored consent choice.
            AdRequest adRequest = ConsentSDK.getAdRequest(this);
            interstitialAd.loadAd(adRequest);

        } else {

            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    Application application = getApplication();
                    // Without the custom application class there is no ad helper, so the main
                    // screen opens straight away.
                    if (!(application instanceof CRTLINFC_SUNDRCT_MyApplication)) {

                        startActivity(new Intent(CRTLINFC_SUNDRCT_SplashActivity.this, CRTLINFC_SUNDRCT_MainActivity.class));
                        finish();

                        return;
                    }

                    ((CRTLINFC_SUNDRCT_MyApplication) application).showAdIfAvailable(
                            CRTLINFC_SUNDRCT_SplashActivity.this,
                            new CRTLINFC_SUNDRCT_MyApplication.OnShowAdCompleteListener() {

                                // Opening the main screen waits on this callback from the helper.
                                public void onShowAdComplete() {


                                    startActivity(new Intent(CRTLINFC_SUNDRCT_SplashActivity.this, CRTLINFC_SUNDRCT_MainActivity.class));
                                    finish();

                                }
                            });
                }
            }, 3000);

        }

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network or it is not yet connected; checked both before
        // fetching and before asking for consent.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(pubid)
                .build();
    }

    /**
     * setPref and isConsentDone share the "isDone" flag in the "consentpreff" file; apply saves it
     * in the background.
     */
    void setPref() {
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        SharedPreferences prefs = getSharedPreferences("consentpreff", MODE_PRIVATE);
        return prefs.getBoolean("isDone", false);
    }

}
