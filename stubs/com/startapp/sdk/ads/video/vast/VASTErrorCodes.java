// Stand-in for Start.io's VAST error codes (a type only).
package com.startapp.sdk.ads.video.vast;

public enum VASTErrorCodes {
}
