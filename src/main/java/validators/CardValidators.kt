package validators

// The Pix screen imports the card validators under this package.
typealias CardValidators = validation.CardValidators
typealias ValidationType = validation.ValidationType
