package customerdisplay.entity;

/**
 * Kind of a bill line on the customer display (serial name CDBillItemType). The values come from the display protocol; none is named by the code.
 */
public enum BillItemType {
}
