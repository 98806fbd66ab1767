/*
 * Coordinates a set of ad network adapters. The constructor picks which networks get an adapter
 * from the settings and overrides, initAndRun walks them one at a time through initAdapter and
 * initNext, and load, canShow and show then forward requests to the chosen adapter. Each request
 * type goes through resolveConfig to a PlacementConfig that gives the enabled flag, the network
 * and the placement id; only the network named there receives the placement id, and other networks
 * get an empty string. The adapter sets, callback queues and the showing, initializing and
 * destroyed flags are plain fields shared by all methods with no locking.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class AdNetworkManager {
    public final Consumer logger;

    /**
     * Adapters keyed by network. EnumMap iterates in enum declaration order, and that order is the
     * order initAndRun initializes them in.
     */
    public final EnumMap<AdNetwork2, EventHandler> adapters;
    /**
     * load and canShow accept a network only while it is in this set; initAdapter runs its
     * runnable at once for a member.
     */
    public final EnumSet<AdNetwork2> initializedAdapters;
    public final EnumSet<AdNetwork2> initializingAdapters;
    /**
     * Runnables waiting for a network whose initialization has started, run and dropped by
     * onAdapterInitialized.
     */
    public final EnumMap<AdNetwork2, List<Runnable>> pendingInitCallbacks;
    /**
     * Runnables given to initAndRun, held until the whole sequential pass reaches its end.
     */
    public final ArrayList<Runnable> pendingCallbacks;
    public final AdvertisingSettings config;
    public final boolean isRestricted;
    public final MainThreadRunner mainThreadRunner;

    /**
     * Set when a show starts; while it is true, every further show call is rejected.
     */
    public boolean showing;
    public boolean initializing;
    /**
     * When true, the init methods return without running their runnables, and load and canShow
     * reject.
     */
    public boolean destroyed;

    public AdNetworkManager(Activity activity, AdvertisingSettings config, boolean isKidsOrGdpr,
                            MainThreadRunner mainThreadRunner) {
        EnumMap<AdNetwork2, EventHandler> initialAdapters = new EnumMap<>(AdNetwork2.class);
        this.adapters = new EnumMap<>(AdNetwork2.class);
        this.initializedAdapters = EnumSet.noneOf(AdNetwork2.class);
        this.initializingAdapters = EnumSet.noneOf(AdNetwork2.class);
        this.pendingInitCallbacks = new EnumMap<>(AdNetwork2.class);
        this.pendingCallbacks = new ArrayList<>();

        this.config = config;
        this.isRestricted = isKidsOrGdpr || config.testMode;
        this.mainThreadRunner = mainThreadRunner;

        // Picks the logger variant by the same condition as isRestricted.
        logger = isKidsOrGdpr || config.testMode ? new LogConsumer(0) : new LogConsumer(1);

        // With ads disabled no adapter is added, so an init pass finds no networks and runs its
        // queued runnables at once.
        if (config.adsEnabled) {
            adapters.putAll(initialAdapters);
        }
        if (config.adsEnabled) {
            MultiModeHolder overrides = config.networkOverrides;
            // AdMob is added unless overrides exist and exclude it; Appodeal and Drateno need
            // overrides that include them, and take their key string from the overrides' source
            // map.
            if (overrides == null || overrides.isActiveFor(AdNetwork2.ADMOB)) {
                adapters.put(AdNetwork2.ADMOB,
                        new RewardedInterstitialManager(activity, logger));
            }
            if (overrides != null && overrides.isActiveFor(AdNetwork2.APPODEAL)) {
                adapters.put(AdNetwork2.APPODEAL, new AppodealInterstitialAdapter(activity,
                        (String) ((Map) overrides.source).get(AdNetwork2.APPODEAL), this.isRestricted));
            }
            if (overrides != null && overrides.isActiveFor(AdNetwork2.DRATENO)) {
                adapters.put(AdNetwork2.DRATENO, new Yodo1Adapter(activity,
                        (String) ((Map) overrides.source).get(AdNetwork2.DRATENO), logger));
            }
        }
    }

    public final boolean isEnabledFor(AdRequestType type) {
        if (!config.adsEnabled) {
            return false;
        }
        PlacementConfig resolved = resolveConfig(type);
        return resolved.enabled;
    }

    /**
     * The list is removed before the loop, so a callback that calls initAdapter for this same
     * network again gets a fresh list instead of changing the one being iterated.
     */
    public final void onAdapterInitialized(AdNetwork2 adapter) {
        initializingAdapters.remove(adapter);
        List<Runnable> pending = pendingInitCallbacks.remove(adapter);
        if (pending != null) {
            for (Runnable r : pending) {
                r.run();
            }
        }
    }

    /**
     * A runnable given while a pass is running is only queued and runs when that pass ends. Once
     * destroyed, the runnable is dropped and never runs.
     */
    public final void initAndRun(Runnable runnable) {
        if (destroyed) {
            return;
        }
        pendingCallbacks.add(runnable);

        if (initializing) {
            return;
        }
        initializing = true;
        // Snapshot of the keys, so adapters added later are not part of this pass.
        ArrayList<AdNetwork2> adapterOrder = new ArrayList<>(adapters.keySet());
        initNext(0, adapterOrder);
    }

    /**
     * A network with no adapter, or one already initialized, runs the runnable synchronously.
     * Otherwise the runnable is queued for onAdapterInitialized.
     */
    public final void initAdapter(AdNetwork2 target, Runnable runnable) {
        if (destroyed) {
            return;
        }

        if (!adapters.containsKey(target)) {
            runnable.run();
            return;
        }
        if (initializedAdapters.contains(target)) {
            runnable.run();
            return;
        }

        pendingInitCallbacks.computeIfAbsent(target, new ListFactory(0)).add(runnable);

        // add returns true only for the first caller, so repeated requests while a network is
        // initializing only queue their runnables and start it once.
        if (initializingAdapters.add(target)) {
            logger.accept("INIT_START " + target.name());

            mainThreadRunner.accept(new AdParams(this, target, 0));
        }
    }

    /**
     * Index 0 with an empty order goes straight to the end branch. Otherwise it asks initAdapter
     * for order[index] and hands it an IndexedTask that holds this manager, the order and the
     * index.
     */
    public final void initNext(int index, ArrayList<AdNetwork2> order) {
        if (destroyed) {
            return;
        }

        if (index != order.size()) {
            AdNetwork2 nextAdapter = order.get(index);
            initAdapter(nextAdapter, new IndexedTask(this, order, index, 10));
            return;
        }

        this.initializing = false;
        // Copied and cleared before running, so a runnable that calls initAndRun starts a new pass
        // with its own queue instead of changing this list mid-loop.
        ArrayList<Runnable> pending = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();

        for (Runnable task : pending) {
            task.run();
        }
    }

    /**
     * On rejection onFailure runs synchronously; on acceptance the adapter gets two
     * AdResultCallbacks, kind 0 wrapping onSuccess and kind 1 wrapping onFailure.
     */
    public final void load(AdRequestType type, AdNetwork2 target, Runnable onSuccess, Runnable onFailure) {
        if (destroyed || !isEnabledFor(type) || !initializedAdapters.contains(target)) {
            logger.accept("LOAD_REJECTED " + type.name() + " " + target.name());
            onFailure.run();
            return;
        }
        logger.accept("LOAD_START " + type.name() + " " + target.name());

        final String placement = (target == resolveConfig(type).network)
                ? getPlacementId(type) : "";

        EventHandler adapter = adapters.get(target);
        adapter.onSessionAcquired(type, placement, new AdResultCallback(this, type, target, onSuccess, 0), new AdResultCallback(this, type, target, onFailure, 1));
    }

    /**
     * Returns the placement configured for the request type, or a default AdMob placement
     * when no per-network overrides are set.
     */
    public final PlacementConfig resolveConfig(AdRequestType type) {
        AdvertisingSettings config = this.config;
        MultiModeHolder multiMode = config.networkOverrides;
        if (multiMode != null) {
            return (PlacementConfig) ((Map) multiMode.target).get(type);
        }

        // Without overrides: STARTUP_REWARDED uses rewardedEnabled and startupPlacementId,
        // PLAYBACK_INTERSTITIAL uses midrollEnabled and defaultPlacementId, and any other type is
        // disabled with defaultPlacementId.
        boolean isStartup = type == AdRequestType.STARTUP_REWARDED;
        boolean isInterstitialEnabled = isStartup ? config.rewardedEnabled
                : type == AdRequestType.PLAYBACK_INTERSTITIAL ? config.midrollEnabled : false;
        String placementId = isStartup ? config.startupPlacementId : config.defaultPlacementId;

        return new PlacementConfig(isInterstitialEnabled, AdNetwork2.ADMOB, placementId);
    }

    /**
     * Also requires an adapter to exist for the network, then lets the adapter decide through
     * isSessionAllowed.
     */
    public final boolean canShow(AdRequestType type, AdNetwork2 target) {
        if (destroyed || !isEnabledFor(type) || !initializedAdapters.contains(target)
                || !adapters.containsKey(target)) {
            return false;
        }
        final String placement = (target == resolveConfig(type).network)
                ? getPlacementId(type) : "";
        EventHandler adapter = adapters.get(target);
        return adapter.isSessionAllowed(type, placement);
    }

    public final void show(AdRequestType type, AdNetwork2 adapter, ShowListener callback) {
        // Rejection reports false to the callback synchronously and leaves showing unchanged.
        if (showing || !canShow(type, adapter)) {
            logger.accept("SHOW_REJECTED " + type.name());
            callback.onResult(false);
            return;
        }
        showing = true;
        logger.accept("SHOW_START " + type.name() + " " + adapter.name());

        final String placement = (adapter == resolveConfig(type).network)
                ? getPlacementId(type) : "";
        EventHandler instance = adapters.get(adapter);
        // The ShowCallback carries this manager, the request type and the caller's listener into
        // the adapter's onSessionError call.
        ShowCallback showCallback = new ShowCallback();
        showCallback.manager = this;
        showCallback.requestType = type;
        showCallback.listener = callback;
        instance.onSessionError(type, placement, showCallback);
    }

    /**
     * In restricted mode AdMob placements are replaced by AdMob's test ad units.
     */
    public final String getPlacementId(AdRequestType type) {
        PlacementConfig resolved = resolveConfig(type);
        if (isRestricted && resolved.network == AdNetwork2.ADMOB) {
            return type == AdRequestType.STARTUP_REWARDED
                    ? "ca-app-pub-3940256099942544/5224354917"
                    : "ca-app-pub-3940256099942544/1033173712";
        }
        // In any other case the resolved placement id is returned unchanged, whatever its network.
        return resolved.placementId;
    }
}
