/*
 * Carries ConsentParser.parse's state across suspensions: cache entries, the cache store, two JSON
 * objects, integer counters and the resumed value are kept as fields, and invokeSuspend re-enters
 * parse with this object.
 */
package com.appodeal.consent.networking;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

import com.appodeal.consent.cache.CacheItem;
import com.appodeal.consent.cache.ConsentCacheStore;

import unnamed.ContinuationImpl;

public final class ConsentParseContinuation extends ContinuationImpl {
    public CacheItem[] cacheEntries;
    public ConsentCacheStore cacheStore;
    public CacheItem entry;
    public JSONObject cachedJson;
    public JSONObject configJson;
    public Object value;
    public int count;
    public int index;
    public int label;

    public ConsentParseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.value = result;
        // the sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Unlike most of its sibling continuations, this returns parse's value without wrapping it
        // in Result, and a JSONException thrown by parse propagates out of invokeSuspend.
        return ConsentParser.parse(null, this);
    }
}
