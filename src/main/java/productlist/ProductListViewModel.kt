package productlist

/** The home tab's view model, registered in Koin under this name. */
typealias ProductListViewModel = app.productlist.HomeViewModel
