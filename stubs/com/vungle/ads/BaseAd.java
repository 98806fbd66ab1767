// Stand-in for Vungle's base ad; no member is called here.
package com.vungle.ads;

public class BaseAd {
}
