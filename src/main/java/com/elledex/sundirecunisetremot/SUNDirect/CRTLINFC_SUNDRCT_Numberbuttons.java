/*
 * Shows an infrared remote screen whose buttons each send one fixed command from the phone's IR
 * emitter. onCreate sets up the layout, loads a banner ad and scrolls a locked scroll view to its
 * bottom. It then turns each hex command string into an IRCommand through hex2ir and attaches one
 * to every button through a ClickListener. Whether a press transmits or opens a chain of yes/no
 * and help dialogs depends on static flags held in CRTLINFC_SUNDRCT_Remote1. Those flags are
 * shared with other screens, so the answers given here change how later presses behave on every
 * screen that reads them. The back arrow and the system back key both start HomeActivity.
 */
package com.elledex.sundirecunisetremot.SUNDirect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.elledex.sundirecunisetremot.CRTLINFC_SUNDRCT_CustomScrollView;
import com.elledex.sundirecunisetremot.CRTLINFC_SUNDRCT_HomeActivity;
import com.elledex.sundirecunisetremot.CRTLINFC_SUNDRCT_SplashActivity;
import com.elledex.sundirecunisetremot.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CRTLINFC_SUNDRCT_Numberbuttons extends AppCompatActivity {

    /**
     * Each command is a list of four-digit hex words separated by single spaces, and hex2ir parses
     * it once in onCreate. A string in any other shape throws NumberFormatException while onCreate
     * runs. Only the strings passed to hex2ir below are ever transmitted.
     */
    private static final String CMD_TV_DOWN = "0000 0073 0000 001E 0060 0021 0010 0010 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0011 0010 0010 0020 0021 0010 0010 0020 0020 0010 0010 0020 0010 0010 0011 0010 0021 0020 0020 0020 0011 0010 0020 0010 0010 0020 09EE";
    private static final String CMD_TV_UP = "0000 0073 0000 001F 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0011 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0011 0010 0021 0020 0020 0020 0010 0010 0020 0010 0011 0010 0011 0010 09E2";
    private static final String CMD_TV_LEFT = "0000 0073 0000 001E 0060 0021 0010 0010 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0011 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0010 0010 0021 0020 0020 0020 0011 0010 0020 0020 0020 0010 09E0";
    private static final String CMD_TV_RIGHT = "0000 0072 0000 001E 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0021 0010 0011 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0020 0020 0020 0011 0010 0020 0020 0011 0010 09FA";
    private static final String CMD_TV_OK = "0000 0072 0000 0018 0060 0020 0010 0011 0010 0011 0010 0020 0010 0020 0021 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0020 0011 0010 0011 0010 0020 0010 0010 0010 0B5C";

    private static final String CMD_TV_VOLUP = "0000 0072 0000 0020 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 09DF";
    private static final String CMD_TV_VOLDOWN = "0000 0072 0000 001F 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0011 0010 0010 0010 0011 0010 0011 0020 0021 0010 0010 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0011 0020 0020 0010 0010 0010 0010 0020 09F2";
    private static final String CMD_TV_CHUP = "0000 0073 0000 0020 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0021 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0EBA";
    private static final String CMD_TV_CHDOWN = "0000 0073 0000 001F 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0021 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0020 0ECA";
    private static final String CMD_TV_ZERO = "0000 0072 0000 0021 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0010 0020 0021 0010 0011 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0010 0010 0011 0010 0011 0010 0010 0010 0011 0010 0010 0010 0EC3";
    private static final String CMD_TV_ONE = "0000 0072 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0ECF";
    private static final String CMD_TV_TWO = "0000 0072 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0ECA";
    private static final String CMD_TV_THREE = "0000 0073 0000 0020 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0021 0010 0010 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09EE";
    private static final String CMD_TV_FOUR = "0000 0073 0000 0020 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0021 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0EB8";
    private static final String CMD_TV_FIVE = "0000 0073 0000 001F 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0021 0010 0010 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09ED";
    private static final String CMD_TV_SIX = "0000 0073 0000 0020 0060 0021 0010 0010 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0011 0010 0021 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0010 09E4";
    private static final String CMD_TV_SEVEN = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0011 0010 0010 0020 0021 0010 0010 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0011 0010 09F4";
    private static final String CMD_TV_EIGHT = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0020 0020 0010 0011 0010 0010 0010 0010 0010 0011 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0011 0010 0021 0010 0010 0010 0011 0010 0010 0020 0020 0010 0010 0010 0011 0010 09E4";
    private static final String CMD_TV_NINE = "0000 0073 0000 001F 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0010 0010 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0011 0010 0021 0010 0010 0010 0011 0010 0010 0020 0020 0010 0010 0020 0EBC";

    private static final String CMD_TV_MUTE = "0000 0073 0000 0018 0060 0020 0010 0011 0010 0011 0010 0020 0010 0020 0021 0011 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0B6C";
    private static final String CMD_TV_POWER = "0000 0072 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0010 0011 0010 09F1";
    private static final String CMD_TV_ACTIVE = "0000 0074 0000 0017 0060 0020 0010 0010 0010 0010 0010 001F 0010 0020 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 001F 0020 001F 0020 113F";

    private static final String CMD_TV_AUDIO = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0011 0010 0011 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09F3";
    private static final String CMD_TV_BACK = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0011 0010 0011 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09F3";
    private static final String CMD_TV_HELP = "0000 0073 0000 0018 0061 0021 0010 0010 0010 0010 0010 001F 0010 0021 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 001F 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 1165";
    private static final String CMD_TV_HOME = "0000 0073 0000 0018 0061 0021 0010 0010 0010 0010 0010 001F 0010 0021 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 001F 0010 0010 0010 0010 0010 0010 0020 001F 0010 0010 0010 1154";
    private static final String CMD_TV_EXIT = "0000 0073 0000 0020 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0020 0020 0010 0010 0010 0011 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0011 0010 0011 0010 0011 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09F3";
    private static final String CMD_TV_MENU = "0000 0073 0000 001E 0060 0021 0010 0011 0010 0011 0010 0020 0010 0020 0031 0020 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0020 0020 0010 0011 0010 0011 0010 0011 0010 0011 0020 0011 0010 0020 0020 0020 0010 0011 0020 0011 0010 0011 0010 0021 0020 0020 0020 0020 0020 0020 0010 0011 0010 09E5";
    private static final String CMD_TV_RED = "0000 0073 0000 001E 005F 0020 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 0010 0020 0020 09EE";
    private static final String CMD_TV_GREEN = "0000 0073 0000 001F 0060 0021 0010 0010 0010 0010 0010 0020 0010 0020 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0021 0020 0011 0010 0020 0020 0011 0010 0010 0010 0020 0010 09DE";
    private static final String CMD_TV_YELLOW = "0000 0073 0000 001F 005F 0020 0010 0010 0010 0010 0010 0020 0010 001F 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0EAE";
    private static final String CMD_TV_BLUE = "0000 0074 0000 0020 005F 0020 0010 0010 0010 0010 0010 0020 0010 001F 0031 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0011 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 09D2";

    private static final String CMD_TV_GUIDE = "0000 0074 0000 0018 0060 0020 0010 0010 0010 0010 0010 001F 0010 0020 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 001F 0010 0010 0020 0010 0010 001F 0010 0010 0010 1131";
    private static final String CMD_TV_INFO = "0000 0074 0000 0017 0060 0020 0010 0010 0010 0010 0010 001F 0010 0020 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 001F 0010 0010 0020 001F 0020 0010 0010 113E";
    private static final String CMD_TV_MOVIE = "38000,346,173,25,16,25,16,25,16,26,16,25,16,25,16,25,16,25,16,25,58,25,58,26,58,25,58,25,58,25,58,25,16,25,58,26,16,25,58,25,58,25,58,26,16,25,16,25,16,25,16,25,58,25,16,25,16,25,16,25,58,26,58,25,58,25,58,25,1739,346,79,25,5000";
    private static final String CMD_TV_TV = "0000 0073 0000 0019 0061 0021 0010 0010 0010 0010 0010 001F 0010 0021 0022 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 001F 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 1155";
    private static final String CMD_TV_FAV = "0000 0073 0000 0019 0060 0020 0010 0011 0010 0010 0010 0020 0010 0020 0021 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0020 0011 0010 0010 0010 0010 0010 0020 0010 0010 0010 0B5A";
    private static final String CMD_TV_ORGANISER = "0000 0073 0000 0019 0060 0020 0010 0010 0010 0011 0010 0020 0010 0020 0021 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0020 0010 0010 0010 0010 0011 0010 0010 0010 0011 0010 0020 0010 0B5A";
    private static final String CMD_TV_SHOWCASE = "0000 0072 0000 0018 0060 0020 0010 0011 0010 0011 0010 0020 0010 0020 0021 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0010 0010 0011 0020 0011 0010 0011 0010 0011 0010 0011 0010 0020 0020 0B6D";
    private static final String CMD_TV_UNIV = "0000 006C 0022 0002 0156 00A9 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 05E3 0156 0054 0016 0E3B";

    /**
     * Obtained in onCreate and used only in ClickListener.onClick, inside a try block. If it is
     * null, the NullPointerException from hasIrEmitter is caught there, and the press only
     * vibrates.
     */
    private ConsumerIrManager irManager;
    /**
     * Gives a 50 ms buzz on each transmit attempt. It also gives that buzz when the device has no
     * emitter or the transmit throws, so the user feels the same response either way.
     */
    Vibrator vibrator;
    ImageView back;
    /**
     * Created in code rather than inflated, then placed into adContainerView by
     * loadAdaptiveBannerRemBackSunDi.
     */
    private AdView adView1;
    FrameLayout adContainerView;
    ImageView btnFront;

    /**
     * Needs API 19 because ConsumerIrManager and CONSUMER_IR_SERVICE first appeared in Android 4.4
     * (KitKat). Each hex2ir result is built here once, so the click handlers never parse strings.
     */
    @SuppressLint("WrongViewCast")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crtlinfc_sundrct_remote1_back);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        final CRTLINFC_SUNDRCT_CustomScrollView scrollView = findViewById(R.id.ScrollView);
        back = findViewById(R.id.back);

        // Runs after setContentView because it looks up ad_view_container in the inflated layout.
        loadAdaptiveBannerRemBackSunDi();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new HomeActivity instead of finishing this one, which is the same thing
                // onBackPressed does.
                startActivity(new Intent(CRTLINFC_SUNDRCT_Numberbuttons.this,CRTLINFC_SUNDRCT_HomeActivity.class));
            }
        });

        btnFront = findViewById(R.id.btnFront);
        btnFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CRTLINFC_SUNDRCT_Numberbuttons.this,CRTLINFC_SUNDRCT_Remote1.class);
                // Sends the string extra under the key "name" along with the intent that opens
                // Remote1.
                intent.putExtra("name","CRTLINFC_SUNDRCT_Remote1");
                startActivity(intent);
            }
        });

        // At this point the view may not be laid out yet, so getBottom can still be 0 and this
        // call may do nothing. The posted fullScroll below covers that case.
        scrollView.scrollTo(0, scrollView.getBottom());

        // View.post runs the Runnable once the view is attached and laid out, when the content
        // height is known, so FOCUS_DOWN reaches the real bottom.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Passes false to the custom scroll view after the scroll to the bottom has been queued,
        // so the queued fullScroll still runs first.
        scrollView.setEnableScrolling(false);

        // Every button gets its own ClickListener that holds a parsed IRCommand. All buttons share
        // the same dialog and flag logic in onClick and differ only in the command they send.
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

        // stb_list and stb_left are given the same LEFT command, so both send identical signals.
        findViewById(R.id.stb_list).setOnClickListener(new ClickListener(hex2ir(CMD_TV_LEFT)));
        findViewById(R.id.stb_zero).setOnClickListener(new ClickListener(hex2ir(CMD_TV_ZERO)));
        // stb_games, stb_reminder and stb_recall (further down) all send the same HELP command.
        findViewById(R.id.stb_games).setOnClickListener(new ClickListener(hex2ir(CMD_TV_HELP)));
        findViewById(R.id.stb_reminder).setOnClickListener(new ClickListener(hex2ir(CMD_TV_HELP)));
        findViewById(R.id.stb_fav).setOnClickListener(new ClickListener(hex2ir(CMD_TV_FAV)));

        findViewById(R.id.stb_info).setOnClickListener(new ClickListener(hex2ir(CMD_TV_INFO)));
        findViewById(R.id.stb_guide).setOnClickListener(new ClickListener(hex2ir(CMD_TV_GUIDE)));
        // stb_menu sends the same MENU command as stb_lang above.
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
     * Sends one stored command, or runs the dialog flow instead, depending on the Remote1 flags.
     * The flag order is: isFirsttime is checked first, then isWork, then isNotWork. If none of
     * them is true, the press does nothing.
     */
    private class ClickListener implements View.OnClickListener {

        /**
         * Set once in the constructor. It is the only per-button state; every other state is in
         * the static Remote1 flags.
         */
        private final IRCommand cmd;

        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public void onClick(View v) {
            // On the first press the command is not sent. The press only asks whether the remote
            // works, and either answer clears isFirsttime, so the next press takes the else
            // branch.
            if(CRTLINFC_SUNDRCT_Remote1.isFirsttime){
                final Dialog dialog = new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this, R.style.MaterialDialogSheet);
                dialog.setContentView(R.layout.crtlinfc_sundrct_dialog);

                final ImageView yesButton = dialog.findViewById(R.id.yes_remote);
                final ImageView noButton = dialog.findViewById(R.id.no_remote);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets both isWork and isNotWork. In this class isWork is tested before
                        // isNotWork, so while isWork stays true, later presses transmit and the
                        // isNotWork value has no effect here.
                        CRTLINFC_SUNDRCT_Remote1.isWork = true;
                        CRTLINFC_SUNDRCT_Remote1.isNotWork = true;
                        CRTLINFC_SUNDRCT_Remote1.isFirsttime = false;
                        dialog.cancel();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears isFirsttime without setting isWork. Later presses therefore land
                        // in the isNotWork branch, and this same answer at once starts the first
                        // step of that help sequence.
                        CRTLINFC_SUNDRCT_Remote1.isFirsttime = false;
                        CRTLINFC_SUNDRCT_Remote1.isNotWork = true;
                        dialog.cancel();

                        // notWork1st shows a one-off notice. Clearing it below moves the next "no"
                        // to the notWork1st2nd step. For example: first "no" gives this popup,
                        // second gives the re-ask with the animation, later ones give the re-ask
                        // again.
                        if(CRTLINFC_SUNDRCT_Remote1.notWork1st){
                            final Dialog dialog1=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                            dialog1.setContentView(R.layout.crtlinfc_sundrct_popup_one);
                            dialog1.show();

                            ImageView btnGotit = dialog1.findViewById(R.id.btnGotit);
                            btnGotit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });

                            // Cleared right after show(), so this popup is shown only once for as
                            // long as the flag stays false.
                            CRTLINFC_SUNDRCT_Remote1.notWork1st = false;
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }else if(CRTLINFC_SUNDRCT_Remote1.notWork1st2nd){
                            final Dialog dialog1 = new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this, R.style.MaterialDialogSheet);
                            dialog1.setContentView(R.layout.crtlinfc_sundrct_dialog);

                            final ImageView yesButton1 = dialog1.findViewById(R.id.yes_remote);
                            final ImageView noButton1 = dialog1.findViewById(R.id.no_remote);
                            yesButton1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.cancel();
                                }
                            });
                            noButton1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Shows a dialog with an animated GIF. After 4000 ms the
                                    // delayed Runnable replaces it with the popup_ops dialog.
                                    final Dialog dialog2=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                                    dialog2.setContentView(R.layout.crtlinfc_sundrct_popup_gif);
                                    dialog2.show();

                                    ImageView gif=dialog2.findViewById(R.id.setting_gif);
                                    // Glide decodes the raw resource as an animated GIF and plays
                                    // it in the setting_gif ImageView for as long as dialog2 is
                                    // showing.
                                    Glide.with(CRTLINFC_SUNDRCT_Numberbuttons.this)
                                            .asGif()
                                            .load(R.raw.setting_small)
                                            .into(gif);
                                    // Created on the main thread inside a click callback, so it
                                    // uses the main Looper. The delayed Runnable therefore runs on
                                    // the UI thread, where dialogs may be shown.
                                    Handler handler=new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog2.dismiss();
                                            final Dialog dialog3=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                                            dialog3.setContentView(R.layout.crtlinfc_sundrct_popup_ops);
                                            dialog3.show();

                                            ImageView btnOk=dialog3.findViewById(R.id.btnOk);
                                            btnOk.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog3.dismiss();
                                                }
                                            });
                                            dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                    },4000);
                                    // Cleared as soon as "no" is chosen, before the 4000 ms delay
                                    // ends, so another press during the animation already takes
                                    // the final else branch.
                                    CRTLINFC_SUNDRCT_Remote1.notWork1st2nd=false;
                                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                            });
                            dialog1.show();
                        }
                        else{
                            final Dialog dialog1 = new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this, R.style.MaterialDialogSheet);
                            dialog1.setContentView(R.layout.crtlinfc_sundrct_dialog);

                            final ImageView yesButton1 = dialog1.findViewById(R.id.yes_remote);
                            final ImageView noButton1 = dialog1.findViewById(R.id.no_remote);
                            yesButton1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.cancel();
                                }
                            });
                            noButton1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final Dialog dialog2=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                                    dialog2.setContentView(R.layout.crtlinfc_sundrct_popup_gif);
                                    dialog2.show();

                                    ImageView gif=dialog2.findViewById(R.id.setting_gif);
                                    Glide.with(CRTLINFC_SUNDRCT_Numberbuttons.this)
                                            .asGif()
                                            .load(R.raw.setting_small)
                                            .into(gif);
                                    Handler handler=new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog2.dismiss();
                                            final Dialog dialog3=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                                            dialog3.setContentView(R.layout.crtlinfc_sundrct_popup_ops);
                                            dialog3.show();

                                            ImageView btnOk=dialog3.findViewById(R.id.btnOk);
                                            btnOk.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog3.dismiss();
                                                }
                                            });
                                            dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                    },4000);
                                    // The flag is already false on this path, so this assignment
                                    // leaves the state unchanged.
                                    CRTLINFC_SUNDRCT_Remote1.notWork1st2nd=false;
                                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                            });
                            dialog1.show();
                        }
                    }
                });
                // show() comes before the window background is set. The window exists from the
                // moment the Dialog is constructed, so getWindow() is valid either way. The
                // transparent background lets the layout's own shape show through.
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }else{
                // Once the question has been answered, a press transmits only while isWork is
                // true.
                if (CRTLINFC_SUNDRCT_Remote1.isWork){
                    if(!CRTLINFC_SUNDRCT_Remote1.isFirsttime){
                        try {
                            // The 50 ms buzz comes before the IR transmit, so the user feels the
                            // press even if the transmit then fails.
                            vibrator.vibrate(50);
                            // Logs the derived carrier frequency and the full pattern, which lets
                            // you check the hex2ir output for each button in logcat.
                            Log.d("Remote", "frequency: " + cmd.freq);
                            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
                            if (irManager.hasIrEmitter()) {
                                // transmit takes the carrier in hertz and a pattern of alternating
                                // on and off durations in microseconds, starting with on, which is
                                // the form hex2ir builds.
                                irManager.transmit(cmd.freq, cmd.pattern);
                            } else {

                                // With no emitter nothing is sent, and the only feedback is a
                                // second buzz.
                                vibrator.vibrate(50);
                            }
                        }catch(Exception ex){
                            // Any exception from hasIrEmitter or transmit, including a null
                            // irManager, ends here. The press then only vibrates, and no error
                            // reaches the user.
                            vibrator.vibrate(50);
                        }
                    }
                }else if(CRTLINFC_SUNDRCT_Remote1.isNotWork){
                    // Follows the same three-step order as the "no" answer in the first-time
                    // dialog: one-off popup, then re-ask with animation, then the repeated re-ask.
                    // The only difference is that "yes" here switches the flags to the working
                    // state.
                    if(CRTLINFC_SUNDRCT_Remote1.notWork1st){
                        final Dialog dialog1=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                        dialog1.setContentView(R.layout.crtlinfc_sundrct_popup_one);
                        dialog1.show();

                        ImageView btnGotit = dialog1.findViewById(R.id.btnGotit);
                        btnGotit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });

                        // Cleared after show(). The next press in this branch goes to the
                        // notWork1st2nd step.
                        CRTLINFC_SUNDRCT_Remote1.notWork1st = false;
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }else if(CRTLINFC_SUNDRCT_Remote1.notWork1st2nd){
                        final Dialog dialog1 = new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this, R.style.MaterialDialogSheet);
                        dialog1.setContentView(R.layout.crtlinfc_sundrct_dialog);

                        final ImageView yesButton1 = dialog1.findViewById(R.id.yes_remote);
                        final ImageView noButton1 = dialog1.findViewById(R.id.no_remote);
                        yesButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Choosing "yes" here clears isNotWork and sets isWork, so later
                                // presses from this screen transmit.
                                CRTLINFC_SUNDRCT_Remote1.isWork = true;
                                CRTLINFC_SUNDRCT_Remote1.isNotWork = false;
                                dialog1.cancel();
                            }
                        });
                        noButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final Dialog dialog2=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                                dialog2.setContentView(R.layout.crtlinfc_sundrct_popup_gif);
                                dialog2.show();

                                ImageView gif=dialog2.findViewById(R.id.setting_gif);
                                Glide.with(CRTLINFC_SUNDRCT_Numberbuttons.this)
                                        .asGif()
                                        .load(R.raw.setting_small)
                                        .into(gif);
                                // Main-thread Handler, as above. After 4000 ms it swaps the GIF
                                // dialog for the popup_ops dialog, whose OK button only dismisses
                                // it.
                                Handler handler=new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog2.dismiss();
                                        final Dialog dialog3=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                                        dialog3.setContentView(R.layout.crtlinfc_sundrct_popup_ops);
                                        dialog3.show();

                                        ImageView btnOk=dialog3.findViewById(R.id.btnOk);
                                        btnOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog3.dismiss();
                                            }
                                        });
                                        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                },4000);

                                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Cleared before the delayed swap happens, so any later press
                                // reaches the final else branch.
                                CRTLINFC_SUNDRCT_Remote1.notWork1st2nd=false;
                            }
                        });
                        dialog1.show();
                        // This path sets the transparent background after show(), as the other
                        // dialogs here do.
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    else{
                        // The fallback for the isNotWork state. It keeps offering the re-ask, and
                        // only "yes" leaves this state by setting isWork and clearing isNotWork.
                        final Dialog dialog1 = new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this, R.style.MaterialDialogSheet);
                        dialog1.setContentView(R.layout.crtlinfc_sundrct_dialog);

                        final ImageView yesButton1 = dialog1.findViewById(R.id.yes_remote);
                        final ImageView noButton1 = dialog1.findViewById(R.id.no_remote);
                        yesButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CRTLINFC_SUNDRCT_Remote1.isWork = true;
                                CRTLINFC_SUNDRCT_Remote1.isNotWork = false;
                                dialog1.cancel();
                            }
                        });
                        noButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final Dialog dialog2=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                                dialog2.setContentView(R.layout.crtlinfc_sundrct_popup_gif);
                                dialog2.show();

                                ImageView gif=dialog2.findViewById(R.id.setting_gif);
                                Glide.with(CRTLINFC_SUNDRCT_Numberbuttons.this)
                                        .asGif()
                                        .load(R.raw.setting_small)
                                        .into(gif);
                                Handler handler=new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog2.dismiss();
                                        final Dialog dialog3=new Dialog(CRTLINFC_SUNDRCT_Numberbuttons.this);
                                        dialog3.setContentView(R.layout.crtlinfc_sundrct_popup_ops);
                                        dialog3.show();

                                        ImageView btnOk=dialog3.findViewById(R.id.btnOk);
                                        btnOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog3.dismiss();
                                            }
                                        });
                                        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                },4000);

                                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Already false whenever this branch runs, so the assignment
                                // changes nothing.
                                CRTLINFC_SUNDRCT_Remote1.notWork1st2nd=false;
                            }
                        });
                        dialog1.show();
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
            }
        }

        /**
         * Called once per button in onCreate with an already parsed command, so a listener never
         * parses strings at click time.
         */
        ClickListener(IRCommand cmd) {
            this.cmd = cmd;
        }
    }

    /**
     * Holds the values in the form ConsumerIrManager.transmit expects: freq is the carrier in
     * hertz, and pattern lists durations in microseconds, on and off in turn.
     */
    private class IRCommand {
        private final int freq;
        private final int[] pattern;

        /**
         * Stores the array it is given without copying it. Each array comes from a single hex2ir
         * call and is owned by one IRCommand.
         */
        private IRCommand(final int freq, final int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    // Converts a Pronto hex code into a carrier frequency and a pattern of durations in microseconds.
    private IRCommand hex2ir(String command) {
        // Arrays.asList returns a fixed-size list, whose remove throws. Copying it into an
        // ArrayList is what lets the header words be removed. A string with fewer than four words
        // throws IndexOutOfBoundsException on one of the removes below.
        List<String> list = new ArrayList<String>(Arrays.asList(command.split(" ")));
        list.remove(0);
        // The second word sets the carrier. Example: the word 0068 parses to 104.
        int frequency = Integer.parseInt(list.remove(0), 16);
        // The third and fourth words are discarded without being used. Every word after them, from
        // both sequences, goes into one pattern, so a key is sent with its whole once and repeat
        // parts together.
        list.remove(0);
        list.remove(0);
        // Carrier in hertz, truncated to int. Example: 104 × 0.241246 = 25.0896, and 1000000 /
        // 25.0896 = 39857.1, which becomes 39857. A word of 0000 gives division by 0.0, which is
        // Infinity, and the int cast turns that into Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // Whole microseconds per carrier cycle, using integer division. Example: 1000000 / 39857 =
        // 25, truncated from 25.09. For the zero-word case, 1000000 / Integer.MAX_VALUE = 0, which
        // makes every duration 0.
        final int pulse = 1000000 / frequency;
        final int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Each word counts carrier cycles, and multiplying by pulse turns it into
            // microseconds. Example: 0010 is 16, times 25 gives 400 µs. The truncated pulse makes
            // each duration a little shorter than the exact product would be.
            pattern[i] = Integer.parseInt(list.get(i), 16) * pulse;
        }
        return new IRCommand(frequency, pattern);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,CRTLINFC_SUNDRCT_HomeActivity.class));
    }

    /**
     * The ad unit id and the ad size must both be set on the AdView before loadAd, or the load
     * fails. The request that is sent comes from ConsentSDK.
     */
    private void loadAdaptiveBannerRemBackSunDi(){
        // The container has to be found after setContentView. The AdView is added to it before its
        // size is set, which loadAd still accepts because size and unit id are both set before
        // loadAd runs.
        adContainerView = findViewById(R.id.ad_view_container);
        adView1 = new AdView(this);
        // The ad unit id is read from a static field on the splash activity, so that field must be
        // filled before this screen opens.
        adView1.setAdUnitId(CRTLINFC_SUNDRCT_SplashActivity.banner_rem_back);
        adContainerView.addView(adView1);

        AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Converts the screen width from pixels to density-independent pixels and asks the Mobile Ads
     * SDK for an anchored adaptive banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated to int. Example: 1080 px at density 2.75 gives 392.7, which
        // becomes 392 dp. The full display width is used, so this assumes the ad container spans
        // the screen.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
