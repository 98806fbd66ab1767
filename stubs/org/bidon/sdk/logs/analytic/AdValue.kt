// Stand-ins for the Bidon SDK's revenue value and its precision.
package org.bidon.sdk.logs.analytic

enum class Precision { Precise, Estimated }

class AdValue(val adRevenue: Double, val currency: String?, val precision: Precision?)
