package unnamed;

/** The alpha of a ripple's state layer for each interaction. */
public final class RippleAlphaState {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    /**
     * All four arguments are plain floats in dragged, focused, hovered, pressed order, so swapping
     * two compiles but gives the wrong state its alpha.
     */
    public RippleAlphaState(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }
}
