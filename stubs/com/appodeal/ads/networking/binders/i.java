// Stand-in for an Appodeal SDK request binder (location data): location type, latitude, longitude.
package com.appodeal.ads.networking.binders;

public class i {
    public Object a;
    public Object b;
    public Object c;
}
