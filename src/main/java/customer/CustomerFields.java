/*
 * Constant keys naming the customer name, tax code, VAT number and email fields.
 */
package customer;

public interface CustomerFields
{
	String NAME = "name";
	String TAXCODE = "taxCode";
	String VATNUMBER = "vatNumber";
	String EMAIL = "email";
}
