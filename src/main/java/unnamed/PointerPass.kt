package unnamed

/** The passes a pointer event makes through the hit path: down (Initial), up (Main), down again (Final). */
enum class PointerPass { Initial, Main, Final }
