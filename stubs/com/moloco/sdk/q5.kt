// Stand-in for a Moloco SDK internal (obfuscated name q5, kept): the mediations whose
// impression-level revenue data it can read.
package com.moloco.sdk

enum class q5 { MAX, LEVEL_PLAY }
