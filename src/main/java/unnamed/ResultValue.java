package unnamed;

/**
 * A result that a mapper or component hands back. (A class named Result in this package would hide
 * kotlin.Result from its Kotlin files.)
 */
public class ResultValue {
}
