package app.ui.style

import androidx.annotation.DrawableRes
import br.com.zalvefen.designsystem.R

/**
 * Left icon of a DSTopBar; titleRes is its drawable, 0 for none. XML `leftIconType`: empty 0,
 * back 1, close 2, default 3.
 */
sealed class ToolbarStyle(@DrawableRes val titleRes: Int) {
    object Empty : ToolbarStyle(0)
    object Back : ToolbarStyle(R.drawable.ds_ic_back) { val instance: ToolbarStyle get() = this }
    object Close : ToolbarStyle(R.drawable.ds_ic_close)
    object Default : ToolbarStyle(R.drawable.ds_ic_menu) { val iconRes = R.drawable.ds_ic_menu }
    object Icon { val Back: ToolbarStyle get() = ToolbarStyle.Back }

    companion object factory {
        fun fromValue(value: Int): ToolbarStyle = when (value) {
            1 -> Back
            2 -> Close
            3 -> Default
            else -> Empty
        }
    }
}
