/*
 * Groups nine ReflectionId values into one data class, giving them equality, copy and
 * destructuring as a single unit.
 */
package p.haeg.adapter

internal data class FyberReflectionIds(
    val inneractiveAdSpotManager: ReflectionId,
    val cid: ReflectionId,
    val inneractiveFullscreenUnitController: ReflectionId,
    val fullscreenUnitControllerString: ReflectionId,
    val inneractiveAdSpotString: ReflectionId,
    val vastTag: ReflectionId,
    val vastEscapedTag: ReflectionId,
    val htmlViewTag: ReflectionId,
    val tnsResponse: ReflectionId
)
