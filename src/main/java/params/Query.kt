/*
 * A name-value query pair; a Long value is stored as its string.
 */
package params

data class Query(val name: String, val value: String) {

    constructor(name: String, value: Long)
            : this(name, value.toString())

}
