package talrotix.api

/**
 * What the client gets from the app: a fresh access token each time the service refuses the
 * current one.
 */
class ClientContext(val onDemandToken: () -> String)
