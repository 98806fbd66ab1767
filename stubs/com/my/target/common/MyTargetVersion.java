// Stand-in for myTarget's version constant (this stand-in's own).
package com.my.target.common;

public final class MyTargetVersion {
    public static final String VERSION = "5.22.1";
}
