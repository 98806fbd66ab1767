/*
 * The two HTTP request methods, GET and POST, as fixed constants.
 */
package p.haeg.adapter

enum class HttpMethod {
    GET,
    POST
}
