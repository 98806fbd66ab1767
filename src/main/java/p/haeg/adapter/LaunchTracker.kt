package p.haeg.adapter

/** Counts the app's launches and keeps the time of the latest one. */
object LaunchTracker {
    @Volatile
    var launchCount = 0L

    fun start(appLaunchTime: Long) {
        val preferences = SdkPreferences.getInstance()
        launchCount = preferences.getLong("launch_count", 0L) + 1
        preferences.putLong("launch_count", launchCount)
        preferences.putLong("last_launch", appLaunchTime)
    }
}
