package p.haeg.adapter

/** What a request got back: the HTTP status code and body. */
class APIResponse<T>(val code: Int, val body: String) {
    val isSuccessful: Boolean get() = code in 200..299
}
