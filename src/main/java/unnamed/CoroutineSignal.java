package unnamed;

/** Renamed kotlin.coroutines.intrinsics: the marker a suspending call returns when it suspends. */
public final class CoroutineSignal {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSignal() {
    }
}
