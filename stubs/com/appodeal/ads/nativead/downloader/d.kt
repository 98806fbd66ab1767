// Stand-ins for Appodeal native-ad downloader internals (obfuscated names kept): d holds the
// local-file info lazily (c), j the context (a) that downloaded files are kept under.
package com.appodeal.ads.nativead.downloader

import android.content.Context

class d(@JvmField val c: Lazy<j>)

class j(@JvmField val a: Context)
