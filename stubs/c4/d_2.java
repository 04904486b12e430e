// Stands in for GoogleApiAvailability: resolution intents and error dialogs.
package c4;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class d_2 {
    /**
     * The tag is ignored here, while Play services puts it into the store link's campaign
     * parameter; codes other than 1 to 3 give null in both.
     */
    public Intent a(Context context, int code, String tag) {
        if (code == 1 || code == 2) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
        }
        return code == 3 ? new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", "com.google.android.gms", null)) : null;
    }

    /**
     * Every code gets an OK dialog here, even with a null intent; Play services makes no dialog
     * for success code 0.
     */
    public void g(Activity activity, e4.f fragment, int code, DialogInterface.OnCancelListener cancel) {
        Intent intent = a(activity, code, "d");
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(f4.k_2.b(activity, code))
                .setPositiveButton(android.R.string.ok, (d, which) -> fragment.startActivityForResult(intent, 2)).create();
        e(activity, dialog, "GooglePlayServicesErrorDialog", cancel);
    }

    /**
     * Shown directly with the tag ignored; Play services wraps the dialog in an
     * ErrorDialogFragment shown under that tag.
     */
    public static void e(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancel) {
        dialog.setOnCancelListener(cancel);
        dialog.show();
    }
}
