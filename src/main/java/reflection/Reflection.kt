/*
 * Plain holders that pair a container with a descriptor, one class per kind of reflected callable,
 * plus an error type. The six property classes hold the same two fields. The receiver count and
 * var-ness they stand for come from which class is chosen, not from any check here.
 */
package reflection

import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor

/** The declaration container (class, file or package) that reflected callables belong to. */
interface ContainerHolder

/** A reflected function, constructor or accessor of [container]. */
class FunctionImpl(val container: ContainerHolder, val descriptor: FunctionDescriptor)

/** Read-only properties with 0, 1 or 2 receivers. */
class Property0Impl(val container: ContainerHolder, val descriptor: PropertyDescriptor)

class Property1Impl(val container: ContainerHolder, val descriptor: PropertyDescriptor)

class Property2Impl(val container: ContainerHolder, val descriptor: PropertyDescriptor)

/** Mutable (var) properties with 0, 1 or 2 receivers. */
class MutableProperty0Impl(val container: ContainerHolder, val descriptor: PropertyDescriptor)

class MutableProperty1Impl(val container: ContainerHolder, val descriptor: PropertyDescriptor)

class MutableProperty2Impl(val container: ContainerHolder, val descriptor: PropertyDescriptor)

/** An internal reflection failure; kind tells which check failed. */
class ReflectionError(message: String, val kind: Int) : Error(message)
