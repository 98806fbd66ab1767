package com.mibefen.sdk.engine.listeners

/** The host's listener for rewarded ads the SDK watches on display. */
interface AHRewardedAdDisplayListener
