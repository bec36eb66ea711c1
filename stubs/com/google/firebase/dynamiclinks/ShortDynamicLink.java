// Stand-in for Firebase Dynamic Links, whose server can't be had: the short link stands on the long
// link's host, its path a hash of the whole long link; the preview link is the short link with d=1.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Firebase's is an interface that also has getWarnings; this class lacks it.
 */
public final class ShortDynamicLink {
    private final Uri shortLink;

    ShortDynamicLink(Uri longLink) {
        String path = Long.toString(Integer.toUnsignedLong(longLink.toString().hashCode()), 36);
        shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority()).path(path).build();
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public Uri getPreviewLink() {
        return shortLink.buildUpon().appendQueryParameter("d", "1").build();
    }
}
