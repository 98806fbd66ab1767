// Stand-in for Vungle's base ad loader (a type only).
package com.vungle.ads.internal.load;

public class BaseAdLoader {
}
