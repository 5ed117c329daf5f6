package br.com.telvazo.zalvefen.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Vertical list manager for lists whose data changes while laid out: no predictive animations. */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
