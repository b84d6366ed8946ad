/*
 * Checks small utility classes: CharMatcher searching and describing, ToStringHelper's hand-linked
 * chain of values, and DescriptorVisitor, which takes a different role depending on what it is
 * built with. Built with a ContainerHolder it turns descriptors into reflection callables, built
 * with a TaskSourceImpl it completes a coroutine when a Task finishes, and built with a string it
 * joins elements with that separator. Using one role's visitor for another role's call throws
 * ClassCastException.
 */
package app.util

import async.TaskSourceImpl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import descriptors.ConstructorDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import descriptors.PropertyGetterDescriptor
import descriptors.ReceiverParameterDescriptor
import descriptors.TypeAliasDescriptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import lang.KotlinUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reflection.ContainerHolder
import reflection.FunctionImpl
import reflection.MutableProperty1Impl
import reflection.Property0Impl
import reflection.Property2Impl
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class UtilCopiesTest {
    @Test
    fun charMatcherFindsAndDescribes() {
        val matcher = CharMatcher.IsCharMatcher('a')
        // indexIn searches from the start index: starting at 2 in "banana", the next 'a' is at 3;
        // a start equal to the length gives -1, and a start past it throws.
        assertEquals(1, matcher.indexIn("banana", 0))
        assertEquals(3, matcher.indexIn("banana", 2))
        assertEquals(-1, matcher.indexIn("xyz", 0))
        assertEquals(-1, matcher.indexIn("ba", 2))
        assertThrows(IndexOutOfBoundsException::class.java) { matcher.indexIn("ba", 3) }
        assertTrue(matcher.apply('a'))
        assertFalse(matcher.apply('b'))
        assertEquals("CharMatcher.is('\\u0061')", matcher.toString())
        val none = CharMatcher.NoneCharMatcher.INSTANCE
        assertEquals(-1, none.indexIn("aaa", 0))
        assertThrows(IndexOutOfBoundsException::class.java) { none.indexIn("aaa", 4) }
        assertEquals("CharMatcher.none()", none.toString())
    }

    @Test
    fun toStringHelperPrintsValuesAndArrays() {
        val helper = ToStringHelper("Point")
        assertEquals("Point{}", helper.toString())
        // Each value goes into a new ValueHolder linked after tail, and tail moves forward so the
        // next holder follows it.
        for (value in listOf(3, null, intArrayOf(1, 2), arrayOf(arrayOf("a")))) {
            val holder = ToStringHelper.ValueHolder().apply { this.value = value }
            helper.tail.next = holder
            helper.tail = holder
        }
        // Values are joined by ", " with no names; arrays print by content, nested arrays deeply,
        // and null prints as null.
        assertEquals("Point{3, null, [1, 2], [[a]]}", helper.toString())
    }

    private val container = object : ContainerHolder {}

    /**
     * Builds a property descriptor with zero, one or two receivers and the chosen mutability.
     */
    private fun property(dispatch: Boolean, extension: Boolean, mutable: Boolean) = object : PropertyDescriptor {
        override val dispatchReceiverParameter = if (dispatch) object : ReceiverParameterDescriptor {} else null
        override val extensionReceiverParameter = if (extension) object : ReceiverParameterDescriptor {} else null
        override val isVar = mutable
    }

    @Test
    fun descriptorVisitorBuildsCallablesForItsContainer() {
        val visitor = DescriptorVisitor(container)
        // The Impl class follows the receiver count: no receiver gives Property0Impl, dispatch
        // plus extension gives Property2Impl, and one receiver with isVar gives
        // MutableProperty1Impl tied to the visitor's container.
        assertTrue(visitor.visitPropertyDescriptor(property(false, false, false), KotlinUnit) is Property0Impl)
        assertTrue(visitor.visitPropertyDescriptor(property(true, true, false), KotlinUnit) is Property2Impl)
        val mutable = visitor.visitPropertyDescriptor(property(false, true, true), KotlinUnit) as MutableProperty1Impl
        assertSame(container, mutable.container)
        val getter = object : PropertyGetterDescriptor {}
        // Getters and constructors become FunctionImpl holding their descriptor, and type aliases
        // give null.
        assertSame(getter, (visitor.visitPropertyGetterDescriptor(getter, KotlinUnit) as FunctionImpl).descriptor)
        assertTrue(visitor.visitConstructorDescriptor(object : ConstructorDescriptor {}, KotlinUnit) is FunctionImpl)
        assertNull(visitor.visitTypeAliasDescriptor(object : TypeAliasDescriptor {}, KotlinUnit))
        // Passing String data instead of KotlinUnit fails with ClassCastException, and so does
        // using a container visitor as a joiner.
        assertThrows(ClassCastException::class.java) { visitor.visitFunctionDescriptor(object : FunctionDescriptor {}, "data") }
        assertThrows(ClassCastException::class.java) { visitor.appendAll(StringBuilder(), listOf("a", "b").iterator()) }
    }

    /**
     * Bridges a Task to a coroutine: the visitor wraps the continuation as the completion
     * listener, and Runnable::run calls that listener on whatever thread completes the task.
     */
    private suspend fun <T> Task<T>.await(): Any? = suspendCancellableCoroutine { continuation ->
        @Suppress("UNCHECKED_CAST")
        addOnCompleteListener(Runnable::run, DescriptorVisitor(TaskSourceImpl(continuation)) as OnCompleteListener<T>)
    }

    @Test
    fun descriptorVisitorCompletesAwaitedTasks() = runBlocking {
        // Success resumes with the task result, failure rethrows the task's own exception, and
        // cancellation raises CancellationException.
        assertEquals("done", Tasks.forResult("done").await())
        try {
            Tasks.forException<String>(IOException("disk full")).await()
            fail()
        } catch (e: IOException) {
            assertEquals("disk full", e.message)
        }
        try {
            Tasks.forCanceled<String>().await()
            fail()
        } catch (e: CancellationException) {
        }
    }

    @Test
    fun descriptorVisitorJoinsWithSeparator() {
        val joiner = DescriptorVisitor(", ")
        val builder = StringBuilder("[")
        // Each element is appended in its string form, with the separator between elements and
        // none before the first.
        joiner.appendAll(builder, listOf<Any>("a", 1, StringBuilder("b")).iterator())
        assertEquals("[a, 1, b", builder.toString())
        // An empty iterator appends nothing, not even a separator.
        joiner.appendAll(builder, emptyList<Any>().iterator())
        assertEquals("[a, 1, b", builder.toString())
        // A null element throws NullPointerException, and so does a null separator at
        // construction.
        assertThrows(NullPointerException::class.java) { joiner.appendAll(StringBuilder(), listOf("a", null).iterator()) }
        assertThrows(NullPointerException::class.java) { DescriptorVisitor(null as String?) }
    }
}
