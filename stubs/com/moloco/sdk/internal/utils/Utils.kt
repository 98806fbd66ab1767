// Stand-ins for Moloco SDK internals (obfuscated names kept): b is the context key that marks a
// coroutine holding a given mutex, a is the context element under that key.
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

data class b(val mutex: Mutex) : CoroutineContext.Key<a>

class a(override val key: b) : CoroutineContext.Element
