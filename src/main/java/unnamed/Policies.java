package unnamed;

/**
 * Two shared Policy constants, both built from 1000, with 3 and 2 respectively.
 */
public abstract class Policies {
    public static final Policy defaultPolicy = new Policy(1000, 3);
    public static final Policy fallbackPolicy = new Policy(1000, 2);
}
