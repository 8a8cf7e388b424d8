package com.dalvitro.cinematics.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Base of the app's screens. It injects the local user state before a subclass runs, and once a
 * layout is set it makes the layout's toolbar the action bar (with a back arrow) and calls
 * {@link #init()}, the hook where subclasses set up their views.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Public so the injectors of this package and of subclasses in other packages can assign it.
     */
    @Inject
    public SharedPreferencesStore localUserManager;

    private boolean hasInstanceState;

    private boolean resolveOnScreenKeyboardLayout = true;

    private CollapsingToolbarLayout collapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasInstanceState = savedInstanceState != null;
        // Subclasses read localUserManager right after this call, before their own injection.
        CinematicsApplication.Companion.fromContext(this).getDataComponent().injectBaseActivity(this);
    }

    /**
     * Sets the layout, then the toolbar named R.id.toolbar (if the layout has one) as the action
     * bar, then calls {@link #init()}.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (resolveOnScreenKeyboardLayout) {
            // The layout shrinks above the on-screen keyboard instead of being covered by it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.setContentView(layoutResID);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        bindViews();

        init();
    }

    /**
     * Sets the subclass's fields marked {@link BindView} to the layout's views with those ids, the
     * binding ButterKnife's generated classes would make.
     */
    private void bindViews() {
        for (Field field : getClass().getDeclaredFields()) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView != null) {
                field.setAccessible(true);
                try {
                    field.set(this, findViewById(bindView.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Called once the layout is set. Does nothing here.
     */
    public void init() {
    }

    /**
     * Sets the title of the collapsing toolbar when the layout has one, else of the action bar.
     *
     * @param title the title to show.
     */
    public void setToolbarTitle(String title) {
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(title);
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * @return true when the activity was created from a saved instance state.
     */
    public boolean getHasInstanceState() {
        return hasInstanceState;
    }

    /**
     * @return the layout's R.id.collapsing_toolbar, or null when it has none.
     */
    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return collapsingToolbarLayout;
    }

    /**
     * Whether the next layout set resizes above the on-screen keyboard; call before
     * setContentView. True unless set otherwise.
     *
     * @param resolve false to leave the window's keyboard behaviour as it is.
     */
    public void setResolveOnScreenKeyboardLayout(boolean resolve) {
        this.resolveOnScreenKeyboardLayout = resolve;
    }

    /**
     * The back arrow of the action bar goes back like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
