// Stand-in for a Moloco SDK internal (obfuscated name c, kept): the open-URL click listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class c
