/*
 * Reads every phone row from the contacts provider, sorted by display name, and turns each row
 * into a name and number ListItem. A contact with several numbers gives one item per number.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;

public class ItemRepository {

    private final Context context;

    public ItemRepository(Context context) {
        this.context = context;
    }

    public List<ListItem> getItems() {
        List<ListItem> items = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[] {Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME);
        // query can return null, and then an empty list comes back.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Indexes 0 and 1 follow the projection's order: name, then number.
                items.add(new ListItem(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return items;
    }
}
