package unnamed

/** A client: the pipeline that a request is sent through. */
class Client(@JvmField val sendPipeline: Pipeline)
