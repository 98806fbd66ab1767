// Stand-in for a Moloco SDK metrics internal (obfuscated name c, kept): the metrics recorder.
package com.moloco.sdk.acm.recorder

class c
