/*
 * Empty final class with no declared members to use.
 */
package com.player.zid;

public final class R$string {}
