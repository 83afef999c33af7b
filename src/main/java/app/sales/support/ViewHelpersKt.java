/*
 * Android view and text helpers: escaping a string for XML 1.0, swapping in a child fragment,
 * setting a check state without firing its listener, and mapping a flag to a visibility.
 */
package app.sales.support;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.commons.lang3.Validate;
import org.apache.commons.text.StringEscapeUtils;
import org.apache.commons.text.translate.CharSequenceTranslator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHelpersKt {
    /**
     * Feeds the text through ESCAPE_XML10 into a StringWriter sized at twice the input, so a<b
     * becomes a&lt;b.
     */
    public static final String escapeXml10(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        CharSequenceTranslator translator = StringEscapeUtils.ESCAPE_XML10;
        translator.getClass();
        try {
            StringWriter stringWriter = new StringWriter(text.length() * 2);
            Validate.isTrue(true, "The Writer must not be null");
            int length = text.length();
            int i = 0;
            while (i < length) {
                // translate returns the code points it consumed at i; zero means the char is
                // copied as is, keeping a high and low surrogate pair together.
                int a = translator.translate(text, i, stringWriter);
                if (a == 0) {
                    char charAt = text.charAt(i);
                    stringWriter.write(charAt);
                    i++;
                    if (Character.isHighSurrogate(charAt) && i < length) {
                        char charAt2 = text.charAt(i);
                        if (Character.isLowSurrogate(charAt2)) {
                            stringWriter.write(charAt2);
                            i++;
                        }
                    }
                } else {
                    // Advances past each consumed code point, one or two chars apiece.
                    for (int i2 = 0; i2 < a; i2++) {
                        i += Character.charCount(Character.codePointAt(text, i));
                    }
                }
            }
            return stringWriter.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void replaceChildFragment(Fragment fragment, Fragment child, int containerViewId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // commitAllowingStateLoss does not throw after the host saved its state, but the swap may
        // then be lost on restore.
        fragmentTransaction.replace(containerViewId, child, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static final void setCheckedSilently(CompoundButton compoundButton, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // Detaching first keeps setChecked from firing the old listener; the given one then
        // replaces it.
        compoundButton.setOnCheckedChangeListener(null);
        compoundButton.setChecked(checked);
        compoundButton.setOnCheckedChangeListener(listener);
    }

    public static final int visibilityOf(boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no layout space.
        return visible ? View.VISIBLE : View.GONE;
    }
}
