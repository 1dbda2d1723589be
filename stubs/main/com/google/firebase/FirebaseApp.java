// Stand-in for Firebase's client: it needs the product's own Firebase project settings, which
// this project doesn't hold. Like the real one without settings, it starts nothing and gives null.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return null;
    }

}
