/*
 * Looks up entries in the IANA private enterprise number registry, a text file read from the app's
 * files directory or, failing that, from the bundled asset of the same name. getInputStream picks
 * the source. getByCompany, getByNumber and getFullList each skip to the first line containing "|
 * | | |". After that line they read entries as a number line followed by organization, contact and
 * email lines, turning them into ListItem objects. downloadFile fetches the registry from
 * downloadUrl into a temporary file and renames it over the local copy. isNewerExist compares the
 * "last updated" lines of the local and remote copies. All file access goes through the Activity
 * given to the constructor.
 */
package com.allero.network.ianaenterprisenumbers;

import R.ListItem;

import android.app.Activity;
import android.util.Log;

import com.allero.utils.NetUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class EnterpriseNumbers
{
    /**
     * Supplies the files directory, assets and localized strings; every method that opens or
     * locates the file dereferences it.
     */
    Activity activity = null;

    String fileName = "enterprise_numbers.txt"; // This file should exist in the assets of the project.
    String downloadUrl = "https://www.iana.org/assignments/enterprise-numbers/enterprise-numbers";

    public EnterpriseNumbers(Activity activity) {
        this.activity = activity;
        // NetUtils.getSettings receives the key "downloadUrl" and the IANA address, and its result
        // becomes the URL used by downloadFile and isNewerExist.
        downloadUrl = NetUtils.getSettings(activity, "downloadUrl", downloadUrl);
    }


    /**
     * True only for text that parses as an int of zero or more, so "32473" gives true while "-1",
     * "3.5" or a name give false; used to spot the number line that starts each entry.
     */
    private boolean isNumeric( String str ) {
        boolean ret = false;
        try {
            double d = Integer.parseInt(str);
            ret = (d > -1);
        } catch (NumberFormatException nfe) { }
        return ret;
    }

    /**
     * Case-insensitive substring test of companyName within company using the default locale, so
     * "sys" matches "Cisco Systems"; the equality and startsWith checks only return early, since
     * the indexOf test covers both cases. Either side shorter than two characters never matches.
     */
    private boolean matchesName(String company, String companyName) {
        company = company.toLowerCase(Locale.getDefault());
        companyName = companyName.toLowerCase(Locale.getDefault());
        if (company.length() < 2 || companyName.length() < 2) return false;

       boolean result = false;

       // check if they are exactly the same.
       result = company.equalsIgnoreCase(companyName);
       if(result) return result;

       // check if text starts with query
        result = company.startsWith(companyName);
        if(result) return result;

        // Now check if text contains at least one occurrence of query
        int pos = company.indexOf(companyName);
        result = (pos > -1);

        return result;

    }

    /**
     * It checks if "enterprise_numbers.txt" file exist in the file system or not
     */
    public boolean fileExists() {
        File file = getLocalFile();
        boolean exists = file.exists();
        Log.d("doesFileExist", fileName + " = " + exists);


        return exists;
    }

    /**
     * Downloads the file beside the local one and replaces it only once the whole file has arrived.
     */
    public void downloadFile() throws IOException {
        // The separate .tmp name keeps the current local file untouched during the transfer, so a
        // failed download leaves the old copy in place.
        File tmpFile = new File(activity.getFilesDir(), fileName + ".tmp");
        try {
            NetUtils.CopyToFile(NetUtils.getRemoteInputStream(downloadUrl), tmpFile);
            // renameTo signals failure by returning false rather than throwing, so the failure is
            // turned into an IOException here.
            if (!tmpFile.renameTo(getLocalFile())) throw new IOException("Cannot replace " + getLocalFile());

            Log.d("downloadTheFile", fileName + " is downloaded ....");

        } catch (Exception e) {
            String msg = "Exception while downloading " + downloadUrl + "\n" + e.toString();
            Log.d("downloadTheFile", msg);
            // Logged, then rethrown unchanged to the caller.
            throw e;
        }
    }

    /**
     * Returns every entry whose organization line contains company, per matchesName, in file
     * order. The list is empty when no file can be opened or nothing matches. On a reading error
     * the error is logged and whatever matched before it is returned.
     */
    public ArrayList<ListItem> getByCompany( String company){

        ArrayList<ListItem> ret = new ArrayList<>();

        try {
            InputStream in = getInputStream();

            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                // A null company is kept as null; the first entry then makes matchesName throw,
                // the outer catch logs it, and the result is an empty list.
                if (company != null) {
                    // Trimming happens only when the length exceeds two: " ab" becomes "ab", but "
                    // a" keeps its space and so only matches names containing a space followed by
                    // a.
                    if(company.length() > 2) company = company.trim();
                }

                try {
                    /*
                     * Read lines until the line that contains "| | | |"; each entry after it is a number line followed by organization, contact and email lines
                     */

                    String line = reader.readLine();

                    // try to detect the first `| | | |`
                    while (line != null) {
                        line = line.trim();
                        // The loop stops with line holding the separator. If no separator exists,
                        // the stream is at its end and the following readLine also yields null, so
                        // no entries are read.
                        if (line.contains("| | | |")) break;
                        line = reader.readLine();
                    }

                    // Now read the first line after it
                    line = reader.readLine();

                    while (line != null) {
                        line = line.trim();

                        if( isNumeric(line) ){
                            try {
                                int number = Integer.parseInt(line);
                                // Consumes the organization line. Contact and email lines are read
                                // only on a match; otherwise the outer loop steps over them one by
                                // one.
                                line = reader.readLine();

                                // If the file ends right after a number line, line is null here
                                // and the resulting exception ends the scan through the outer
                                // catch.
                                String cname = line.trim();
                                if (matchesName(cname, company)) {
                                    ListItem item = new ListItem();

                                    item.number = number;
                                    item.title = cname.trim();
                                    item.description = reader.readLine();
                                    item.description = item.description.trim();
                                    item.email  = reader.readLine().trim();
                                    item.email = item.email.replace("&","@"); // replacing & with @

                                    ret.add(item);
                                }
                            } catch (NumberFormatException nfex) { }
                        }

                        line = reader.readLine();
                    }

                    in.close();
                    reader.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e){
            String msg = "Exception: " + e.toString();
            Log.d("getByCompany", msg );
        }

        return ret;
    }

    /**
     * Scans for the first entry whose number line equals number and stops there. Returns null when
     * no file can be opened, the number is absent, or the file ends partway through that entry.
     */
    public ListItem getByNumber(int number){
        ListItem item = null;

        InputStream in = getInputStream();

        if (in != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));



            try {
            /*
             * Read lines until the line that contains "| | | |"; each entry after it is a number line followed by organization, contact and email lines
             */

                String line = reader.readLine();

                // try to detect the first `| | | |`
                while (line != null) {
                    line = line.trim();
                    if (line.contains("| | | |")) break;
                    line = reader.readLine();
                }




                // The header loop stopped with line holding the separator, so this reads the first
                // line after it.
                line = reader.readLine();

                while (line != null) {
                    line = line.trim();

                    if( isNumeric(line) ){
                        try{
                            int num = Integer.parseInt(line);

                            // Non-matching entries are not skipped as a block; their organization,
                            // contact and email lines pass through the loop and are ignored
                            // because they are not numeric.
                            if (number == num) {
                                item = new ListItem();
                                item.number = number;

                                // so now read the organization
                                line = reader.readLine();
                                item.title = line.trim();

                                item.description = reader.readLine();
                                item.description = item.description.trim();

                                item.email  = reader.readLine().trim();
                                item.email = item.email.replace("&","@"); // replacing & with @

                                // break the loop
                                break;
                            }
                        }catch (NumberFormatException nfex){ /* ignore the exception. */}
                    }

                    line = reader.readLine();
                }

                in.close();
                reader.close();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                // the file ends inside the entry, so it is not found
                item = null;
            }
        }

        return item;
    }

    /**
     * Reads every entry into a list in file order. Returns null, not an empty list, when the file
     * cannot be opened or holds no entries.
     */
    public ArrayList<ListItem> getFullList() {

        Log.d("StorageManagerCls","getFullList Starting reading....");

        ArrayList<ListItem> list = null;

        try {

            InputStream in = getInputStream();

            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                Log.d("StorageManagerCls","getFullList got inputStream");
                try {
                    /*
                     * Read lines until the line that contains "| | | |"; each entry after it is a number line followed by organization, contact and email lines
                      */

                    String line = reader.readLine();

                    // try to detect the first `| | | |`
                    while (line != null) {
                        line = line.trim();
                        if (line.contains("| | | |")) break;
                        line = reader.readLine();
                    }

                    // Now read each 4 lines separately
                    // Now read the first line after it
                    line = reader.readLine();
                    while (line != null) {
                        line = line.trim();
                        if( isNumeric(line) ){
                            try {
                                int number = Integer.parseInt(line);
                                line = reader.readLine();

                                String cname = line.trim();

                                // Created lazily on the first entry, which is why a file without
                                // entries yields null.
                                if(list == null) list = new ArrayList<>();

                                ListItem item = new ListItem();
                                item.number = number;
                                item.title = cname.trim();
                                item.description = reader.readLine();
                                item.description = item.description.trim();
                                item.email  = reader.readLine().trim();
                                item.email = item.email.replace("&","@"); // replacing & with @

                                list.add(item);
                            } catch (NumberFormatException nfex) { }

                        }

                        line = reader.readLine();
                    }

                    in.close();
                    reader.close();

                } catch (IOException e) {
                    Log.d("StorageManagerCls","getFullList IOException " + e.toString());
                }
            }
        }
        catch (Exception e){
            Log.d("StorageManagerCls","getFullList Exception: " + e.toString());
        }

        if(list != null ) Log.d("StorageManagerCls","getFullList list count: " + list.size());

        return list;
    }

    /**
     * Path of the downloaded copy in the app's private files directory; the file may not exist
     * yet.
     */
    public File getLocalFile(){
        return new File(activity.getFilesDir(), fileName);
    }

    /**
     * Prefers the downloaded copy and falls back to the asset, so lookups work before any
     * download. Returns null when neither can be opened; the caller owns the returned stream and
     * closes it.
     */
    public InputStream getInputStream(){
        InputStream  in = null;

        try {
            File mfile = new File(activity.getFilesDir(), fileName);
            // exists() is checked first, so a missing file goes straight to the asset fallback
            // without an exception.
            if(mfile.exists()) in = new FileInputStream(mfile);
        } catch (FileNotFoundException e) {
            Log.d("StorageManagerCls",fileName + " is found in the local data... " + e.toString());
        }

        if(in == null) {
            // so there is not such a file at all so, try to get it from the assets
            try {
                in = activity.getAssets().open(fileName);
            } catch (IOException e) {
                Log.d("StorageManagerCls","getInputStream getAssets.open " + fileName + " failed: " + e.toString());
            }
        }

        return in;
    }

    /**
     * Finds the line containing "last updated", e.g. "(last updated YYYY-MM-DD)",
     * anywhere in the file and returns it without parentheses and with a localized label.
     */
    public String getLastUpdated() {

        InputStream in = null;
        String lastUpdated = null;

        try {
            in = getInputStream();
            // When getInputStream returns null, constructing the reader throws, the outer catch
            // prints it, and the method returns null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            try {
                String line = reader.readLine();

                while (line != null) {
                    if (line.contains("last updated")) {
                        String tmp = line.replace("(", "");
                        tmp = tmp.replace(")", "");

                        // For a line "(last updated X)", the parentheses are dropped and the
                        // English phrase is swapped for the localized label, leaving the label
                        // followed by X.
                        lastUpdated = tmp.replace("last updated", activity.getString(R.string.labelLastUpdated));

                        break;
                    }
                    line = reader.readLine();
                }

                in.close();
                reader.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return lastUpdated;
    }

    /**
     * Finds the line containing "last updated", e.g. "(last updated YYYY-MM-DD)",
     * anywhere in the stream and returns it without parentheses.
     */
    public String parseLastUpdated(InputStream in) {

        // Closes the given stream after scanning. Returns null when no line contains "last
        // updated".
        String lastUpdated = null;

        try {

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            try {
                String line = reader.readLine();

                while (line != null) {
                    if (line.contains("last updated")) {
                        String tmp = line.replace("(", "");
                        // Unlike getLastUpdated, the English phrase is kept; the contains check in
                        // isNewerExist depends on it.
                        lastUpdated = tmp.replace(")", "");
                        break;
                    }
                    line = reader.readLine();
                }

                in.close();
                reader.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return lastUpdated;
    }

    /**
     * It checks the last update info with the remote one of the file enterprise_numbers.txt
     */
    public boolean isNewerExist() throws IOException {
        // Any textual difference between the two lines counts as newer. No date is parsed, so a
        // remote line that differs in any way also gives true.
        boolean result = false;
        try {
            // This is the localized text, so the local side passes the "last updated" check below
            // only when the label itself reads that phrase in some letter case; otherwise result
            // stays false.
            String fromLocal= getLastUpdated();
            try {
                InputStream inStream = NetUtils.getRemoteInputStream(downloadUrl);
                String fromRemote = parseLastUpdated(inStream);

                // A missing line on either side leaves result false.
                if(fromRemote !=null && fromLocal !=null) {
                    fromLocal = fromLocal.toLowerCase();
                    fromRemote = fromRemote.toLowerCase();
                    if(fromLocal.contains("last updated") && fromRemote.contains("last updated"))
                        result = !fromRemote.equalsIgnoreCase(fromLocal);
                }

            } catch (IOException e) {
                Log.d("StorageManagerCls","isNewerExist() Exception " + e.toString());
                // Network failures reach the caller, while runtime exceptions are only logged and
                // leave result false.
                throw e;
            }

        }
        catch(RuntimeException e){
            String msg = "isNewerExist Exception: " + e.toString();
            Log.d("StorageManagerCls",msg);

        }

        return result;

    }

}
