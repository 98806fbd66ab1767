/*
 * Runs at most one shared probe at a time. check posts a cached result if it is recent enough;
 * otherwise it queues the callback behind a running probe or starts one on a background thread.
 * performCheck first asks the platform for a connected active network, then sends HEAD requests to
 * a URL list in order. It stops at the first 2xx or 3xx answer (reachable) or the first timeout
 * (timeout); if every URL errors, the result is unreachable. The result is cached and posted on
 * the main thread to the first caller and every queued one. coalesceLock guards the in-progress
 * flag and the pending list; the cache fields are volatile.
 */
package com.drateno.mas.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.drateno.mas.helper.Yodo1MasRegionDetailHelper;
import com.drateno.mas.helper.model.Yodo1MasRegionDetail;
import com.drateno.mas.utils.Yodo1MasUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Detects real network reachability by probing a list of URLs chosen by region,
 * with country-specific URLs checked first.
 * <p>
 * Results are reported asynchronously via the {@link Callback} interface.
 * A 5-second cache avoids redundant checks.
 */
public class Yodo1MasNetworkConnectivityChecker {
    public static final String RESULT_REACHABLE = "reachable";
    public static final String RESULT_UNREACHABLE = "unreachable";
    public static final String RESULT_TIMEOUT = "timeout";
    public static final String RESULT_UNKNOWN = "unknown";
    private static final String TAG = "[Yodo1MasNetworkConnectivityChecker]";
    /**
     * Window during which check reuses cachedResult, measured on the elapsedRealtime clock.
     */
    private static final long CACHE_VALIDITY_MS = 5000;
    /**
     * Used for both the connect and the read timeout of each request: 2 s on Wi-Fi and 5 s on any
     * other network type.
     */
    private static final int TIMEOUT_WIFI_MS = 2000;
    private static final int TIMEOUT_CELLULAR_MS = 5000;

    /**
     * Base probe list when isAreaGP is true; CN_DEFAULT_URLS is used otherwise.
     */
    private static final String[] GP_DEFAULT_URLS = {
            "https://captive.apple.com/hotspot-detect.html",
            "https://cp.cloudflare.com/generate_204",
            "https://detectportal.firefox.com/success.txt",
            "https://connectivitycheck.gstatic.com/generate_204"
    };

    private static final String[] CN_DEFAULT_URLS = {
            "https://captive.apple.com/hotspot-detect.html",
            "https://cp.cloudflare.com/generate_204",
            "https://detectportal.firefox.com/success.txt",
            "https://www.baidu.com"
    };

    // Country-specific URLs, checked before the defaults
    private static final Map<String, String[]> COUNTRY_SPECIFIC_URLS = new HashMap<>();

    static {
        // Keys are upper-case two-letter country codes, matched against the normalized code that
        // getCountryCode returns.
        COUNTRY_SPECIFIC_URLS.put("RU", new String[]{"https://ya.ru", "https://yandex.ru"});
        COUNTRY_SPECIFIC_URLS.put("IR", new String[]{"https://www.telewebion.com/"});
        COUNTRY_SPECIFIC_URLS.put("TR", new String[]{"https://www.google.com.tr/generate_204"});
        COUNTRY_SPECIFIC_URLS.put("VN", new String[]{"https://www.google.com.vn/generate_204", "https://vnexpress.net/"});
        COUNTRY_SPECIFIC_URLS.put("IN", new String[]{"https://www.google.co.in/generate_204", "https://www.flipkart.com/"});
        COUNTRY_SPECIFIC_URLS.put("ID", new String[]{"https://www.google.co.id/generate_204", "https://www.detik.com/"});
        COUNTRY_SPECIFIC_URLS.put("BR", new String[]{"https://www.google.com.br/generate_204", "https://www.globo.com/"});
        COUNTRY_SPECIFIC_URLS.put("KR", new String[]{"https://www.google.co.kr/generate_204", "https://www.naver.com/"});
        COUNTRY_SPECIFIC_URLS.put("JP", new String[]{"https://www.google.co.jp/generate_204", "https://www.yahoo.co.jp/"});
        COUNTRY_SPECIFIC_URLS.put("DE", new String[]{"https://www.google.de/generate_204", "https://www.spiegel.de/"});
        COUNTRY_SPECIFIC_URLS.put("GB", new String[]{"https://www.google.co.uk/generate_204"});
        COUNTRY_SPECIFIC_URLS.put("FR", new String[]{"https://www.google.fr/generate_204"});
    }

