/*
 * Exposes the methods, fields and nested classes that a Java class declares itself, narrowed by a
 * caller-supplied member filter, as a lookup scope keyed by name. The lookup maps are built once
 * at construction. The name-set methods instead re-filter the class's lists on each call.
 */
package members

import names.Name
import structure.JavaClass
import structure.JavaClassifierType
import structure.JavaField
import structure.JavaMember
import structure.JavaMethod

class DeclaredMemberScope(private val jClass: JavaClass, private val memberFilter: (JavaMember) -> Boolean) : JavaMemberScope  {

    // Leaves out toString(), hashCode() and equals(Object) redeclared by interfaces
    private val methodFilter: (JavaMethod) -> Boolean = { method ->
        memberFilter(method) && !(method.containingClass.klass.isInterface && when (method.name.asString()) {
            "toString", "hashCode" -> method.valueParameters.isEmpty()
            "equals" -> {
                // This matches only a single parameter whose type resolves to java.lang.Object, so
                // other equals overloads stay in the scope.
                val classifier = (method.valueParameters.singleOrNull()?.type as? JavaClassifierType)?.classifier
                classifier is JavaClass && classifier.fqName.asString() == "java.lang.Object"
            }
            else -> false
        })
    }

    /**
     * Methods are grouped so that overloads sharing a name are all returned together by
     * findMethods.
     */
    private val methodsByName = jClass.methods.asSequence()
        .filter(methodFilter).groupBy { it.name }

    /**
     * associateBy keeps only the last field when a name repeats.
     */
    private val fieldsByName = jClass.fields.asSequence()
        .filter(memberFilter).associateBy { it.name }

    private val classesByName = jClass.components
        .filter(memberFilter).associateBy { it.name }

    override fun functionNames(): Set<Name> {
        return jClass.methods.asSequence()
            .filter(methodFilter).mapTo(LinkedHashSet<Name>()) { it.name }
    }

    override fun classifierNames(): Set<Name> = classesByName.keys

    override fun fieldNames(): Set<Name> {
        return jClass.fields.asSequence()
            .filter(memberFilter).mapTo(LinkedHashSet<Name>()) { it.name }
    }

    override fun findField(name: Name): JavaField? = fieldsByName[name]

    override fun findClassifier(name: Name) = classesByName[name]

    override fun findMethods(name: Name): Collection<JavaMethod> = methodsByName[name].orEmpty()
}
