// Stand-in for a BidMachine internal helper (obfuscated name L, kept): b(L.a, text) gives the text,
// or null when it is null or blank.
package io.bidmachine.internal;

public class L {
    public static final L a = new L();

    public static String b(L helper, String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }
}
