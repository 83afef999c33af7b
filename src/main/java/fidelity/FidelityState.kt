package fidelity

/**
 * The fidelity identification settings the screens follow: which ways of identifying a customer
 * are on, and the message shown for the current language (null when there is none).
 */
data class FidelityState(
    val barcodeEnabled: Boolean,
    val manualEnabled: Boolean,
    val message: String?
)
