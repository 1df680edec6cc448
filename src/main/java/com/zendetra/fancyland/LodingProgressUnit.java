/*
 * Holds at most one blocking progress dialog in a static field: showing dismisses any earlier
 * dialog first, and hiding is posted to the main thread.
 */
package com.zendetra.fancyland;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One modal progress dialog for the whole app. Hiding may be asked from any thread.
 */
public class LodingProgressUnit {
    private static ProgressDialog progressDialog;

    public static void showLodingProgress(Context context, String msg) {
        hide();
        // The new dialog is tied to the given context, so that context must be able to show a
        // window.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        // Not cancelable, so the user cannot dismiss it with back and it stays until
        // hideLodingProgress runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideLodingProgress() {
        // The dismissal is queued behind work already posted to the main looper.
        new Handler(Looper.getMainLooper()).post(LodingProgressUnit::hide);
    }

    public static boolean lodingProgressIsShow() {
        return progressDialog != null && progressDialog.isShowing();
    }

    private static void hide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes lodingProgressIsShow return false and makes a second hide
            // do nothing.
            progressDialog = null;
        }
    }
}
