// Stand-in for BidMachine rendering's media source given by a URL.
package io.bidmachine.rendering.model

class UrlMediaSource(@JvmField val url: String)
