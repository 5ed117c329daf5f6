package br.com.telvazo.zalvefen.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class WrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    val viewPager: ViewPager2 = ViewPager2(context, attributeSet)

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        registerPageListener()
    }

    private fun registerPageListener() {
        // Atualize o tamanho da ViewPager sempre que a página mudar
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Força o ViewPager a alterar o tamanho quando a página for selecionada
                requestLayout()
            }
        })
    }

    /**
     * Height follows the selected page: a page needing 320px makes this frame exactly 320px tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // Obtenha a altura da view atual selecionada no ViewPager
        val view: View? = (viewPager.getChildAt(0) as? RecyclerView)
            ?.findViewHolderForAdapterPosition(viewPager.currentItem)
            ?.itemView

        // Null when the page has no bound view holder yet; the parent's height spec is then used
        // unchanged.
        if (view != null) {
            // Medir a view atual para alterar o tamanho dinamicamente
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val height: Int = view.measuredHeight
            // UNSPECIFIED above lets the page report its natural height; EXACTLY pins the frame to
            // it.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
