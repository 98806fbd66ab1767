/*
 * Pairs a replaceable InsetsValues with a fixed label; toString reads the current sides each call,
 * giving for example "bar(left=0, top=24, right=0, bottom=0)".
 */
package unnamed;

/** Fixed insets values under a name. */
public final class ValueInsets {
    public InsetsValues value;
    public final String name;

    public ValueInsets(InsetsValues value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name + "(left=" + this.value.left + ", top=" + this.value.top + ", right=" + this.value.right + ", bottom=" + this.value.bottom + ')';
    }
}
