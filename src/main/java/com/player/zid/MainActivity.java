/*
 * Full-screen video player that reads a media URL, referer, titles, a list of alternative
 * qualities and an optional progress PendingIntent from its launch Intent, then builds a player
 * and starts loading the stream. Automatic playback waits for applyRuntimeConfig to set
 * autoResume. After that, the lifecycle methods, the resumed flag and an optional AdFlowController
 * decide when setPlayWhenReady(true) is allowed. Progress goes to the caller through
 * saveExternalProgress on stop, destroy and exit, and the per-item position is kept in
 * SharedPreferences under saveKey from onStop to onStart. A WebView may also be loaded through
 * loadWebPlayer, and mainHandler schedules the periodicSaver and uiUpdater tasks.
 */
package com.player.zid;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdFlowController;
import unnamed.BackPressHandler;
import unnamed.BrightnessSeekListener;
import unnamed.ButtonClickListener;
import unnamed.CollectionHelper;
import unnamed.DispatchRunnable2;
import unnamed.DrmDefaults;
import unnamed.DrmSessionHelper;
import unnamed.EpisodeText;
import unnamed.ExtractorsProvider;
import unnamed.HttpSourceFactory;
import unnamed.IndexedCallback;
import unnamed.LoaderSettings;
import unnamed.MultiTargetAdapter;
import unnamed.OverlayController;
import unnamed.PlayerBuilder;
import unnamed.PlayerStateListener;
import unnamed.PlayerTask;
import unnamed.PlayerWebViewClient;
import unnamed.ProgressiveSource;
import unnamed.RequestPropertyStore;
import unnamed.ResponseHolder;
import unnamed.RuntimeConfig;
import unnamed.RuntimeLoader;
import unnamed.StateChecks;
import unnamed.StringHelper;
import unnamed.SystemUiListener;
import unnamed.TrackSelectorHelper;
import unnamed.ValueSupplier;
import unnamed.VideoPlayerRef;
import unnamed.ViewClickListener;
import unnamed.WebDownloadListener;

public class MainActivity extends AppCompatActivity {
    public static final int INITIAL_ZERO = 0;
    /**
     * Null until applyRuntimeConfig gets a config with ads enabled; playVideo, onResume and
     * onStart treat null as no ad gate.
     */
    public AdFlowController adFlowController;
    /**
     * 0 means no listed quality is selected, and k > 0 selects entry k - 1 of the quality lists.
     * Example: heights [720, 1080] with a saved height of 1080 give indexOf 1, which is stored as
     * 2.
     */
    public int selectedQualityIndex;
    /**
     * qualityUris, qualityLabels, qualityHeights and qualityReferers are appended together in
     * onCreate, so one index names the same quality in all four; any change must keep them
     * aligned.
     */
    public final ArrayList qualityUris;
    public final ArrayList qualityLabels;
    /**
     * Main-looper handler, so posted tasks run on the UI thread where the views and the player are
     * used; it is also passed to RuntimeLoader.
     */
    public final Handler mainHandler;
    /**
     * Kept as fields so the same instances can be passed to removeCallbacks before being posted
     * again; removal matches by instance.
     */
    public final PlayerTask periodicSaver;
    public final PlayerTask uiUpdater;
    public final ViewClickListener controlsClickListener;
    public String videoUrl;
    public String referer;
    public final ArrayList qualityReferers;
    public TextView qualityLabel;
    public PlayerView playerView;
    public String videoName;
    public String episodeNumber;
    /**
     * Built in onCreate and released in onDestroy; most methods null-check it before use.
     */
    public VideoPlayerRef player;
    public ImageButton playButton, pauseButton, rewindButton, forwardButton;
    public TextView positionView, durationView;
    public WebView webView;
    public WebDownloadListener downloadListener;
    /**
     * True between onResume and onPause; applyRuntimeConfig uses it to decide whether to start
     * playback or activate the ad flow at once.
     */
    public boolean resumed;
    /**
     * Set only by applyRuntimeConfig; until then no code here asks the player to play on its own.
     */
    public boolean autoResume;
    public TextView titleView, episodeView;
    public ImageView fullscreenButton;
    public ConstraintLayout overlayLayout;
    public LinearLayout speedLayout;
    public LinearLayout bottomBar;
    public LinearLayout qualityLayout;
    public LinearLayout settingsLayout;
    public TextView subtitleView;
    public OverlayController overlayController;
    public SmoothLoadingView loadingIndicator;
    public final ArrayList qualityHeights;
    public final int[] defaultSpeeds;
    /**
     * Optional caller-supplied PendingIntent that receives progress reports; it is set to null
     * once a send fails as cancelled.
     */
    public PendingIntent progressPendingIntent;
    public TrackSelectorHelper trackSelectorHelper;
    /**
     * SharedPreferences key for this item's position; null or empty turns off local save and
     * restore.
     */
    public String saveKey;
    public View decorView;
    public float brightnessLevel;
    public final ViewClickListener settingsClickListener;

