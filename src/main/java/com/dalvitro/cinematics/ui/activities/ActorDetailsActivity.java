package com.dalvitro.cinematics.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.SharedPreferencesStore;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.tmdb.TmdbService;
import com.dalvitro.cinematics.tmdb.models.Actor;
import com.dalvitro.cinematics.ui.fragments.ActorCreditsFragment;
import com.dalvitro.cinematics.ui.fragments.ActorDetailsFragment;
import com.dalvitro.cinematics.ui.tvshow.fragments.ActorTVShowCreditsFragment;
import com.dalvitro.cinematics.util.AppHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * An actor's page: the actor passed under "Actor" is loaded in full (images, movie and TV credits)
 * and handed to three tabs - the details, the movie credits and the TV credits - through
 * {@link #getOrCreateActorSubject()}.
 */
public class ActorDetailsActivity extends BaseActivity {

    /**
     * What the person request appends: the parts the tabs show.
     */
    static final String APPEND = "images,tagged_images,movie_credits,tv_credits";

    @Inject
    public TmdbService tmdbService;

    @Inject
    public SharedPreferencesStore userManager;

    @Inject
    public ImageUrlProvider mediaResolver;

    private BehaviorSubject<Actor> actorSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CinematicsApplication.Companion.fromContext(this).getDataComponent().injectActorDetailsActivity(this);
        setContentView(R.layout.activity_actor_details);

        Actor actor = getIntent().getParcelableExtra(Actor.BUNDLE_KEY);
        setToolbarTitle(actor.getName());

        setupViewPager();
        loadActor(actor.getId());
    }

    /**
     * The actor as loaded, for the tabs; the subject is made on first use, so a tab that asks
     * before the activity has finished onCreate still gets the actor later.
     *
     * @return the subject that replays the loaded actor.
     */
    public BehaviorSubject<Actor> getOrCreateActorSubject() {
        if (actorSubject == null) {
            actorSubject = BehaviorSubject.create();
        }
        return actorSubject;
    }

    /**
     * The person's pages elsewhere: TMDB, IMDb (once the loaded person has an IMDb id) and
     * Wikipedia.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actor_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Actor loaded = getOrCreateActorSubject().getValue();
        menu.findItem(R.id.imdb_browser).setVisible(loaded != null && !TextUtils.isEmpty(loaded.getImdbId()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Actor actor = getIntent().getParcelableExtra(Actor.BUNDLE_KEY);
        if (item.getItemId() == R.id.tmdb_browser) {
            AppHelper.INSTANCE.openTmdbPerson(this, String.valueOf(actor.getId()));
            return true;
        } else if (item.getItemId() == R.id.imdb_browser) {
            AppHelper.INSTANCE.openImdbPerson(this, getOrCreateActorSubject().getValue().getImdbId());
            return true;
        } else if (item.getItemId() == R.id.wikipedia_browser) {
            AppHelper.INSTANCE.openWikipediaPerson(this, actor.getName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the actor with the appended parts in the user's language and passes it to the tabs. A
     * failed request leaves the tabs as they are.
     *
     * @param actorId the TMDB id of the person.
     */
    public void loadActor(int actorId) {
        Map<String, String> params = new HashMap<>();
        params.put("language", userManager.getLanguage());

        tmdbService.actor(actorId, APPEND, params)
                .compose(this.<Actor>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(actor -> {
                    getOrCreateActorSubject().onNext(actor);
                    invalidateOptionsMenu();
                }, throwable -> { });
    }

    /**
     * The three tabs, in this order: details, movie credits, TV credits.
     */
    public void setupViewPager() {
        CharSequence[] titles = new CharSequence[] {
                getString(R.string.Info),
                getString(R.string.Movies),
                getString(R.string.TVShows)
        };

        ViewPager viewPager = findViewById(R.id.pager);
        // All three pages stay alive, so each keeps what it has shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ActorPagerAdapter(getSupportFragmentManager(), titles));

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Maps each tab position to its fragment.
     */
    static final class ActorPagerAdapter extends FragmentPagerAdapter {
        private final CharSequence[] titles;

        ActorPagerAdapter(FragmentManager fm, CharSequence[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ActorDetailsFragment();
                case 1:
                    return new ActorCreditsFragment();
                default:
                    return new ActorTVShowCreditsFragment();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
