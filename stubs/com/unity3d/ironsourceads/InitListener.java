// Stand-in for IronSource's (Unity) init listener.
package com.unity3d.ironsourceads;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(com.ironsource.mediationsdk.logger.IronSourceError error);
}
