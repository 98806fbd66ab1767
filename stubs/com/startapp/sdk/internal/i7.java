// Stand-in for a Start.io SDK internal callback (obfuscated name i7, kept): told of VAST links and an error code.
package com.startapp.sdk.internal;

import java.util.List;

import com.startapp.sdk.ads.video.vast.VASTErrorCodes;

public interface i7 {
    void a(List list, VASTErrorCodes errorCode);
}
