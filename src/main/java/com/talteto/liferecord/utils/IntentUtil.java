/*
 * Opens the system's app-details settings page for this app, where the user can change what it is
 * allowed to do.
 */
package com.talteto.liferecord.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class IntentUtil {

    /** Opens this app's page in the system settings. */
    public static void toSetting(Context context) {
        // The package uri picks which app's details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
