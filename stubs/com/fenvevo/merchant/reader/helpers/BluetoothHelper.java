// Stand-in for the card-reader SDK's BluetoothHelper (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.helpers;

public class BluetoothHelper {

}
