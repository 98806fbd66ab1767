// Stand-in for the Fyber (DT Exchange) SDK's Ignite event dispatcher wrapper (obfuscated name a):
// only its type is used.
package com.fyber.inneractive.sdk.ignite.events.wrappers;

public class a {
}
