package unnamed

/** A request being put together for a [Client]: its method, url, body and attributes. */
class RequestBuilder {
    @JvmField var method: HttpMethod = HttpMethod.GET
    @JvmField var url: String = ""
    @JvmField var body: Any = ByteArray(0)
    @JvmField val attributes = AttributeStore(8)

    /** The request that this builder describes, as the pipelines' error handlers see it. */
    fun getBlockDelegate(): RequestBuilder = this
}
