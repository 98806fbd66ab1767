// Stand-in for IronSource's ad info (a type only).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
