// Stand-in for Unity Ads' internal load listener (a type only).
package com.unity3d.ads.core.domain;

public interface InternalLoadListener {
}
