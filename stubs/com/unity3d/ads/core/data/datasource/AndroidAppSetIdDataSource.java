// Stand-in for Unity Ads' app set id source: hands the id result to its callback.
package com.unity3d.ads.core.data.datasource;

import kotlin.jvm.functions.Function1;

public class AndroidAppSetIdDataSource {
    public static void a(Object result, Function1 callback) {
        callback.invoke(result);
    }
}
