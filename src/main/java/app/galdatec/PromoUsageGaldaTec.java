package app.galdatec;

/**
 * Holds only the action name and Bundle keys for the promo usage operation.
 */
public final class PromoUsageGaldaTec {

    // ~ CONSTANT(S)
    //==============================================================================
    
    public static final String ACTION = "com.torvifen.fenlevia.galdatec.fidelity.PromoUsageGaldaTec";
    
    /**
     * Argument and result keys share the galdatec prefix, so each must stay distinct from the keys
     * of other operations.
     */
    public static final String ARGS_PROMO_USAGE_REQUEST = "com.torvifen.fenlevia.galdatec:arg_promo_usage_request";

    public static final String RESULT_EXCEPTION_CODE = "com.torvifen.fenlevia.galdatec:result_exception_code";
    
    public static final String RESULT_PROMO_USAGE = "com.torvifen.fenlevia.galdatec:result_promo_usage";
}
