package unnamed;

import android.view.Choreographer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Run on the main looper: gives that thread's Choreographer. */
public final class MainLooperTask implements Function2<Object, Continuation<? super Choreographer>, Object> {
    @Override
    public Object invoke(Object scope, Continuation<? super Choreographer> continuation) {
        return Choreographer.getInstance();
    }
}
