/*
 * Adds a movie to a user list chosen from the details screen and checks the result on the server.
 * The test signs in through SignedIn, opens details for movie 10004, and creates a new empty list
 * over HTTP with the user's access token. It then clicks the list button and waits for the choice
 * dialog. It picks the entry that bears the new list's name and confirms. Finally it polls the
 * list's first page until it holds exactly one result, and checks that the result is that movie.
 */
package com.dalvitro.cinematics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.ui.activities.MovieDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J33 add the title to my lists from the details FAB.
 */
@RunWith(RobolectricTestRunner.class)
public class J33AddToListsTest {

    /**
     * Runs once for the class, before any test, so whatever Jobs.server() prepares is in place
     * before the first sign-in or request.
     */
    @BeforeClass
    public static void server() throws Exception {
        Jobs.server();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Reads page 1 of a v4 list with the given bearer token. An IOException becomes an
     * AssertionError, so the call can sit inside the polling lambda below without declaring a
     * checked exception.
     */
    private static JsonObject items(int listId, String token) {
        try {
            return json(SignedIn.http("GET", "/4/list/" + listId + "?page=1", token, null));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void J33_addTheMovieToAChosenList() throws Exception {
        SignedIn.signIn(new Intent());
        MovieDetailsActivity details = J25FavoriteWatchlistTest.details(10004);
        String token = details.getUserManager().getAccessToken();
        // The nanoTime suffix makes the name differ on each run. The startsWith search below then
        // matches only the list made here, even if lists from earlier runs remain on the account.
        String name = "J33 list " + System.nanoTime();
        // Creates the list directly over HTTP, as another client of the account would, and keeps
        // the id from the response for the later read-back.
        int listId = json(SignedIn.http("POST", "/4/list", token,
                "{\"name\":\"" + name + "\",\"iso_639_1\":\"en\",\"description\":\"\",\"public\":true}")).get("id").getAsInt();

        details.getListButton().performClick();
        MaterialDialog[] choice = new MaterialDialog[1];
        // The condition stores the dialog into choice[0] as a side effect, which is why a
        // one-element array is used: a lambda can only capture effectively final locals. Non-null
        // items means a dialog with a choice list is showing.
        Jobs.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && (choice[0] = (MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null, 5000);
        int index = -1;
        // Keeps the last matching position; index stays -1 when nothing matches, and the assert
        // message then prints every item offered.
        for (int i = 0; i < choice[0].getItems().size(); i++) {
            if (choice[0].getItems().get(i).toString().startsWith(name)) {
                index = i;
            }
        }
        assertTrue(choice[0].getItems().toString(), index >= 0);
        choice[0].setSelectedIndices(new Integer[] {index});
        choice[0].getActionButton(DialogAction.POSITIVE).performClick();

        JsonObject[] list = new JsonObject[1];
        // The list was created empty, so exactly one result means the add arrived. The same array
        // trick keeps the last response for the id check.
        Jobs.waitUntil(() -> (list[0] = items(listId, token)).getAsJsonArray("results").size() == 1, 5000);
        assertEquals(10004, list[0].getAsJsonArray("results").get(0).getAsJsonObject().get("id").getAsInt());
    }
}
