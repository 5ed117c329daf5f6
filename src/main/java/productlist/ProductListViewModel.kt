package productlist

/** The home tab's view model (HomeFragment), registered under this name in the view-model module. */
typealias ProductListViewModel = app.productlist.HomeViewModel
