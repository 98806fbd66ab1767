// Stand-in for an Appodeal SDK core internal (obfuscated name o3, kept): a request to the SDK's server, by its path.
package com.appodeal.ads

class o3(@JvmField val path: String)
