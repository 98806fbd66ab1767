/*
 * Returns the class names of three IronSource SDK activities, as a new list on each call.
 */
package p.haeg.adapter

object IronSourceActivities {
        fun getActivityClassNames(): List<String> = listOf(
        "com.ironsource.sdk.controller.ControllerActivity",
        "com.ironsource.sdk.controller.OpenUrlActivity",
        "com.ironsource.sdk.controller.InterstitialActivity"
    )
}
