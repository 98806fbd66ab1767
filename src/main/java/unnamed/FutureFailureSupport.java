/*
 * Abstract base that declares one method returning a Throwable; subclasses decide when and which
 * failure it reports.
 */
package unnamed;

public abstract class FutureFailureSupport {
  public abstract Throwable tryInternalFastPathGetFailure();
}
