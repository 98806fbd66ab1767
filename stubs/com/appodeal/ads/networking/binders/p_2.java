// Stand-in for an Appodeal SDK request binder (user data): user id, locale, consent report, token,
// user agent, timezone and local time.
package com.appodeal.ads.networking.binders;

import org.json.JSONObject;

public class p_2 {
    public Object a;
    public Object b;
    public JSONObject c;
    public JSONObject d;
    public Object e;
    public Object f;
    public Object g;
}
