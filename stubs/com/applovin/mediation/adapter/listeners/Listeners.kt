// Stand-ins for AppLovin MAX's adapter listeners (the adapter helpers pass them on untouched).
package com.applovin.mediation.adapter.listeners

interface MaxAdViewAdapterListener

interface MaxNativeAdAdapterListener

interface MaxRewardedAdapterListener
