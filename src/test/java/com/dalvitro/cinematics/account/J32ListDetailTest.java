/*
 * Tests the detail screen of one of the user's lists. openNewList creates a list on the server
 * holding movie 10001 and show 7003. It then starts AccountListDetailActivity with the same extras
 * the lists screen sends and waits for both rows. From there the tests drive the options menu, the
 * add dialog's search and the per-row popup. They check the activity's result and the list as the
 * server returns it through list(). latestDialog, addBySearch and popup wrap the repeated steps of
 * waiting for a dialog, searching, and picking a popup entry.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.activities.AccountListDetailActivity;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/**
 * J32: one of the user's lists: its items of both kinds, editing, deleting (the "deleted" result
 * for the caller), adding by search (once only), removing an item and using its backdrop as the
 * list's image.
 */
@RunWith(RobolectricTestRunner.class)
public class J32ListDetailTest {

    /**
     * Jobs.server() runs once, before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    /** A new list of the signed-in user holding a movie and a show, opened as the lists screen opens it. */
    private static AccountListDetailActivity openNewList(String name) throws Exception {
        // Signing in inside the helper means each test starts from a signed-in account before
        // creating its list.
        TestAccount.signIn();
        int id = TestAccount.api("POST", "/4/list", "{\"name\":\"" + name + "\",\"iso_639_1\":\"en\",\"public\":true}")
                .get("id").getAsInt();
        // Adds one movie and one show, so the list starts with two rows of different kinds.
        TestAccount.api("POST", "/4/list/" + id + "/items",
                "{\"items\":[{\"media_type\":\"movie\",\"media_id\":10001},{\"media_type\":\"tv\",\"media_id\":7003}]}");
        // Position 2 stands for the list's row on the lists screen; the activity hands it back in
        // its deleted result, which the delete test checks.
        Intent intent = new Intent().putExtra("listId", id).putExtra("listName", name).putExtra("position", 2);
        AccountListDetailActivity activity = Robolectric.buildActivity(AccountListDetailActivity.class,
                intent.setClassName("com.dalvitro.cinematics", AccountListDetailActivity.class.getName())).setup().get();
        // Returns only after both items have loaded, so every test starts with two rows.
        Jobs.waitUntil(() -> activity.listAdapter.getItemCount() == 2, 5000);
        return activity;
    }

