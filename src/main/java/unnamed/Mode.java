package unnamed;

/** Three modes, in the order that EnumSwitchMap maps their ordinals. */
public enum Mode {
    FIRST,
    SECOND,
    THIRD
}
