package delivery

/** The delivery-confirmation sheet reloads its tracking screen through refresh(). */
typealias DeliveryConfirmationListener = app.viewmodel2.Refreshable
