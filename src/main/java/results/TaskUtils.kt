/*
 * Wraps a throwable in kotlin.Result.failure and returns it as Any, so Java callers receive the
 * boxed Result.
 */
package results

object TaskUtils {
    /** A completed-with-failure outcome holding [exception], for a TaskSource to resume with. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = Result.failure<Any?>(exception)
}
