/*
 * Bridges a callback-style task to a suspended coroutine: resume delivers the outcome and cancel
 * aborts the wait.
 */
package async

import kotlinx.coroutines.CancellableContinuation

/** Where a finished task's outcome goes: a value (or a failure from TaskUtils), or cancellation. */
interface TaskSource {
    fun resume(value: Any?)

    fun cancel(cause: Throwable?)
}

/** Resumes a suspended coroutine with the outcome of the task it waits for. */
class TaskSourceImpl(private val continuation: CancellableContinuation<Any?>) : TaskSource {
    override fun resume(value: Any?) {
        // A boxed Result passes through as is, so Result.failure(e) makes the coroutine throw e,
        // while any other value, such as 5, resumes as success.
        continuation.resumeWith(if (value is Result<*>) value else Result.success(value))
    }

    override fun cancel(cause: Throwable?) {
        continuation.cancel(cause)
    }
}
