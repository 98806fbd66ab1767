package p.haeg.adapter

/**
 * The lookups an AppLovin ad's reader makes, each under its own [ReflectionId] (so each keeps the
 * path it found): the ad's base object, its video URL and its HTML.
 */
class AdTemplate(val adBaseFinder: ReflectionId, val videoUrlFinder: ReflectionId, val htmlFinder: ReflectionId)
