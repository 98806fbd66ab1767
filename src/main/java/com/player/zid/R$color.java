/*
 * Empty final class in the app package; it declares no members.
 */
package com.player.zid;

public final class R$color {}
