/*
 * Holds direct references to the views of one screen layout so callers can reach them without
 * repeated lookups. These are an avatar, a price view, two constraint groups, an action button and
 * two text views. The constructor only stores the views it is given, and getRoot derives the root
 * from the avatar view.
 */
package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.torvifen.fenlevia.self.commons.ui.view.PriceView;

import io.getstream.avatarview.AvatarView;

public final class AvatarPriceBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final PriceView priceView;

    @NonNull
    public final Group firstGroup, secondGroup;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText, subtitleText;

    public AvatarPriceBinding(
            @NonNull AvatarView avtbAvatarView,
            @NonNull PriceView pvPriceView,
            @NonNull Group grFirstGroup,
            @NonNull Group grSecondGroup,
            @NonNull Button nbActionButton,
            @NonNull TextView tvTitleText,
            @NonNull TextView tvSubtitleText) {
        this.avatarView = avtbAvatarView;
        this.priceView = pvPriceView;
        this.firstGroup = grFirstGroup;
        this.secondGroup = grSecondGroup;
        this.actionButton = nbActionButton;
        this.titleText = tvTitleText;
        this.subtitleText = tvSubtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // getRootView climbs from the avatar to the topmost view of the hierarchy it is attached
        // to; if the avatar has no parent yet, the avatar itself is returned.
        return avatarView.getRootView();
    }
}
