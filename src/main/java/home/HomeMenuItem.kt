/*
 * Defines the fixed set of home menu entries, each pairing an icon with a title and a subtitle
 * string resource, and lets callers map a stored constant name back to its entry.
 */
package home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.telvazo.zalvefen.costumer.R

/**
 * Itens do menu da Home.
 */
enum class HomeMenuItem(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val titleRes: Int,
    @param:StringRes val subtitleRes: Int
) {
    PROFILE(
        R.drawable.ic_menu_perfil,
        R.string.home_menu_profile,
        R.string.home_menu_profile_subtitle
    ),
    MY_ADDRESSES(
        R.drawable.ic_menu_address,
        R.string.home_menu_my_addresses,
        R.string.home_menu_my_addresses_subtitle
    ),
    ORDERS(
        R.drawable.ic_menu_tracking,
        R.string.home_menu_orders,
        R.string.home_menu_orders_subtitle
    ),
    PAYMENT(
        R.drawable.ic_menu_wallet,
        R.string.home_menu_wallet,
        R.string.home_menu_wallet_subtitle
    ),
    MGM(
        R.drawable.ic_menu_mgm,
        R.string.home_menu_mgm,
        R.string.home_menu_mgm_subtitle
    ),
    FAQ(
        R.drawable.ic_menu_help,
        R.string.home_menu_faq,
        R.string.home_menu_faq_subtitle
    ),
    LOGOUT(
        R.drawable.ic_menu_logout,
        R.string.home_menu_logout,
        R.string.home_menu_logout_subtitle
    );

    companion object {
        /**
         * Scans the constants in declaration order and compares exact, case-sensitive names, so a
         * null, empty or unrecognised name gives null instead of throwing as valueOf would.
         */
        fun findByName(name: String?): HomeMenuItem? {
            return HomeMenuItem.values()
                .find { it.name == name }
        }
    }
}
