// Stand-in for the card-reader SDK's BtTroubleshootingModel (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.troubleshooting.model;

public class BtTroubleshootingModel {

}
