// Stand-in for an Appodeal SDK request binder (device data): the app key, SDK, platform, package,
// framework and device fields of a request, with its extension object (F).
package com.appodeal.ads.networking.binders;

import org.json.JSONObject;

public class e {
    public Object a_4;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
    public Object z;
    public Object A;
    public Object B;
    public Object C;
    public Object D;
    public Object E;
    public JSONObject F;
}
