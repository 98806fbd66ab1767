/*
 * Shared zero-argument factories, one static instance per kind, where invoke switches on kind to
 * produce a value. Some kinds return a computed value or a fixed constant, and several return
 * null. Most report through LocalErrors.noLocalProvidedFor that no value was provided for the
 * named key. Kind 8 builds a context around the main thread's Choreographer, blocking on
 * MainLooperTask through the main dispatcher when called off the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import io.bidmachine.rendering.Rendering;
import io.bidmachine.util.cache.MediaFileCacheManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocalProvider extends LambdaBase implements Function0 {
    public static final LocalProvider mainLooperCheck = new LocalProvider(0, 0);
    public static final LocalProvider mediaFileCacheProvider = new LocalProvider(0, 1);
    public static final LocalProvider localConfiguration = new LocalProvider(0, 2);
    public static final LocalProvider localContext = new LocalProvider(0, 3);
    public static final LocalProvider localImageVectorCache = new LocalProvider(0, 4);
    public static final LocalProvider localLifecycleOwner = new LocalProvider(0, 5);
    public static final LocalProvider localSavedStateRegistryOwner = new LocalProvider(0, 6);
    public static final LocalProvider localView = new LocalProvider(0, 7);
    public static final LocalProvider choreographerContext = new LocalProvider(0, 8);
    public static final LocalProvider unitValue = new LocalProvider(0, 9);
    public static final LocalProvider nullValue0 = new LocalProvider(0, 10);
    public static final LocalProvider nullValue1 = new LocalProvider(0, 11);
    public static final LocalProvider emptyTextStyle = new LocalProvider(0, 12);
    public static final LocalProvider nullValue2 = new LocalProvider(0, 13);
    public static final LocalProvider nullValue3 = new LocalProvider(0, 14);
    public static final LocalProvider localAutofillTree = new LocalProvider(0, 15);
    public static final LocalProvider localClipboardManager = new LocalProvider(0, 16);
    public static final LocalProvider localDensity = new LocalProvider(0, 17);
    public static final LocalProvider localFocusManager = new LocalProvider(0, 18);
    public static final LocalProvider localFontFamilyResolver = new LocalProvider(0, 19);
    public static final LocalProvider localFontLoader = new LocalProvider(0, 20);
    public static final LocalProvider localHapticFeedback = new LocalProvider(0, 21);
    public static final LocalProvider localInputManager = new LocalProvider(0, 22);
    public static final LocalProvider localLayoutDirection = new LocalProvider(0, 23);
    public static final LocalProvider nullValue4 = new LocalProvider(0, 24);
    public static final LocalProvider nullValue5 = new LocalProvider(0, 25);
    public static final LocalProvider localTextToolbar = new LocalProvider(0, 26);
    public static final LocalProvider localUriHandler = new LocalProvider(0, 27);
    public static final LocalProvider localViewConfiguration = new LocalProvider(0, 28);
    public static final LocalProvider localWindowInfo = new LocalProvider(0, 29);
    /**
     * Selects the branch in invoke. Each static instance has its own value from 0 to 29, and any
     * value above 28 takes the default branch.
     */
    public final int kind;

    /**
     * arity goes to LambdaBase; every instance here passes 0, matching Function0's no-argument
     * invoke.
     */
    public LocalProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Yields MainThread.INSTANCE when the process has a main looper, and
                // NotMainThread.INSTANCE when getMainLooper returns null.
                Looper mainLooper = Looper.getMainLooper();
                return mainLooper != null ? MainThread.INSTANCE : NotMainThread.INSTANCE;
            case 1:
                // Returns null when Rendering has no cache-manager provider. Otherwise the
                // provider is invoked on every call, with no caching here.
                Function0 function0 = Rendering.getMediaFileCacheManagerProvider();
                if (function0 != null) {
                    return (MediaFileCacheManager) function0.invoke();
                }
                return null;
            case 2:
                LocalErrors.noLocalProvidedFor("LocalConfiguration");
                // throw null runs only if noLocalProvidedFor returns, and then raises a
                // NullPointerException, so this branch never yields a value.
                throw null;
            case 3:
                LocalErrors.noLocalProvidedFor("LocalContext");
                throw null;
            case 4:
                LocalErrors.noLocalProvidedFor("LocalImageVectorCache");
                throw null;
            case 5:
                LocalErrors.noLocalProvidedFor("LocalLifecycleOwner");
                throw null;
            case 6:
                LocalErrors.noLocalProvidedFor("LocalSavedStateRegistryOwner");
                throw null;
            case 7:
                LocalErrors.noLocalProvidedFor("LocalView");
                throw null;
            case 8:
                Choreographer choreographer = null;
                // On the main looper the Choreographer is taken directly. On any other thread,
                // MainLooperTask runs through runBlocking on the main dispatcher, so the caller
                // waits until it finishes.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    choreographer = (Choreographer) CoroutineBuilders.runBlocking(MainDispatcherHolder.dispatcher, new MainLooperTask());
                }
                Intrinsics.checkNotNullExpressionValue(choreographer, "if (isMainThread()) Chor…eographer.getInstance() }");
                // A handler on the main looper is paired with the Choreographer, and the returned
                // context is that HandlerContext plus its frameClock.
                Handler createAsync = AsyncHandlers.create(Looper.getMainLooper());
                Intrinsics.checkNotNullExpressionValue(createAsync, "createAsync(Looper.getMainLooper())");
                HandlerContext handlerContext2 = new HandlerContext(choreographer, createAsync);
                return handlerContext2.plus(handlerContext2.frameClock);
            case 9:
                // Kinds 9 to 14, 24 and 25 return fixed defaults: Unit, null, or a TextStyles
                // object.
                return Unit.INSTANCE;
            case 10:
            case 11:
                return null;
            case 12:
                // A new TextStyles object is created on every invoke, so callers get distinct
                // instances.
                return TextStyles.create(4095, 0L, 0L, 0L);
            case 13:
            case 14:
                return null;
            case 15:
                // Cases 15 to 28 follow the same pattern as 2 to 7.
                LocalErrors.noLocalProvidedFor("LocalAutofillTree");
                throw null;
            case 16:
                LocalErrors.noLocalProvidedFor("LocalClipboardManager");
                throw null;
            case 17:
                LocalErrors.noLocalProvidedFor("LocalDensity");
                throw null;
            case 18:
                LocalErrors.noLocalProvidedFor("LocalFocusManager");
                throw null;
            case 19:
                LocalErrors.noLocalProvidedFor("LocalFontFamilyResolver");
                throw null;
            case 20:
                LocalErrors.noLocalProvidedFor("LocalFontLoader");
                throw null;
            case 21:
                LocalErrors.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            case 22:
                LocalErrors.noLocalProvidedFor("LocalInputManager");
                throw null;
            case 23:
                LocalErrors.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            case 24:
            case 25:
                return null;
            case 26:
                LocalErrors.noLocalProvidedFor("LocalTextToolbar");
                throw null;
            case 27:
                LocalErrors.noLocalProvidedFor("LocalUriHandler");
                throw null;
            case 28:
                LocalErrors.noLocalProvidedFor("LocalViewConfiguration");
                throw null;
            // Reached for kind 29 and for any kind outside 0 to 28.
            default:
                LocalErrors.noLocalProvidedFor("LocalWindowInfo");
                throw null;
        }
    }
}
