/*
 * Robolectric tests for several language-support helpers. DeclaredMemberScope is built over
 * JavaClass descriptors with a member filter, ObservableProperty records values through its
 * beforeChange hook, EnumEntries acts as a serializable list of enum constants, and three
 * visibility levels are ordered against AccessLevels. Each test builds its subjects directly and
 * checks only their outputs.
 */
package app

import access.AccessLevels
import app.enums.EnumEntries
import app.visibility.PackageVisibility
import app.visibility.ProtectedAndPackageVisibility
import app.visibility.ProtectedStaticVisibility
import delegates.ObservableProperty
import members.DeclaredMemberScope
import names.Name
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import structure.JavaClass
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.reflect.KProperty

@RunWith(RobolectricTestRunner::class)
class CompilerCopiesTest {
    /**
     * Turns a set of Name into strings so that assertions can compare against literals.
     */
    private fun names(set: Set<Name>) = set.map { it.asString() }

    @Test
    fun declaredMemberScopeDropsObjectMethodsRedeclaredByInterfaces() {
        // A filter that accepts everything keeps all of CharSequence's declared methods.
        val sequence = DeclaredMemberScope(JavaClass(CharSequence::class.java)) { true }
        assertTrue(names(sequence.functionNames()).containsAll(listOf("length", "charAt", "subSequence")))
        // CharSequence redeclares toString, but it is an Object method, so the scope drops it even
        // though the filter accepts it.
        assertFalse("toString" in names(sequence.functionNames()))
        // The filter removes the default method reversed, while equals, which Comparator
        // redeclares from Object, is dropped by the scope itself.
        val comparator = DeclaredMemberScope(JavaClass(Comparator::class.java)) { it.name.asString() != "reversed" }
        assertTrue(comparator.findMethods(Name("equals")).isEmpty())
        assertTrue(comparator.findMethods(Name("reversed")).isEmpty())
        assertEquals(1, comparator.findMethods(Name("compare")).size)
        // A class keeps its own equals and toString
        val integer = DeclaredMemberScope(JavaClass(Int::class.javaObjectType)) { it.name.asString() != "MIN_VALUE" }
        assertTrue(integer.findMethods(Name("equals")).isNotEmpty())
        // More than one, because Integer declares several toString overloads.
        assertTrue(integer.findMethods(Name("toString")).size > 1)
        assertNotNull(integer.findField(Name("MAX_VALUE")))
        // MIN_VALUE is rejected by the filter, so fields obey the same predicate as methods.
        assertNull(integer.findField(Name("MIN_VALUE")))
        assertTrue("MAX_VALUE" in names(integer.fieldNames()))
        val map = DeclaredMemberScope(JavaClass(Map::class.java)) { true }
        // Map declares exactly one nested type, Entry, which is reported by its simple name.
        assertEquals(listOf("Entry"), names(map.classifierNames()))
        assertEquals(Name("Entry"), map.findClassifier(Name("Entry"))?.name)
        assertTrue(map.findMethods(Name("missing")).isEmpty())
    }

    @Test
    fun observablePropertyStoresAfterBeforeChange() {
        val seen = mutableListOf<String>()
        val delegate = object : ObservableProperty<String>(0) {
            override fun beforeChange(property: KProperty<*>) {
                seen += "${property.name}:$value"
            }
        }
        var title: String by delegate
        title = "a"
        title = "b"
        assertEquals("b", title)
        // beforeChange sees the value held before each write, null on the first write and then a,
        // and afterwards b is stored.
        assertEquals(listOf("title:null", "title:a"), seen)
        // toString shows the value stored last.
        assertEquals("ObservableProperty(value=b)", delegate.toString())
        // Constructed with no argument, the delegate throws a NullPointerException.
        assertThrows(NullPointerException::class.java) { object : ObservableProperty<Int>() {} }
    }

    private enum class Size { SMALL, LARGE }

    @Test
    fun enumEntriesListAndSerializeByClass() {
        val entries = EnumEntries(Size.values())
        // The list keeps the order of the constants in the array.
        assertEquals(listOf(Size.SMALL, Size.LARGE), entries)
        assertEquals(1, entries.indexOf(Size.LARGE))
        assertEquals(0, entries.lastIndexOf(Size.SMALL))
        assertTrue(Size.LARGE in entries)
        assertFalse(EnumEntries(arrayOf(Size.LARGE)).contains(Size.LARGE))
        assertEquals(-1, EnumEntries(arrayOf(Size.LARGE)).indexOf(Size.LARGE))
        val error = assertThrows(IndexOutOfBoundsException::class.java) { entries[2] }
        // The message reports both the bad index and the list size.
        assertEquals("index: 2, size: 2", error.message)
        // The list is written out and read back with Java serialization, and the copy is still an
        // EnumEntries equal to the original.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(entries) } }
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
        assertTrue(copy is EnumEntries<*>)
        assertEquals(entries, copy)
    }

    @Test
    fun visibilitiesCompareWithTheKnownLevels() {
        val packageLevel = PackageVisibility.PACKAGE
        val protectedAndPackage = ProtectedAndPackageVisibility.PROTECTED_AND_PACKAGE
        val protectedStatic = ProtectedStaticVisibility.PROTECTED_STATIC
        assertEquals(0, packageLevel.compareTo(packageLevel))
        // A result of 1 means the package level is more visible than Private; -1 means it is less
        // visible than the other level.
        assertEquals(1, packageLevel.compareTo(AccessLevels.Private))
        assertEquals(1, packageLevel.compareTo(AccessLevels.PrivateToThis))
        assertEquals(-1, packageLevel.compareTo(AccessLevels.Internal))
        assertEquals(-1, packageLevel.compareTo(protectedAndPackage))
        assertEquals(0, protectedAndPackage.compareTo(protectedAndPackage))
        // null means the two levels have no order, as with protected-and-package against Internal.
        assertNull(protectedAndPackage.compareTo(AccessLevels.Internal))
        assertEquals(1, protectedAndPackage.compareTo(AccessLevels.Private))
        assertEquals(-1, protectedAndPackage.compareTo(AccessLevels.Protected))
        assertEquals(0, protectedStatic.compareTo(protectedStatic))
        // Protected-static has no order even against Private.
        assertNull(protectedStatic.compareTo(AccessLevels.Private))
        for (level in listOf(packageLevel, protectedAndPackage, protectedStatic)) {
            // All three normalize to Protected.
            assertEquals(AccessLevels.Protected, level.normalize)
        }
        // Only protected-static counts as public API.
        assertFalse(packageLevel.isPublicAPI)
        assertTrue(protectedStatic.isPublicAPI)
    }
}
