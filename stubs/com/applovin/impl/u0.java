// Stand-in for an AppLovin SDK internal class (obfuscated name kept). d is the handler of a dialog
// button that offers a link: it keeps the link chosen and closes the dialog. c is its listener of b
// values, f a deferred call on it.
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public class u0 {
    public Uri chosenUri;

    public static void d(u0 owner, Uri uri, DialogInterface dialog, int which) {
        owner.chosenUri = uri;
        dialog.dismiss();
    }

    public interface c {
        void a(b value);
    }

    public static class b {
    }

    public static void f(u0 target, b value) {
    }
}
