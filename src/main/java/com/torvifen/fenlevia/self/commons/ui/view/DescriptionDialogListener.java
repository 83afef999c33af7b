/*
 * Saves an edited multi-language description when the dialog button is clicked. Each child row of
 * the container holds one description edit text and is tagged with a language. For each row, the
 * listener looks up the entry with the same language in the edit text's current content and builds
 * a new LanguageText from the row's text. It hands the resulting list to every registered content
 * listener and then dismisses the dialog.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.feature.state.LanguageText;
import app.res.ResourceIds;

public final class DescriptionDialogListener implements DialogInterface.OnClickListener {
    public final LinearLayout container;
    public final MyMultiLanguageEditText multiLanguageEditText;

    public DescriptionDialogListener(LinearLayout ll, MyMultiLanguageEditText multiLanguageEditText) {
        container = ll;
        this.multiLanguageEditText = multiLanguageEditText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyMultiLanguageEditText editText = multiLanguageEditText;
        ArrayList<LanguageText> newCont = new ArrayList<>();
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = container.getChildAt(i);
            String text = ((EditText) childAt.findViewById(ResourceIds.descriptionEditText)).getText().toString();
            // Each row is tagged with the language of the text it edits
            Iterator iterator = ((Iterable) editText.content).iterator();
            Object found = null;
            // Linear search that keeps the first entry whose language equals the row tag; found
            // stays null when no entry matches.
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                LanguageText it = (LanguageText) element;
                if (Objects.equals(it.language, childAt.getTag())) {
                    found = element;
                    break;
                }
            } while (true);
            LanguageText description = (LanguageText) found;
            // A row whose tag matches no existing language is dropped, so the saved list can be
            // shorter than the number of rows.
            if (description != null) {
                // A cleared field is stored as null rather than as an empty string, for example
                // ("en", "") becomes a LanguageText with language "en" and null text.
                String string = text.length() == 0 ? null : text;
                LanguageText.LanguageTextCompanion companion = LanguageText.Companion;
                String language = description.language;
                newCont.add(new LanguageText(language, string));
            }
        }
        // Every listener receives the same list instance, in registration order.
        Iterator iterator = ((ArrayList) editText.listeners).iterator();
        while (iterator.hasNext()) {
            MyMultiLanguageEditText.ContentListener element = (MyMultiLanguageEditText.ContentListener) iterator.next();
            element.onContentSaved(newCont);
        }

        // Dismissal comes after the listeners, so a listener that throws leaves the dialog open.
        dialog.dismiss();
    }
}
