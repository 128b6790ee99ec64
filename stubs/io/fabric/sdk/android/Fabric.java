package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Fabric (a crash and analytics service, not served by any registry): it only logs
 * the kits it is started with.
 */
public class Fabric {
    /**
     * Kits are logged, never initialized like Fabric.
     */
    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "started " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
