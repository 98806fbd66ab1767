// Stand-in for Vungle's ad asset model (a type only).
package com.vungle.ads.internal.model;

public class AdAsset {
}
