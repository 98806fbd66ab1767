/*
 * Maps native ad sizes to lowercase string values. fromValue matches ignoring case, so "Medium"
 * gives MEDIUM, and it throws IllegalArgumentException for any other string, null included.
 */
package com.drateno.mas.nativeads;

public enum Yodo1MasNativeSize {
    SMALL("small"),
    MEDIUM("medium");

    private final String value;

    Yodo1MasNativeSize(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static Yodo1MasNativeSize fromValue(String value) {
        for (Yodo1MasNativeSize nativeSize : values()) {
            if (nativeSize.value.equalsIgnoreCase(value)) {
                return nativeSize;
            }
        }
        throw new IllegalArgumentException("Unknown Yodo1MasNativeSize value: " + value);
    }
}
