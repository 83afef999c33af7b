// Stand-in for the card-reader SDK's BtResetOption (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.troubleshooting.model;

public enum BtResetOption {
    SWITCH_BLUETOOTH_OFF_ON(android.R.string.ok, android.R.drawable.stat_sys_data_bluetooth),
    FORGET_READER(android.R.string.cancel, android.R.drawable.ic_menu_delete);

    private final int text;
    private final int icon;

    BtResetOption(int text, int icon) {
        this.text = text;
        this.icon = icon;
    }

    public int getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
