/*
 * Realm-stored record of a movie reminder. Each public getter and setter goes through the matching
 * realmGet$ or realmSet$ method from MovieReminderRealmProxyInterface instead of touching the
 * field, and in this class those methods just read or write the field, so overriding them changes
 * every access path. ReminderListItemBinder reads title, imageUrl, imagePath, millis and type to
 * fill a list row.
 */
package com.dalvitro.cinematics.reminder;

import io.realm.MovieReminderRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

public class MovieReminder extends RealmObject implements MovieReminderRealmProxyInterface {

	public int getTmdbId() {
		return this.realmGet$tmdbId();
	}

	public void setTmdbId(int tmdbId) {
		this.realmSet$tmdbId(tmdbId);
	}

	/**
	 * Realm primary key, so two stored reminders cannot share the same id.
	 */
	@io.realm.annotations.PrimaryKey private String id;

	/**
	 * Read by ReminderListItemBinder as epoch milliseconds and shown as a local date in the
	 * device's default zone.
	 */
	private long millis;

	/**
	 * Held separately from millis; nothing in this class derives one from the other.
	 */
	private Date date;

	private String movieName;

	private String imagePath;

	/**
	 * When null or empty, the list binder builds the poster URL from imagePath and the user's
	 * region instead.
	 */
	private String imageUrl;

	private String title;

	/**
	 * The list binder shows a type label for 0 and 1 only; other values leave that text untouched.
	 */
	private int type;

	/**
	 * New instances start at -1 here rather than at the int default of 0.
	 */
	private int tmdbId = -1;

	public Date getDate() {
		return this.realmGet$date();
	}

	public void setDate(Date date) {
		this.realmSet$date(date);
	}

	public String getId() {
		return this.realmGet$id();
	}

	public void setId(String id) {
		this.realmSet$id(id);
	}

	public String getImagePath() {
		return this.realmGet$imagePath();
	}

	public void setImagePath(String imagePath) {
		this.realmSet$imagePath(imagePath);
	}

	public String getImageUrl() {
		return this.realmGet$imageUrl();
	}

	public void setImageUrl(String imageUrl) {
		this.realmSet$imageUrl(imageUrl);
	}

	public long getMillis() {
		return this.realmGet$millis();
	}

	public void setMillis(long millis) {
		this.realmSet$millis(millis);
	}

	public String getMovieName() {
		return this.realmGet$movieName();
	}

	public void setMovieName(String movieName) {
		this.realmSet$movieName(movieName);
	}

	public String getTitle() {
		return this.realmGet$title();
	}

	public void setTitle(String title) {
		this.realmSet$title(title);
	}

	public int getType() {
		return this.realmGet$type();
	}

	public void setType(int type) {
		this.realmSet$type(type);
	}

	@Override
	public Date realmGet$date() {
		return this.date;
	}

	@Override
	public String realmGet$id() {
		return this.id;
	}

	@Override
	public String realmGet$imagePath() {
		return this.imagePath;
	}

	@Override
	public String realmGet$imageUrl() {
		return this.imageUrl;
	}

	@Override
	public long realmGet$millis() {
		return this.millis;
	}

	@Override
	public String realmGet$movieName() {
		return this.movieName;
	}

	@Override
	public String realmGet$title() {
		return this.title;
	}

	@Override
	public int realmGet$tmdbId() {
		return this.tmdbId;
	}

	@Override
	public int realmGet$type() {
		return this.type;
	}

	@Override
	public void realmSet$date(Date date) {
		this.date = date;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$imagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	@Override
	public void realmSet$imageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public void realmSet$millis(long millis) {
		this.millis = millis;
	}

	@Override
	public void realmSet$movieName(String movieName) {
		this.movieName = movieName;
	}

	@Override
	public void realmSet$title(String title) {
		this.title = title;
	}

	@Override
	public void realmSet$tmdbId(int tmdbId) {
		this.tmdbId = tmdbId;
	}

	@Override
	public void realmSet$type(int type) {
		this.type = type;
	}
}
