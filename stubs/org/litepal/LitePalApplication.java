// Stands in for LitePal's LitePalApplication (org.litepal), which no registry serves.
package org.litepal;

import android.content.Context;

/**
 * Keeps the application context that LitePal's database would open in. No entity of the app is
 * saved or read yet (see crud.LitePalSupport), so nothing opens it.
 */
public class LitePalApplication {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
