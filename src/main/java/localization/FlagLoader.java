/*
 * Builds a coil request for the country's flag, binds it to the view, and enqueues it on the app's
 * shared loader, so the call returns before the image arrives.
 */
package localization;

import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

import res.R;

/**
 * Shows a country's round flag in an image view, as the language editors do: the flag is the
 * circle-flags SVG of the lower-case country code, loaded by the app's image loader; an unknown
 * country shows the neutral flag.
 */
public final class FlagLoader {

    private FlagLoader() {
    }

    public static void load(ImageView view, String countryCode) {
        // A null countryCode throws NullPointerException before any request is built.
        ImageRequest request = new ImageRequest.Builder(view.getContext())
                .data("https://hatscripts.github.io/circle-flags/flags/" + countryCode.toLowerCase() + ".svg")
                .error(R.drawable.xx)
                .target(view)
                .build();
        Coil.imageLoader(view.getContext()).enqueue(request);
    }
}
