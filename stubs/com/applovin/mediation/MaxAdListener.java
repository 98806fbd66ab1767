// Stand-in for AppLovin MAX's ad listener (a type only).
package com.applovin.mediation;

public interface MaxAdListener {
}
