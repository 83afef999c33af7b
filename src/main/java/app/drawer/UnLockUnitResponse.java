/*
 * Empty final ResponseBase subtype, giving this reply its own distinct type.
 */
package app.drawer;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;

public final class UnLockUnitResponse extends ResponseBase {}
