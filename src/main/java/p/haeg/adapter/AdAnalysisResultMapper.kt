package p.haeg.adapter

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.mediators.AdAnalysisResult

/** An ad left unanalysed, told to the analyze listener under the same reason. */
object AdAnalysisResultMapper {
    fun map(reason: DirectMediationAdNotVerifyReason): AdAnalysisResult = AdAnalysisResult.valueOf(reason.name)
}
