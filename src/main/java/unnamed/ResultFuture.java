package unnamed;

/** A future anyone holding it can complete. */
public final class ResultFuture<V> extends AbstractResultFuture<V> {
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
