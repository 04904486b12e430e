// Stands in for GooglePlayServicesUtilLight: whether Play services may be mid-install.
package c4;

import android.content.Context;
import android.content.pm.PackageInstaller;

public final class f {
    public static boolean a(Context context) {
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if ("com.google.android.gms".equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }
}
