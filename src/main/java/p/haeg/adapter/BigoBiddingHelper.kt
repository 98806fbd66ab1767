package p.haeg.adapter

/**
 * Bigo bidding. A Bigo bid may hand its payload over encrypted with Bigo's own key and cipher, which
 * no file here names, so nothing is decrypted: the result is blank and the caller reads the payload
 * as plain JSON.
 */
object BigoBiddingHelper {
    fun decryptBidData(data: String): String = ""

    /**
     * The activities Bigo shows its full-screen ads in, as PlatformProvider lists Moloco's. No file
     * or config of the project names Bigo's, so the list is empty: no activity is tracked.
     */
    fun getActivityClassNames(): List<String> = emptyList()
}
