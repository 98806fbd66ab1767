// Stand-in for an Appodeal SDK request binder (advertising data): advertising id, tracking flag,
// Google advertising id flag, app set id and its scope.
package com.appodeal.ads.networking.binders;

public class d {
    public Object a_4;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
