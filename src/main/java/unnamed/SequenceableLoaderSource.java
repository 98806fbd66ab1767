/*
 * Adds nothing to Loader2 and serves only as a distinct type.
 */
package unnamed;

public interface SequenceableLoaderSource extends Loader2 {}
