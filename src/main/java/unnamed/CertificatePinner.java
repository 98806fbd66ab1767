package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class CertificatePinner {
    public static final CertificatePinner DEFAULT;
    public final Set pins;
    public final CertificateChainCleaner certificateChainCleaner;

    static {
        ArrayList arrayList = new ArrayList();
        // The default has no pins and no chain cleaner.
        DEFAULT = new CertificatePinner(Collections2.toSet(arrayList), null);
    }

    public CertificatePinner(Set set, CertificateChainCleaner certificateChainCleaner) {
        this.pins = set;
        this.certificateChainCleaner = certificateChainCleaner;
    }

    /**
     * Returns normally only when the pin set is empty. A first pin ends the check by throwing what
     * MathUtils.unexpectedElement returns. function0 is not called.
     */
    public final void check(String hostname, Function0 function0) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Iterator it = ((Iterable) this.pins).iterator();
        if (it.hasNext()) {
            throw MathUtils.unexpectedElement(it);
        }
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
        // The seed 1517 equals 37*41. A null cleaner adds 0. Both fields feed the hash, matching
        // equals.
        int hashCode = (this.pins.hashCode() + 1517) * 41;
        CertificateChainCleaner certificateChainCleaner = this.certificateChainCleaner;
        return hashCode + (certificateChainCleaner != null ? certificateChainCleaner.hashCode() : 0);
    }
}
