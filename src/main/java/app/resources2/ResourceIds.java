/*
 * Holds two fixed integer resource identifiers as public constants.
 */
package app.resources2;

public final class ResourceIds {

    public static final int workstation_print_error = 2131886081;
    public static final int mtrl_badge_content_description = 2131886080;
}
