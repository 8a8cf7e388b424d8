package com.dalvitro.cinematics.account;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.cinematics.Jobs;
import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.ui.activities.MainActivity;
import com.dalvitro.cinematics.ui.fragments.ListingFragment;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;

/**
 * The way the account tests reach a screen: the main screen, its drawer item, and the tab
 * fragments of the pager it shows.
 */
final class AccountScreens {

    private AccountScreens() {
    }

    /** Starts the main screen and picks a drawer item; returns the screen it shows. */
    static Fragment open(int navItem) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onDrawerItemSelected(nav.getMenu().findItem(navItem));
        Jobs.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView() != null, 5000);
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The pager's tab of the given class, once it exists. */
    static <T extends Fragment> T tab(Fragment screen, Class<T> type) {
        Jobs.waitUntil(() -> find(screen, type) != null && find(screen, type).getView() != null, 5000);
        return find(screen, type);
    }

    private static <T extends Fragment> T find(Fragment screen, Class<T> type) {
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits until the list has rows and returns their number. */
    static int rows(ListingFragment<?, ?> list) {
        Jobs.waitUntil(() -> list.listAdapter.getItemCount() > 0, 5000);
        return list.listAdapter.getItemCount();
    }

    /** Lays the list out and taps its first row. */
    static void tapFirst(ListingFragment<?, ?> list) {
        RecyclerView view = list.getLeastView();
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
