/*
 * Asks for the phone permission group through PermissionUtils and starts a call to the given
 * number from the grant callback.
 */
package com.caltazo.session.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TelUtil {
    public TelUtil() {
    }
    public static void callTel(Context context, String phone) {
        PermissionUtils permission = PermissionUtils.permission("android.permission-group.PHONE");
        permission.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                // NEW_TASK lets the call start from a non-Activity context such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onDenied() {
            }
        });
        permission.request();

    }

}
