// Stand-in for BidMachine's waterfall message (io.bidmachine.protobuf): a configuration's ad unit,
// known by its id.
package io.bidmachine.protobuf;

public final class Waterfall {
    private Waterfall() {
    }

    public static final class Configuration {
        private Configuration() {
        }

        public static final class AdUnit {
            private final String adUnitId;

            public AdUnit(String adUnitId) {
                this.adUnitId = adUnitId;
            }

            public String getAdUnitId() {
                return adUnitId;
            }
        }
    }
}
