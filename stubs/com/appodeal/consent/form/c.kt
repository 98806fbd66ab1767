// Stand-in for an Appodeal consent internal (obfuscated name c, kept): the app's name, version and
// logo (a data URI) that the consent form shows.
package com.appodeal.consent.form

data class c(val appName: String, val appVersion: String, val logo: String)
