/*
 * One Function0 class covers two deferred calls, and the constructor used sets kind to choose
 * between them. Kind 0 stores a banner, publisher callbacks and a flag. Kind 1 stores an XML
 * parser, a flag and a Kl. invoke casts the shared fields back to those types.
 */
package unnamed;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.Kl;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class InMobiLazyCall implements Function0 {
    public final int kind;
    /**
     * Holds the banner for kind 0 and the parser for kind 1.
     */
    public final Object attached;
    public final Object layoutRef;
    public final boolean initialized;

    public InMobiLazyCall(InMobiBanner inMobiBanner, PublisherCallbacks publisherCallbacks, boolean initialized) {
        this.kind = 0;
        this.attached = inMobiBanner;
        this.layoutRef = publisherCallbacks;
        this.initialized = initialized;
    }

    @Override
    public final Object invoke() {
        // The default branch serves kind 1, and it is also taken for any other value.
        switch (this.kind) {
            case 0:
                return InMobiBanner.a((InMobiBanner) this.attached, (PublisherCallbacks) this.layoutRef, this.initialized);
            default:
                return Kl.a((XmlPullParser) this.attached, this.initialized, (Kl) this.layoutRef);
        }
    }

    public InMobiLazyCall(XmlPullParser xmlPullParser, boolean initialized, Kl kl) {
        this.kind = 1;
        this.attached = xmlPullParser;
        this.initialized = initialized;
        this.layoutRef = kl;
    }
}
