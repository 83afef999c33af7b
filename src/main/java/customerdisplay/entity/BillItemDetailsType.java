package customerdisplay.entity;

/**
 * Kind of a detail of a bill line on the customer display (serial name CDBillItemDetailsType). The values come from the display protocol; none is named by the code.
 */
public enum BillItemDetailsType {
}
