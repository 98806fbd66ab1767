/*
 * Holds one shared ValueStateFactory, built once at class load from
 * DefaultValueProvider.NULL_PROVIDER_16.
 */
package unnamed;

public abstract class Defaults
{
    public static final ValueStateFactory defaultValue;
    
    static {
        defaultValue = CoroutineScopeUtils.create(DefaultValueProvider.NULL_PROVIDER_16);
    }
}
