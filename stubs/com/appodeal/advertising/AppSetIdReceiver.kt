// Stand-in for the Appodeal SDK core's App Set id receiver: tells the developer scope (2) apart.
package com.appodeal.advertising

object AppSetIdReceiver {
    fun isDeveloperScope(scope: Int): Boolean = scope == 2
}
