package unnamed

/** A request being put together for a [Client]: its method, url, headers, body (of [bodyType]), timeout and attributes. */
class RequestBuilder {
    @JvmField var method: HttpMethod = HttpMethod.GET
    @JvmField var url: String = ""
    @JvmField var body: Any = ByteArray(0)
    @JvmField val attributes = AttributeStore(8)
    @JvmField val headers = LinkedHashMap<String, String>()
    @JvmField var bodyType: BodyTypeInfo? = null
    @JvmField var timeoutMillis = 0L

    fun setMethod(method: HttpMethod) {
        this.method = method
    }

    fun setBodyType(type: BodyTypeInfo?) {
        bodyType = type
    }

    /** The request that this builder describes, as the pipelines' error handlers see it. */
    fun getBlockDelegate(): RequestBuilder = this
}
