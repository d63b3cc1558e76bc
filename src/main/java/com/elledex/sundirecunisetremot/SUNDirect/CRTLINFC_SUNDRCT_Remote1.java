/*
 * Shows a full-screen, portrait remote-control screen whose buttons send infrared codes through
 * the device's ConsumerIrManager, with a favourite toggle and banner and interstitial ads.
 * onCreate parses each hex code string once with hex2ir into an IRCommand, a carrier frequency
 * plus an on/off pattern, and hands it to a ClickListener bound to one button. Every press goes
 * through a small state machine held in static flags shared by all instances. The first press asks
 * whether the remote works, and later presses either transmit or walk the user through help
 * popups. Leaving by the back arrow, the back key or the number-pad button shows the interstitial
 * first when it has loaded, and opens the next screen once it closes.
 */
package com.elledex.sundirecunisetremot.SUNDirect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.elledex.sundirecunisetremot.CRTLINFC_SUNDRCT_CustomScrollView;
import com.elledex.sundirecunisetremot.CRTLINFC_SUNDRCT_HomeActivity;
import com.elledex.sundirecunisetremot.CRTLINFC_SUNDRCT_PrefrenceHelper;
import com.elledex.sundirecunisetremot.CRTLINFC_SUNDRCT_SplashActivity;
import com.elledex.sundirecunisetremot.CRTLINFC_SUNDRCT_Utils;
import com.elledex.sundirecunisetremot.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

public class CRTLINFC_SUNDRCT_Remote1 extends AppCompatActivity {

    ImageView back, btnFav;
    String name;
    /**
     * Null when the system offers no consumer IR service. Setup still continues. A press in the
     * working state then throws at hasIrEmitter inside onClick's try block and ends in the catch,
     * which only vibrates.
     */
    private ConsumerIrManager irManager;
    Vibrator vibrator;
    public static Handler mHandler = new Handler();

    /**
     * These flags are static, so the answers outlive this screen and any reopening of it for as
     * long as the process lives. isFirsttime gates the opening question. isWork is tested before
     * isNotWork, so presses transmit whenever isWork is true, even though the first Yes also sets
     * isNotWork. notWork1st and notWork1st2nd choose which help step the not-working path shows
     * next, and each flips to false once its step has run.
     */
    public static boolean isFirsttime = true, isWork = false, isNotWork = false, notWork1st = true, notWork1st2nd = true;

    FrameLayout adContainerView;
    private AdView adView1;
    /**
     * Created once in onCreate and shared by the three exit paths. Each path installs its own
     * listener right before show, so closing the ad leads to the destination of whichever path
     * showed it.
     */
    InterstitialAd interstitialAd;
    ImageView btnNumber;

    /**
     * Builds the window, starts both ad loads and warns when there is no IR emitter. It then wires
     * the favourite toggle and every remote button. It reads the "name" extra from the launching
     * intent, so it expects that extra to be present.
     */
    @SuppressLint("WrongViewCast")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features and flags must be requested before setContentView adds content, so these
        // calls come first.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.crtlinfc_sundrct_remote1);

        CRTLINFC_SUNDRCT_CustomScrollView scrollView = findViewById(R.id.ScrollView);
        scrollView.setEnableScrolling(true);

        back = findViewById(R.id.back);

        // Both ads start loading here so the interstitial can be ready before the user leaves. The
        // exit handlers only check isLoaded and never start a load themselves.
        loadAdaptiveBannerRemFrontSunDi();
        loadInterstitialRemFrontSunDi();

