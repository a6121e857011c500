// Stand-in for the Facebook SDK's GraphRequest (a Graph API call, not rebuilt): it answers as a
// device with no Facebook account would, handing the callback an error response at once; nothing
// is sent.
package com.facebook;

import android.os.Bundle;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final Callback callback;

    private GraphRequest(Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newPostRequest(Bundle parameters, Callback callback) {
        return new GraphRequest(callback);
    }

    public void executeAsync() {
        callback.onCompleted(new GraphResponse(null, new FacebookException()));
    }
}