    private static MaterialDialog latestDialog() {
        // Waits until the latest dialog is a MaterialDialog and returns it.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog, 5000);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The list as the stand-in has it now. */
    private static JsonObject list(AccountListDetailActivity activity) {
        // Wraps IOException in UncheckedIOException, so list() can be called inside the lambdas
        // passed to Jobs.waitUntil without declaring checked exceptions.
        try {
            return TestAccount.api("GET", "/4/list/" + activity.getIntent().getIntExtra("listId", 0) + "?page=1", null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void J32_listShowsBothKindsAndIsRenamed() throws Exception {
        AccountListDetailActivity activity = openNewList("J32 list");

        // Choosing list_edit opens a dialog whose input_title field holds the list's name.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.list_edit));
        MaterialDialog edit = latestDialog();
        ((EditText) edit.getCustomView().findViewById(R.id.input_title)).setText("J32 renamed");
        edit.getActionButton(DialogAction.POSITIVE).performClick();

        // The rename is checked twice: the result intent carries the new name for the lists
        // screen, and the server returns the new name too.
        Jobs.waitUntil(() -> shadowOf(activity).getResultCode() == AccountListDetailActivity.Companion.getResultUpdated(), 5000);
        assertEquals("J32 renamed", shadowOf(activity).getResultIntent().getStringExtra("name"));
        assertEquals("J32 renamed", list(activity).get("name").getAsString());
    }

    @Test
    public void deletingConfirmsAndReturnsTheDeletedResult() throws Exception {
        AccountListDetailActivity activity = openNewList("J32 to delete");

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.list_delete));
        // Deleting asks for confirmation first; pressing positive finishes the activity.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();

        Jobs.waitUntil(activity::isFinishing, 5000);
        assertEquals(AccountListDetailActivity.Companion.getResultDeleted(), shadowOf(activity).getResultCode());
        // The deleted result carries back position 2, the value openNewList passed in.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void searchAddsATitleOnlyIfItIsNotInTheList() throws Exception {
        AccountListDetailActivity activity = openNewList("J32 add");

        // "Rustlight" offers two results; adding the first one takes the list from 2 rows to 3,
        // and the server agrees.
        assertEquals(3, addBySearch(activity, "Rustlight", 2));
        assertEquals(3, list(activity).get("results").getAsJsonArray().size());
        // Parallel Harbour is in the list already: the dialog closes and nothing is added.
        assertEquals(3, addBySearch(activity, "Parallel Harbour", 1));
        assertEquals(3, list(activity).get("results").getAsJsonArray().size());
        // "Call" finds Ruth Calloway too, but people are not offered.
        assertEquals(4, addBySearch(activity, "Call", 1));
    }

    @Test
    public void clearingTheSearchBoxEmptiesAndShowsTheDialogsList() throws Exception {
        AccountListDetailActivity activity = openNewList("J32 clear");
        activity.getAddAction().performClick();
        MaterialDialog search = latestDialog();
        Jobs.waitUntil(search::isShowing, 5000);
        EditText box = search.getCustomView().findViewById(R.id.input_search);
        RecyclerView results = search.getCustomView().findViewById(R.id.leastView);
        // A query with no results hides the results view, and clearing the box shows it again.
        box.setText("no such title");
        Jobs.waitUntil(() -> results.getVisibility() == View.GONE, 5000);
        box.setText("");
        Jobs.waitUntil(() -> results.getVisibility() == View.VISIBLE, 5000);
        // A query with results fills the adapter, and clearing the box empties it again.
        box.setText("Rustlight");
        Jobs.waitUntil(() -> results.getAdapter().getItemCount() > 0, 5000);
        box.setText("");
        Jobs.waitUntil(() -> results.getAdapter().getItemCount() == 0, 5000);
    }

    /**
     * Searches in the add dialog, checks how many results it offers, taps the first and returns the
     * rows once the dialog closes.
     */
    private static int addBySearch(AccountListDetailActivity activity, String query, int offered) {
        activity.getAddAction().performClick();
        MaterialDialog search = latestDialog();
        Jobs.waitUntil(search::isShowing, 5000);
        ((EditText) search.getCustomView().findViewById(R.id.input_search)).setText(query);
        RecyclerView results = search.getCustomView().findViewById(R.id.leastView);
        // Waits for results before counting them, then checks the count against offered, so a
        // wrong number of offered results fails here.
        Jobs.waitUntil(() -> results.getAdapter().getItemCount() > 0, 5000);
        assertEquals(offered, results.getAdapter().getItemCount());
        // Measuring and laying out the RecyclerView, then running the main looper's pending tasks,
        // makes it bind view holders; without a layout, findViewHolderForAdapterPosition(0) finds
        // no holder.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Jobs.waitUntil(() -> !search.isShowing(), 5000);
        // Returns the row count after the dialog has closed, whether or not an item was added.
        return activity.listAdapter.getItemCount();
    }

    @Test
    public void anItemIsSetAsTheImageThenRemoved() throws Exception {
        // Grid view is turned off before the activity is built, so it starts in the non-grid
        // layout.
        TestAccount.userManager().setGridViewEnabled(false);
        AccountListDetailActivity activity = openNewList("J32 remove");
        RecyclerView rows = activity.getLeastView();
        // Lays out the rows so that the first row's view holder exists for popup().
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        popup(rows, R.id.edit_set_as_image);
        // The backdrop is set on the server when backdrop_path comes back non-empty.
        Jobs.waitUntil(() -> !list(activity).get("backdrop_path").getAsString().isEmpty(), 5000);

        popup(rows, R.id.edit_remove);
        // Removing the first item leaves one row, both on screen and on the server.
        Jobs.waitUntil(() -> activity.listAdapter.getItemCount() == 1, 5000);
        assertEquals(1, list(activity).get("results").getAsJsonArray().size());
    }

    /** Opens the first row's popup, picks the item and confirms. */
    private static void popup(RecyclerView rows, int item) {
        // A click on the first row's title_additional view opens the popup; idling the main looper
        // lets the popup window appear.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_additional).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(android.R.id.list);
        // When the popup content has no view with android.R.id.list, the first ListView in its
        // view tree is used instead.
        if (menu == null) {
            menu = first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        }
        // Clicks each entry whose MenuItem id matches the requested item, passing a null view with
        // the position as both position and id.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == item) {
                menu.performItemClick(null, i, i);
            }
        }
        // Every popup action here asks for confirmation, so the positive button of the latest
        // dialog is pressed.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * A depth-first search that returns the first ListView in child order, the view itself
     * included, or null when there is none.
     */
    private static ListView first(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
