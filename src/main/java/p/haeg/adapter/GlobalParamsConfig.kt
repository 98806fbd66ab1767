package p.haeg.adapter

import java.util.UUID

/** Values that hold for the whole process: the id of this session. */
object GlobalParamsConfig {
    val sessionUuid: UUID = UUID.randomUUID()
}
