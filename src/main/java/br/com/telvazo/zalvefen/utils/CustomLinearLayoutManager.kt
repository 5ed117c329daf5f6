/*
 * Linear layout manager that turns off predictive item animations, so RecyclerView skips their
 * pre-layout pass.
 */
package br.com.telvazo.zalvefen.utils

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager protected constructor() :
    LinearLayoutManager(null) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
