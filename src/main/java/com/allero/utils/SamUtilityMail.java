package com.allero.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class SamUtilityMail {

    /** starts the mail app with a message to the address, with subject and body filled in */
    public static void email(Activity activity, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(intent);
    }
}
