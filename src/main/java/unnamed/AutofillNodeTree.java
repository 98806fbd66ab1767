package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The autofill nodes of a view, by autofill id; each node is the callback that fills it with a text. */
public final class AutofillNodeTree {
    public final Map<Integer, kotlin.jvm.functions.Function1<? super String, kotlin.Unit>> nodes = new LinkedHashMap<>();
}
