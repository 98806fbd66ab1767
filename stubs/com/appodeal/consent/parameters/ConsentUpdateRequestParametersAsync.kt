// Stand-in for the Appodeal SDK's consent request parameters whose activity comes from a
// suspending provider.
package com.appodeal.consent.parameters

import android.app.Activity
import com.appodeal.consent.ConsentUpdateRequestParameters

class ConsentUpdateRequestParametersAsync(
    private val activityProvider: suspend () -> Activity,
    key: String,
    sdk: String,
    sdkVersion: String
) : ConsentUpdateRequestParameters(null, key, sdk, sdkVersion) {
    suspend fun getActivity(): Activity = activityProvider()
}
