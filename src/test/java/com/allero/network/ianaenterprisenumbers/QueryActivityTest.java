/*
 * End-to-end tests of the query screen against the bundled ten-record file: lookup by number,
 * search by organization, browsing all records and starting an email from a row. Each test builds
 * the activity with start, acts on its views, and then builds the detail or browse activity from
 * the intent that was started.
 */
package com.allero.network.ianaenterprisenumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class QueryActivityTest extends AppTestBase {

    @Test
    public void startInstallsTheBundledFileAndShowsItsRecordCount() {
        start();
        assertTrue(new File(activity.getFilesDir(), "enterprise_numbers.txt").exists());
        // The bundled asset holds 10 records, which is the count shown after it is installed.
        assertEquals("10 records", text(R.id.recordCount));
    }

    @Test
    public void lookupByNumberShowsTheEntry() {
        start();
        ((TextView) activity.findViewById(R.id.enterpriseIdInut)).setText("9");
        click(R.id.companyLookupImg);
        Intent intent = nextStarted(activity);
        assertEquals(EnterpriseDetail.class.getName(), intent.getComponent().getClassName());
        // Exactly one row must match number 9; row fails the test otherwise.
        View row = row(Robolectric.buildActivity(EnterpriseDetail.class, intent).setup().get(), 1, 0);
        assertEquals("9", rowText(row, R.id.tv_Table_Number));
        assertEquals("ciscoSystems", rowText(row, R.id.tv_Table_label));
        assertEquals("Dave Jones", rowText(row, R.id.tv_Table_value));
        assertEquals("davej@cisco.com", rowText(row, R.id.tvTableMail));
    }

    @Test
    public void lookupByNumberAlertsOnAnEmptyFieldAndAnUnknownNumber() {
        start();
        click(R.id.companyLookupImg);
        assertEquals(activity.getString(R.string.lblEnterpriseIdLookup), latestAlert());
        ((TextView) activity.findViewById(R.id.enterpriseIdInut)).setText("12345");
        click(R.id.companyLookupImg);
        // An unknown number shows an alert and starts no activity.
        assertEquals("Enterprise ID: not found.", latestAlert());
        assertNull(nextStarted(activity));
    }

    @Test
    public void searchByOrganizationListsTheMatches() {
        start();
        TextView companyInput = activity.findViewById(R.id.companyInput);
        companyInput.setText("SYSTEMS");
        // Pressing enter in the field starts the same search as the button, and idling lets the
        // resulting intent be posted.
        companyInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted(activity);
        assertEquals(EnterpriseBrowse.class.getName(), intent.getComponent().getClassName());
        View row = row(Robolectric.buildActivity(EnterpriseBrowse.class, intent).setup().get(), 1, 0);
        assertEquals("ciscoSystems", rowText(row, R.id.tv_Table_label));
    }

    @Test
    public void searchByOrganizationAlertsOnShortInputAndNoMatch() {
        start();
        TextView companyInput = activity.findViewById(R.id.companyInput);
        companyInput.setText("ci");
        click(R.id.searchCompanyImg);
        // Two characters are too short for a search, so the prompt alert is shown instead.
        assertEquals(activity.getString(R.string.lblCompanySearch), latestAlert());
        companyInput.setText("Nowhere Inc");
        click(R.id.searchCompanyImg);
        assertEquals("Company Nowhere Inc could not be found", latestAlert());
        assertNull(nextStarted(activity));
    }

    @Test
    public void browseAllListsEveryRecord() {
        start();
        click(R.id.browseAll);
        Intent intent = nextStarted(activity);
        // Browsing all records lists all 10 rows, and the label is checked at position 2.
        View row = row(Robolectric.buildActivity(EnterpriseBrowse.class, intent).setup().get(), 10, 2);
        assertEquals("IBM (https://w3.ibm.com/standards )", rowText(row, R.id.tv_Table_label));
    }

    @Test
    public void tappingAnEmailWritesToTheContact() {
        start();
        click(R.id.browseAll);
        EnterpriseBrowse browse = Robolectric.buildActivity(EnterpriseBrowse.class, nextStarted(activity)).setup().get();
        // The row at position 9 carries the contact address that the mail intent must target.
        row(browse, 10, 9).findViewById(R.id.tvTableMail).performClick();
        Intent mail = nextStarted(browse);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:davej@cisco.com", mail.getDataString());
        assertEquals("About your SNMP IANA Enterprise Number", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** the row view of the list the activity shows, checking the list's size */
    static View row(Activity listActivity, int count, int position) {
        // The activity's list is taken as the first child of the content frame.
        ListView list = (ListView) ((ViewGroup) listActivity.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter's count is checked first, so an index passed in always falls inside the
        // list.
        assertEquals(count, list.getAdapter().getCount());
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
