/*
 * Drives the Play in-app review flow and reports its progress through ReviewStepTask.
 * requestReview asks the ReviewManager for a ReviewInfo asynchronously. onRequestComplete then
 * picks an Activity and calls launchReviewFlow. That method reports step 1001, starts the review
 * UI, and reports step 1003 through onReviewFlowComplete when the flow task succeeds. A failed
 * request ends the chain silently.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.request.ReviewStepTask;

public class InAppReviewHelper {

    public static final String TAG = "";

    public static void requestReview(final Context context, final Activity activity) {
        try {
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            // The listener runs later, so exceptions inside it are not caught by this try block.
            request.addOnCompleteListener((task) -> onRequestComplete(activity, reviewManager, task));
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public static void launchReviewFlow (Activity activity, ReviewManager reviewManager, ReviewInfo reviewInfo) {
        ReviewStepTask requestTask = new ReviewStepTask(AppCore.getInstance().getContext(), null);
        // Step 1001 is sent before the flow starts, whatever the flow's outcome.
        requestTask.setStep(1001);
        // Runs on the unbounded cached pool, so concurrent reports do not queue behind other work.
        requestTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);

        final Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
        flow.addOnCompleteListener(task -> onReviewFlowComplete(task));
    }

    public static void onReviewFlowComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewStepTask requestTask = new ReviewStepTask(AppCore.getInstance().getContext(), null);
            requestTask.setStep(1003);
            requestTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        }
    }

    public static void onRequestComplete (Activity activity, ReviewManager reviewManager, Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            if (activity == null) {
                // A null caller activity is replaced, first by AppCore's current activity and then
                // by DeviceUtils'. Both may be null, and launchReviewFlow is still called.
                activity = AppCore.getInstance().getCurrentActivity();
                if (activity == null) {
                    activity = DeviceUtils.getCurrentActivity();
                }
            }
            launchReviewFlow(activity, reviewManager, reviewInfo);
        }
    }
}
