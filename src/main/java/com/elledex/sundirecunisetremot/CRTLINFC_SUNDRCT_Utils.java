/*
 * Holds process-wide static state: a shared favourites list, plus an isClicked flag that
 * ClickFalse resets to false one second after being called.
 */
package com.elledex.sundirecunisetremot;

import android.os.Handler;

import java.util.ArrayList;

public class CRTLINFC_SUNDRCT_Utils {

    public static ArrayList<String> favList = new ArrayList<>();

    public static boolean isClicked = false;

    public static void ClickFalse() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isClicked = false;
            }
        }, 1000);
    }

}
