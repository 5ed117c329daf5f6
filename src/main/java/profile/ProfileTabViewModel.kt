package profile

import br.com.telvazo.zalvefen.costumer.R
import home.HomeMenuItem

/** The profile tab: its title and the menu entries it lists. */
class ProfileTabViewModel {
    val title: Int = R.string.home_menu_profile
    val items: List<HomeMenuItem> = HomeMenuItem.values().toList()
}
