// Stand-in for the card-reader SDK's Accessory (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.serverdriven.model;

import java.io.Serializable;
import java.util.Map;
import java.util.regex.Pattern;

public class Accessory implements Serializable {
    public Map<String, String> imageMultiRes;
    public String regex;

    public Map<String, String> getImageMultiRes() {
        return imageMultiRes;
    }

    public String getRegex() {
        return regex;
    }

    public Pattern getRegexPattern() {
        return regex == null ? null : Pattern.compile(regex);
    }
}
