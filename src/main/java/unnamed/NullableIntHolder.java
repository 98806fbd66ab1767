/*
 * Holds an int in which Integer.MIN_VALUE stands for no value.
 */
package unnamed;

public final class NullableIntHolder {
  public int value;

  public NullableIntHolder(int value) {
    this.value = value;
  }

  public final boolean hasValue() {
    return value != Integer.MIN_VALUE;
  }
}
