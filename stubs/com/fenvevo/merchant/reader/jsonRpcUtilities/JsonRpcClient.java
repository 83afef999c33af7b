// Stand-in for the card-reader SDK's JsonRpcClient (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import org.json.JSONObject;

public abstract class JsonRpcClient {
    /** Sends the JSON-RPC request to machineId + dest and answers the reply object. */
    public abstract JSONObject doJSONRequest(JSONObject request, String dest, String method, String machineId, String macaroon);
}
