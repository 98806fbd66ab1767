package unnamed;

import java.util.HashMap;

/** The character tables loaded at start: keys, values and the maps between their characters. */
public final class CharSubstitution {
    public static String keys;
    public static String values;
    public static final HashMap<Character, Character> forward = new HashMap<>();
    public static final HashMap<Character, Character> reverse = new HashMap<>();

    private CharSubstitution() {
    }
}
