// Stand-in for a Start.io SDK internal function (obfuscated name cj, kept).
package com.startapp.sdk.internal;

public interface cj {
    Object a(Object value);
}
