/*
 * Serves many single-method callback interfaces from one class. The field kind selects the
 * behaviour and payload holds the object captured for it, so one type can act as an insets
 * listener, lazy value, success listener, SDK init listener, event listener, executable, buffer
 * owner or future resolver. Each interface method switches on kind and casts payload, and
 * sometimes its argument, to the type that branch expects; a kind a switch does not name falls to
 * its default branch. A kind paired with the wrong payload fails with ClassCastException when the
 * method runs, not at construction.
 */
package unnamed;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.B1;
import com.ironsource.adapters.applovin.AppLovinAdapter;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.ui.AdActivity;

import io.bidmachine.AdListener;
import io.bidmachine.AdRewardedListener;
import io.bidmachine.BidMachineAd;
import io.bidmachine.Executable;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.decoder.DecoderOutputBuffer;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager;
import io.bidmachine.media3.exoplayer.source.preload.PreloadException;
import io.bidmachine.media3.exoplayer.source.preload.PreloadManagerListener;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.Session;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

public final class DispatchAdapter
  implements ApplyFunction, LazyValue, OnSuccessListener, AppLovinSdk.SdkInitializationListener, InsetsListener,
        ListenerSet.Event, Executable, DecoderOutputBuffer.Owner, CallbackToFutureAdapter.Resolver<Object>, SnapshotUpdate, EventInvoker
{
  public final int kind;
  public final Object payload;

  /**
   * Always sets kind 27 with the LoadEvent as payload. Kind 27 reaches the default branch of
   * invoke, which copies the event's data into a MetadataState.
   */
  public DispatchAdapter(FormatContext formatContext, UniqueId uniqueId, LoadEvent loadEvent, IOException iOException, boolean z)
  {
    this.kind = 27;
    this.payload = loadEvent;
  }

  public DispatchAdapter(int kind, Object owner, Object payload)
  {
    this.kind = kind;
    this.payload = payload;
  }

  public DispatchAdapter(Object payload, int kind)
  {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final WindowInsetsCompat applyInsets(View view, WindowInsetsCompat compat)
  {
    // Kind 0 forwards to AdActivity; every other kind forwards to AndroidWebViewContainer.
    switch (this.kind)
    {
    case 0:
      return AdActivity.a((AdActivity)this.payload, view, compat);
    default:
      return AndroidWebViewContainer.b((AndroidWebViewContainer)this.payload, view, compat);
    }
  }

  @Override
  public final void execute(Object obj)
  {
    // Kinds 13 to 17 each log a message through the controller's ad and then call the matching
    // AdListener method with that ad. Any other kind sets the argument as the context of the
    // Session.Builder payload.
    switch (this.kind)
    {
    case 13:
      {
        AdNotifier notifier = (AdNotifier)this.payload;
        AdListener adListener = (AdListener)obj;
        io.bidmachine.e controller = notifier.controller;
        controller.b.log("notify AdLoaded");
        BidMachineAd ad = controller.b;
        adListener.onAdLoaded(ad);
        return;
      }
    case 14:
      {
        AdNotifier notifier = (AdNotifier)this.payload;
        AdListener adListener = (AdListener)obj;
        io.bidmachine.e controller = notifier.controller;
        controller.b.log("notify AdImpression");
        adListener.onAdImpression(controller.b);
        return;
      }
    case 15:
      {
        AdNotifier notifier = (AdNotifier)this.payload;
        AdListener adListener = (AdListener)obj;
        io.bidmachine.e controller = notifier.controller;
        controller.b.log("notify AdClicked");
        adListener.onAdClicked(controller.b);
        return;
      }
    case 16:
      {
        AdNotifier notifier = (AdNotifier)this.payload;
        AdListener adListener = (AdListener)obj;
        io.bidmachine.e controller = notifier.controller;
        // A listener that is not an AdRewardedListener is skipped, so nothing is logged for it.
        if (adListener instanceof AdRewardedListener) {
          controller.b.log("notify AdRewarded");
          ((AdRewardedListener)adListener).onAdRewarded(controller.b);
        }
        return;
      }
    case 17:
      {
        AdNotifier notifier = (AdNotifier)this.payload;
        AdListener adListener = (AdListener)obj;
        io.bidmachine.e controller = notifier.controller;
        controller.b.log("notify AdExpired");
        adListener.onAdExpired(controller.b);
        return;
      }
    default:
      {
        ((Session.Builder)this.payload).setContext((Session.Context.Builder)obj);
        return;
      }
    }
  }

  @Override
  public final Object get()
  {
    // Kinds 1, 2 and 3 pass the payload to the AdaptiveRenderingParamsKt function for an image
    // scale type, a task name or a view component type. Every other kind treats the payload as an
    // event name.
    switch (this.kind)
    {
    case 1:
      return AdaptiveRenderingParamsKt.g((Rendering.Image.ScaleType)this.payload);
    case 2:
      return AdaptiveRenderingParamsKt.b((Rendering.Phase.Event.Task.TaskName)this.payload);
    case 3:
      return AdaptiveRenderingParamsKt.d((Rendering.Phase.ViewComponent.ViewComponentType)this.payload);
    default:
      return AdaptiveRenderingParamsKt.c((Rendering.Phase.Event.EventName)this.payload);
    }
  }

  @Override
  public final void invoke(Object obj)
  {
    // Kinds 11 and 12 deliver a media source or a preload error to the PreloadManagerListener
    // argument. Kinds 23 to 26 update the state object passed in, and any other kind copies
    // LoadEvent data into it.
    switch (this.kind)
    {
    case 11:
      BasePreloadManager.f((MediaSource)this.payload, (PreloadManagerListener)obj);
      return;
    case 12:
      BasePreloadManager.e((PreloadException)this.payload, (PreloadManagerListener)obj);
      return;
    case 23:
      {
        SnapshotMarker marker = (SnapshotMarker)this.payload;
        ((PlayerSnapshot)(StateItem)obj).marker = marker;
        return;
      }
    case 24:
      {
        // Offsets are added to the current coordinates rather than replacing them: a snapshot at x
        // = 10 with a horizontal offset of 5 ends at x = 15.
        Offset offset = (Offset)this.payload;
        PlayerSnapshot snapshot = (PlayerSnapshot)(StateItem)obj;
        snapshot.x += offset.horizontal;
        snapshot.y += offset.vertical;
        return;
      }
    case 25:
      {
        StateMarker marker = (StateMarker)this.payload;
        ((MetadataState)(MetadataItem)obj).marker = marker;
        return;
      }
    case 26:
      {
        Offset offset = (Offset)this.payload;
        MetadataState state = (MetadataState)(MetadataItem)obj;
        // For a MetadataState, horizontal goes to y and vertical goes to z.
        state.y += offset.horizontal;
        state.z += offset.vertical;
        return;
      }
    default:
      {
        LoadEvent loadEvent = (LoadEvent)this.payload;
        MetadataState state = (MetadataState)(MetadataItem)obj;
        state.loadData = loadEvent.data;
        return;
      }
    }
  }

  @Override
  public final void onSdkInitialized(AppLovinSdkConfiguration sdkConfiguration)
  {
    // Ignores kind, so the payload must always be an AppLovinAdapter.
    AppLovinAdapter.g((AppLovinAdapter)this.payload, sdkConfiguration);
  }

  @Override
  public final void onSuccess(Object obj)
  {
    // Kind 5 passes the result and a Function1 to AndroidAppSetIdDataSource, and kind 6 passes an
    // AppSetIdInfo to AndroidPlatform. Every other kind hands the result to B1 together with an
    // AttributeStore.
    switch (this.kind)
    {
    case 5:
      AndroidAppSetIdDataSource.a(obj, (Function1)this.payload);
      return;
    case 6:
      AndroidPlatform.b((AndroidPlatform)this.payload, (AppSetIdInfo)obj);
      return;
    default:
      B1.a((AttributeStore)this.payload, obj);
      return;
    }
  }

  @Override
  public final void releaseOutputBuffer(DecoderOutputBuffer decoderOutputBuffer)
  {
    ((FrameDecoder)this.payload).releaseOutputBuffer((FrameBuffer)decoderOutputBuffer);
  }

  @Override
  public final Object apply(Object obj)
  {
    // Ignores kind; the payload must be a NativeAdSource.
    return AppLovinNativeAdImpl.h((NativeAdSource)this.payload, (com.applovin.impl.h5)obj);
  }

  @Override
  public final Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer)
  {
    // The future completes when the Deferred payload finishes, through a completion handler that
    // holds the completer and the job. The returned string is the label that
    // CallbackToFutureAdapter shows in the future's description.
    Deferred<?> job = (Deferred<?>)this.payload;
    job.invokeOnCompletion(new CompletionHandler(10, completer, job));
    return "Deferred.asListenableFuture";
  }
}
