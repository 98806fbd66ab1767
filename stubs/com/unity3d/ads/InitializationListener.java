// Stand-in for Unity's internal initialization listener.
package com.unity3d.ads;

public interface InitializationListener {
    void onInitializationComplete();
}
