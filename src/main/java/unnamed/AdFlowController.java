/*
 * Runs an ad flow for an activity through AdNetworkManager. The flow covers consent, a startup
 * rewarded ad with retry and fallback, interstitials, and an exit ad. requestId works as a
 * generation counter: each asynchronous step is built with the id current when it was scheduled,
 * and isRequestCurrent lets it drop out once destroy, an error or a retry has moved the counter
 * on. Navigator actions pass through dispatchCallback. It runs them at once while the controller
 * is enabled, or queues them in pendingActions until then. Timeouts and retries are posted to one
 * main-looper Handler, so destroy can drop them all in one call.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.player.zid.MainActivity;

import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

public final class AdFlowController {
   public final Activity activity;
   public final AdNetworkManager adNetworkManager;
   public final AdvertisingSettings config;
   public final RateLimiter interstitialLimiter;
   /**
    * Set once by showInterstitial. It is required before showExitAd shows anything, and once set
    * it turns showRewardedError into a no-op.
    */
   public boolean interstitialRequested;
   public final ConsentInformation consentInfo;
   public final RateLimiter rewardLimiter;
   public final MultiTargetAdapter navigator;
   /**
    * The single 30 s timeout tracked by scheduleTimeout. cancelPendingTimeout removes it and
    * clears this reference.
    */
   public Runnable pendingTimeout;
   /**
    * Written by setActive. It decides whether dispatchCallback runs an action now or queues it,
    * and it gates both show paths.
    */
   public boolean enabled;
   /**
    * Set when an ad show starts, so a second show request or a rewarded error arriving during the
    * ad does nothing.
    */
   public boolean actionPending;

   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public final WorkLogger rewardStats = new WorkLogger();
   /**
    * FIFO queue of Runnables held back while enabled is false; destroy discards them.
    */
   public final ArrayDeque pendingActions = new ArrayDeque();

   /**
    * Set by start and cleared by showRewardedError. While it is false, isRequestCurrent rejects
    * every id and start may run again.
    */
   public boolean loaded;
   public boolean destroyed;

   /**
    * Generation counter. For example, start makes it 1, and a retry raises it to 2, so a late
    * callback still carrying 1 fails isRequestCurrent.
    */
   public int requestId;

   /**
    * Makes showExitAd act only on its first call.
    */
   public boolean exitChecked;
   public AdDialog dialog;
   /**
    * While true, showRewardedError does nothing.
    */
   public boolean blocked;
   /**
    * Chooses whether showStartupReward loads at once or initializes the adapter first.
    * showInterstitial also reads it.
    */
   public boolean preloaded;

   public AdFlowController(Activity activity, AdvertisingSettings config, MultiTargetAdapter navigator) {
      this.activity = activity;
      this.config = config;
      this.navigator = navigator;
      int period = config.limiterPeriod;
      int delay = config.limiterDelay;
      this.interstitialLimiter = new RateLimiter(period, delay, config.limiterCount, config.limiterWindow);
      // Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE. The result is handed to AdNetworkManager.
      int flags = activity.getApplicationInfo().flags;
      boolean debuggable;
      if((flags & 2) != 0) {
         debuggable = true;
      } else {
         debuggable = false;
      }

      ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
      this.consentInfo = consentInformation;
      ControllerCallback callback = new ControllerCallback(this);
      this.adNetworkManager = new AdNetworkManager(activity, config, debuggable, callback);
      MultiModeHolder rewardSettings = config.networkOverrides;
      int rewardPeriod;
      // With no networkOverrides the reward period defaults to 300; otherwise it takes that
      // holder's count.
      if(rewardSettings == null) {
         rewardPeriod = 300;
      } else {
         rewardPeriod = rewardSettings.count;
      }

      // The delay is clamped below the period. For example, delay 400 with period 300 gives 299;
      // the count is fixed at 1 and the window at 600.
      this.rewardLimiter = new RateLimiter(rewardPeriod, Math.min(delay, rewardPeriod - 1), 1, 600);
   }

   /**
    * Callbacks pass the id they were built with. Only the latest id of a started, live flow
    * counts.
    */
   public final boolean isRequestCurrent(int id) {
      return !this.destroyed && this.loaded && this.requestId == id;
   }

   public final void cancelPendingTimeout() {
      Runnable timeout = this.pendingTimeout;
      if(timeout != null) {
         this.mainHandler.removeCallbacks(timeout);
      }

      // Cleared even when nothing was posted, so at most one timeout is ever tracked.
      this.pendingTimeout = null;
   }

   public final void destroy() {
      this.destroyed = true;
      // Bumping the id makes every callback still in flight fail isRequestCurrent.
      ++this.requestId;
      // A null token removes every pending Runnable and message on this Handler, including retry
      // and timeout tasks.
      this.mainHandler.removeCallbacksAndMessages((Object)null);
      this.pendingActions.clear();
      AdNetworkManager manager = this.adNetworkManager;
      // Tears down the manager state directly: queued callbacks are dropped, each adapter is
      // closed, and the maps are emptied.
      manager.destroyed = true;
      manager.pendingCallbacks.clear();
      manager.pendingInitCallbacks.clear();
      manager.initializingAdapters.clear();
      EnumMap adapters = manager.adapters;
      Iterator iterator = adapters.values().iterator();

      while(iterator.hasNext()) {
         ((EventHandler)iterator.next()).close();
      }

      adapters.clear();
      manager.initializedAdapters.clear();
      AdDialog currentDialog = this.dialog;
      if(currentDialog != null) {
         currentDialog.dismiss();
         this.dialog = null;
      }

      this.navigator.showCountdown(0);
   }

   /**
    * Runs once: cancels the pending timeout and dispatches the navigator action,
    * buffering it while the controller is inactive.
    */
   public final void showInterstitial() {
      if(!this.destroyed && !this.interstitialRequested) {
         this.interstitialRequested = true;
         this.cancelPendingTimeout();
         // FlowTask 6 goes through initAndRun only when ads are enabled in config and preloaded is
         // set. The navigator action below is dispatched either way.
         if(this.config.adsEnabled && this.preloaded) {
            FlowTask task = new FlowTask(this, 6);
            this.adNetworkManager.initAndRun(task);
         }

         MultiTargetAdapter target = this.navigator;
         Objects.requireNonNull(target);
         this.dispatchCallback(new DispatchRunnable5(target, 19));
      }
   }

   /**
    * Shows the exit interstitial if it can be shown; otherwise destroys the controller
    * and runs {@code onDone} right away.
    */
   public final void showExitAd(Runnable onDone) {
      if(!this.destroyed && !this.exitChecked) {
         this.exitChecked = true;
         AdNetworkManager manager = this.adNetworkManager;
         Set initialized = manager.initializedAdapters;
         AdRequestType type = AdRequestType.EXIT_INTERSTITIAL;
         AdNetwork2 network = manager.resolveConfig(type).network;
         boolean ready;
         // ready requires the resolved network's adapter to be initialized and to allow a session
         // for the placement. It feeds only the log line below.
         if(!manager.destroyed && initialized.contains(network) && ((EventHandler)manager.adapters.get(network)).isSessionAllowed(type, manager.getPlacementId(type))) {
            ready = true;
         } else {
            ready = false;
         }

         manager.logger.accept("EXIT_CHECK enabled=" + manager.isEnabledFor(type) + " initialized=" + initialized.contains(network) + " ready=" + ready + " busy=" + manager.showing + " network=" + network.name());
         ResponseHolder player;
         // The show decision needs a prior showInterstitial, an enabled controller, no action
         // pending and manager.canShow. The ready flag plays no part.
         if(this.interstitialRequested && this.enabled && !this.actionPending && manager.canShow(type, manager.resolveConfig(type).network)) {
            this.actionPending = true;
            MultiTargetAdapter target = this.navigator;
            player = ((MainActivity)target.target).player;
            if(player != null) {
               player.stopPlayback();
            }

            target.showCountdown(0);
            // onDone travels with the show callback rather than running here.
            CallbackRunnable callback = new CallbackRunnable(3, this, onDone);
            manager.show(type, manager.resolveConfig(type).network, callback);
         } else {
            // When no ad can be shown, teardown happens before onDone runs.
            this.destroy();
            onDone.run();
         }
      }

   }

   public final void showRewardedError(String message) {
      if(!this.destroyed && !this.interstitialRequested && !this.actionPending && !this.blocked) {
         // Clearing loaded and bumping the id invalidates every outstanding load, timeout and
         // retry callback, and it lets start run again.
         this.loaded = false;
         ++this.requestId;
         this.cancelPendingTimeout();
         // DispatchRunnable 11 carries the message to the navigator, now or once the controller is
         // enabled.
         DispatchRunnable action = new DispatchRunnable(11, this, message);
         this.dispatchCallback(action);
      }
   }

   public final void showStartupReward(int id) {
      if(this.isRequestCurrent(id)) {
         // When consent does not allow ad requests, the flow ends through the error path with a
         // fixed message.
         if(!this.consentInfo.canRequestAds()) {
            this.showRewardedError("\u0627\u0644\u0625\u0639\u0644\u0627\u0646 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u062d\u0627\u0644\u064a\u064b\u0627. \u062d\u0627\u0648\u0644 \u0644\u0627\u062d\u0642\u064b\u0627.");
            return;
         }

         AdRequestType type;
         AdNetwork2 network;
         if(this.preloaded) {
            type = AdRequestType.STARTUP_REWARDED;
            network = this.adNetworkManager.resolveConfig(type).network;
            // For ADMOB the attempt counter is raised before each first attempt.
            // attemptStartupReward logs it, and retryStartupReward compares it with 2.
            if(network == AdNetwork2.ADMOB) {
               ++this.rewardStats.threshold;
            } else {
               this.rewardStats.getClass();
            }

            this.attemptStartupReward(id, network);
         } else {
            AdNetworkManager manager = this.adNetworkManager;
            type = AdRequestType.STARTUP_REWARDED;
            ConsentTask task = new ConsentTask(this, id, 2);
            network = manager.resolveConfig(type).network;
            // Without preloading, the adapter for the resolved network is initialized first;
            // ConsentTask 2 carries the id forward.
            manager.initAdapter(network, task);
         }

      }
   }

   /**
    * Returns true unless the controller is live, the interstitial was requested and no action is
    * pending. For example, it returns true before showInterstitial is ever called.
    */
   public final boolean isInactive() {
      boolean inactive;
      if(!this.destroyed && this.interstitialRequested && !this.actionPending) {
         inactive = false;
      } else {
         inactive = true;
      }

      return inactive;
   }

   public final void preloadAds() {
      AdRequestType[] types = AdRequestType.values();
      int count = types.length;

      // Loads every request type except STARTUP_REWARDED that the manager enables, each on its
      // resolved network. SimpleCallback 6 handles both outcomes.
      for(int index = 0; index < count; ++index) {
         AdRequestType type = types[index];
         if(type != AdRequestType.STARTUP_REWARDED) {
            AdNetworkManager manager = this.adNetworkManager;
            if(manager.isEnabledFor(type)) {
               SimpleCallback onLoaded = new SimpleCallback(6);
               SimpleCallback onFailed = new SimpleCallback(6);
               manager.load(type, manager.resolveConfig(type).network, onLoaded, onFailed);
            }
         }
      }

   }

   public final void attemptStartupReward(int id, AdNetwork2 network) {
      StringBuilder builder = (new StringBuilder("STARTUP_REWARD_ATTEMPT network=")).append(network.name()).append(" attempt=");
      int attempt;
      // The ADMOB attempt number comes from the counter; other networks always log attempt 1.
      if(network == AdNetwork2.ADMOB) {
         attempt = this.rewardStats.threshold;
      } else {
         this.rewardStats.getClass();
         attempt = 1;
      }

      String message = builder.append(attempt).toString();
      AdNetworkManager manager = this.adNetworkManager;
      manager.logger.accept(message);
      // Task kind 0 is the 30 s timeout, while kinds 1 and 2 are the load's success and failure
      // callbacks. All three are built with the same id and network.
      RewardAttemptTask task = new RewardAttemptTask(this, id, network, 0);
      this.scheduleTimeout(task);
      task = new RewardAttemptTask(this, id, network, 1);
      RewardAttemptTask failureTask = new RewardAttemptTask(this, id, network, 2);
      manager.load(AdRequestType.STARTUP_REWARDED, network, task, failureTask);
   }

   public final void retryStartupReward(int id, AdNetwork2 network) {
      if(this.isRequestCurrent(id)) {
         // The failed attempt's timeout is removed before deciding the next step.
         this.cancelPendingTimeout();
         AdNetworkManager manager = this.adNetworkManager;
         EnumMap adapters = manager.adapters;
         Consumer logger = manager.logger;
         AdNetwork2 fallback = AdNetwork2.DRATENO;
         boolean hasFallback = adapters.containsKey(fallback);
         AdNetwork2 admob = AdNetwork2.ADMOB;
         WorkLogger stats = this.rewardStats;
         // 1: retry AdMob, 2: fall back to Drateno, 3: give up
         byte outcome = 3;
         // Only AdMob retries, and only while threshold is below 2. For example, a failure at
         // threshold 1 raises it to 2 and retries after 1.5 s. A failure at 2 falls back to DRATENO
         // when that adapter exists, and otherwise gives up.
         if(network != admob) {
            stats.getClass();
         } else if(stats.threshold < 2) {
            outcome = 1;
         } else if(hasFallback) {
            outcome = 2;
         }

         if(outcome == 1) {
            ++stats.threshold;
            logger.accept("STARTUP_REWARD_RETRY network=ADMOB attempt=" + stats.threshold);
            // The new id makes callbacks from the failed attempt stale; ConsentTask 5 retries
            // after 1500 ms.
            int nextId = this.requestId + 1;
            this.requestId = nextId;
            ConsentTask retryTask = new ConsentTask(this, nextId, 5);
            this.mainHandler.postDelayed(retryTask, 1500L);
         } else if(outcome == 2) {
            logger.accept("STARTUP_REWARD_FALLBACK network=DRATENO");
            int nextId = this.requestId + 1;
            this.requestId = nextId;
            // The fallback gets its own 30 s timeout (ConsentTask 6) while DRATENO initializes,
            // then ConsentTask 7 runs.
            this.scheduleTimeout(new ConsentTask(this, nextId, 6));
            ConsentTask initTask = new ConsentTask(this, nextId, 7);
            manager.initAdapter(fallback, initTask);
         } else {
            logger.accept("STARTUP_REWARD_EXHAUSTED network=" + network.name());
            this.showRewardedError("\u0627\u0644\u0625\u0639\u0644\u0627\u0646 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u0627\u0644\u0622\u0646. \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649.");
         }

      }
   }

   public final void scheduleTimeout(Runnable timeout) {
      // Replacing a timeout first removes the previous one, so two never run for the same flow.
      this.cancelPendingTimeout();
      this.pendingTimeout = timeout;
      this.mainHandler.postDelayed(timeout, 30000L);
   }

   public final void setActive(boolean active) {
      this.enabled = active;
      RateLimiter limiter = this.interstitialLimiter;
      // Both limiters restart their timing on every change of active state: lastTime goes to -1
      // and triggered to false.
      limiter.lastTime = -1L;
      limiter.triggered = false;
      limiter = this.rewardLimiter;
      limiter.lastTime = -1L;
      limiter.triggered = false;
      if(!active) {
         this.navigator.showCountdown(0);
      }

      if(active) {
         // FlowTask 7 is posted, not run inline, so it executes on a later turn of the main
         // looper.
         this.mainHandler.post(new FlowTask(this, 7));
      }
   }

   public final void showAdIfAvailable(AdRequestType type) {
      // The same gate as the exit ad, except that no prior showInterstitial is required.
      if(!this.destroyed && this.enabled && !this.actionPending && this.adNetworkManager.canShow(type, this.adNetworkManager.resolveConfig(type).network)) {
         // Set before showing, so repeated calls during the ad return early; AdFlowAction 3 is the
         // close callback.
         this.actionPending = true;
         MultiTargetAdapter target = this.navigator;
         target.showCountdown(0);
         ResponseHolder player = ((MainActivity)target.target).player;
         if(player != null) {
            player.stopPlayback();
         }

         AdFlowAction onClosed = new AdFlowAction(this, 3);
         AdNetworkManager manager = this.adNetworkManager;
         manager.show(type, manager.resolveConfig(type).network, onClosed);
      }

   }

   public final void dispatchCallback(Runnable action) {
      // Actions are dropped silently once destroyed or while the activity is finishing. Queued
      // actions keep their order through addLast.
      if(!this.destroyed && !this.activity.isFinishing()) {
         if(this.enabled) {
            action.run();
         } else {
            this.pendingActions.addLast(action);
         }
      }

   }

   /**
    * Runs a step of the startup flow as dispatchCallback does: now while the controller is
    * active, else once it is.
    */
   public final void runWhenReady(Runnable task) {
      this.dispatchCallback(task);
   }

   /**
    * Starts the startup flow once: the consent information update (ConsentUpdateCallback), the
    * consent form when needed (ConsentTask 3, ConsentDismissListener), then the startup rewarded ad
    * (showStartupReward), after which showInterstitial starts playback and the preloading.
    */
   public final void start() {
      // Only one flow can be open at a time; it can reopen after showRewardedError clears loaded.
      if(this.destroyed || this.loaded) {
         return;
      }

      this.loaded = true;
      int id = ++this.requestId;
      ConsentUpdateCallback callback = new ConsentUpdateCallback(this, id);
      // One ConsentUpdateCallback, bound to this id, serves as both the success and the failure
      // listener.
      this.consentInfo.requestConsentInfoUpdate(this.activity, (new ConsentRequestParameters.Builder()).build(), callback, callback);
   }
}
