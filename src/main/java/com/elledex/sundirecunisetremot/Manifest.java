/*
 * Holds the two wifi-display permission names as string constants so code can refer to them by
 * field.
 */
package com.elledex.sundirecunisetremot;

public final class Manifest {
    public static final class permission {
        public static final String CONFIGURE_WIFI_DISPLAY = "android.permission.CONFIGURE_WIFI_DISPLAY";
        public static final String CONTROL_WIFI_DISPLAY = "android.permission.CONTROL_WIFI_DISPLAY";
    }
}
