// Stand-in for an Appodeal SDK internal (obfuscated name c, kept): j gives the marker file that a
// chunked download keeps beside a file while it is not complete.
package com.appodeal.ads.context

import java.io.File

object c {
    @JvmStatic
    fun j(file: File): File = File(file.path + ".chunks")
}
