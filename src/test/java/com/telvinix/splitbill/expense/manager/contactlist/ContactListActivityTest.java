/*
 * Tests the contact-picking screen against a fake contacts provider that serves fixed rows. Each
 * test opens the screen with a group id and checks the listed rows, search filtering, ticking, and
 * that ticked contacts become group members. The screens are driven with AppTestBase's start, tap
 * and waitUntil, and group state is read back through GroupFixture.
 */
package com.telvinix.splitbill.expense.manager.contactlist;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.group;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.members;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.ui.main.groupexpense.AddMemberActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

public class ContactListActivityTest extends AppTestBase {

    /** The phone's contacts: name and number pairs, served as the contacts provider serves them. */
    private static void phoneContacts(String... namesAndNumbers) {
        // The arguments alternate name and number, so ("alice", "111") becomes one row with two
        // columns.
        MatrixCursor rows = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            rows.addRow(new Object[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
        }
        // The provider returns the same rows for every query, whatever projection, selection or
        // order is asked for. The second test relies on a later registration taking over from the
        // earlier one.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return rows; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    private static ContactListActivity open(int groupId) {
        ContactListActivity screen = start(ContactListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class).putExtra("GroupId", groupId));
        // The contacts load in an AsyncTask: once a task queued after it has run, its result is on the main looper.
        AtomicBoolean loaded = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> loaded.set(true));
        waitUntil(loaded::get);
        // One more idle delivers the load's result if it was posted after waitUntil's last pass.
        idle();
        return screen;
    }

    @Test
    public void addTickedContactsToTheGroup() {
        int trip = group("Trip", "Bob");
        phoneContacts("alice", "111", "Bob", "555-Bob", "Carol", "333");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddMemberActivity membersScreen = start(AddMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class).putExtra("GroupId", trip));
        // The intent started by the add-member button carries the group id that the contact screen
        // is then opened with.
        Intent pick = tap(membersScreen.findViewById(R.id.btn_add_more));
        ContactListActivity screen = open(pick.getIntExtra("GroupId", -1));
        RecyclerView list = screen.findViewById(R.id.contacts_list);
        assertEquals(3, items(list));
        assertEquals("alice", text(row(list, 0), R.id.name));
        assertEquals("111", text(row(list, 0), R.id.no));
        // The first-letter badge is upper case even when the name is lower case.
        assertEquals("A", text(row(list, 0), R.id.tv_first_letter));

        // Tapping search while the field is empty must raise this toast.
        tap(screen.findViewById(R.id.rel_search));
        assertEquals("Search Field is Empty..", ShadowToast.getTextOfLatestToast());
        EditText search = screen.findViewById(R.id.srchHint);
        // Filtering takes effect on setText without an idle: "o" keeps Bob and Carol and drops
        // alice.
        search.setText("o");
        assertEquals(2, items(list));
        assertEquals("Bob", text(row(list, 0), R.id.name));
        // Rows 0 and 1 of the filtered list are Bob and Carol, so this ticks both.
        row(list, 0).findViewById(R.id.check).performClick();
        row(list, 1).findViewById(R.id.check).performClick();
        // Clearing the search brings back all three rows, and the ticks made while the list was
        // filtered must survive this to be saved.
        search.setText("");
        assertEquals(3, items(list));

        tap(screen.findViewById(R.id.iv_done));
        assertTrue(screen.isFinishing());
        RecyclerView memberList = membersScreen.findViewById(R.id.my_recyclerview);
        // The members are saved by background work, so the test polls until both rows appear.
        waitUntil(() -> items(memberList) == 2);
        assertEquals("Carol", text(row(memberList, 1), R.id.tv_name));
        // The group ends with two members, not three: ticking Bob, who is already in the group,
        // adds no second Bob, and each member carries the picked number.
        assertEquals("Bob|555-Bob\nCarol|333\n", members(trip));
    }

    @Test
    public void withoutPermissionOrContactsNothingToPick() {
        int trip = group("Trip");
        phoneContacts("alice", "111");
        // READ_CONTACTS is not granted here, so even with one contact served, the list stays empty
        // and the done button is hidden.
        ContactListActivity denied = open(trip);
        assertEquals(0, items(denied.findViewById(R.id.contacts_list)));
        assertEquals(View.GONE, denied.findViewById(R.id.iv_done).getVisibility());

        // With permission granted but an empty provider, the list is just as empty and the done
        // button is again hidden.
        phoneContacts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactListActivity none = open(trip);
        assertEquals(0, items(none.findViewById(R.id.contacts_list)));
        assertEquals(View.GONE, none.findViewById(R.id.iv_done).getVisibility());
    }
}
