package unnamed

/** A request being put together for a [Client]: its method, url and body. */
class RequestBuilder {
    @JvmField var method: HttpMethod = HttpMethod.GET
    @JvmField var url: String = ""
    @JvmField var body: Any = ByteArray(0)

    /** The request that this builder describes, as the pipelines' error handlers see it. */
    fun getBlockDelegate(): RequestBuilder = this
}
