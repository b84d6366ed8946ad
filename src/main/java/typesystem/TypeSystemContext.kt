/*
 * Declares marker interfaces for types and type arguments, and a context through which a
 * type-equality check reads everything it needs. A simple type gives counts, nullability and
 * arguments, an argument gives variance and type, and a flexible type gives its two bounds.
 */
package typesystem

import types.ClassDescriptor
import types.FlexibleTypeDescriptor

interface KotlinTypeMarker

interface SimpleTypeMarker : KotlinTypeMarker

interface TypeArgumentMarker

/** The type operations the type-equality check asks of a type system. */
interface TypeSystemContext {
    fun argumentsCount(type: SimpleTypeMarker): Int

    fun isMarkedNullable(type: SimpleTypeMarker): Boolean

    fun asDefinitelyNotNullType(type: SimpleTypeMarker): Any?

    fun typeConstructor(type: SimpleTypeMarker): Any

    /**
     * Takes Any because typeConstructor returns Any, so constructors are compared only through the
     * context.
     */
    fun areEqualTypeConstructors(first: Any, second: Any): Boolean

    fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean

    fun getArgument(type: SimpleTypeMarker, index: Int): TypeArgumentMarker

    fun isStarProjection(argument: TypeArgumentMarker): Boolean

    fun getVariance(argument: TypeArgumentMarker): Any

    fun getType(argument: TypeArgumentMarker): KotlinTypeMarker

    fun asSimpleType(type: KotlinTypeMarker): ClassDescriptor?

    fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeDescriptor?

    fun lowerBound(type: FlexibleTypeDescriptor): SimpleTypeMarker

    /**
     * Both bounds come back as SimpleTypeMarker, so they can go straight back into the simple-type
     * operations above.
     */
    fun upperBound(type: FlexibleTypeDescriptor): SimpleTypeMarker
}
