/*
 * Property delegate that stores a value and calls an overridable beforeChange hook on each
 * assignment, before the new value is stored.
 */
package delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V> {
    var value: V? = null

    constructor() {
        throw NullPointerException()
    }

    constructor(ignored: Int)

    // Called before every assignment
    open fun beforeChange(property: KProperty<*>) {
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value as V
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        beforeChange(property)
        this.value = value
    }

	override fun toString(): String = "ObservableProperty(value=$value)"

}
