// Stand-in for ConsentSDK, the ad-consent library, which no registry here serves. It asks for
// consent in a plain two-choice dialog, tells from the device's locale whether the user is in the
// EEA, and hands out the ad request that the screens load. Nothing is fetched from a network.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentSDK {

    private static final List<String> EEA_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE",
            "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE");

    private final Context context;

    private ConsentSDK(Context context) {
        this.context = context;
    }

    public interface ConsentCallback {
        void onResult(boolean userPrefersAdFree);
    }

    public static class Builder {

        public static Dialog dialog;

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These builder methods ignore the log tag, policy link and publisher ID, whereas the
         * library keeps them and uses them when it checks consent.
         */
        public Builder addCustomLogTag(String logTag) {
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicyUrl) {
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(context);
        }
    }

    /**
     * Shows the consent dialog, kept in Builder.dialog, and calls back when the user answers.
     * Neither choice is ad-free.
     */
    public void checkConsent(final ConsentCallback callback) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                callback.onResult(false);
            }
        };
        Builder.dialog = new AlertDialog.Builder(context)
                .setMessage("May ads be personalised for you?")
                .setPositiveButton("Personalised ads", answer)
                .setNegativeButton("Non-personalised ads", answer)
                .setCancelable(false)
                .show();
    }

    public static boolean isUserLocationWithinEea(Context context) {
        return EEA_COUNTRIES.contains(Locale.getDefault().getCountry());
    }

    /**
     * Always the same plain request here, whatever was answered; the library's own method adds a
     * non-personalised flag when that was chosen.
     */
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
