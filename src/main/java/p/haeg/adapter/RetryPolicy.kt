package p.haeg.adapter

/** How often a failed request is sent again. */
class RetryPolicy(val maxRetries: Int)
