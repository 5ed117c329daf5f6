package search

/** The search-result list of ChooseAddressActivity (item_address rows). */
typealias AddressSearchAdapter = app.address3.AddressAdapter
