/*
 * Abstract base that fixes one int value at construction for its subclasses.
 */
package unnamed;

public abstract class IntBox
{
    public final int value;
    
    public IntBox(final int value) {
        this.value = value;
    }
}
