/*
 * Covers the activity's data-file update paths: a newer remote enterprise-numbers file, a download
 * cut off midway, no answer at all, an unchanged file, and the app-version check against
 * updateinfo.txt. Each test changes what the server holds for a path, either before or after
 * start(), then clicks the download button or only starts. It then waits for the record count or
 * the latest alert text and checks the progress dialog and the stored file.
 */
package com.allero.network.ianaenterprisenumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.io.File;

public class UpdateTest extends AppTestBase {

    @Test
    public void aNewerRemoteFileIsDownloadedAndCounted() throws IOException {
        start();
        // Bumping the date makes the remote file newer, and the inserted block before the End of
        // Document line adds one record, so a body that counted 10 records now counts 11.
        served.put("/enterprise-numbers", asset().replace("2024-05-01", "2025-01-01")
                .replace("End of Document", "10\n  Example Org\n    Jane Doe\n      jane&example.org\nEnd of Document"));
        click(R.id.downloadBut);
        waitFor(() -> text(R.id.recordCount).equals("11 records"));
        assertEquals("11 records", text(R.id.recordCount));
        assertNull(activity.progressDialog);
        // The file on disk must hold the new date, showing that the download replaced the local
        // copy.
        assertTrue(new String(Files.readAllBytes(new File(activity.getFilesDir(), "enterprise_numbers.txt").toPath())).contains("2025-01-01"));
    }

    @Test
    public void aDownloadBrokenOffKeepsTheFileAndAsksToTryLater() throws IOException {
        start();
        served.put("/enterprise-numbers", asset().replace("2024-05-01", "2025-01-01"));
        // With the reply broken off, the file on disk must still equal the asset afterwards, so a
        // partial download may not overwrite it.
        brokenOff.add("/enterprise-numbers");
        click(R.id.downloadBut);
        String tryLater = activity.getString(R.string.lbl_pls_try_agin_later);
        waitFor(() -> tryLater.equals(latestAlert()));
        assertEquals(tryLater, latestAlert());
        assertNull(activity.progressDialog);
        // The button must be enabled again so the user can retry.
        assertTrue(activity.findViewById(R.id.downloadBut).isEnabled());
        assertEquals(asset(), new String(Files.readAllBytes(new File(activity.getFilesDir(), "enterprise_numbers.txt").toPath())));
    }

    @Test
    public void anUpdateCheckWithNoAnswerAsksToTryLater() {
        start();
        served.remove("/enterprise-numbers"); // the server drops the connection for a path it does not serve
        click(R.id.downloadBut);
        String tryLater = activity.getString(R.string.lbl_pls_try_agin_later);
        waitFor(() -> tryLater.equals(latestAlert()));
        assertEquals(tryLater, latestAlert());
    }

    @Test
    public void theSameRemoteFileGivesTheUpToDateAlert() {
        start();
        // The served file is left as the asset, so the remote copy matches the local one.
        click(R.id.downloadBut);
        String upToDate = activity.getString(R.string.lbl_updated_already);
        waitFor(() -> upToDate.equals(latestAlert()));
        assertEquals(upToDate, latestAlert());
        assertNull(activity.progressDialog);
    }

    @Test
    public void aHigherRemoteVersionOffersTheUpdate() {
        // This is set before start() because the version check runs during start-up; versionCode 2
        // must count as higher than the app's own version.
        served.put("/updateinfo.txt", "versionCode=2\nreleaseDate=2025-01-01\n");
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.lbl_there_is_newer_file), String.valueOf(shadowOf(dialog).getTitle()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, so the store intent has started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStarted(activity).getDataString());
    }

    @Test
    public void theSameRemoteVersionOffersNothing() {
        start();
        // Without a change to updateinfo.txt, start-up must create no alert dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
