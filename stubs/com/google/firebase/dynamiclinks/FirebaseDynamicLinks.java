// Stand-in for Firebase Dynamic Links, whose server can't be had: links are built and shortened locally.
package com.google.firebase.dynamiclinks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    /**
     * Needs no initialized FirebaseApp, unlike Firebase's getInstance, which throws without one.
     */
    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
