/*
 * Chooses its behaviour from one integer kind fixed at construction, and serves both as a lazy
 * value and as an extractor factory. get maps each kind from 0 to 16 to its own static
 * AdaptiveRenderingParams call and sends every other kind to b(). createExtractors returns a
 * one-element array whose extractor also depends on kind.
 */
package unnamed;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.utils.lazy.LazyValue;

public final class AdaptiveRenderingParamsSupplier implements LazyValue, ExtractorProvider {
    /**
     * The same number drives both switches, so kind 18 yields an ADTS extractor from
     * createExtractors while its get falls through to the default b() call.
     */
    public final int kind;

    public AdaptiveRenderingParamsSupplier(int i) {
        this.kind = i;
    }

    @Override // unnamed.ExtractorProvider
    public Extractor2[] createExtractors() {
        switch (this.kind) {
            // Only kind 18 gets an ADTS extractor. Every other kind gets one that recognises nothing.
            case 18:
                return new Extractor2[]{new AdtsExtractor(0)};
            default:
                return new Extractor2[]{new NullExtractor()};
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        switch (this.kind) {
            case 0:
                return AdaptiveRenderingParams.f();
            case 1:
                return AdaptiveRenderingParams.a();
            case 2:
                return AdaptiveRenderingParams.e();
            case 3:
                return AdaptiveRenderingParams.d();
            case 4:
                return AdaptiveRenderingParams.i();
            case 5:
                return AdaptiveRenderingParams.p();
            case 6:
                return AdaptiveRenderingParams.s();
            case 7:
                return AdaptiveRenderingParams.j();
            case 8:
                return AdaptiveRenderingParams.m();
            case 9:
                return AdaptiveRenderingParams.n();
            case 10:
                return AdaptiveRenderingParams.r();
            case 11:
                return AdaptiveRenderingParams.g();
            case 12:
                return AdaptiveRenderingParams.o();
            case 13:
                return AdaptiveRenderingParams.q();
            case 14:
                return AdaptiveRenderingParams.h();
            case 15:
                return AdaptiveRenderingParams.c();
            case 16:
                return AdaptiveRenderingParams.k();
            // Negative kinds and kinds above 16, including 18, end here.
            default:
                return AdaptiveRenderingParams.b();
        }
    }
}
