package unnamed;

/** Renamed kotlin.jvm.internal.Lambda: a function object that knows its parameter count. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
