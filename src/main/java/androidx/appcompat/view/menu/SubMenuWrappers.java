/*
 * Creates appcompat's SubMenuWrapperICS for a support submenu; sitting in that class's package
 * gives access to its package-private constructor, and every call returns a new wrapper.
 */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.SubMenu;

import androidx.core.internal.view.SupportSubMenu;

/**
 * SubMenuWrapperICS is package-private in appcompat; app.menu2.MenuWrapperBase (R8 merged
 * appcompat's BaseMenuWrapper into it) builds its submenu wrappers through here.
 */
public final class SubMenuWrappers {

    private SubMenuWrappers() {
    }

    public static SubMenu wrap(Context context, SupportSubMenu subMenu) {
        return new SubMenuWrapperICS(context, subMenu);
    }
}
