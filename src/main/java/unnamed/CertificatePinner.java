/*
 * Decides whether a server's certificate chain satisfies host-specific pins. check first collects
 * every pin whose hostname pattern matches and returns at once when there are none. Only then does
 * it ask function0 for the chain, so the chain is never built for unpinned hosts. A single
 * certificate matching any collected pin ends the check; otherwise it throws
 * SSLPeerUnverifiedException. Equality and hashing cover both the pin set and the chain cleaner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.security.cert.X509Certificate;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;

import kotlin.jvm.functions.Function0;

public final class CertificatePinner {
    public static final CertificatePinner DEFAULT;
    public final Set pins;
    public final CertificateChainCleaner certificateChainCleaner;

    static {
        ArrayList arrayList = new ArrayList();
        // DEFAULT is built from a freshly created, empty list of pins and a null cleaner.
        DEFAULT = new CertificatePinner(Collections2.toSet(arrayList), null);
    }

    public CertificatePinner(Set set, CertificateChainCleaner certificateChainCleaner) {
        this.pins = set;
        this.certificateChainCleaner = certificateChainCleaner;
    }

    /**
     * Returns when no pin (okhttp's CertificatePinner.Pin) matches hostname, or when a certificate
     * of the chain that function0 gives matches one of the host's pins; else throws.
     */
    public final void check(String hostname, Function0 function0) throws SSLPeerUnverifiedException {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        ArrayList<okhttp3.CertificatePinner.Pin> matching = new ArrayList<>();
        Iterator it = ((Iterable) this.pins).iterator();
        while (it.hasNext()) {
            okhttp3.CertificatePinner.Pin pin = (okhttp3.CertificatePinner.Pin) it.next();
            if (pin.matchesHostname(hostname)) {
                matching.add(pin);
            }
        }
        if (matching.isEmpty()) {
            return;
        }
        // The supplier is invoked only here, after at least one pin matched the hostname. Its
        // result is cast to a list of X509Certificate, so a supplier returning other element types
        // fails in the loop below.
        List<X509Certificate> chain = (List<X509Certificate>) function0.invoke();
        // The outer loop walks certificates in chain order and the inner loop walks the matching
        // pins. The first match returns, so the order changes only how soon the check stops, not
        // its outcome.
        for (X509Certificate certificate : chain) {
            for (okhttp3.CertificatePinner.Pin pin : matching) {
                if (pin.matchesCertificate(certificate)) {
                    return;
                }
            }
        }
        throw new SSLPeerUnverifiedException("Certificate pinning failure for " + hostname + ": no pin of " + matching + " matches the chain");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CertificatePinner)) {
            return false;
        }
        CertificatePinner certificatePinner = (CertificatePinner) obj;
        return Intrinsics.areEqual(certificatePinner.pins, this.pins) && Intrinsics.areEqual(certificatePinner.certificateChainCleaner, this.certificateChainCleaner);
    }

    @Override
    public final int hashCode() {
        // Example: a pin set hashing to 0 and a null cleaner give (0 + 1517) * 41 + 0 = 62197.
        int hashCode = (this.pins.hashCode() + 1517) * 41;
        CertificateChainCleaner certificateChainCleaner = this.certificateChainCleaner;
        return hashCode + (certificateChainCleaner != null ? certificateChainCleaner.hashCode() : 0);
    }
}
