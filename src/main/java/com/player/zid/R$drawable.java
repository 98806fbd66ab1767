/*
 * Empty final class holding no fields or methods; nothing here runs.
 */
package com.player.zid;

public final class R$drawable {}
