/*
 * Defines lookup by name over a Java class's methods, fields and classifiers, with Empty as a
 * scope that finds nothing.
 */
package members

import names.Name
import structure.JavaComponent
import structure.JavaField
import structure.JavaMethod

interface JavaMemberScope {

    fun functionNames(): Set<Name>

    fun classifierNames(): Set<Name>

    fun fieldNames(): Set<Name>

    fun findField(name: Name): JavaField?

    fun findClassifier(name: Name): JavaComponent?

    fun findMethods(name: Name): Collection<JavaMethod>

    /**
     * Every query returns an empty set, an empty list or null, so this scope can stand in where
     * there are no members to look up.
     */
    object Empty : JavaMemberScope {
        override fun functionNames(): Set<Name> = emptySet()
        override fun classifierNames(): Set<Name> = emptySet()
        override fun fieldNames(): Set<Name> = emptySet()

        override fun findField(name: Name): JavaField? = null

        override fun findClassifier(name: Name): JavaComponent? = null

        override fun findMethods(name: Name): Collection<JavaMethod> = emptyList()
    }
}
