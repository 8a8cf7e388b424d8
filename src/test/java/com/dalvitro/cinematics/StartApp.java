/*
 * Drives the app from its launcher entry through each activity it starts, building each one by
 * hand, because Robolectric records a started activity instead of launching it. start() resolves
 * the launcher activity, then builds each next activity from the intent the previous one recorded,
 * calling settle() between hops so work from background threads reaches the main looper.
 * describe() and screenshot() then read the final activity's view tree, and both find views with
 * the same depth-first first() search. The server is a class-level resource, started before the
 * single test and stopped after it.
 */
package com.dalvitro.cinematics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.cinematics.standin.StandInServer;
import com.dalvitro.cinematics.ui.ScreenText;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app as Android would, in Robolectric, against the stand-in server.
 * It starts the manifest's launcher activity, follows the activities it starts (splash, then
 * main), prints what the screen shows and writes a screenshot to target/start-screen.png.
 * Run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Asks the package manager which activities of this package answer MAIN with the LAUNCHER
        // category, as a home screen would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.dalvitro.cinematics");
        List<ResolveInfo> found = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Only the first match is used; an empty result throws IndexOutOfBoundsException here.
        Class<?> first = Class.forName(found.get(0).activityInfo.name);
        // Makes the intent explicit, so the built activity receives the launcher intent with its
        // component set.
        launcher.setClassName("com.dalvitro.cinematics", first.getName());

        // setup() runs create, start, postCreate, resume and visible, so the first screen is laid
        // out when this returns.
        Activity activity = Robolectric.buildActivity(first.asSubclass(Activity.class), launcher).setup().get();
        System.out.println("started " + activity.getClass().getSimpleName());
        // Follow the activities each one starts, until one starts no other.
        for (int hops = 0; hops < 5; hops++) {
            // Gives the current activity up to 2 s of main-looper work before checking whether it
            // started another.
            settle(activity, 2000);
            // Robolectric queues each startActivity call without running it; this takes the oldest
            // queued intent.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component names no class to build, so the walk ends there, as it
            // does when nothing was started.
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            System.out.println("-> " + activity.getClass().getSimpleName());
        }
        // The last activity gets 8 s instead of 2 s, giving its list and images time to load.
        settle(activity, 8000);
        describe(activity);
        screenshot(activity, new File("target/start-screen.png"));
    }

    /**
     * Runs the main looper until the visible list has rows and their images had 1.5 s to arrive, or
     * the time is up.
     */
    private static void settle(Activity activity, long millis) throws InterruptedException {
        // Deadline that can only move earlier, never later.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle() runs everything queued on the main looper by now, including results posted
            // from background threads.
            shadowOf(Looper.getMainLooper()).idle();
            // Only a shown RecyclerView counts, so a hidden list does not cut the wait short.
            RecyclerView list = firstShown(activity.getWindow().getDecorView(), RecyclerView.class);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                // Once rows exist, at most 1.5 s remain: rows seen at 0.2 s of a 2 s settle move
                // the end to 1.7 s, while rows seen at 1.0 s would give 2.5 s, so the end stays at
                // 2.0 s.
                end = Math.min(end, System.currentTimeMillis() + 1500);
            }
            // A real sleep lets background threads post their results before the next idle.
            Thread.sleep(50);
        }
        // One last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void describe(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName());
        // The title is printed only for an AppCompat activity that has a support action bar.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        }
        NavigationView nav = firstShown(root, NavigationView.class);
        if (nav == null) {
            // Falls back to a NavigationView that is not shown, such as one in a closed drawer, so
            // the drawer items are still listed.
            nav = first(root, NavigationView.class);
        }
        if (nav != null) {
            Menu menu = nav.getMenu();
            List<String> items = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                items.add(String.valueOf(menu.getItem(i).getTitle()));
            }
            System.out.println("drawer: " + items);
        }
        TabLayout tabs = firstShown(root, TabLayout.class);
        if (tabs != null) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            }
            System.out.println("tabs: " + titles);
        }
        RecyclerView list = firstShown(root, RecyclerView.class);
        if (list != null) {
            // The row count comes from the adapter, so it can exceed the number of laid-out rows
            // printed below.
            System.out.println("list: " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " rows");
            // Prints at most five rows, and only rows that exist as child views.
            for (int i = 0; i < Math.min(5, list.getChildCount()); i++) {
                List<String> texts = ScreenText.texts(list.getChildAt(i));
                System.out.println("  row " + (i + 1) + ": " + String.join(" | ", texts));
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1×1, because createBitmap throws on a zero width or
        // height, which a root that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // The first frame starts the images' fade-in; the picture is the frame after it.
        root.draw(new Canvas(bitmap));
        // Advances the main looper's clock by 500 ms so the animation frames due in that time run
        // before the second draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        root.draw(new Canvas(bitmap));
        // Creates target/ when it is missing; if it still does not exist, opening the stream below
        // throws.
        file.getParentFile().mkdirs();
        // PNG is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static <T extends View> T firstShown(View view, Class<T> type) {
        return first(view, type, true);
    }

    private static <T extends View> T first(View view, Class<T> type) {
        return first(view, type, false);
    }

    /**
     * Pre-order depth-first search that returns the first match; with shownOnly, a view that is
     * not VISIBLE hides its whole subtree, even when the view itself matches.
     */
    private static <T extends View> T first(View view, Class<T> type, boolean shownOnly) {
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A match is returned without looking at its children, so a match nested inside a matching
        // view is never reached.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
