/*
 * Callback contract of three operations that take no arguments and return nothing; implementers
 * supply each one.
 */
package unnamed;

public interface StateListener {
    public void close();

    public void flush();

    public void open();
}
