package location

/** The location helper, imported under this name by ChooseAddressActivity. */
typealias LocationUtil = app.location.ZalveFenLocationUtil
