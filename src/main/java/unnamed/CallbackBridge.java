/*
 * Routes callbacks from several interfaces to a single owner object, so the same class can serve
 * as a viewability-checker, ad, repository, task-success, phase and broken-creative listener. Each
 * callback casts owner to the type it needs and forwards to that object. The int passed to the
 * constructor matters only in onSuccess. A bridge must therefore be built with an owner whose type
 * matches the interface it is registered under.
 */
package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener;
import io.bidmachine.rendering.Repository;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.util.viewabilitytracker.ViewabilityTrackerImpl;
import io.bidmachine.util.viewabilitytracker.checker.ViewabilityChecker;
import io.bidmachine.util.viewabilitytracker.checker.ViewabilityCheckerListener;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

public final class CallbackBridge implements FileChannelSource, ViewabilityCheckerListener, InternalAdListener, Repository.ResultCallback, io.bidmachine.rendering.internal.controller.f, OnSuccessListener, io.bidmachine.rendering.internal.detector.brokencreative.b {

    /**
     * Read only by onSuccess: 3 means a string result, and any other value means an AppSetIdInfo.
     */
    public final int kind;
    /**
     * Each callback casts this to its own expected type, so an owner of the wrong type fails with
     * ClassCastException once that callback fires.
     */
    public final Object owner;

    public CallbackBridge(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void a(io.bidmachine.rendering.internal.controller.e phase) {
        io.bidmachine.rendering.internal.controller.b controller = (io.bidmachine.rendering.internal.controller.b) this.owner;
        io.bidmachine.rendering.internal.k.b(io.bidmachine.rendering.internal.controller.b.a(controller), "onAdPhaseLoaded (%s)", phase);
        // Only when l() returns true are y() and then q() called, in that order; otherwise the k.b
        // call is the only effect.
        if (controller.l()) {
            controller.y();
            controller.q();
        }
    }

    @Override
    public final void onAdDestroyed(InternalAd ad, boolean z) {
        BidMachineAdController adController = (BidMachineAdController) this.owner;
        BidMachineAdSet adSet = adController.g0;
        // With z true the ad goes to f on the ad set, and only if that returns true is storage a
        // called for the ad's format. With z false the ad goes to j and storage is untouched.
        if (z) {
            if (adSet.f(ad)) {
                BidMachineAdsStorage adsStorage = adController.i0;
                AdsFormat adsFormat = ad.getAdsFormat();
                ((BidMachineAdsStorageImpl) adsStorage).a(adsFormat, true);
            }
        } else {
            adSet.j(ad);
        }
    }

    @Override
    public final void onAdExpired(InternalAd ad) {
        BidMachineAdController adController = (BidMachineAdController) this.owner;
        adController.d(TrackEventType.AdUnitExpired, ad.getAdUnit(), ad, null);
    }

    @Override
    public final void onAdShown(InternalAd ad) {
        BidMachineAdController adController = (BidMachineAdController) this.owner;
        // Repeats the set-then-storage step of the destroyed path, then sends AdUnitShown whether
        // or not f returned true.
        if (adController.g0.f(ad)) {
            BidMachineAdsStorage adsStorage = adController.i0;
            AdsFormat adsFormat = ad.getAdsFormat();
            ((BidMachineAdsStorageImpl) adsStorage).a(adsFormat, true);
        }
        adController.d(TrackEventType.AdUnitShown, ad.getAdUnit(), ad, null);
    }

    @Override
    public final void onCheckFailed(ViewabilityChecker viewabilityChecker, ActionEvent actionEvent, final io.bidmachine.util.Error error) {
        Intrinsics.checkNotNullParameter(viewabilityChecker, "viewabilityChecker");
        Intrinsics.checkNotNullParameter(actionEvent, "actionEvent");
        Intrinsics.checkNotNullParameter(error, "error");
        final ViewabilityTrackerImpl impl = (ViewabilityTrackerImpl) this.owner;
        impl.processCheckFailed(viewabilityChecker, actionEvent, error);
    }

    @Override
    public final void onCheckPassed(ViewabilityChecker viewabilityChecker, final ActionEvent actionEvent) {
        Intrinsics.checkNotNullParameter(viewabilityChecker, "viewabilityChecker");
        Intrinsics.checkNotNullParameter(actionEvent, "actionEvent");
        final ViewabilityTrackerImpl impl = (ViewabilityTrackerImpl) this.owner;
        impl.processCheckPassed(viewabilityChecker, actionEvent);
    }

    @Override
    public final void onPaidEvent(InternalAd ad) {
        BidMachineAdController adController = (BidMachineAdController) this.owner;
        // Like onAdExpired, this only sends an event through d with the ad's unit and a null last
        // argument.
        adController.d(TrackEventType.AdUnitPaidEvent, ad.getAdUnit(), ad, null);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 3:
                String result = (String) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                io.bidmachine.rendering.internal.adform.html.a.a((io.bidmachine.rendering.internal.adform.html.a) this.owner, result);
                return;
            default:
                AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
                // Ids with any scope other than 2 are dropped, so the holder's b field keeps its
                // previous value.
                if (appSetIdInfo.getScope() == 2) {
                    ((AppSetIdHolder) this.owner).b = appSetIdInfo.getId();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Object obj) {
        // Passes the untyped interface call to the typed overload; a non-Error argument throws
        // ClassCastException at the cast.
        onError((io.bidmachine.rendering.model.Error) obj);
    }

    public final void onError(io.bidmachine.rendering.model.Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ((io.bidmachine.rendering.internal.adform.html.a) this.owner).a(error);
    }

    @Override
    public FileChannel a() throws FileNotFoundException {
        // Every call opens a fresh FileInputStream on the owner file, and a missing file surfaces
        // as FileNotFoundException. The caller must close the returned channel.
        return new FileInputStream((File) this.owner).getChannel();
    }

    @Override
    public final void a(BrokenCreativeEvent brokenCreativeEvent) {
        Intrinsics.checkNotNullParameter(brokenCreativeEvent, "brokenCreativeEvent");
        io.bidmachine.rendering.internal.controller.h.a((io.bidmachine.rendering.internal.controller.h) this.owner, brokenCreativeEvent);
    }

    @Override
    public final void a(io.bidmachine.rendering.internal.controller.e phase, io.bidmachine.rendering.model.Error error) {
        io.bidmachine.rendering.internal.controller.b controller = (io.bidmachine.rendering.internal.controller.b) this.owner;
        io.bidmachine.rendering.internal.k.a(io.bidmachine.rendering.internal.controller.b.a(controller), "onAdPhaseFailToLoad (%s) - %s", phase, error);
        // Runs before any branch, so j(phase) happens on every failure.
        controller.j(phase);
        // There are three outcomes. If m() is false, the raw error goes to a. If m() and
        // b(controller).c() are both true, a wrapped error naming i() and the original error goes
        // to b(phase, ...). Otherwise p() is called and the error is dropped.
        if (controller.m()) {
            if (io.bidmachine.rendering.internal.controller.b.b(controller).c()) {
                controller.b(phase, new io.bidmachine.rendering.model.Error("Fail to load after show (CacheType - " + controller.i() + ") - " + error));
                return;
            }
            controller.p();
            return;
        }
        controller.a(error);
    }

}
