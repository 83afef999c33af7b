/*
 * Empty ResponseBase subtype; its non-strict root lets unmatched XML elements be ignored.
 */
package app.drawer;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;

import org.simpleframework.xml.Root;

@Root(strict = false)
public final class GenericResponse2 extends ResponseBase {}
