package unnamed;

/** A configuration value read as a string, an int or a boolean. */
public abstract class ConfigValue {
    public abstract String getString();

    public abstract int getInt();

    public abstract boolean isBoolean();
}
