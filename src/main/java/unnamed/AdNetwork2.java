package unnamed;

/**
 * The ad networks the player can use; the runtime config names them in lowercase.
 */
public enum AdNetwork2 {
    ADMOB,
    APPODEAL,
    DRATENO
}
