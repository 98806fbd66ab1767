package com.mibefen.sdk.engine.features.ltv

/** The session that a batch of LTV records covers: its start and end, its length and the threshold time it was cut at. */
class LtvMetaData(
    val start_session: Long,
    val end_session: Long,
    val duration: Long,
    val threshold_time: Long,
)
