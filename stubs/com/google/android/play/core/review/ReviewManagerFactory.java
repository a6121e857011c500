// Stand-in for Play in-app review (an app-store service, not rebuilt): as on a device without the
// store, asking for the review flow fails, unless a test has made it available with
// setAvailableForTest; then the flow completes without showing anything.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class ReviewManagerFactory {
    private static boolean availableForTest;

    private ReviewManagerFactory() {
    }

    /** For tests: whether the review flow is granted from now on (false: it fails again). */
    public static void setAvailableForTest(boolean available) {
        availableForTest = available;
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return availableForTest ? Task.forResult(new ReviewInfo()) : Task.forException(new Exception());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Task.forResult(null);
            }
        };
    }
}
