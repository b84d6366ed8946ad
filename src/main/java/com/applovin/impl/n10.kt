package com.applovin.impl

/**
 * String helper of the binding mapper: the message of an invalid layout tag, with the tag received.
 */
object n10 {
    @JvmStatic
    fun b(tag: Any?, message: String): String = message + tag
}
