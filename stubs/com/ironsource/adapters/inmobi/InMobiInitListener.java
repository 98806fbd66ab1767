// Stand-in for IronSource's InMobi adapter init listener (a type only).
package com.ironsource.adapters.inmobi;

public interface InMobiInitListener {
}
