package app.serialization

/** Event's name for the JSON-writable models' interface. */
typealias AddressLocator = app.json.JsonSerializable
