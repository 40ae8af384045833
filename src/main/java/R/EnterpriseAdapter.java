/*
 * Feeds a list view with enterprise-number rows, each showing a title, number, description and
 * email address. getView inflates the row layout only when no recycled view is given, and stores
 * the four text views in a ViewHolder kept as the view's tag, so later calls only rebind text.
 * Every row's email view shares one click listener. That listener opens a mail compose through
 * SamUtilityMail using the tapped address and the app name, and shows a short toast if that
 * throws.
 */
package R;

import com.allero.network.ianaenterprisenumbers.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.allero.utils.SamUtilityMail;

import java.util.ArrayList;

public class EnterpriseAdapter extends BaseAdapter {
    /**
     * Raw list whose elements are cast to ListItem wherever they are read; the constructor stores
     * the caller's list reference, so changes to that list show up here.
     */
    ArrayList items = null;
    private LayoutInflater inflater;
    Activity activity;

    private class ViewHolder {
        TextView titleView = null;
        TextView descriptionView = null;
        TextView numberView = null;
        TextView emailView = null;
    }

    View.OnClickListener emailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                // The id check limits the listener to the mail text view; a click from any other
                // view does nothing.
                if (v.getId() == R.id.tvTableMail) {
                    try {
                        // The cast holds because getView attaches this listener only to the email
                        // TextView.
                        TextView tv = (TextView) v;
                        SamUtilityMail.email(activity, (String) tv.getText(), "About your SNMP IANA Enterprise Number", "Please enter your message below. Do Not use for Spam purposes.\nGet '" + activity.getString(R.string.app_name) + " App' from the Android Google Play Store.\n");
                    } catch (Exception ex) {
                        Toast.makeText(activity, "I am sorry I am unable to open Email", Toast.LENGTH_SHORT).show();

                    }

                }
             }
    };

    public EnterpriseAdapter(Activity activity, ArrayList initItems) {
        items = initItems;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int position) {
        // A null list or a position at or beyond the size gives null instead of throwing.
        if (items != null && (position < items.size()))
            return (ListItem) items.get(position);
        else return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //reuse exist view?
        if (convertView == null) {
            // Passing false for attachToRoot leaves attaching the row to the list view.
            convertView = inflater.inflate(R.layout.enterprise_rows, parent, false);
            holder = new ViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_Table_label);
            holder.numberView = convertView.findViewById(R.id.tv_Table_Number);
            holder.descriptionView = convertView.findViewById(R.id.tv_Table_value);
            holder.emailView = convertView.findViewById(R.id.tvTableMail);
            // The listener is attached once, when the row is created; recycled rows keep it, so
            // later calls only rebind text.
            holder.emailView.setOnClickListener(emailClickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, because a recycled view still shows the previous
        // row's values.
        holder.titleView.setText(((ListItem) items.get(position)).title);
        holder.descriptionView.setText(((ListItem) items.get(position)).description);
        holder.numberView.setText(String.valueOf(((ListItem) items.get(position)).number));
        holder.emailView.setText(((ListItem) items.get(position)).email);
        return convertView;
    }

 }
