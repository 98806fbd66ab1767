package com.mibefen.sdk.engine;

import java.util.Locale;

/**
 * The ad SDKs (networks and mediations) the ad-quality SDK knows. Each has a numeric id, used
 * where a network is stored as a number; {@link #valueFrom(int)} turns the number back.
 */
public enum AdSdk {
    NONE(-1),
    ADCOLONY(0),
    ADMOB(1),
    ADMOST(2),
    AMAZON(3),
    APPLOVIN(4),
    BID_MACHINE(5),
    BIGO_ADS(6),
    CHARTBOOST(7),
    FACEBOOK(8),
    FYBER(9),
    GAM(10),
    GFP(11),
    GRAVITE(12),
    INMOBI(13),
    IRONSOURCE(14),
    LEVELPLAY(15),
    MAX(16),
    MESON(17),
    MINTEGRAL(18),
    MOLOCO(19),
    MYTARGET(20),
    NIMBUS(21),
    OPEN_WRAP_DFP(22),
    PANGLE(23),
    PREBID(24),
    UNITY(25),
    VERVE(26),
    VIBER_EXCHANGE(27),
    VUNGLE(28),
    YANDEX(29);

    private final int id;

    AdSdk(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The key of this SDK in config files, e.g. "admob", "bid_machine". */
    public String getLowerCaseName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The name shown to people, e.g. "Bid Machine". */
    public String getDisplayName() {
        StringBuilder name = new StringBuilder();
        for (String word : name().split("_")) {
            if (name.length() > 0) name.append(' ');
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return name.toString();
    }

    /** A network the host registers itself (MibeFenInternal.registerCustomAdNetwork), not a built-in one. */
    public boolean isCustomAdNetwork() {
        return this == VIBER_EXCHANGE;
    }

    /** The SDK with this id; NONE for an unknown id. */
    public static AdSdk valueFrom(int id) {
        for (AdSdk adSdk : values()) {
            if (adSdk.id == id) {
                return adSdk;
            }
        }
        return NONE;
    }
}
