// Stand-in for MoEngage's com.moengage.core.Properties (the MoEngage SDK is not served here).
package com.moengage.core

class Properties {
    val attributes: MutableMap<String, Any?> = linkedMapOf()

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        attributes[attributeName] = attributeValue
        return this
    }
}
