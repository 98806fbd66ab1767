package unnamed;

/** Renamed kotlin.jvm.internal.FunctionBase: a function object that knows its parameter count. */
public interface ArityFunction extends kotlin.jvm.internal.FunctionBase<Object> {
}
