/*
 * Response to the register-event call, read from XML; it adds no fields to ResponseBase.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.registerevent;

import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common.ResponseBase;

import org.simpleframework.xml.Root;

/**
 * With strict set to false, Simple XML skips unmapped elements instead of failing the read.
 */
@Root(strict = false)
public final class RegisterEventResponse extends ResponseBase {
}
