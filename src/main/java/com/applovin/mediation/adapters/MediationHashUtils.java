/*
 * Static helpers shared by the mediation adapters, with no state of their own. One group is int
 * hash-mixing steps of the shape ((hash + value) * multiplier + addend) * factor. Another is size
 * and write steps over one FieldAccessor element. Small builders make a Bundle, RelativeLayout
 * params, a merged Struct, an exception and concatenated strings. Forwarders append to a caller's
 * log line, or copy one map entry into an ObjectWriter as a name followed by its value.
 */
package com.applovin.mediation.adapters;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.bytedance.sdk.openadsdk.core.gsd$1;
import com.explorestack.protobuf.Descriptors;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.w3;
import com.explorestack.protobuf.x3;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.reflect.KClass;

import org.bidon.sdk.utils.di.InstanceType;

import unnamed.MapBuilders;
import unnamed.OutputWriter;
import unnamed.FieldAccessor;

public abstract class MediationHashUtils {

    // One hash-combining step: ((hash + value) * multiplier + addend) * factor
    public static int mixHash(int hash, int value, int multiplier, int addend, int factor) {
        // Worked example: mixHash(1, 2, 37, 53, 29) gives ((1 + 2) * 37 + 53) * 29 = 164 * 29 =
        // 4756. Int arithmetic wraps silently on overflow, so large inputs give negative results
        // rather than errors.
        return ((hash + value) * multiplier + addend) * factor;
    }

    public static int mixHashLong(int hash, int multiplier, int addend, long longValue, int factor) {
        // Same shape as mixHash, but the value added to hash is the int that x3.d returns for
        // longValue.
        return ((x3.d(longValue) + hash) * multiplier + addend) * factor;
    }

    public static int stringSizeAt(FieldAccessor list, int index, int size) {
        // Adds the result of w3.computeStringSizeNoTag for element index to the running size, so
        // calls can be chained across a list.
        return w3.computeStringSizeNoTag(list.getRaw(index)) + size;
    }

    public static int writeStringAt(FieldAccessor list, int index, OutputWriter output, int fieldNumber, int size, int extra) throws IOException {
        // Writes element index under fieldNumber. The return value is size + extra and does not
        // depend on what was written.
        w3.writeString(output, fieldNumber, list.getRaw(index));
        return size + extra;
    }

    public static int mixDescriptorHash(Descriptors.Descriptor descriptor, int hash, int multiplier, int addend, int factor) {
        // Uses the descriptor's own hashCode as the value in the same mixing step as mixHash.
        return ((descriptor.hashCode() + hash) * multiplier + addend) * factor;
    }

    public static Bundle createBundle(int key, String adType, String payload) {
        // The int goes to Bundle's capacity constructor; it is not stored as a value. adType
        // becomes the single string key and payload its value.
        Bundle bundle = new Bundle(key);
        bundle.putString(adType, payload);
        return bundle;
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int orientation, int key) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Adds one rule: orientation is the rule verb and key its subject, such as an anchor view
        // id.
        params.addRule(orientation, key);
        return params;
    }

    public static Struct mergeStruct(Struct struct, Struct other) {
        // The builder starts as a copy of struct, and other is merged on top. buildPartial returns
        // without the initialization check that build() performs.
        return Struct.newBuilder(struct).mergeFrom(other).buildPartial();
    }

    public static IllegalArgumentException createIllegalArgument(String message) {
        new InstanceType.ParamFactory.Params();
        // Returns the exception instead of throwing it, so callers write throw
        // createIllegalArgument(message).
        return new IllegalArgumentException(message);
    }

    public static String appendClass(Class clazz, String prefix) {
        // StringBuilder appends Class.toString(), so appendClass(String.class, "type: ") gives
        // "type: class java.lang.String".
        return new StringBuilder(prefix).append(clazz).toString().toString();
    }

    public static String appendKClass(String prefix, KClass kClass, String suffix) {
        return new StringBuilder(prefix).append(kClass).append(suffix).toString();
    }

    public static String appendBoolean(String prefix, boolean z) {
        // For example, appendBoolean("enabled=", true) gives "enabled=true".
        return new StringBuilder(prefix).append(z).toString();
    }

    public static StringBuilder appendAd(String prefix, MaxAd maxAd, String message) {
        return com.drateno.mas.mediation.applovin.a.a(maxAd, new StringBuilder(prefix), message);
    }

    public static Map singletonMap(String key, String value) {
        return MapBuilders.singletonMap(new Pair(key, value));
    }

    public static void putTwoEntries(int key1, gsd$1 map, String value1, int key2, String value2) {
        // The two puts run in this order, so key2's value is written last.
        map.put(key1, value1);
        map.put(key2, value2);
    }

    public static void logException(String message, String tag, Exception e) {
        com.drateno.mas.a.a(e, new StringBuilder(message), tag);
    }

    public static void logToBigo(StringBuilder sb, String message, BigoAdsMediationAdapter adapter) {
        // The caller's builder is mutated, so it keeps the appended message after the call
        // returns.
        sb.append(message);
        adapter.log(sb.toString());
    }

    public static void logToByteDance(StringBuilder sb, String message, ByteDanceMediationAdapter adapter) {
        // The caller's builder is mutated here too, before its full text goes to the adapter's
        // log.
        sb.append(message);
        adapter.log(sb.toString());
    }

    public static void forwardMapValue(HashMap map, String key, ObjectWriter writer, String name, ILogger logger) throws IOException {
        // HashMap accepts a null key. A missing key gives null, which is still passed to
        // writer.value under name.
        Object value = map.get(key);
        // The name must be written before its value, so these two calls keep this order.
        writer.name(name);
        writer.value(logger, value);
    }

    public static void forwardConcurrentMapValue(ConcurrentHashMap map, String key, ObjectWriter writer, String name, ILogger logger) throws IOException {
        // Unlike the HashMap variant, ConcurrentHashMap.get throws NullPointerException when key
        // is null.
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
    }
}
