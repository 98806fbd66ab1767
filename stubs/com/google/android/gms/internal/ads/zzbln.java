// Stand-in for a Google Mobile Ads internal class (obfuscated name zzbln, kept): a custom template native ad (a type only).
package com.google.android.gms.internal.ads;

public class zzbln {
}
