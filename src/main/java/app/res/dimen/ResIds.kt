package app.res.dimen

// Resource-id holders the design system reads; they are the generated R classes.
typealias LayoutIds = br.com.zalvefen.designsystem.R.layout
typealias Strings = br.com.zalvefen.designsystem.R.string
typealias DrawableIds = br.com.zalvefen.designsystem.R.drawable
typealias Styleable = br.com.zalvefen.designsystem.R.styleable
