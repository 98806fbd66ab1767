package unnamed;

/** An animated float value; getValue gives the current value. */
public final class AnimatedFloat {
    public float value;

    public AnimatedFloat(float value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void snapTo(float value) {
        this.value = value;
    }
}
