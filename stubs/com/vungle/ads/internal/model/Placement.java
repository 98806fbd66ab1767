// Stand-in for an SDK type (Vungle's placement model): a type only.
package com.vungle.ads.internal.model;

public class Placement {
}
