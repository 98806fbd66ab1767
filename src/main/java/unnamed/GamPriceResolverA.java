package unnamed;

import com.google.android.gms.ads.AdValue;

import io.bidmachine.protobuf.Waterfall;

import java.lang.reflect.Field;

/** Reads the price of a GAM ad: a loaded ad's estimate, a paid event's value. */
public final class GamPriceResolverA {
    private GamPriceResolverA() {
    }

    /**
     * Follows the fields named by path, each read from the object the previous one gave, as long as
     * the object has it; a number reached is the estimated price, anything else gives null.
     */
    public static Waterfall.Result.EstimatedPrice resolveEstimatedPrice(Object ad, String[] path) {
        Object current = ad;
        for (String name : path) {
            if (current instanceof Number) {
                break;
            }
            Field field = findField(current.getClass(), name);
            if (field == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                current = field.get(current);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
            if (current == null) {
                return null;
            }
        }
        return current instanceof Number ? new Waterfall.Result.EstimatedPrice(((Number) current).doubleValue()) : null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // looked up in the superclass next
            }
        }
        return null;
    }

    /** The paid value in the currency's units (AdValue gives micros). */
    public static double toAdValue(AdValue adValue) {
        return adValue.getValueMicros() / 1_000_000.0;
    }
}
