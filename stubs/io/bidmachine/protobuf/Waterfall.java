// Stand-in for BidMachine's waterfall message (io.bidmachine.protobuf): a configuration's ad unit,
// known by its id, with the sleep time after its load when one is set; a result's estimated price
// and ad unit status.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.UInt32Value;

public final class Waterfall {
    private Waterfall() {
    }

    public static final class Configuration {
        private Configuration() {
        }

        public static final class AdUnit {
            private final String adUnitId;
            private final UInt32Value sleepTimeAfter;

            public AdUnit(String adUnitId, UInt32Value sleepTimeAfter) {
                this.adUnitId = adUnitId;
                this.sleepTimeAfter = sleepTimeAfter;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public boolean hasSleepTimeAfter() {
                return sleepTimeAfter != null;
            }

            public UInt32Value getSleepTimeAfter() {
                return sleepTimeAfter;
            }
        }
    }

    public static final class Result {
        private Result() {
        }

        public static final class EstimatedPrice {
            public final double value;

            public EstimatedPrice(double value) {
                this.value = value;
            }
        }

        public static final class AdUnit {
            private AdUnit() {
            }

            public enum Status {
                STATUS_SUCCESS, STATUS_ERROR
            }
        }
    }
}
