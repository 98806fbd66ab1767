// Stand-in for Start.io's ad (a type only) (obfuscated name Ad, kept), with no SDK behind it.
package com.startapp.sdk.adsbase;

public class Ad {
}
