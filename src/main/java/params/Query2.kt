package params

/** The recording client names the query pair Query2. */
typealias Query2 = Query
