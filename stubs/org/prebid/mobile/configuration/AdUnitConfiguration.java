// Stand-in for Prebid Mobile's AdUnitConfiguration: the config id of an ad unit and its sizes.
package org.prebid.mobile.configuration;

import java.util.LinkedHashSet;
import java.util.Set;

import org.prebid.mobile.AdSize;

public class AdUnitConfiguration {
    private final Set<AdSize> sizes = new LinkedHashSet<>();

    public Set<AdSize> getSizes() {
        return sizes;
    }
}
