package app.designsystem

/** DSButton look; value is the XML `buttonType` enum value. */
enum class ButtonType(val value: Int) {
    PrimaryRegular(0),
    SecondaryRegular(1),
    TextRegular(2),
    PrimarySmall(3),
    SecondarySmall(4),
    TextSmall(5),
    SecondaryWhite(6),
    SecondaryWhiteSmall(7),
    TextNoPadding(8),
    ImagePrimaryRegular(9),
    Menu(10),
    GreenRegular(11),
    PrimaryRegularRed(12),
    SecondaryRedSmall(13);

    companion object {
        // An absent attribute (-1) or an unknown value gives the default look.
        fun fromValue(value: Int): ButtonType = values().firstOrNull { it.value == value } ?: PrimaryRegular
    }
}
