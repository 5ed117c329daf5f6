package owner

/** Koin 3.1's ViewModelOwner (a view-model store with its saved-state registry) under the name the screens call. */
typealias StoreOwner = org.koin.androidx.viewmodel.ViewModelOwner
