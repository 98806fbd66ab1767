// Stand-in for BidMachine rendering's broken-creative algorithm parameters: the algorithm type (by
// its key), its weight and its threshold.
package io.bidmachine.rendering.model;

public class BrokenCreativeAlgorithmParams {
    private final Type type;
    private final float weight;
    private final float threshold;

    public BrokenCreativeAlgorithmParams(Type type, float weight, float threshold) {
        this.type = type;
        this.weight = weight;
        this.threshold = threshold;
    }

    public Type getType() {
        return type;
    }

    public float getWeight() {
        return weight;
    }

    public float getThreshold() {
        return threshold;
    }

    /** An algorithm type, named by its key. */
    public static final class Type {
        private final String key;

        public Type(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
