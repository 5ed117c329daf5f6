package app.ui.style

import androidx.annotation.LayoutRes
import br.com.zalvefen.designsystem.R

/** Kind of DSTopBar; titleRes is the layout it inflates. XML `topBarType`: standard 0, standardLight 1, brand 2. */
sealed class TopBarStyle(@LayoutRes val titleRes: Int) {
    object Standard : TopBarStyle(R.layout.ds_top_bar_standard)
    object StandardLight : TopBarStyle(R.layout.ds_top_bar_standard_light)
    object Brand : TopBarStyle(R.layout.ds_top_bar_brand)

    companion object factory {
        fun fromValue(value: Int): TopBarStyle = when (value) {
            1 -> StandardLight
            2 -> Brand
            else -> Standard
        }
    }
}
