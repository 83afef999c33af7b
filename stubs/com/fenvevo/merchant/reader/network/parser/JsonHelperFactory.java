// Stand-in for the card-reader SDK's JsonHelperFactory (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.network.parser;

import com.google.gson.Gson;
import org.json.JSONObject;

public class JsonHelperFactory {
    private static final Parser PARSER = new Parser();

    public static Parser getParser() {
        return PARSER;
    }

    /** Reads a model from its JSON object with Gson. */
    public static final class Parser {
        private final Gson gson = new Gson();

        public <T> T parse(JSONObject json, Class<T> type) {
            return gson.fromJson(json.toString(), type);
        }
    }
}
