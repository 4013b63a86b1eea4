/*
 * Queries the contacts provider's name filter for a search string and turns the matching rows into
 * ContactEntry values, each tagged with its profile. The work flag switches the filter URI and
 * adds the work directory.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

/** Finds the contacts whose names match a search query, in the personal and the work profile. */
public final class ContactHelper {
    public final Context context;
    /** A {@link ProfileManager}. */
    public final Object profiles;

    public ContactHelper(Context context, Object profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    /** The contacts of the personal (or, with work, the work) profile whose names match query. */
    public static ArrayList<ContactEntry> loadContacts(ContactHelper helper, String query, boolean work) {
        Uri base = work ? ContactsContract.Contacts.ENTERPRISE_CONTENT_FILTER_URI : ContactsContract.Contacts.CONTENT_FILTER_URI;
        Uri.Builder builder = base.buildUpon().appendPath(query);
        if (work) {
            // The enterprise filter also needs a directory; ENTERPRISE_DEFAULT points it at the
            // work profile's default directory.
            builder.appendQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY, String.valueOf(ContactsContract.Directory.ENTERPRISE_DEFAULT));
        }
        ArrayList<ContactEntry> contacts = new ArrayList<>();
        // The cursor is read by position, so indexes 0, 1 and 2 below rely on this order: id,
        // lookup key, name.
        String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME};
        QueryUtils.query(helper.context.getContentResolver(), builder.build(), projection, null, cursor -> {
            Cursor rows = (Cursor) cursor;
            while (rows.moveToNext()) {
                // A row without an id or a lookup key cannot form an entry and is skipped; a
                // missing name is kept as an empty string instead.
                if (rows.isNull(0) || rows.isNull(1)) {
                    continue;
                }
                String name = rows.isNull(2) ? "" : rows.getString(2);
                contacts.add(new ContactEntry(rows.getLong(0), name, rows.getString(1), work));
            }
            return UnitValue.INSTANCE;
        });
        return contacts;
    }
}
