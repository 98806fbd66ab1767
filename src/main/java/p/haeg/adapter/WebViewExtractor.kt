package p.haeg.adapter

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.mibefen.sdk.engine.adformat.AdDataType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Extracts WebView instances from ad objects using two strategies:
 * 1. Direct View hierarchy traversal (for View and Activity containers)
 * 2. Reflection-based extraction with timeout protection
 * 
 * The extractor tries View hierarchy traversal first,
 * falling back to reflection when it finds nothing. Includes special handling
 * for Activity containers to find WebViews in current DecorViews.
 */
class WebViewExtractor {

    /**
     * Written by the caller of extract, cancel and the coroutine in handleExtractionFailure, so
     * reads must see the latest value across threads.
     */
    @Volatile
    private var extractJob: Job? = null

    /**
     * Read in handleExtractionFailure on the coroutine's thread after being set in extract, so it
     * is volatile like extractJob.
     */
    @Volatile
    private var pendingParams: AdLoadedEvent? = null

    /**
     * Attempts to extract a WebView from the provided ad container.
     * Keeps the request as pending if an extraction is already in progress.
     *
     * @param params Container with ad object and extraction configuration
     */
    fun extract(params: AdLoadedEvent) {
        val job = extractJob
        // While a job is set, the request is only queued. A newer request overwrites an older
        // queued one, so only the latest survives.
        if (job != null) {
            synchronized(job) {
                pendingParams = params
            }
            return
        }
        // A queued request is dropped once a fresh run starts. A run started from the queue clears
        // the queue here too.
        pendingParams = null
        extractJob = params.scope.launch(params.context) {
            val startTime = System.currentTimeMillis()
            // Activity is checked before View. An Activity is searched through its window, and
            // anything else goes straight to reflection.
            val webView: WebView? = when {
                params.adRef.get() is Activity -> {
                    // Try to find WebView in current decorView first
                    val activity = params.adRef.get() as Activity
                    // Searches from the root of the decor view, so the whole window's hierarchy is
                    // covered.
                    val foundWebView = WebViewFinder.findWebView(activity.window.decorView.rootView)
                    foundWebView ?: getWebViewWithReflectionAndTimeout(params)
                }

                params.adRef.get() is View -> {
                    // Try to find WebView in view hierarchy first
                    val foundWebView = WebViewFinder.findWebView(params.adRef.get() as? View)
                    foundWebView ?: getWebViewWithReflectionAndTimeout(params)
                }

                else -> {
                    getWebViewWithReflectionAndTimeout(params)
                }
            }

            // The callback gets every result, including null. It runs before the listener is
            // notified in either branch.
            params.callback?.invoke(webView)
            if (webView == null) {
                handleExtractionFailure(params, startTime)
            } else {
                extractJob = null
                handleExtractionSuccess(params, webView)
            }
        }
    }

    /**
     * Performs reflection-based WebView extraction with 2-second timeout.
     *
     * @param params Container with ad object and reflection configuration
     * @return Extracted WebView or null if extraction failed/timed out
     */
    private suspend fun getWebViewWithReflectionAndTimeout(
        params: AdLoadedEvent
    ): WebView? {
        // A timeout yields null, which is treated the same as a failed reflection lookup.
        return withTimeoutOrNull(2000L) {
            ObjectFactory.create(
                params.reflectionId,
                WebView::class.java,
                params.adRef.get(),
                params.md
            )
        }
    }

    /**
     * Notifies listener of successful WebView extraction on the specified dispatcher.
     *
     * @param params Container with configuration and callback
     * @param webView Successfully extracted WebView instance
     */
    private suspend fun handleExtractionSuccess(
        params: AdLoadedEvent,
        webView: WebView,
    ) {
        // The listener always runs on params.dispatcher, whatever context the extraction ran on.
        withContext(params.dispatcher) {
            params.listener?.onWebViewReady(webView)
        }
    }

    /**
     * Handles extraction failure by cleaning up and reporting the issue.
     * Checks for pending extractions and processes them if available.
     * 
     * Flow:
     * 1. Clear current job
     * 2. Report extraction failure if ad reference exists
     * 3. Process pending extraction if any
     * 4. If no pending, notify listener of null WebView
     *
     * @param params Container with configuration and callback
     * @param startTime Extraction start timestamp for duration calculation
     */
    private suspend fun handleExtractionFailure(params: AdLoadedEvent, startTime: Long) {
        // Cleared first so the queued request below starts a new job instead of being queued
        // again.
        extractJob = null
        val loadedAd = params.adRef.get()
        
        // No report is made when the ad has already been collected.
        if (loadedAd != null) {
            val elapsedTime = System.currentTimeMillis() - startTime
            reportWebViewMissing(
                loadedAd,
                params.md,
                params.adNetworkClass,
                params.functionName,
                elapsedTime,
                params.dataSetter,
            )
        }
        
        // With a queued request, the listener is not told about this failure. It hears only the
        // outcome of the queued run.
        pendingParams?.let { pendingParams ->
            return extract(pendingParams)
        }

        // Reached only when nothing is queued.
        withContext(params.dispatcher) {
            params.listener?.onWebViewReady(null)
        }
    }

    /**
     * Reports extraction failure diagnostics including timing and failure context.
     * 
     * @param loadedAd The ad object that failed extraction
     * @param md MD value used for extraction
     * @param adNetworkClass Class of the ad network
     * @param functionName Name of the function that initiated extraction
     * @param duration Time taken for the failed extraction attempt
     * @param params Optional extraction parameters for context
     */
    fun reportWebViewMissing(
        loadedAd: Any,
        md: Int,
        adNetworkClass: Class<*>,
        functionName: String,
        duration: Long,
        params: AdDataTypeSetter?,
    ) {
        val sb = StringBuilder()
        val adOrActivity = when (loadedAd) {
            is Activity -> "Activity"
            else -> "Ad object"
        }
        sb.append(adOrActivity)
        sb.append("[${loadedAd.javaClass.name}] [$loadedAd]")
        val message =
            "Can not extract WebView with MD[$md] " +
                    "from $sb " +
                    "for AdNetwork[${adNetworkClass.simpleName}] " +
                    "with AdDataType[${params?.adDataType}] " +
                    "in $functionName and it took ${duration}ms"
        when {
            // Nothing is logged when params is valid or its type is not MRAID. Invalid MRAID logs
            // with params, and null params logs without them.
            params != null && (params.isValid || params.adDataType != AdDataType.MRAID) -> {}
            params != null -> {
                AdLogger.log(LogEventType.WEBVIEW_MISSING, message, params)
            }

            else -> {
                AdLogger.log(LogEventType.WEBVIEW_MISSING, message)
            }
        }
    }

    /**
     * Cancels any ongoing extraction and clears pending requests.
     */
    fun cancel() {
        // Clears both fields, so the next extract call starts a new job at once.
        extractJob?.cancel()
        extractJob = null
        pendingParams = null
    }
}
