/*
 * Holds an app's optional version and build strings as value-compared data.
 */
package p.haeg.adapter

data class AppInfo2(val version: String?, val build: String?)
