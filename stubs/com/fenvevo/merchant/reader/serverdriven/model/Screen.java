// Stand-in for the card-reader SDK's Screen (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.serverdriven.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Screen implements Serializable {
    public String title;
    public List<Section> sections = new ArrayList<>();
    public Map<String, ButtonData> buttons = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public List<Section> getSections() {
        return sections;
    }

    public ButtonData getButton(String ref) {
        return buttons.get(ref);
    }
}
