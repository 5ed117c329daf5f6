package chooseaddress

/** The registered-address list of ChooseAddressActivity (item_choose_address rows). */
typealias RegisteredAddressAdapter = app.address.AddressAdapter
