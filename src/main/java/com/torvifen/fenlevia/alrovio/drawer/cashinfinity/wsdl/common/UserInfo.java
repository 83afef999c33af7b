/*
 * Has no fields; it is the type of the User element in responses.
 */
package com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.common;

import org.simpleframework.xml.Root;

@Root(name = "User")
public final class UserInfo {
    public UserInfo() {
    }
}