        // Back arrow. If the interstitial is ready, HomeActivity opens only after the ad closes;
        // otherwise it opens at once. This activity is not finished in either case.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The listener is set just before show, so this tap decides where
                            // closing the ad leads.
                            startActivity(new Intent(CRTLINFC_SUNDRCT_Remote1.this, CRTLINFC_SUNDRCT_HomeActivity.class));
                        }
                    });
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(CRTLINFC_SUNDRCT_Remote1.this, CRTLINFC_SUNDRCT_HomeActivity.class));
                }
            }
        });

        // Getting CONSUMER_IR_SERVICE needs API 19, which is what the KITKAT RequiresApi guard on
        // onCreate covers.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // This only warns the user and does not return. The buttons are still wired, and on such
        // devices a press in the working state ends in vibration instead of transmission.
        if (irManager == null || !irManager.hasIrEmitter()) {
            Log.e("AndroidInfraredDemo", "Cannot found IR Emitter on the device");
            Toast.makeText(getApplicationContext(), "Cannot found IR Emitter on the device", Toast.LENGTH_LONG).show();
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Opens the number-pad screen under the same ad-first rule as the back arrow.
        findViewById(R.id.btnNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(CRTLINFC_SUNDRCT_Remote1.this, CRTLINFC_SUNDRCT_Numberbuttons.class));
                        }
                    });
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(CRTLINFC_SUNDRCT_Remote1.this, CRTLINFC_SUNDRCT_Numberbuttons.class));
                }
            }
        });

        btnFav = findViewById(R.id.btnFav);

        // The remote's name is the key kept in the shared favourites list. The heart starts
        // pressed only when the list already holds this exact string.
        name = getIntent().getExtras().getString("name");
        if (CRTLINFC_SUNDRCT_Utils.favList != null && CRTLINFC_SUNDRCT_Utils.favList.contains(name)) {
            btnFav.setImageResource(R.drawable.fav_heart_press);
        } else {
            btnFav.setImageResource(R.drawable.fav_heart_unpress);
        }

        // Toggles this name in the shared favourites list. After every change it saves the whole
        // list under "fav_list", so the in-memory list and the stored copy stay in step.
        btnFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null list counts as "not a favourite", so the first tap always goes to the add
                // branch.
                if (CRTLINFC_SUNDRCT_Utils.favList != null && CRTLINFC_SUNDRCT_Utils.favList.contains(name)) {
                    CRTLINFC_SUNDRCT_Utils.favList.remove(name);
                    btnFav.setImageResource(R.drawable.fav_heart_unpress);
                    CRTLINFC_SUNDRCT_PrefrenceHelper.setCaptionsList("fav_list", CRTLINFC_SUNDRCT_Utils.favList, CRTLINFC_SUNDRCT_Remote1.this);

                } else {

                    // The list is created lazily on the first add. Both add branches run only when
                    // the name is absent, so this handler never stores a name twice.
                    if (CRTLINFC_SUNDRCT_Utils.favList == null) {
                        CRTLINFC_SUNDRCT_Utils.favList = new ArrayList<String>();
                        CRTLINFC_SUNDRCT_Utils.favList.add(name);
                        btnFav.setImageResource(R.drawable.fav_heart_press);
                        CRTLINFC_SUNDRCT_PrefrenceHelper.setCaptionsList("fav_list", CRTLINFC_SUNDRCT_Utils.favList, CRTLINFC_SUNDRCT_Remote1.this);

                    } else {

                        CRTLINFC_SUNDRCT_Utils.favList.add(name);
                        btnFav.setImageResource(R.drawable.fav_heart_press);
                        CRTLINFC_SUNDRCT_PrefrenceHelper.setCaptionsList("fav_list", CRTLINFC_SUNDRCT_Utils.favList, CRTLINFC_SUNDRCT_Remote1.this);
                    }

                }

            }
        });

        // Each button gets its own ClickListener holding an IRCommand parsed once here, so a press
        // does no string parsing. Some buttons share a code: lang and menu both send CMD_TV_MENU,
        // list and left both send CMD_TV_LEFT, and games, reminder and recall all send
        // CMD_TV_HELP.
        findViewById(R.id.stb_power).setOnClickListener(new ClickListener(hex2ir(CMD_TV_POWER)));
        findViewById(R.id.stb_home).setOnClickListener(new ClickListener(hex2ir(CMD_TV_HOME)));
        findViewById(R.id.stb_lang).setOnClickListener(new ClickListener(hex2ir(CMD_TV_MENU)));
        findViewById(R.id.stb_audio).setOnClickListener(new ClickListener(hex2ir(CMD_TV_AUDIO)));

        findViewById(R.id.stb_one).setOnClickListener(new ClickListener(hex2ir(CMD_TV_ONE)));
        findViewById(R.id.stb_two).setOnClickListener(new ClickListener(hex2ir(CMD_TV_TWO)));
        findViewById(R.id.stb_three).setOnClickListener(new ClickListener(hex2ir(CMD_TV_THREE)));
        findViewById(R.id.stb_four).setOnClickListener(new ClickListener(hex2ir(CMD_TV_FOUR)));

        findViewById(R.id.stb_five).setOnClickListener(new ClickListener(hex2ir(CMD_TV_FIVE)));
        findViewById(R.id.stb_six).setOnClickListener(new ClickListener(hex2ir(CMD_TV_SIX)));
        findViewById(R.id.stb_seven).setOnClickListener(new ClickListener(hex2ir(CMD_TV_SEVEN)));
        findViewById(R.id.stb_eight).setOnClickListener(new ClickListener(hex2ir(CMD_TV_EIGHT)));

        findViewById(R.id.stb_nine).setOnClickListener(new ClickListener(hex2ir(CMD_TV_NINE)));
        findViewById(R.id.stb_list).setOnClickListener(new ClickListener(hex2ir(CMD_TV_LEFT)));
        findViewById(R.id.stb_zero).setOnClickListener(new ClickListener(hex2ir(CMD_TV_ZERO)));
        findViewById(R.id.stb_games).setOnClickListener(new ClickListener(hex2ir(CMD_TV_HELP)));


        findViewById(R.id.stb_reminder).setOnClickListener(new ClickListener(hex2ir(CMD_TV_HELP)));
        findViewById(R.id.stb_fav).setOnClickListener(new ClickListener(hex2ir(CMD_TV_FAV)));
        findViewById(R.id.stb_info).setOnClickListener(new ClickListener(hex2ir(CMD_TV_INFO)));
        findViewById(R.id.stb_guide).setOnClickListener(new ClickListener(hex2ir(CMD_TV_GUIDE)));

        findViewById(R.id.stb_menu).setOnClickListener(new ClickListener(hex2ir(CMD_TV_MENU)));
        findViewById(R.id.stb_exit).setOnClickListener(new ClickListener(hex2ir(CMD_TV_EXIT)));
        findViewById(R.id.stb_recall).setOnClickListener(new ClickListener(hex2ir(CMD_TV_HELP)));
        findViewById(R.id.stb_tv).setOnClickListener(new ClickListener(hex2ir(CMD_TV_TV)));

        findViewById(R.id.stb_up).setOnClickListener(new ClickListener(hex2ir(CMD_TV_UP)));
        findViewById(R.id.stb_down).setOnClickListener(new ClickListener(hex2ir(CMD_TV_DOWN)));
        findViewById(R.id.stb_left).setOnClickListener(new ClickListener(hex2ir(CMD_TV_LEFT)));
        findViewById(R.id.stb_right).setOnClickListener(new ClickListener(hex2ir(CMD_TV_RIGHT)));

        findViewById(R.id.stb_ok).setOnClickListener(new ClickListener(hex2ir(CMD_TV_OK)));
        findViewById(R.id.stb_red).setOnClickListener(new ClickListener(hex2ir(CMD_TV_RED)));
        findViewById(R.id.stb_yellow).setOnClickListener(new ClickListener(hex2ir(CMD_TV_YELLOW)));
        findViewById(R.id.stb_blue).setOnClickListener(new ClickListener(hex2ir(CMD_TV_BLUE)));

        findViewById(R.id.stb_green).setOnClickListener(new ClickListener(hex2ir(CMD_TV_GREEN)));
        findViewById(R.id.stb_chup).setOnClickListener(new ClickListener(hex2ir(CMD_TV_CHUP)));
        findViewById(R.id.stb_chdown).setOnClickListener(new ClickListener(hex2ir(CMD_TV_CHDOWN)));
        findViewById(R.id.stb_org).setOnClickListener(new ClickListener(hex2ir(CMD_TV_ORGANISER)));

        findViewById(R.id.stb_mute).setOnClickListener(new ClickListener(hex2ir(CMD_TV_MUTE)));
        findViewById(R.id.stb_act).setOnClickListener(new ClickListener(hex2ir(CMD_TV_ACTIVE)));
        findViewById(R.id.stb_volup).setOnClickListener(new ClickListener(hex2ir(CMD_TV_VOLUP)));
        findViewById(R.id.stb_voldown).setOnClickListener(new ClickListener(hex2ir(CMD_TV_VOLDOWN)));
    }

    /**
     * Builds a new InterstitialAd on each onCreate and starts one load with the consent-aware
     * request from ConsentSDK. The unit id is read from a static field on the splash activity.
     */
    private void loadInterstitialRemFrontSunDi() {
        interstitialAd = new InterstitialAd(CRTLINFC_SUNDRCT_Remote1.this);
        interstitialAd.setAdUnitId(CRTLINFC_SUNDRCT_SplashActivity.fullscreen_rem_front);
        AdRequest adRequest = ConsentSDK.getAdRequest(CRTLINFC_SUNDRCT_Remote1.this);
        interstitialAd.loadAd(adRequest);
    }

    /**
     * The AdView is added to its container before its size is set and the load starts. The size
     * comes from getAdSize, so the banner spans the screen width.
     */
    private void loadAdaptiveBannerRemFrontSunDi() {
        adContainerView = findViewById(R.id.ad_view_container);
        adView1 = new AdView(CRTLINFC_SUNDRCT_Remote1.this);
        adView1.setAdUnitId(CRTLINFC_SUNDRCT_SplashActivity.banner_rem_front);
        adContainerView.addView(adView1);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView1.setAdSize(adSize);
        // Start loading the ad in the background.
        adView1.loadAd(ConsentSDK.getAdRequest(CRTLINFC_SUNDRCT_Remote1.this));

    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates. For example, 1080 px at density 2.75 gives 392.7, which becomes 392.
        // The adaptive-size call below takes this width in density-independent units.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Back key override. It does not call super, so this activity is never finished here.
     * HomeActivity is started on top of it, after the interstitial when one is ready.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(CRTLINFC_SUNDRCT_Remote1.this, CRTLINFC_SUNDRCT_HomeActivity.class));
                }
            });
            interstitialAd.show();
        } else {
            startActivity(new Intent(CRTLINFC_SUNDRCT_Remote1.this, CRTLINFC_SUNDRCT_HomeActivity.class));
        }
    }

    /**
     * Each code that onCreate passes to hex2ir is a string of four-digit hex words separated by
     * single spaces. hex2ir discards the first, third and fourth words, reads the second as the
     * frequency value, and turns every remaining word into one pattern entry.
     */
    private static final String CMD_TV_INFO = "0000 0074 0000 0017 0060 0020 0010 0010 0010 0010 0010 001F 0010 0020 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 001F 0010 0010 0020 001F 0020 0010 0010 113E";

    private static final String CMD_TV_GUIDE = "0000 0074 0000 0018 0060 0020 0010 0010 0010 0010 0010 001F 0010 0020 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 001F 0010 0010 0020 0010 0010 001F 0010 0010 0010 1131";

    private static final String CMD_TV_HELP = "0000 0073 0000 0018 0061 0021 0010 0010 0010 0010 0010 001F 0010 0021 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 001F 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 1165";

    private static final String CMD_TV_HOME = "0000 0073 0000 0018 0061 0021 0010 0010 0010 0010 0010 001F 0010 0021 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 001F 0010 0010 0010 0010 0010 0010 0020 001F 0010 0010 0010 1154";

    private static final String CMD_TV_TV = "0000 0073 0000 0019 0061 0021 0010 0010 0010 0010 0010 001F 0010 0021 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 001F 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 1155";

    private static final String CMD_TV_FAV = "0000 0073 0000 0019 0060 0020 0010 0011 0010 0010 0010 0020 0010 0020 0021 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0020 0011 0010 0010 0010 0010 0010 0020 0010 0010 0010 0B5A";

    private static final String CMD_TV_MUTE = "0000 0073 0000 0018 0060 0020 0010 0011 0010 0011 0010 0020 0010 0020 0021 0011 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0B6C";

    private static final String CMD_TV_ACTIVE = "0000 0074 0000 0017 0060 0020 0010 0010 0010 0010 0010 001F 0010 0020 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 001F 0020 001F 0020 113F";

    private static final String CMD_TV_ORGANISER = "0000 0073 0000 0019 0060 0020 0010 0010 0010 0011 0010 0020 0010 0020 0021 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0020 0010 0010 0010 0010 0011 0010 0010 0010 0011 0010 0020 0010 0B5A";

    private static final String CMD_TV_OK = "0000 0072 0000 0018 0060 0020 0010 0011 0010 0011 0010 0020 0010 0020 0021 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0020 0011 0010 0011 0010 0020 0010 0010 0010 0B5C";

    private static final String CMD_TV_UP = "0000 0073 0000 001F 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0011 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0011 0010 0021 0020 0020 0020 0010 0010 0020 0010 0011 0010 0011 0010 09E2";

    private static final String CMD_TV_RED = "0000 0073 0000 001E 005F 0020 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 0010 0020 0020 09EE";

    private static final String CMD_TV_CHDOWN = "0000 0073 0000 001F 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0021 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0020 0ECA";

    private static final String CMD_TV_LEFT = "0000 0073 0000 001E 0060 0021 0010 0010 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0011 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0010 0010 0021 0020 0020 0020 0011 0010 0020 0020 0020 0010 09E0";

    private static final String CMD_TV_DOWN = "0000 0073 0000 001E 0060 0021 0010 0010 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0011 0010 0010 0020 0021 0010 0010 0020 0020 0010 0010 0020 0010 0010 0011 0010 0021 0020 0020 0020 0011 0010 0020 0010 0010 0020 09EE";

    private static final String CMD_TV_GREEN = "0000 0073 0000 001F 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0021 0020 0011 0010 0020 0020 0011 0010 0010 0010 0020 0010 09DE";

    private static final String CMD_TV_YELLOW = "0000 0073 0000 001F 005F 0020 0010 0010 0010 0010 0010 0020 0010 001F 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0EAE";

    private static final String CMD_TV_BLUE = "0000 0074 0000 0020 005F 0020 0010 0010 0010 0010 0010 0020 0010 001F 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 09D2";

    private static final String CMD_TV_VOLUP = "0000 0072 0000 0020 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 09DF";

    private static final String CMD_TV_VOLDOWN = "0000 0072 0000 001F 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0011 0010 0010 0010 0011 0010 0011 0020 0021 0010 0010 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0011 0020 0020 0010 0010 0010 0010 0020 09F2";

    private static final String CMD_TV_POWER = "0000 0072 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0010 0011 0010 09F1";

    private static final String CMD_TV_MENU = "0000 0073 0000 001E 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0020 0020 0020 0020 0020 0020 0010 0011 0010 09E5";

    private static final String CMD_TV_EXIT = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0011 0010 0011 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09F3";

    private static final String CMD_TV_AUDIO = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0011 0010 0011 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09F3";

    private static final String CMD_TV_BACK = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0011 0010 0011 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09F3";

    private static final String CMD_TV_ZERO = "0000 0072 0000 0021 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0010 0020 0021 0010 0011 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0010 0010 0011 0010 0011 0010 0010 0010 0011 0010 0010 0010 0EC3";

    private static final String CMD_TV_UNIV = "0000 006C 0022 0002 0156 00A9 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 05E3 0156 0054 0016 0E3B";

    private static final String CMD_TV_ONE = "0000 0072 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0ECF";

    private static final String CMD_TV_TWO = "0000 0072 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0ECA";

    private static final String CMD_TV_THREE = "0000 0073 0000 0020 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0021 0010 0010 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09EE";

    private static final String CMD_TV_FOUR = "0000 0073 0000 0020 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0021 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0EB8";

    private static final String CMD_TV_FIVE = "0000 0073 0000 001F 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0021 0010 0010 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09ED";

    private static final String CMD_TV_SIX = "0000 0073 0000 0020 0060 0021 0010 0010 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0011 0010 0021 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0010 09E4";

    private static final String CMD_TV_SEVEN = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0011 0010 0010 0020 0021 0010 0010 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0011 0010 09F4";

    private static final String CMD_TV_EIGHT = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0020 0020 0010 0011 0010 0010 0010 0010 0010 0011 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0011 0010 0021 0010 0010 0010 0011 0010 0010 0020 0020 0010 0010 0010 0011 0010 09E4";

    private static final String CMD_TV_NINE = "0000 0073 0000 001F 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0010 0010 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0011 0010 0021 0010 0010 0010 0011 0010 0010 0020 0020 0010 0010 0020 0EBC";

    private static final String CMD_TV_CHUP = "0000 0073 0000 0020 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0021 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0EBA";

    private static final String CMD_TV_MOVIE = "38000,346,173,25,16,25,16,25,16,26,16,25,16,25,16,25,16,25,16,25,58,25,58,26,58,25,58,25,58,25,58,25,16,25,58,26,16,25,58,25,58,25,58,26,16,25,16,25,16,25,16,25,58,25,16,25,16,25,16,25,58,26,58,25,58,25,58,25,1739,346,79,25,5000";

    private static final String CMD_TV_RIGHT = "0000 0072 0000 001E 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0021 0010 0011 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0020 0020 0020 0011 0010 0020 0020 0011 0010 09FA";

    private static final String CMD_TV_SHOWCASE = "0000 0072 0000 0018 0060 0020 0010 0011 0010 0011 0010 0020 0010 0020 0021 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0020 0011 0010 0011 0010 0011 0010 0011 0010 0020 0020 0B6D";

    /**
     * Pairs a carrier frequency in hertz with alternating on/off durations in microseconds, the
     * two arguments ConsumerIrManager.transmit takes. hex2ir builds a fresh array for each
     * command, and only this object holds it.
     */
    static class IRCommand {
        private final int freq;
        private final int[] pattern;

        IRCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    /**
     * Splits on single spaces into a mutable ArrayList so words can be removed from the front.
     * Every word is parsed base 16, so a non-hex word, or an empty word from a doubled space,
     * throws NumberFormatException. Because onCreate calls this, such a throw stops the screen
     * from starting.
     */
    private IRCommand hex2ir(String hex) {
        ArrayList<String> list = new ArrayList<>(Arrays.asList(hex.split(" ")));

        // Removing index 0 shifts the list, so after this the frequency word is again at index 0.
        list.remove(0);
        // fixme 序列第一个参数为 0000 说明一般会有一截头部数据

        int frequency = Integer.parseInt(list.remove(0), 16);

        // fixme 删除toggle及按键重复码
        list.remove(0);
        // Two more front removals drop the third and fourth words. The pattern length therefore
        // depends only on how many words remain, not on any value held in the removed words.
        list.remove(0);

        // Worked example with a frequency word of 006D (109): 109 × 0.241246 = 26.2958, and 1 000
        // 000 / 26.2958 = 38028.9, which the int cast truncates to 38028 Hz.
        double carrierPeriod = frequency * 0.241246;
        int carrierFrequency = (int) (1000 * 1000 / carrierPeriod);

        // Integer division gives whole microseconds per carrier cycle. With the example, 1 000 000
        // / 38028 = 26.3, truncated to 26, so every duration below is a multiple of 26.
        int pulse = 1000 * 1000 / carrierFrequency;

        // Sized from the words left after the four removals, so each of them becomes exactly one
        // entry.
        final int[] pattern = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            // Each word is multiplied by the cycle length. With 26 µs per cycle, a word of 0010
            // (16) becomes 416 µs. The order is kept, so entries keep alternating on and off
            // starting with on, the layout transmit expects.
            pattern[i] = Integer.parseInt(list.get(i), 16) * pulse;
        }

        // transmit receives the computed, truncated frequency, not the raw word.
        return new IRCommand(carrierFrequency, pattern);
    }

    /**
     * Holds one button's prebuilt IRCommand. The static flags, not the command, decide what a
     * press does, and the command is used only in the working state.
     */
    private class ClickListener implements View.OnClickListener {
        private final IRCommand cmd;

        ClickListener(IRCommand cmd) {
            this.cmd = cmd;
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onClick(View v) {

            // First press in the process. It asks whether the remote works and sends nothing for
            // this press. Yes moves to the working state, so the next press transmits. No records
            // isNotWork and at once shows the help step chosen by notWork1st and notWork1st2nd.
            if (isFirsttime) {
                final Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this, R.style.MaterialDialogSheet);
                dialog.setContentView(R.layout.crtlinfc_sundrct_dialog); // your custom view.
                ImageView no = dialog.findViewById(R.id.no_remote);
                ImageView yes = dialog.findViewById(R.id.yes_remote);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isNotWork is set too, but isWork is tested first, so it has no effect
                        // while isWork stays true.
                        isWork = true;
                        isNotWork = true;
                        isFirsttime = false;
                        dialog.cancel();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFirsttime is cleared on both answers, so this question is asked only
                        // once per process.
                        isFirsttime = false;
                        isNotWork = true;
                        dialog.cancel();

                        // These three steps mirror the isNotWork branch below. The difference is
                        // that Yes in the second and third sheets here only closes the sheet and
                        // leaves isWork false, so the next press still takes the not-working path.
                        if (notWork1st) {
                            Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                            dialog.setContentView(R.layout.crtlinfc_sundrct_popup_one);
                            dialog.show();
                            ImageView imageView = dialog.findViewById(R.id.btnGotit);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            // Cleared after the tip shows, so the next not-working press moves on
                            // to the second sheet.
                            notWork1st = false;
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        } else if (notWork1st2nd) {
                            // Second step. It asks again, and No plays the settings animation for
                            // 4 seconds before swapping it for the final popup.
                            final Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this, R.style.MaterialDialogSheet);
                            dialog.setContentView(R.layout.crtlinfc_sundrct_dialog); // your custom view.
                            ImageView no = dialog.findViewById(R.id.no_remote);
                            ImageView yes = dialog.findViewById(R.id.yes_remote);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                                    dialog.setContentView(R.layout.crtlinfc_sundrct_popup_gif);
                                    dialog.show();
                                    final ImageView settingGif = dialog.findViewById(R.id.setting_gif);
                                    Glide.with(CRTLINFC_SUNDRCT_Remote1.this).asGif().load(R.raw.setting_small).into(settingGif);

                                    // postDelayed runs the runnable on this thread's looper after
                                    // 4000 ms. It first dismisses the animation dialog captured
                                    // from the enclosing handler, then declares its own dialog of
                                    // the same name for the final popup.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                                            dialog.setContentView(R.layout.crtlinfc_sundrct_popup_ops);
                                            dialog.show();
                                            ImageView imageView = dialog.findViewById(R.id.btnOk);
                                            imageView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                                        }
                                    }, 4000);
                                    // Set when No is tapped, not when the delay ends. A press
                                    // during those 4 seconds therefore already takes the else
                                    // branch, which shows the same sheet.
                                    notWork1st2nd = false;
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }

                            });
                            dialog.show();
                        } else {
                            // Same sheet as the step above. It is reached once notWork1st2nd is
                            // false and repeats for every later No on this path.
                            final Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this, R.style.MaterialDialogSheet);
                            dialog.setContentView(R.layout.crtlinfc_sundrct_dialog); // your custom view.
                            ImageView no = dialog.findViewById(R.id.no_remote);
                            ImageView yes = dialog.findViewById(R.id.yes_remote);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                                    dialog.setContentView(R.layout.crtlinfc_sundrct_popup_gif);
                                    dialog.show();
                                    final ImageView settingGif = dialog.findViewById(R.id.setting_gif);
                                    Glide.with(CRTLINFC_SUNDRCT_Remote1.this).asGif().load(R.raw.setting_small).into(settingGif);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                                            dialog.setContentView(R.layout.crtlinfc_sundrct_popup_ops);
                                            dialog.show();
                                            ImageView imageView = dialog.findViewById(R.id.btnOk);
                                            imageView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                                        }
                                    }, 4000);
                                    notWork1st2nd = false;
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }

                            });
                            dialog.show();

                        }
                    }
                });
                dialog.show();
                // The transparent window background lets the custom layout draw its own edges,
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else if (isWork) {
                // Always true here, because the first branch takes every press while isFirsttime
                // is set. Each press buzzes for 50 ms, and the command is logged before sending.
                if (!isFirsttime) {
                    try {
                        vibrator.vibrate(50);
                        Log.d("Remote", "frequency: " + cmd.freq);
                        Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

                        // hasIrEmitter is checked again on each press. If irManager is null, the
                        // call throws and the catch vibrates, and any exception from transmit ends
                        // the same way. A second 50 ms buzz therefore means nothing was sent.
                        if (irManager.hasIrEmitter()) {
                            irManager.transmit(cmd.freq, cmd.pattern);
                        } else {
                            vibrator.vibrate(50);
                        }
                    } catch (Exception e) {
                        vibrator.vibrate(50);
                    }
                }
            } else if (isNotWork) {

                // Not-working path, first press: shows the one-time tip and clears notWork1st.
                if (notWork1st) {
                    Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                    dialog.setContentView(R.layout.crtlinfc_sundrct_popup_one);
                    dialog.show();
                    ImageView imageView = dialog.findViewById(R.id.btnGotit);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    notWork1st = false;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                } else if (notWork1st2nd) {
                    // Second step on this path. Unlike the nested copy above, Yes here moves to
                    // the working state.
                    final Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this, R.style.MaterialDialogSheet);
                    dialog.setContentView(R.layout.crtlinfc_sundrct_dialog); // your custom view.
                    ImageView no = dialog.findViewById(R.id.no_remote);
                    ImageView yes = dialog.findViewById(R.id.yes_remote);
                    // Yes here clears isNotWork and sets isWork, so the next press transmits.
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isWork = true;
                            isNotWork = false;
                            dialog.cancel();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                            dialog.setContentView(R.layout.crtlinfc_sundrct_popup_gif);
                            dialog.show();
                            final ImageView settingGif = dialog.findViewById(R.id.setting_gif);
                            Glide.with(CRTLINFC_SUNDRCT_Remote1.this).asGif().load(R.raw.setting_small).into(settingGif);

                            // Shown for 4 seconds before the runnable dismisses it and opens the
                            // final popup with its own dismiss button.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                                    dialog.setContentView(R.layout.crtlinfc_sundrct_popup_ops);
                                    dialog.show();
                                    ImageView imageView = dialog.findViewById(R.id.btnOk);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                                }
                            }, 4000);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Cleared as soon as No is tapped, so later presses get the else
                            // sheet, which behaves the same way.
                            notWork1st2nd = false;

                        }
                    });
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                } else {
                    // Reached on every not-working press once both one-shot flags are false. Yes
                    // still switches to the working state, so the user can leave this loop on any
                    // press.
                    final Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this, R.style.MaterialDialogSheet);
                    dialog.setContentView(R.layout.crtlinfc_sundrct_dialog); // your custom view.
                    ImageView no = dialog.findViewById(R.id.no_remote);
                    ImageView yes = dialog.findViewById(R.id.yes_remote);
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isWork = true;
                            isNotWork = false;
                            dialog.cancel();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                            dialog.setContentView(R.layout.crtlinfc_sundrct_popup_gif);
                            dialog.show();
                            final ImageView settingGif = dialog.findViewById(R.id.setting_gif);
                            Glide.with(CRTLINFC_SUNDRCT_Remote1.this).asGif().load(R.raw.setting_small).into(settingGif);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Remote1.this);
                                    dialog.setContentView(R.layout.crtlinfc_sundrct_popup_ops);
                                    dialog.show();
                                    ImageView imageView = dialog.findViewById(R.id.btnOk);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                                }
                            }, 4000);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            notWork1st2nd = false;
                        }
                    });
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
    }

    /**
     * Marks consent as handled in the private "consentpreff" file. apply updates the in-memory
     * copy at once and writes to disk in the background, so isConsentDone sees true immediately in
     * this process.
     */
    void setPref() {
        SharedPreferences sharedPreferences = getSharedPreferences("consentpreff", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    /**
     * Reads the flag that setPref writes. It returns false when the flag was never written.
     */
    boolean isConsentDone() {
        SharedPreferences sharedPreferences = getSharedPreferences("consentpreff", MODE_PRIVATE);

        return sharedPreferences.getBoolean("isDone", false);
    }


    /**
     * True only when there is an active network and it reports itself connected. When there is no
     * active network, the info is null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
