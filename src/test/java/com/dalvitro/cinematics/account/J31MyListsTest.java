/*
 * Tests the screen of the user's own lists opened from the drawer. The tests cover loading,
 * creating a list through the add button's dialog, and opening a list by tapping it. They also
 * feed the fragment's onActivityResult the deleted and updated results of the list detail screen,
 * and check the signed-out drawer. The rows are read from the fragment's listAdapter, where index
 * 0 is the list shown first.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.activities.AccountListDetailActivity;
import com.dalvitro.cinematics.ui.activities.LoginActivity;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.fragments.AccountListFragment;
import com.dalvitro.cinematics.ui.lists.AccountListViewItem;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J31: the user's lists from the drawer: they load, the FAB creates one (a title is required), a
 * tap opens the list, and the list's result (deleted or updated) changes the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class J31MyListsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Jobs.server() runs once, before any test in the class.
        Jobs.server();
    }

    @Test
    public void J31_listsLoadAndTheFabCreatesAList() throws Exception {
        TestAccount.signIn();
        AccountListFragment lists = (AccountListFragment) AccountScreens.open(R.id.nav_lists);
        // Records the row count after the first load, so the check after creating a list can
        // expect exactly one more row.
        int before = AccountScreens.rows(lists);

        lists.getAddAction().performClick();
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog, 5000);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextInputLayout title = dialog.getCustomView().findViewById(R.id.input_layout_title);
        // With the title empty, the positive button is disabled and the title field shows the
        // List_Name_Error message.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        assertEquals(lists.getString(R.string.List_Name_Error), String.valueOf(title.getError()));

        ((EditText) dialog.getCustomView().findViewById(R.id.input_title)).setText("Made by J31");
        // Entering a title enables the positive button.
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // The new list appears as row 0, ahead of the lists that were already there.
        Jobs.waitUntil(() -> lists.listAdapter.getItemCount() == before + 1, 5000);
        assertEquals("Made by J31", ((AccountListViewItem) lists.listAdapter.getItem(0)).getName());

        AccountScreens.tapFirst(lists);
        // The tap starts the detail screen for a result, so the intent is read with
        // getNextStartedActivityForResult, and its listId must match row 0's id.
        Intent detail = shadowOf(lists.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(AccountListDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((AccountListViewItem) lists.listAdapter.getItem(0)).getId(), detail.getIntExtra("listId", -1));
    }

    @Test
    public void theListsResultRemovesADeletedRowAndChangesAnUpdatedOne() throws Exception {
        TestAccount.signIn();
        // "Gone" is created after "Kept", which makes it row 0 when the screen loads, as the
        // assertion below checks.
        TestAccount.api("POST", "/4/list", "{\"name\":\"Kept\",\"iso_639_1\":\"en\",\"public\":true}");
        TestAccount.api("POST", "/4/list", "{\"name\":\"Gone\",\"iso_639_1\":\"en\",\"public\":true}");
        AccountListFragment lists = (AccountListFragment) AccountScreens.open(R.id.nav_lists);
        int before = AccountScreens.rows(lists);
        assertEquals("Gone", ((AccountListViewItem) lists.listAdapter.getItem(0)).getName());

        // A deleted result for position 0 removes that row, so the count drops by one and "Kept"
        // moves up to row 0.
        lists.onActivityResult(AccountListFragment.Companion.getDetailRequestCode(),
                AccountListDetailActivity.Companion.getResultDeleted(), new Intent().putExtra("position", 0));
        assertEquals(before - 1, lists.listAdapter.getItemCount());
        assertEquals("Kept", ((AccountListViewItem) lists.listAdapter.getItem(0)).getName());

        // An updated result for position 0 carries the new name, public flag and backdrop in
        // extras; it changes the row in place and leaves the row count as it was.
        lists.onActivityResult(AccountListFragment.Companion.getDetailRequestCode(),
                AccountListDetailActivity.Companion.getResultUpdated(), new Intent().putExtra("position", 0)
                        .putExtra("name", "Renamed").putExtra("public", false).putExtra("backdrop", "/b.jpg"));
        AccountListViewItem updated = (AccountListViewItem) lists.listAdapter.getItem(0);
        assertEquals("Renamed", updated.getName());
        // The false public flag is stored on the item as 0.
        assertEquals(0, updated.getPublic());
        assertEquals(before - 1, lists.listAdapter.getItemCount());
    }

    @Test
    public void signedOutTheListsItemLeadsToTheSignIn() throws Exception {
        // Signs in and then logs out, so an account existed but no user is signed in when
        // MainActivity is built.
        TestAccount.signIn().logout();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);

        // The lists drawer item returns false and starts LoginActivity instead of opening the
        // lists screen.
        assertFalse(activity.onDrawerItemSelected(nav.getMenu().findItem(R.id.nav_lists)));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
