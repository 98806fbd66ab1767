// Stand-ins for Moloco SDK internals (obfuscated names kept): the impression-level revenue data
// providers of AppLovin MAX (c) and IronSource LevelPlay (f), each holding its context and the
// executor it sends through.
package com.moloco.sdk.internal.ilrd.provider

import android.content.Context
import unnamed.NetworkingExecutor

class c(@JvmField val context: Context, @JvmField val executor: NetworkingExecutor)

class f(@JvmField val context: Context, @JvmField val executor: NetworkingExecutor)
