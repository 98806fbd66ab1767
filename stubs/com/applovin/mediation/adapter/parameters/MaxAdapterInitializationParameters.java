// Stand-in for AppLovin MAX's adapter initialization parameters (a type only).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters {
}
