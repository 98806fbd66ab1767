/*
 * Pulls a display tag and a VAST URL out of an ad's tag text using patterns from the tag parser
 * config. The config is read once, on first use, and then kept.
 */
package p.haeg.adapter

object TagParser {
    private val configLazy = lazy { SdkManager.getConfiguration().getTagParserConfig() }

    @JvmStatic
    val config by configLazy

    @JvmStatic
    private fun matchTagPattern(tag: String): String? {
        val tagPattern =
            Regex(config.arityDisplayDiv, setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))
        return tagPattern.find(tag)?.value
    }

    /**
     * A null or blank tag yields null. Otherwise the result holds the first match of the display
     * pattern and the VAST URL searched for inside that match; with no match it searches an empty
     * string and gets null.
     */
    @JvmStatic
    fun parseTag(tag: String?): ArityResult? =
        JsonBuilder()
            .putString("tag", tag)
            .json.optString("tag")
            .takeIf { !it.isNullOrBlank() }
            ?.let { tagScript ->
                val tagString = matchTagPattern(tagScript)
                val vastUrl = extractVastUrl(tagString ?: "")
                ArityResult(tagString, vastUrl)
            }

    @JvmStatic
    private fun extractVastUrl(tag: String): String? {
        val targetWord = config.creativeIdentifier
        val targetIndex = tag.indexOf(targetWord)

        if (targetIndex != -1) {
            // Group 1 captures the shortest run between quotes after the key and a colon, so key :
            // 'a' 'b' yields a.
            val pattern = Regex("$targetWord\\s*:\\s*['\"](.+?)['\"]")
            // At most 200 characters after the key are searched
            val subs = tag.substring(targetIndex..minOf(targetIndex + 200, tag.length - 1))
            val matchResult = pattern.find(subs)

            if (matchResult != null) {
                return matchResult.groupValues[1]
            }
        }
        return null

    }
}
