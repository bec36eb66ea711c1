// Stand-in for Firebase Dynamic Links, whose server can't be had: the long link is made from the
// domain, the link and the parameters given; the short link is made locally from the long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class AndroidParameters {
        private AndroidParameters() {
        }

        public static final class Builder {
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static final class IosParameters {
        private final String bundleId;

        private IosParameters(String bundleId) {
            this.bundleId = bundleId;
        }

        public static final class Builder {
            private final String bundleId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public IosParameters build() {
                return new IosParameters(bundleId);
            }
        }
    }

    public static final class Builder {
        private final Uri.Builder longLink = new Uri.Builder().scheme("https").path("/");
        private Uri givenLongLink;

        Builder() {
        }

        public Builder setLink(Uri link) {
            longLink.appendQueryParameter("link", link.toString());
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            longLink.authority(domain);
            return this;
        }

        /**
         * Ignores the parameters, unlike Firebase, whose long link gets the Android package name
         * as an apn query parameter.
         */
        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            longLink.appendQueryParameter("ibi", parameters.bundleId);
            return this;
        }

        public Builder setLongLink(Uri link) {
            givenLongLink = link;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            return new DynamicLink(longLink.build());
        }

        /**
         * Returns an already completed task, unlike Firebase, which completes it only after its
         * server answers or fails.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return Tasks.forResult(new ShortDynamicLink(givenLongLink != null ? givenLongLink : longLink.build()));
        }
    }
}
