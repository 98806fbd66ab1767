/*
 * Pairs a nullable tag with a nullable creative id as one value.
 */
package p.haeg.adapter

data class ArityResult(val tag: String?, val creativeID: String?)
