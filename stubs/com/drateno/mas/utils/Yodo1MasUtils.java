// Stand-in for the com.drateno.mas SDK's utilities: isAreaGP tells whether the app is distributed
// through Google Play (its installer, or no installer recorded).
package com.drateno.mas.utils;

import android.content.Context;

public final class Yodo1MasUtils {
    private Yodo1MasUtils() {
    }

    public static boolean isAreaGP(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null || installer.equals("com.android.vending");
    }
}
