// Stand-in for the Appodeal SDK's revenue callbacks: the app is told of each ad's revenue.
package com.appodeal.ads.revenue

interface AdRevenueCallbacks {
    fun onAdRevenueReceive(revenueInfo: RevenueInfo)
}