    /**
     * Probes run on this one background thread, never on the main thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Coalesce concurrent requests
    private final Object coalesceLock = new Object();
    /**
     * Callbacks that arrived while a probe was running. The list is emptied and answered with that
     * probe's result.
     */
    private final List<Callback> pendingCallbacks = new ArrayList<>();
    private volatile String cachedResult;
    /**
     * Zero means no result yet, and check then skips the cache.
     */
    private volatile long cachedResultTimeMs;
    private volatile boolean checkInProgress = false;

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    private volatile static Yodo1MasNetworkConnectivityChecker instance;

    private Yodo1MasNetworkConnectivityChecker() {
    }

    public static Yodo1MasNetworkConnectivityChecker getInstance() {
        if (instance == null) {
            synchronized (Yodo1MasNetworkConnectivityChecker.class) {
                if (instance == null) {
                    instance = new Yodo1MasNetworkConnectivityChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Check network connectivity asynchronously.
     * Result is delivered via the callback on the main thread.
     */
    public void check(@NonNull Context context, @NonNull Callback callback) {
        // A null context, or one with no application context, is answered with unreachable and no
        // probe runs. Only the application context is passed to the worker.
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null) {
            mainHandler.post(() -> deliverUnreachable(callback));
            return;
        }

        // Fast path: return cached result immediately
        if (cachedResultTimeMs != 0 && SystemClock.elapsedRealtime() - cachedResultTimeMs < CACHE_VALIDITY_MS) {
            String cached = cachedResult;
            mainHandler.post(() -> deliverResult(callback, cached));
            return;
        }

        // Coalesce: if a check is already in progress, queue this callback
        synchronized (coalesceLock) {
            // Only the first caller starts a probe. Later callers wait for its result instead of
            // each hitting the network.
            if (checkInProgress) {
                pendingCallbacks.add(callback);
                return;
            }
            checkInProgress = true;
        }

        executor.execute(() -> {
            String result;
            try {
                result = performCheck(appContext);
            } catch (Exception e) {
                com.applovin.mediation.adapters.a.p("Network check exception: ", TAG, e);
                result = RESULT_UNREACHABLE;
            }
            // The cache is written before the pending list is drained, so a caller arriving after
            // the flag clears finds a fresh cache.
            cachedResult = result;
            cachedResultTimeMs = SystemClock.elapsedRealtime();

            // Deliver to all waiting callbacks
            final String finalResult = result;
            ArrayList<Callback> callbacks;
            synchronized (coalesceLock) {
                // The copy and the flag reset happen under the same lock, so a callback added
                // concurrently either joins this batch or starts a new probe.
                callbacks = new ArrayList<>(1 + pendingCallbacks.size());
                callbacks.add(callback);
                callbacks.addAll(pendingCallbacks);
                pendingCallbacks.clear();
                checkInProgress = false;
            }
            // Each callback gets its own post, so one throwing callback cannot stop the others
            // from being delivered.
            for (Callback cb : callbacks) {
                mainHandler.post(() -> deliverResultSafely(cb, finalResult));
            }
        });
    }

    /**
     * Used for cached results; it behaves exactly like deliverResultSafely.
     */
    private static void deliverResult(Callback callback, String result) {
        deliverResultSafely(callback, result);
    }

    private static void deliverResultSafely(Callback callback, String result) {
        try {
            callback.onResult(result);
        } catch (Exception e) {
            com.applovin.mediation.adapters.a.p("Callback onResult exception: ", TAG, e);
        }
    }

    /**
     * Answers unreachable, catching callback exceptions the same way deliverResultSafely does.
     */
    private static void deliverUnreachable(Callback callback) {
        try {
            callback.onResult(RESULT_UNREACHABLE);
        } catch (Exception e) {
            com.applovin.mediation.adapters.a.p("Callback onResult exception: ", TAG, e);
        }
    }

    /**
     * Perform the network check. Runs on the executor thread.
     */
    private String performCheck(Context context) {
        NetworkInfo activeNetwork = getActiveNetworkInfo(context);
        // With no active network, or one that is not connected, the check ends without any HTTP
        // request.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return RESULT_UNREACHABLE;
        }

        int timeoutMs = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                ? TIMEOUT_WIFI_MS : TIMEOUT_CELLULAR_MS;

        List<String> urls = getUrlsForRegion(context);
        // Example: for the list [A, B, C], A errors (-1) so B is tried. B times out (1), so the
        // result is timeout and C is never tried.
        for (String url : urls) {
            int result = checkUrl(url, timeoutMs);
            if (result == 0) {
                return RESULT_REACHABLE;
            } else if (result == 1) {
                return RESULT_TIMEOUT;
            }
            // result == -1 (error), try next URL
        }

        return RESULT_UNREACHABLE;
    }

    /**
     * Check a single URL.
     * @return 0=reachable, 1=timeout, -1=error
     */
    private int checkUrl(String urlString, int timeoutMs) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            // HEAD requests headers only, so no body is downloaded on success.
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("User-Agent", "MAS-SDK-ConnectivityCheck/1.0");

            int responseCode = conn.getResponseCode();
            // Any 2xx or 3xx counts, such as 204 or 301. A 404 or 500 returns -1, and the caller
            // moves on to the next URL.
            boolean isReachable = responseCode >= 200 && responseCode < 400;

            // Consume any error stream before disconnecting
            if (!isReachable) {
                consumeStream(conn.getErrorStream());
            }

            return isReachable ? 0 : -1;
        } catch (SocketTimeoutException e) {
            return 1;
        } catch (IOException e) {
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Consume and discard all bytes from an InputStream to free resources.
     */
    private void consumeStream(InputStream stream) {
        if (stream != null) {
            try {
                // Reads in 256-byte chunks until the end of the stream. A read error just stops
                // draining, and close is still attempted.
                byte[] buffer = new byte[256];
                while (stream.read(buffer) != -1) {
                    // discard
                }
            } catch (IOException ignored) {
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Any exception from the lookup is logged and gives null, which performCheck treats as
     * unreachable.
     */
    @SuppressLint("MissingPermission")
    private NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                return cm.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            com.applovin.mediation.adapters.a.p("getActiveNetworkInfo error: ", TAG, e);
        }
        return null;
    }

    private List<String> getUrlsForRegion(Context context) {
        // The manifest's mas_connectivity_probe_url, where set, is the one address probed.
        String probeUrl = getProbeUrlSetting(context);
        if (!TextUtils.isEmpty(probeUrl)) {
            return new ArrayList<>(Collections.singletonList(probeUrl));
        }
        // Chooses between the two base lists; country entries are then prepended.
        boolean isGooglePlay = Yodo1MasUtils.isAreaGP(context);
        List<String> urls = new ArrayList<>();

        if (isGooglePlay) {
            urls.addAll(Arrays.asList(GP_DEFAULT_URLS));
        } else {
            urls.addAll(Arrays.asList(CN_DEFAULT_URLS));
        }

        // Add country-specific URLs first if available
        String countryCode = getCountryCode(context);
        if (!TextUtils.isEmpty(countryCode)) {
            // Locale.US keeps the upper-casing independent of the device locale.
            String normalizedCountryCode = countryCode.toUpperCase(Locale.US);
            if (COUNTRY_SPECIFIC_URLS.containsKey(normalizedCountryCode)) {
                String[] specific = COUNTRY_SPECIFIC_URLS.get(normalizedCountryCode);
                // Example: a code of "vn" becomes "VN", and its two entries go in at index 0,
                // ahead of the four defaults, giving six URLs in that order.
                urls.addAll(0, Arrays.asList(specific)); // Add to beginning for priority
            }
        }

        return urls;
    }

    private static String getProbeUrlSetting(Context context) {
        try {
            // Any failure, or a missing meta-data bundle, yields null, and the region-based lists
            // are used instead.
            android.os.Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            return metaData == null ? null : metaData.getString("mas_connectivity_probe_url");
        } catch (Exception e) {
            return null;
        }
    }

    private String getCountryCode(Context context) {
        try {
            // The region helper's code is preferred; an empty or "unknown" value falls through to
            // the device locale.
            Yodo1MasRegionDetail regionDetail = Yodo1MasRegionDetailHelper.getInstance().getRegionDetail();
            if (regionDetail != null && !TextUtils.isEmpty(regionDetail.countryCode) && !"unknown".equals(regionDetail.countryCode)) {
                return regionDetail.countryCode;
            }
        } catch (Exception ignored) {
        }

        try {
            android.content.res.Configuration config = context.getResources().getConfiguration();
            LocaleList locales = config.getLocales();
            // Takes the first configured locale, falling back to the default locale when the list
            // is empty.
            Locale locale = locales.isEmpty() ? null : locales.get(0);
            if (locale == null) {
                locale = Locale.getDefault();
            }
            // An empty string means no country, so getUrlsForRegion adds no country-specific URLs.
            return locale != null ? locale.getCountry() : "";
        } catch (Exception e) {
            return Locale.getDefault().getCountry();
        }
    }

    /**
     * Callback for asynchronous network check results.
     */
    public interface Callback {
        /**
         * Called with the network check result. Always delivered on main thread.
         *
         * @param result one of RESULT_REACHABLE, RESULT_UNREACHABLE, RESULT_TIMEOUT
         */
        void onResult(@NonNull String result);
    }
}