    public MainActivity() {
        new Handler();
        this.defaultSpeeds = new int[]{2};
        this.qualityUris = new ArrayList();
        this.qualityLabels = new ArrayList();
        this.qualityReferers = new ArrayList();
        this.qualityHeights = new ArrayList();
        this.selectedQualityIndex = INITIAL_ZERO;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.periodicSaver = new PlayerTask(this, INITIAL_ZERO);
        this.uiUpdater = new PlayerTask(this, 1);
        this.controlsClickListener = new ViewClickListener(this, INITIAL_ZERO);
        this.settingsClickListener = new ViewClickListener(this, 1);
    }

    /**
     * Exit path: stops playback and sends a progress report with final_flush true. With no ad flow
     * it then finishes at once; otherwise it hands a DispatchRunnable2 to showExitAd and does not
     * finish here.
     */
    public static void finishPlayback(MainActivity mainActivity) {
        ResponseHolder basePlayer = mainActivity.player;
        if (basePlayer != null) {
            basePlayer.stopPlayback();
        }
        mainActivity.saveExternalProgress(true);
        AdFlowController flow = mainActivity.adFlowController;
        if (flow == null) {
            mainActivity.finish();
            return;
        }
        flow.showExitAd(new DispatchRunnable2(mainActivity, 26));
    }

    /**
     * Loads the page into webView only for an https URL with a host; any other value, including
     * null, leaves the WebView untouched. webView must already be looked up, as onCreate does
     * before calling this.
     */
    public final void loadWebPlayer(String videoUrl) {
        if (videoUrl == null) {
            return;
        }
        Uri webUri = Uri.parse(videoUrl);
        if (!"https".equalsIgnoreCase(webUri.getScheme()) || TextUtils.isEmpty(webUri.getHost())) {
            return;
        }
        PlayerWebViewClient webViewClient = new PlayerWebViewClient(this, this);
        WebDownloadListener listener = new WebDownloadListener();
        // The download listener is given the same client instance that handles page loads.
        listener.client = webViewClient;
        this.downloadListener = listener;
        this.webView.setWebViewClient(webViewClient);
        this.webView.setDownloadListener(this.downloadListener);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Same user agent string as the media requests in playVideo.
        settings.setUserAgentString(getResources().getString(R.string.user_agent));
        this.webView.loadUrl(videoUrl);
    }

