// Stand-in for Vungle's ad loader: the last failure it was told of.
package com.vungle.ads.internal.load;

public class DefaultAdLoader {
    public Throwable lastError;
}
