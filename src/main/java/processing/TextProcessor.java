package processing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;

import result.CallResult;

/**
 * Offers text-processing activities and runs them with the given text. queryActions maps each
 * matching activity's class name to its label. processAction starts the chosen activity and parks
 * the CallResult under a request code. onActivityResult later answers that pending result with the
 * processed text.
 */
public final class TextProcessor {
    public final Activity activity;
    public final HashMap<Integer, CallResult> pending = new HashMap<>();

    public TextProcessor(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every query and launch builds this same intent, so the activities listed by queryActions are
     * the ones processAction can start.
     */
    static Intent intent() {
        return new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
    }

    List<ResolveInfo> activities() {
        return activity.getPackageManager().queryIntentActivities(intent(), 0);
    }

    public HashMap<String, String> queryActions() {
        HashMap<String, String> actions = new HashMap<>();
        for (ResolveInfo info : activities()) {
            actions.put(info.activityInfo.name, info.loadLabel(activity.getPackageManager()).toString());
        }
        return actions;
    }

    // The result is answered when the activity's result comes back through onActivityResult.
    public void processAction(String id, String text, boolean readOnly, CallResult result) {
        for (ResolveInfo info : activities()) {
            if (info.activityInfo.name.equals(id)) {
                // Masking to the low 16 bits keeps the request code between 0 and 65535, so it is
                // never negative.
                int requestCode = result.hashCode() & 0xffff;
                pending.put(requestCode, result);
                activity.startActivityForResult(intent().setClassName(info.activityInfo.packageName, id)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT, text).putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly), requestCode);
                return;
            }
        }
        // Thrown when no installed activity has the given class name; the CallResult then stays
        // unanswered and isn't stored.
        throw new IllegalStateException("Text processing activity not found");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // remove answers each pending result at most once; a code that isn't pending is ignored.
        CallResult result = pending.remove(requestCode);
        if (result != null) {
            // A result code other than RESULT_OK answers null, so a cancelled activity still
            // completes the call.
            result.success(resultCode == Activity.RESULT_OK ? data.getStringExtra(Intent.EXTRA_PROCESS_TEXT) : null);
        }
    }
}
