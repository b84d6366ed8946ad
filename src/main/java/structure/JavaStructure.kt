/*
 * Wraps Java reflection objects in small descriptors. A JavaClass turns its declared methods,
 * fields and nested classes into wrappers, and each wrapper points back to a new JavaClass built
 * from its declaring class. Method parameters become JavaValueParameter objects around
 * JavaClassifierType.
 */
package structure

import names.Name
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

/** A Java class read through reflection: its declared methods, fields and nested classes. */
class JavaClass(val klass: Class<*>) {
    val fqName: Name
        get() = Name(klass.name)

    /**
     * Rebuilt on every read, so two reads give two separate lists of new wrapper objects.
     */
    val methods: Collection<JavaMethod>
        get() = klass.declaredMethods.map(::JavaMethod)

    val fields: Collection<JavaField>
        get() = klass.declaredFields.map(::JavaField)

    val components: Collection<JavaComponent>
        get() = klass.declaredClasses.map(::JavaComponent)
}

abstract class JavaMember(val name: Name, val containingClass: JavaClass)

class JavaMethod(method: Method) : JavaMember(Name(method.name), JavaClass(method.declaringClass)) {
    val valueParameters: List<JavaValueParameter> =
        method.genericParameterTypes.map { JavaValueParameter(JavaClassifierType(it)) }
}

class JavaValueParameter(val type: Any)

/** A type written with a classifier: the class it names, or null for a type variable. */
class JavaClassifierType(type: Type) {
    /**
     * Only a plain Class gets a classifier. Any other Type, such as a parameterized List<String>,
     * is not a Class and also gets null.
     */
    val classifier: Any? = (type as? Class<*>)?.let(::JavaClass)
}

class JavaField(field: Field) : JavaMember(Name(field.name), JavaClass(field.declaringClass))

/** A nested class, as a member of the class that declares it. */
class JavaComponent(nested: Class<*>) : JavaMember(Name(nested.simpleName), JavaClass(nested.declaringClass))
