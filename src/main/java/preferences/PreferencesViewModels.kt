package preferences

import androidx.lifecycle.ViewModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper

/** Registered in the view-model module; no screen obtains it yet. */
class PreferencesViewModel(private val preferencesHelper: PreferencesHelper) : ViewModel()

/** Registered in the view-model module; no screen obtains it yet. */
class EmptyStateViewModel : ViewModel()
