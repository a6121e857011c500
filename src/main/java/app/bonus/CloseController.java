/*
 * Singleton controller for a mail screen: bind makes the back button finish the host activity and
 * starts a PagedTask on the shared cached executor. Each bind call starts a new task.
 */
package app.bonus;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.SoftReference;

import app.binding.MailBoxBinding;

import app.request.PagedTask;

import app.util.ThreadUtils;

public class CloseController {

    public MailBoxBinding binding;

    public static CloseController getInstance() {
        return Holder.get();
    }

    public static class Holder {
        public static CloseController INSTANCE = new CloseController();

        public static CloseController get() {
            return INSTANCE;
        }

    }

    public void bind(final Activity activity, MailBoxBinding binding) {

        final Context applicationContext = activity.getApplicationContext();
        this.binding = binding;

        binding.mailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SoftReference<>(activity).get().finish();
            }
        });


        // The task receives the application context rather than the activity, and null as its
        // second argument.
        new PagedTask(applicationContext, null).executeOnExecutor(ThreadUtils.cachedExecutor);

    }
}
