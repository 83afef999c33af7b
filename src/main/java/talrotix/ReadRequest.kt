/*
 * Mutable holder filled before a lookup; codes starts empty and both flags start false, so by
 * default no lookup is enabled.
 */
package talrotix

/**
 * One identification request: the codes read (typed or scanned) and which lookups to run on them,
 * the fidelity cards and the wallet (Talrotix) authenticators.
 */
class ReadRequest {
    var codes: ArrayList<String> = ArrayList()
    var useFidelity: Boolean = false
    var useTalrotix: Boolean = false
}
