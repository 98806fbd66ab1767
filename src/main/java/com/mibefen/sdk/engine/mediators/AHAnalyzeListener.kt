package com.mibefen.sdk.engine.mediators

import com.mibefen.sdk.engine.listeners.AdIncidentInfo

/** The publisher's listener for the outcome of each ad's analysis. */
fun interface AHAnalyzeListener {
    fun onAdAnalyzed(result: AdAnalysisResult, incidentInfo: AdIncidentInfo)
}
