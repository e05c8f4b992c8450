/*
 * Tests the member screen of one group, which is started with the group's id in the int extra
 * "GroupId". It covers listing and removing members, the split button shown only while the group
 * has members, and the add flow that requests READ_CONTACTS before opening the contact list.
 * Members are seeded and deleted directly through GroupFixture and db(), sometimes while the
 * screen is already open. The tests then use waitUntil to see the screen follow those database
 * changes.
 */
package com.telvinix.splitbill.expense.manager.ui.main.groupexpense;

import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.db;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.group;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.member;
import static com.telvinix.splitbill.expense.manager.ui.main.GroupFixture.members;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvinix.splitbill.expense.manager.AppTestBase;
import com.telvinix.splitbill.expense.manager.R;
import com.telvinix.splitbill.expense.manager.contactlist.ContactListActivity;
import com.telvinix.splitbill.expense.manager.ui.main.ExpenseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


public class AddMemberActivityTest extends AppTestBase {

    private static AddMemberActivity open(int groupId) {
        // Builds the Intent by hand with the group id, skipping the group list.
        return start(AddMemberActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class).putExtra("GroupId", groupId));
    }

    @Test
    public void openGroupListsAndRemovesItsMembers() {
        int trip = group("Trip", "Ann");
        // Two groups let the test check that only the chosen group's members are listed and that a
        // removal leaves the other group untouched.
        int flat = group("Flat", "Bob", "Cy");
        AddGroupExpActivity groups = start(AddGroupExpActivity.class);
        RecyclerView groupList = groups.findViewById(R.id.my_recyclerview);
        waitUntil(() -> items(groupList) == 2);
        Intent opened = tap(row(groupList, 1));
        assertEquals(AddMemberActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping row 1, Flat, passes Flat's id.
        assertEquals(flat, opened.getIntExtra("GroupId", -1));

        AddMemberActivity screen = start(AddMemberActivity.class, opened);
        RecyclerView list = screen.findViewById(R.id.my_recyclerview);
        waitUntil(() -> items(list) == 2);
        assertEquals("Bob", text(row(list, 0), R.id.tv_name));
        // The number shown is the fixture's "555-" plus the name.
        assertEquals("555-Bob", text(row(list, 0), R.id.tv_num));
        assertEquals("Cy", text(row(list, 1), R.id.tv_name));
        assertRowShownBetween(screen, list, 1, screen.findViewById(R.id.my_toolbar), screen.findViewById(R.id.lt_bottom));

        tap(row(list, 0).findViewById(R.id.iv_remove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_done));
        waitUntil(() -> items(list) == 1);
        assertEquals("Cy", text(row(list, 0), R.id.tv_name));
        assertEquals("Cy|555-Cy\n", members(flat));
        // Only Bob is removed: Flat keeps Cy and Trip keeps Ann.
        assertEquals("Ann|555-Ann\n", members(trip));
    }

    @Test
    public void splitShowsOnlyWithMembersAndOpensTheExpenseScreen() {
        int trip = group("Trip");
        View split = open(trip).findViewById(R.id.btn_split);
        // The member is added after the screen has opened, so the button must react to the
        // database change, not only to the screen starting.
        member(trip, "Bob");
        waitUntil(() -> split.getVisibility() == View.VISIBLE);
        Intent expense = tap(split);
        assertEquals(ExpenseActivity.class.getName(), expense.getComponent().getClassName());
        assertEquals(trip, expense.getIntExtra("GroupId", -1));

        // Deleting member id 1 relies on Bob being the first member row in this test's database;
        // afterwards the button hides again.
        db().addMemberDao().deleteMember(1);
        waitUntil(() -> split.getVisibility() == View.GONE);
    }

    @Test
    public void addMemberAsksForContactsThenOpensTheContactList() {
        int trip = group("Trip");
        AddMemberActivity screen = open(trip);
        tap(screen.findViewById(R.id.btn_add_more));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The first tap requests only READ_CONTACTS.
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        // A denial is delivered by hand, and the contact list still opens with the group id.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // That start comes from the permission callback rather than from a tap, so it is read from
        // the application's next started activity.
        Intent contacts = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContactListActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(trip, contacts.getIntExtra("GroupId", -1));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Once the permission is granted, the tap opens the contact list straight away.
        contacts = tap(screen.findViewById(R.id.btn_add_more));
        assertEquals(ContactListActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(trip, contacts.getIntExtra("GroupId", -1));
    }
}