    /**
     * Builds a media source for videoUrl, hands it to player and prepares it, seeking to
     * startPosition only when it is positive. A null URL, or one that is not https with a host,
     * only shows a toast. player must already be built, as onCreate does before the first call.
     */
    public final void playVideo(long startPosition, String videoUrl, String referer) {
        MediaSource mediaSource;
        if (videoUrl == null) {
            Toast.makeText(this, "\u0631\u0627\u0628\u0637 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d", 0).show();
            return;
        }
        Uri parseUri = Uri.parse(videoUrl);
        if (!"https".equalsIgnoreCase(parseUri.getScheme()) || TextUtils.isEmpty(parseUri.getHost())) {
            Toast.makeText(this, "\u0631\u0627\u0628\u0637 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d", 0).show();
            return;
        }
        // The media URI parsed from videoUrl; the referer only reaches the request headers.
        Uri mediaUri = Uri.parse(videoUrl);
        String userAgent = getResources().getString(R.string.user_agent);
        // Cross-protocol redirects are allowed, and the user agent comes from resources.
        HttpSourceFactory dataSourceFactory = new HttpSourceFactory(0);
        dataSourceFactory.allowCrossProtocolRedirects = true;
        dataSourceFactory.userAgent = userAgent;
        // The Referer header is set only for an https referer; otherwise the factory keeps its
        // current request properties.
        if (referer != null && referer.startsWith("https://")) {
            HashMap extra = CollectionHelper.mapOf("Referer", referer);
            RequestPropertyStore requestProperties = (RequestPropertyStore) dataSourceFactory.defaultRequestProperties;
            // The clear and refill happen under the store's lock, so the header set is never seen
            // half-replaced; snapshot is reset in the same step.
            synchronized (requestProperties) {
                requestProperties.snapshot = null;
                ((HashMap) requestProperties.properties).clear();
                ((HashMap) requestProperties.properties).putAll(extra);
            }
        }
        // The stream type is picked by substring. Any "m3u8" gives HLS; otherwise "dash" or ".mpd"
        // gives DASH; otherwise a progressive source is used. Example: "/index.m3u8?dash=1" is HLS
        // because that test comes first.
        if (videoUrl.contains("m3u8")) {
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mediaUri));
        } else {
            if (videoUrl.contains("dash") || videoUrl.contains(".mpd")) {
                mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mediaUri));
            } else {
                ExtractorsProvider extractorsFactory = new ExtractorsProvider();
                IndexedCallback loadErrorHandlingPolicy = new IndexedCallback(extractorsFactory, 13);
                LoaderSettings compositeSequenceableLoaderFactory = new LoaderSettings(9);
                MediaItem build = MediaItem.fromUri(mediaUri);
                DrmSessionHelper drmSessionManager = DrmDefaults.instance;
                mediaSource = new ProgressiveSource(build, dataSourceFactory, loadErrorHandlingPolicy, drmSessionManager, compositeSequenceableLoaderFactory, 1048576);
            }
        }
        this.player.setMediaSource(mediaSource);
        this.player.prepare();
        if (startPosition > 0) {
            this.player.seekTo(startPosition, 5);
        }
        VideoPlayerRef exoPlayer = this.player;
        // Playback starts on its own only when autoResume is set and the ad flow controller is absent
        // or not inactive.
        boolean shouldPlay = this.autoResume && (this.adFlowController == null || !this.adFlowController.isInactive());
        exoPlayer.setPlayWhenReady(shouldPlay);
    }

    /**
     * Moves playback by offsetMs (negative rewinds), clamped to 0 and, when the duration is known,
     * to the duration. Example: duration 60000, position 55000 and offset 10000 give 65000, cut to
     * 60000; position 3000 and offset -10000 give 0.
     */
    public final void seekBy(long offsetMs) {
        if (this.player == null) {
            return;
        }
        long durationValue = Math.max(0L, this.player.getDuration());
        long currentValue = Math.max(0L, this.player.getCurrentPosition() + offsetMs);
        // An unknown or negative duration becomes 0 after max, so only the lower bound applies.
        if (durationValue > 0) {
            currentValue = Math.min(currentValue, durationValue);
        }
        this.player.seekTo(currentValue, 5);
    }

    /**
     * Reports position, duration and a completed flag through progressPendingIntent, with force
     * passed as final_flush; does nothing without an intent or a player.
     */
    public final void saveExternalProgress(boolean force) {
        if (this.progressPendingIntent == null || this.player == null) {
            return;
        }
        long durationValue = Math.max(0L, this.player.getDuration());
        long currentValue = Math.max(0L, this.player.getCurrentPosition());
        if (durationValue > 0) {
            currentValue = Math.min(currentValue, durationValue);
        }
        // Completed means within the last 10000 ms. Example: duration 100000 and position 95000
        // give a threshold of 90000, so completed is true. A 5000 ms video has threshold max(0,
        // -5000) = 0 and counts as completed at any position.
        boolean completed = durationValue > 0 && currentValue >= Math.max(0L, durationValue - 10000L);
        Intent dataIntent = new Intent();
        dataIntent.putExtra("external_player.position_ms", currentValue);
        dataIntent.putExtra("external_player.duration_ms", durationValue);
        dataIntent.putExtra("external_player.completed", completed);
        dataIntent.putExtra("external_player.final_flush", force);
        try {
            this.progressPendingIntent.send(this, 1, dataIntent);
        } catch (PendingIntent.CanceledException sendException) {
            // A cancelled intent is dropped, so later calls return at the first check instead of
            // failing again.
            this.progressPendingIntent = null;
        }
    }

    /**
     * Syncs the loading spinner and the play/pause buttons with the player. State 2 is treated as
     * buffering: the spinner is VISIBLE (0) and both buttons are INVISIBLE (4), keeping their
     * space. Otherwise the spinner is GONE (8) and exactly one of play or pause shows.
     * loadingIndicator must be set first; onCreate looks it up before its first call.
     */
    public final void updateControls() {
        if (this.player == null || this.playButton == null || this.pauseButton == null) {
            return;
        }
        boolean isBuffering = this.player.getPlaybackState() == 2;
        this.loadingIndicator.setVisibility(isBuffering ? INITIAL_ZERO : 8);
        if (isBuffering) {
            this.playButton.setVisibility(4);
            this.pauseButton.setVisibility(4);
            return;
        }
        boolean isPlaying = this.player.isPlaying();
        this.playButton.setVisibility(isPlaying ? 8 : INITIAL_ZERO);
        this.pauseButton.setVisibility(isPlaying ? INITIAL_ZERO : 8);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go to BackPressHandler, registered against this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
        setContentView(R.layout.mainactivity);
        getWindow().addFlags(128);
        // webView must be found before loadWebPlayer below uses it.
        this.webView = (WebView) findViewById(R.id.web_view);
        String intentUri = getIntent().getStringExtra("uri");
        String intentCheck = getIntent().getStringExtra("check");
        String intentOrigin = getIntent().getStringExtra("origin");
        String intentReferer = getIntent().getStringExtra("referer");
        // The check extra picks the page for the WebView: a value containing "mp" loads uri, any
        // other value loads origin, and no extra loads nothing.
        if (intentCheck != null) {
            if (intentCheck.contains("mp")) {
                loadWebPlayer(intentUri);
            } else if (intentCheck.contains("filemoon")) {
                loadWebPlayer(intentOrigin);
            } else {
                loadWebPlayer(intentOrigin);
            }
        }
        this.videoName = getIntent().getStringExtra("name");
        this.episodeNumber = getIntent().getStringExtra("eps");
        this.saveKey = getIntent().getStringExtra("save");
        this.videoUrl = intentUri;
        this.referer = intentReferer;
        // API 33 and later use the typed getParcelableExtra; older levels use the untyped call
        // with a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            this.progressPendingIntent = getIntent().getParcelableExtra("external_player.progress_pending_intent", PendingIntent.class);
        } else {
            this.progressPendingIntent = (PendingIntent) getIntent().getParcelableExtra("external_player.progress_pending_intent");
        }
        ArrayList<String> intentQualityUris = getIntent().getStringArrayListExtra("quality_uris");
        ArrayList<String> intentQualityLabels = getIntent().getStringArrayListExtra("quality_labels");
        ArrayList<String> intentQualityReferers = getIntent().getStringArrayListExtra("quality_referers");
        int[] intentQualityHeights = getIntent().getIntArrayExtra("quality_heights");
        // Qualities are read only when all four extras are present. At most 16 entries are
        // examined, and never more than the shortest list holds. Example: 20 uris, 20 labels, 18
        // referers and 17 heights give min(16, 17) = 16.
        if (intentQualityUris != null && intentQualityLabels != null && intentQualityReferers != null && intentQualityHeights != null) {
            int qualityElementCount = Math.min(16, Math.min(intentQualityUris.size(), Math.min(intentQualityLabels.size(), Math.min(intentQualityReferers.size(), intentQualityHeights.length))));
            int qualityIndex = INITIAL_ZERO;
            while (qualityIndex < qualityElementCount) {
                String qualityUri = intentQualityUris.get(qualityIndex);
                String qualityLabel = intentQualityLabels.get(qualityIndex);
                int qualityHeight = intentQualityHeights[qualityIndex];
                boolean isValidUri = qualityUri != null && "https".equalsIgnoreCase(Uri.parse(qualityUri).getScheme()) && !TextUtils.isEmpty(Uri.parse(qualityUri).getHost());
                boolean isValidLabel = qualityLabel != null && !qualityLabel.trim().isEmpty();
                boolean isHeightInRange = qualityHeight >= 144 && qualityHeight <= 4320;
                // An entry is kept only with an https URI that has a host, a non-blank label and a
                // height from 144 to 4320. A height already taken is skipped, so the first entry
                // for each height wins.
                if (isValidUri && isValidLabel && isHeightInRange && !this.qualityHeights.contains(qualityHeight)) {
                    this.qualityUris.add(qualityUri);
                    this.qualityLabels.add(qualityLabel.trim());
                    this.qualityHeights.add(Integer.valueOf(qualityHeight));
                    String qualityReferer = intentQualityReferers.get(qualityIndex);
                    // A missing or non-https referer is stored as "" so the four lists keep the
                    // same length.
                    this.qualityReferers.add(qualityReferer != null && qualityReferer.startsWith("https://") ? qualityReferer : "");
                }
                qualityIndex++;
            }
            // The saved height is looked up among the accepted heights only; a missing extra (0)
            // or an unlisted height leaves the index at 0.
            int savedQualityHeight = getIntent().getIntExtra("selected_quality_height", INITIAL_ZERO);
            int savedQualityIndex = this.qualityHeights.indexOf(savedQualityHeight);
            this.selectedQualityIndex = savedQualityIndex >= 0 ? savedQualityIndex + 1 : INITIAL_ZERO;
        }
        this.playButton = findViewById(R.id.play);
        this.pauseButton = findViewById(R.id.pause);
        this.rewindButton = findViewById(R.id.rewind);
        this.forwardButton = findViewById(R.id.forward);
        this.positionView = (TextView) findViewById(R.id.position);
        this.playButton.setOnClickListener(new ButtonClickListener(this, INITIAL_ZERO));
        this.pauseButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.rewindButton.setOnClickListener(new ButtonClickListener(this, 2));
        this.forwardButton.setOnClickListener(new ButtonClickListener(this, 3));
        this.bottomBar = findViewById(R.id.bottom_bar);
        this.subtitleView = (TextView) findViewById(R.id.subtitle);
        this.overlayController = new OverlayController(this, new IndexedCallback(this, 3));
        this.durationView = (TextView) findViewById(R.id.duration);
        LinearLayout playPauseLayout = (LinearLayout) findViewById(R.id.play_pause);
        playPauseLayout.setOnClickListener(new ViewClickListener(this, 2));
        getSupportActionBar().hide();
        this.playerView = (PlayerView) findViewById(R.id.player_view);
        SeekBar brightnessSeekBar = (SeekBar) findViewById(R.id.brightness);
        WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
        float screenBrightness = windowAttributes.screenBrightness;
        // A negative window brightness means none is set, so the system setting (0–255, 128 when
        // missing) is scaled to 0–1. The value is then clamped and mapped to 0–100 for the bar.
        // Example: 128 / 255 ≈ 0.502 gives progress 50.
        if (screenBrightness < 0.0f) {
            screenBrightness = Settings.System.getInt(getContentResolver(), "screen_brightness", 128) / 255.0f;
        }
        brightnessSeekBar.setProgress(Math.round(Math.max(0.0f, Math.min(1.0f, screenBrightness)) * 100.0f));
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        this.loadingIndicator = (SmoothLoadingView) findViewById(R.id.loading);
        this.trackSelectorHelper = new TrackSelectorHelper(this);
        PlayerBuilder builder = new PlayerBuilder(this);
        TrackSelectorHelper trackSelectorHelper = this.trackSelectorHelper;
        // Each builder change is guarded by checkState(!built), and built is set last, so the
        // builder can't be altered once the player is made; seek back and forward steps are both
        // 10000 ms.
        StateChecks.checkState(!builder.built);
        builder.trackSelectorSupplier = new ValueSupplier(trackSelectorHelper, INITIAL_ZERO);
        StateChecks.checkState(!builder.built);
        builder.seekBackIncrementMs = 10000L;
        StateChecks.checkState(!builder.built);
        builder.seekForwardIncrementMs = 10000L;
        StateChecks.checkState(!builder.built);
        builder.built = true;
        this.player = new VideoPlayerRef(builder);
        this.playerView.setPlayer(this.player);
        // Loading starts before the state listener is attached. autoResume is still false here, so
        // playWhenReady stays false until applyRuntimeConfig runs.
        playVideo(0L, this.videoUrl, this.referer);
        PlayerStateListener listener = new PlayerStateListener(this);
        this.player.listeners.add(listener);
        // The first save runs 15000 ms after creation, while the UI task is posted at once;
        // onStart removes both and posts them again.
        this.mainHandler.postDelayed(this.periodicSaver, 15000L);
        updateControls();
        this.mainHandler.post(this.uiUpdater);
        this.overlayController.update();
        this.decorView = getWindow().getDecorView();
        this.decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
        this.fullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        this.settingsLayout = (LinearLayout) findViewById(R.id.settings);
        this.overlayLayout = (ConstraintLayout) findViewById(R.id.overlay);
        this.qualityLayout = (LinearLayout) findViewById(R.id.quality);
        this.qualityLabel = (TextView) findViewById(R.id.quality_label);
        // The quality picker is GONE when no entry passed the checks.
        this.qualityLayout.setVisibility(this.qualityUris.isEmpty() ? 8 : INITIAL_ZERO);
        // selectedQualityIndex is one-based, so entry k - 1 supplies the label shown after the
        // fixed prefix.
        if (this.selectedQualityIndex > 0) {
            this.qualityLabel.setText("\u0627\u0644\u062c\u0648\u062f\u0629: " + ((String) this.qualityLabels.get(this.selectedQualityIndex - 1)));
        }
        this.qualityLayout.setOnClickListener(new ButtonClickListener(this, 4));
        this.fullscreenButton.setOnClickListener(new ViewClickListener(this, 3));
        this.settingsLayout.setOnClickListener(new ViewClickListener(this, 4));
        this.speedLayout = (LinearLayout) findViewById(R.id.speed);
        this.speedLayout.setOnClickListener(this.controlsClickListener);
        this.titleView = (TextView) findViewById(R.id.video_title);
        this.episodeView = (TextView) findViewById(R.id.episode);
        this.titleView.setText(this.videoName);
        this.episodeView.setText(this.episodeNumber);
        View episodeViewView = this.episodeView;
        String episodeStr = this.episodeNumber;
        String videoNameStr = this.videoName;
        Pattern numberPattern = EpisodeText.numberPattern;
        // Hide the episode label when it is empty or the title already contains the same number.
        int visibility = 0;
        if (episodeStr == null || episodeStr.trim().isEmpty()) {
            visibility = 8;
        } else {
            // Both the episode and the title go through EpisodeText.normalize before matching. If
            // numberPattern finds a number in the episode text, its group 1 replaces that text.
            String episodeDigits = EpisodeText.normalize(episodeStr.trim());
            Matcher episodeMatcher = numberPattern.matcher(episodeDigits);
            if (episodeMatcher.find()) {
                episodeDigits = episodeMatcher.group(1);
            }
            // Only an all-digit episode value is compared with the title; anything else leaves the
            // label visible.
            if (episodeDigits.matches("\\d+")) {
                // Leading zeros are dropped but a lone zero is kept, so "007" becomes "7" and
                // "000" becomes "0". Example: episode "07" and a title where numberPattern's group
                // 1 yields "7" hide the label.
                String episodeValue = episodeDigits.replaceFirst("^0+(?!$)", "");
                Matcher nameMatcher = numberPattern.matcher(EpisodeText.normalize(videoNameStr == null ? "" : videoNameStr));
                while (nameMatcher.find()) {
                    if (nameMatcher.group(1).replaceFirst("^0+(?!$)", "").equals(episodeValue)) {
                        visibility = 8;
                        break;
                    }
                }
            }
        }
        episodeViewView.setVisibility(visibility);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new ViewClickListener(this, 5));
        // The config is requested last, once player, resumed and the controls exist for
        // applyRuntimeConfig to use.
        new RuntimeLoader(this, this.mainHandler).load();
    }

    /**
     * The runtime config from RuntimeLoader, null when none could be had. A forced update shows
     * its message and holds playback; no config or ads disabled lets playback go on by itself;
     * otherwise the ad flow starts and lets playback go on after it. A config that comes after the
     * screen is gone starts nothing.
     */
    public final void applyRuntimeConfig(RuntimeConfig config) {
        if (isDestroyed()) {
            return;
        }
        if (config != null && config.forceUpdate) {
            Toast.makeText(this, config.updateMessage, 1).show();
            return;
        }
        // Set before the branch, so in both remaining cases later onResume, onStart and onRestart
        // calls may resume playback.
        this.autoResume = true;
        if (config == null || !config.advertisingConfig.adsEnabled) {
            if (this.player != null && this.resumed) {
                this.player.setPlayWhenReady(true);
            }
            return;
        }
        this.adFlowController = new AdFlowController(this, config.advertisingConfig, new MultiTargetAdapter(this));
        // The ad flow starts active only if the screen is resumed; onPause and onResume toggle it
        // afterwards.
        this.adFlowController.setActive(this.resumed);
        this.adFlowController.start();
    }

    /**
     * Order matters here. The periodic tasks are removed before the player is released, so neither
     * is left queued against it. The final progress report is sent while the player can still give
     * its position.
     */
    @Override
    public final void onDestroy() {
        OverlayController controller = this.overlayController;
        if (controller != null) {
            controller.close();
        }
        AdFlowController flow = this.adFlowController;
        if (flow != null) {
            flow.destroy();
        }
        this.mainHandler.removeCallbacks(this.periodicSaver);
        this.mainHandler.removeCallbacks(this.uiUpdater);
        saveExternalProgress(true);
        VideoPlayerRef currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        WebView webView = this.webView;
        if (webView != null) {
            webView.stopLoading();
            this.webView.setWebViewClient(null);
            this.webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Marks the screen inactive for the overlay and the ad flow and pauses playback; onResume
     * reverses each step.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
        OverlayController controller = this.overlayController;
        if (controller != null) {
            controller.active = false;
        }
        AdFlowController flow = this.adFlowController;
        if (flow != null) {
            flow.setActive(false);
        }
        VideoPlayerRef currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Called when returning from the stopped state, before onStart, which then applies its own
     * play rule.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        if (this.autoResume && this.player != null) {
            // Unlike playVideo and onStart, resuming here requires a non-null adFlowController.
            if (this.adFlowController != null && !this.adFlowController.isInactive()) {
                this.player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Reactivates the overlay, runs its deferred update and any task queued while paused, then
     * reactivates the ad flow. Last, it resumes playback under the same rule as playVideo.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        OverlayController controller = this.overlayController;
        if (controller != null) {
            controller.active = true;
            if (controller.pendingUpdate) {
                controller.pendingUpdate = false;
                controller.update();
            }
            Runnable finishTask = controller.pendingTask;
            if (finishTask != null) {
                // pendingTask is cleared before it runs, so each queued task runs once.
                controller.pendingTask = null;
                finishTask.run();
            }
        }
        AdFlowController flow = this.adFlowController;
        if (flow != null) {
            flow.setActive(true);
        }
        if (this.autoResume && this.player != null) {
            if (this.adFlowController == null || !this.adFlowController.isInactive()) {
                this.player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Both tasks are removed before being posted again, so each is queued once, including after
     * onCreate's posts. With a saveKey it restores the saved position (0 when none is stored) and
     * the play flag (true when none). Playback is still gated by autoResume and the ad flow.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.mainHandler.removeCallbacks(this.periodicSaver);
        this.mainHandler.postDelayed(this.periodicSaver, 15000L);
        this.mainHandler.removeCallbacks(this.uiUpdater);
        this.mainHandler.post(this.uiUpdater);
        if (this.saveKey != null && !this.saveKey.isEmpty()) {
            SharedPreferences prefs = getSharedPreferences("ExoPlayerState", INITIAL_ZERO);
            long savedPosition = prefs.getLong(this.saveKey, 0L);
            boolean savedPlaying = prefs.getBoolean(this.saveKey + ":isPlaying", true);
            if (this.player != null) {
                this.player.seekTo(savedPosition, 5);
                VideoPlayerRef exoPlayer = this.player;
                boolean shouldPlay = savedPlaying && this.autoResume && (this.adFlowController == null || !this.adFlowController.isInactive());
                exoPlayer.setPlayWhenReady(shouldPlay);
            }
        }
    }

    /**
     * Only uiUpdater is removed here; periodicSaver stays queued until onStart posts it again or
     * onDestroy removes it. The position and playWhenReady are saved before pausing, so the stored
     * flag reflects the state from before the stop.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.mainHandler.removeCallbacks(this.uiUpdater);
        saveExternalProgress(true);
        if (this.saveKey != null && !this.saveKey.isEmpty()) {
            SharedPreferences.Editor editor = getSharedPreferences("ExoPlayerState", INITIAL_ZERO).edit();
            if (this.player != null) {
                editor.putLong(this.saveKey, this.player.getCurrentPosition());
                StringBuilder keyBuilder = new StringBuilder();
                // onStart reads this flag under saveKey + ":isPlaying", so the joined key must
                // stay the same.
                editor.putBoolean(StringHelper.join(this.saveKey, ":isPlaying", keyBuilder), this.player.getPlayWhenReady());
                editor.apply();
            }
        }
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
        }
    }

    /**
     * Reapplies the decor view's system UI flags each time the window regains focus; decorView is
     * set in onCreate.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.decorView.setSystemUiVisibility(5894);
        }
    }
}
