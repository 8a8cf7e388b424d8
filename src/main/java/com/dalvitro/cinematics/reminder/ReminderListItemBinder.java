/*
 * Fills one reminder row from a MovieReminder: title, poster, formatted date, a remove button and
 * a type label. The constructor asks the application's data component to inject mediaResolver and
 * userManager, which onBindViewHolder needs only when a reminder has no image URL. One click
 * listener serves every remove button, and the row position stored as the button's tag tells it
 * which row was clicked.
 */
package com.dalvitro.cinematics.reminder;

import android.content.Context;
import android.view.View;

import com.dalvitro.cinematics.R;
import com.dalvitro.cinematics.application.CinematicsApplication;
import com.dalvitro.cinematics.data.UserManager;
import com.dalvitro.cinematics.tmdb.ImageUrlProvider;
import com.dalvitro.cinematics.util.DateHelper;

import org.threeten.bp.ZoneId;

import io.c0nnector.github.least.Binder;

import javax.inject.Inject;

public final class ReminderListItemBinder extends Binder<ReminderViewHolder, MovieReminder> {
	public final View.OnClickListener getListener() {
		return this.listener;
	}

	/**
	 * The listener is attached during binding, so a new one only reaches rows bound after this
	 * call.
	 */
	public final void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Inject
	public ImageUrlProvider mediaResolver;

	@Inject
	public UserManager userManager;

	@Override
	public void onBindViewHolder(ReminderViewHolder viewHolder, MovieReminder viewItem, int position) {
		viewHolder.getTitle().setText(viewItem.getTitle());
        String poster = viewItem.getImageUrl();

		// Without a stored image url the poster url is built from the image path
		if (poster == null || poster.length() == 0) {
			ImageUrlProvider resolver = this.mediaResolver;
			String imagePath = viewItem.getImagePath();
			UserManager manager = this.userManager;
			// An empty imageUrl with imagePath set gives whatever URL posterUrl builds from that
			// path and the region held by userManager.
			poster = resolver.posterUrl(imagePath, manager.getRegion());
		}

		viewHolder.getImage().load(poster, R.drawable.ic_movie_placeholder);
		// Epoch millis become a local date in the default zone; millis 0 shows as 1 January 1970
		// in UTC but as 31 December 1969 at UTC-5.
		viewHolder.getDate().setText(DateHelper.formatDate(org.threeten.bp.Instant.ofEpochMilli(viewItem.getMillis()).atZone(ZoneId.systemDefault()).toLocalDate()));
		// The tag is refreshed on every bind because recycled views move between positions.
		viewHolder.getRemove().setTag(position);
		viewHolder.getRemove().setOnClickListener(this.listener);
		switch (viewItem.getType()) {
			case 0:
				viewHolder.getType().setText(this.context.getString(R.string.ReminderReleaseType));
				break;
			case 1:
				viewHolder.getType().setText(this.context.getString(R.string.ReminderDvdType));
				break;
		}

	}

	private View.OnClickListener listener;

	public final ImageUrlProvider getMediaResolver() {
		ImageUrlProvider resolver = this.mediaResolver;

		return resolver;
	}

	public final void setMediaResolver(ImageUrlProvider mediaResolver) {
		this.mediaResolver = mediaResolver;
	}

	public final UserManager getUserManager() {
		UserManager manager = this.userManager;

		return manager;
    }

    public final void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

	public ReminderListItemBinder(View.OnClickListener listener, Context context,
								  Class<MovieReminder> movieClass,
								  Class<ReminderViewHolder> cls,
								  int layoutId) {
		super(context, movieClass, cls, layoutId);
		this.listener = listener;
		CinematicsApplication.Companion companion = CinematicsApplication.Companion;
        Context binderContext = this.context;
        // Injection runs after super and reads the binder's context field to reach the
        // application; until this line both injected fields are null.
        companion.fromContext(binderContext).getDataComponent().injectReminderListItemBinder(this);
	}
}
