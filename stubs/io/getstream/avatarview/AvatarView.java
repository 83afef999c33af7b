/*
 * Stand-in for the AvatarView of Stream's avatarview library, which no registry serves: a plain
 * image view, so the layouts that hold one inflate and show it (the code only binds it and sets
 * its visibility).
 */
package io.getstream.avatarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AvatarView extends AppCompatImageView {

    public AvatarView(Context context) {
        super(context);
    }

    /**
     * AvatarView's own attributes, such as border and shape, are ignored, unlike the library's
     * view.
     */
    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
