// Stand-in for the Appodeal SDK's ad type, with the name its callbacks report.
package com.appodeal.ads.modules.common.internal.adtype

class AdType(val displayName: String)
