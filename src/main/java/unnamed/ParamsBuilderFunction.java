/*
 * Function1 whose type, chosen at construction, selects one of eleven branches, each using the
 * captured arg, the invocation argument and the boolean flag. Type 1 encodes one byte into a
 * shared StringBuilder. Types 0 and 2 pass all three values to BidMachine.n or Jc.a and return
 * that result. All other types fill a JsonObjectBuilder from the captured data object and return
 * Unit. Within these, the flag goes to h5.e for the fields routed through it and to d0.F for the
 * fields it guards. Fields sent directly to hasValue or hasObject ignore the flag.
 */
package unnamed;

import android.os.Build;

import com.appodeal.ads.ext.JsonObjectBuilder;
import com.appodeal.ads.h5;
import com.appodeal.ads.modules.common.internal.service.ServiceData;
import com.appodeal.ads.networking.binders.d;
import com.appodeal.ads.networking.binders.e;
import com.appodeal.ads.networking.binders.i;
import com.appodeal.ads.networking.binders.p_2;
import com.appodeal.ads.privacy.c;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc;
import com.moloco.sdk.internal.publisher.d0;

import io.bidmachine.BidMachine;
import io.bidmachine.internal.A;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParamsBuilderFunction implements Function1 {

    /**
     * Read once per invoke to choose the branch. Values above 9 and negative values take the
     * location branch.
     */
    public final int type;
    public final Object arg;
    /**
     * Meaning depends on the branch: it turns space into '+' for type 1 and is forwarded to h5.e,
     * d0.F, BidMachine.n or Jc.a elsewhere.
     */
    public final boolean flag;

    public ParamsBuilderFunction(Object arg, boolean flag, int type) {
        this.type = type;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean allowed = this.flag;
        Object receiver = obj;
        Object captured = this.arg;
        switch (this.type) {
            case 0:
                // The flag is passed first, then the captured String, then the receiver cast to A.
                return BidMachine.n(allowed, (String) captured, (A) receiver);
            case 1:
                StringBuilder stringBuilder = (StringBuilder) captured;
                byte byteValue = ((Byte) receiver).byteValue();
                // The two unescaped-byte tables are checked first, so a byte in either is appended
                // as a raw char even if it is a space.
                if (UrlEncodingTable.unescapedBytes.contains(Byte.valueOf(byteValue)) || UrlEncodingTable.extraUnescapedBytes.contains(Byte.valueOf(byteValue))) {
                    stringBuilder.append((char) byteValue);
                } else if (allowed && byteValue == 32) {
                    stringBuilder.append('+');
                } else {
                    stringBuilder.append(UrlEncodingTable.percentEncode(byteValue));
                }
                return Unit.INSTANCE;
            case 2:
                Jc jc = (Jc) captured;
                InMobiNative inMobiNative = (InMobiNative) receiver;
                return Jc.a(allowed, jc, inMobiNative);
            case 3:
                p_2 userData = (p_2) captured;
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) receiver;
                // Locale, consent_report, token and timezone are written unconditionally. User id,
                // user agent and local time go through h5.e with the flag.
                h5.e(jsonObjectBuilder, c.USER_ID, (Object) userData.a, allowed);
                jsonObjectBuilder.hasValue("locale", (Object) userData.b);
                jsonObjectBuilder.hasObject("consent_report", userData.c);
                jsonObjectBuilder.hasObject("token", userData.d);
                h5.e(jsonObjectBuilder, c.USER_AGENT, (Object) userData.e, allowed);
                jsonObjectBuilder.hasValue("timezone", (Object) userData.f);
                h5.e(jsonObjectBuilder, c.LOCAL_TIME, (Object) userData.g, allowed);
                return Unit.INSTANCE;
            case 4:
                ServiceData.AppsFlyer appsFlyer = (ServiceData.AppsFlyer) captured;
                JsonObjectBuilder appsFlyerJson = (JsonObjectBuilder) receiver;
                // Attribution id and conversion data are passed to h5.f together, and only when
                // d0.F accepts the "appsflyer" key with the flag.
                if (d0.F("appsflyer", allowed)) {
                    h5.f(appsFlyerJson, appsFlyer.getAttributionId(), appsFlyer.getConversionData());
                }
                return Unit.INSTANCE;
            case 5:
                ServiceData.Adjust adjust = (ServiceData.Adjust) captured;
                JsonObjectBuilder adjustJson = (JsonObjectBuilder) receiver;
                // Same gating as the AppsFlyer branch, under the "adjust" key.
                if (d0.F("adjust", allowed)) {
                    h5.f(adjustJson, adjust.getAttributionId(), adjust.getConversionData());
                }
                return Unit.INSTANCE;
            case 6:
                ServiceData.FacebookAnalytics facebookAnalytics = (ServiceData.FacebookAnalytics) captured;
                JsonObjectBuilder facebookJson = (JsonObjectBuilder) receiver;
                String userId = facebookAnalytics.getUserId();
                // getUserId is called whatever d0.F returns, but user_id is written only when it
                // returns true. app_id below is always written.
                if (d0.F("user_id", allowed)) {
                    facebookJson.hasValue("user_id", (Object) userId);
                }
                facebookJson.hasValue("app_id", (Object) facebookAnalytics.getAppId());
                return Unit.INSTANCE;
            case 7:
                ServiceData.Firebase firebase = (ServiceData.Firebase) captured;
                JsonObjectBuilder firebaseJson = (JsonObjectBuilder) receiver;
                String appInstanceId = firebase.getAppInstanceId();
                // Each Firebase field has its own d0.F check, so either one can be written without
                // the other.
                if (d0.F("app_instance_id", allowed)) {
                    firebaseJson.hasValue("app_instance_id", (Object) appInstanceId);
                }
                String keywordsAsString = firebase.getKeywordsAsString();
                if (d0.F("keywords", allowed)) {
                    firebaseJson.hasValue("keywords", (Object) keywordsAsString);
                }
                return Unit.INSTANCE;
            case 8:
                e device = (e) captured;
                JsonObjectBuilder deviceJson = (JsonObjectBuilder) receiver;
                deviceJson.hasValue("app_key", (Object) device.a_4);
                deviceJson.hasValue("sdk", (Object) device.b);
                // "Android" is a fixed string. Build.VERSION.RELEASE is written three times, under
                // os_version, osv and android.
                deviceJson.hasValue("os", (Object) "Android");
                String osVersion = Build.VERSION.RELEASE;
                deviceJson.hasValue("os_version", (Object) osVersion);
                deviceJson.hasValue("osv", (Object) osVersion);
                deviceJson.hasValue("platform", (Object) device.c);
                deviceJson.hasValue("android", (Object) osVersion);
                deviceJson.hasValue("android_level", (Object) device.d);
                deviceJson.hasValue("package", (Object) device.e);
                deviceJson.hasValue("package_version", (Object) device.f);
                deviceJson.hasValue("version_code", (Object) device.g);
                deviceJson.hasValue("install_time", (Object) device.h);
                deviceJson.hasValue("installer", (Object) device.i);
                deviceJson.hasValue("framework", (Object) device.j);
                deviceJson.hasValue("framework_version", (Object) device.k);
                deviceJson.hasValue("plugins_version", (Object) device.l);
                // Pixel ratio, model, WebView version, carrier, battery, storage, RAM and CPU
                // usage go through h5.e with the flag. The other device fields, including
                // Build.MANUFACTURER, are written directly.
                h5.e(deviceJson, c.PXRATIO, device.m, allowed);
                deviceJson.hasValue("device_type", (Object) device.n);
                deviceJson.hasValue("http_allowed", (Object) device.o);
                deviceJson.hasValue("manufacturer", (Object) Build.MANUFACTURER);
                h5.e(deviceJson, c.MODEL, (Object) device.p, allowed);
                deviceJson.hasValue("rooted", (Object) device.q);
                h5.e(deviceJson, c.WEBVIEW_VERSION, (Object) device.r, allowed);
                deviceJson.hasValue("width", (Object) device.s);
                deviceJson.hasValue("height", (Object) device.t);
                h5.e(deviceJson, c.CRR, (Object) device.u, allowed);
                h5.e(deviceJson, c.BATTERY, device.v, allowed);
                h5.e(deviceJson, c.STORAGE_SIZE, (Object) device.w, allowed);
                h5.e(deviceJson, c.STORAGE_FREE, (Object) device.x, allowed);
                h5.e(deviceJson, c.STORAGE_USED, (Object) device.y, allowed);
                h5.e(deviceJson, c.RAM_SIZE, (Object) device.z, allowed);
                h5.e(deviceJson, c.RAM_FREE, (Object) device.A, allowed);
                h5.e(deviceJson, c.RAM_USED, (Object) device.B, allowed);
                h5.e(deviceJson, c.CPU_USAGE, (Object) device.C, allowed);
                deviceJson.hasValue("coppa", (Object) device.D);
                deviceJson.hasValue("test", (Object) device.E);
                deviceJson.hasObject("ext", device.F);
                return Unit.INSTANCE;
            case 9:
                d advertising = (d) captured;
                JsonObjectBuilder advertisingJson = (JsonObjectBuilder) receiver;
                h5.e(advertisingJson, c.IFA, (Object) advertising.a_4, allowed);
                // adidg is the only advertising field written directly; IFA, tracking and both
                // app-set fields pass through h5.e.
                h5.e(advertisingJson, c.ADVERTISING_TRACKING, advertising.b, allowed);
                advertisingJson.hasValue("adidg", (Object) advertising.c);
                h5.e(advertisingJson, c.APP_SET_ID, (Object) advertising.d, allowed);
                h5.e(advertisingJson, c.APP_SET_ID_SCOPE, (Object) advertising.e, allowed);
                return Unit.INSTANCE;
            default:
                i location = (i) captured;
                JsonObjectBuilder locationJson = (JsonObjectBuilder) receiver;
                // Every location field passes through h5.e with the flag.
                h5.e(locationJson, c.LT, (Object) location.a, allowed);
                h5.e(locationJson, c.LAT, (Object) location.b, allowed);
                h5.e(locationJson, c.LON, (Object) location.c, allowed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same three fields as the first constructor; only the parameter order differs.
     */
    public ParamsBuilderFunction(boolean flag, Object arg, int type) {
        this.type = type;
        this.flag = flag;
        this.arg = arg;
    }
}
