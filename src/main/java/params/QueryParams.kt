package params

/** A query parameter: the existing name/value pair. */
typealias QueryParams = Query
