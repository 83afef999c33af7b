package ralravel;

/**
 * Field names of a party.
 */
public interface RalraVel {
	/**
	 * Party name
	 */
	String NAME = "name";

	/**
	 * VAT number
	 */
	String VATNUMBER = "vatNumber";
	/**
	 * Tax code
	 */
	String TAXCODE = "taxCode";


}
