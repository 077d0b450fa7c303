/*
 * Requests Android runtime permissions through EasyPermissions and relays the outcome to one
 * listener. requestPermissions stores the listener and, if every permission is already held,
 * reports them granted at once; otherwise EasyPermissions prompts with the rationale. The activity
 * must forward its own result callback to onRequestPermissionsResult here, which hands it to
 * EasyPermissions with this object as callbacks, and those reach the stored listener. Each request
 * replaces the stored listener, so only the latest caller hears results.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LorreRelPermission implements EasyPermissions.PermissionCallbacks {

    private Activity activity;
    private onPermissionResult listener;

    /**
     * Fails fast on null, since every request needs the activity both to check and to prompt.
     */
    public LorreRelPermission(@NonNull Activity activity){
        if (activity == null) {
            throw new IllegalArgumentException("Can't check permissions for null activity");
        }else{
            this.activity = activity;
        }
    }

    /**
     * Null or empty perms, or a missing activity, only log and return, and the listener is not
     * called in those cases.
     */
    public void requestPermissions(int requestCode, @NonNull String rationale, @NonNull final onPermissionResult listener, @NonNull String... perms) {
        if(perms == null || perms.length <= 0){
            LorreRelLog.e("permissions is empty! Did you input permissions?");
            return;
        }

        LorreRelLog.d("requestPermissions - " + Arrays.toString(perms));

        if(this.activity == null){
            LorreRelLog.e("Require activity! Did you set activity?");
            return;
        }

        // Stored before any answer so the callbacks below can reach it; it replaces the listener
        // of an earlier request.
        this.listener = LorreRelUtils.checkNotNull(listener);

        //권한승인요청
            //이미 모두 허용된 경우 요청 없이 바로 승인 콜백
            if (hasPermission(this.activity, perms)) {
                // Reports the requested names in the caller's order, duplicates included, under
                // the same requestCode.
                List<String> granted = new ArrayList<String>();

                for(String perm : perms){
                    granted.add(perm);
                }

                listener.onPermissionsGranted(requestCode, granted);
                return;
            }

            // An exception thrown while requesting is logged and swallowed, so the listener hears
            // nothing for this request.
            try{
                EasyPermissions.requestPermissions(this.activity, rationale, requestCode, perms);
            }catch(Exception e){
                LorreRelLog.e("exception requestPermissions", e);
            }
    }

    private boolean hasPermission(Context context, @NonNull String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public boolean somePermissionPermanentlyDenied(@NonNull Activity activity, @NonNull List<String> deniedPermissions){
        return EasyPermissions.somePermissionPermanentlyDenied(activity, deniedPermissions);
    }

    /**
     * Both callbacks do nothing beyond logging until a request has set a listener.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LorreRelLog.d("onPermissionsGranted:" + requestCode + ":" + perms.size());
        if(listener != null){
            listener.onPermissionsGranted(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LorreRelLog.d("onPermissionsDenied:" + requestCode + ":" + perms.size());
        if(listener != null){
            listener.onPermissionsDenied(requestCode, perms);
        }
    }

    /**
     * Must be called from the activity's own result callback; without it neither listener method
     * fires for prompted requests.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        LorreRelLog.d("onRequestPermissionsResult - " + requestCode + ", " + Arrays.toString(permissions) + ", " + Arrays.toString(grantResults));
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, LorreRelPermission.this);
    }

    public interface onPermissionResult{
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);
        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }
}
