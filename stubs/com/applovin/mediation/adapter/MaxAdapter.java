// Stand-in for AppLovin MAX's adapter: its completion listener (a type only).
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    interface OnCompletionListener {
    }
}
