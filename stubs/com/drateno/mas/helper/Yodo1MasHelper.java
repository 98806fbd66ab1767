// Stand-in for the MAS SDK's helper: reports a failed initialisation to its listener.
package com.drateno.mas.helper;

import com.drateno.mas.Yodo1Mas;
import com.drateno.mas.error.Yodo1MasError;

public class Yodo1MasHelper {
    public static void d(Yodo1Mas.InitListener listener, Yodo1MasError error) {
        listener.onMasInitFailed(error);
    }
}
