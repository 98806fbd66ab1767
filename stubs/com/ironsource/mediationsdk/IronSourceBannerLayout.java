// Stand-in for IronSource's banner layout (a type only).
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
}
