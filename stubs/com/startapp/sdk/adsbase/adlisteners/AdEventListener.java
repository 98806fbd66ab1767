// Stand-in for Start.io's ad event listener (a type only).
package com.startapp.sdk.adsbase.adlisteners;

public interface AdEventListener {
}
