package com.obratix.android.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The server's settings, read by ObraTix's init: which entries the login screens offer, whether
 * real-name certification is required, the forum's address, and the server's clock.
 */
public class SdkSettings {
	private static final SdkSettings instance = new SdkSettings();
	private boolean touristEntry = true;
	private boolean otherReg = true;
	private boolean oneClick = true;
	private boolean certification;
	private String forumUrl = "";

	public static SdkSettings getInstance() {
		return instance;
	}

	/** Reads the settings from the server. */
	public void load() throws ObraTixExceptionCode {
		JSONObject settings = DefaultAuthApi.instance.send("/settings");
		synchronized (this) {
			touristEntry = settings.optBoolean("tourist_entry", touristEntry);
			otherReg = settings.optBoolean("other_reg", otherReg);
			oneClick = settings.optBoolean("one_click", oneClick);
			certification = settings.optBoolean("certification", certification);
			forumUrl = settings.optString("forum_url", forumUrl);
		}
		if (settings.has("time")) {
			TimeUtils.setServerTime(settings.optLong("time"));
		}
	}

	/** The server's time, as the stores keep login times. */
	public static String currentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(TimeUtils.currentTimeMillis()));
	}

	public synchronized boolean isTouristEntryEnabled() {
		return touristEntry;
	}

	public synchronized boolean isOtherRegEnabled() {
		return otherReg;
	}

	public synchronized boolean isOneClickEnabled() {
		return oneClick;
	}

	public synchronized boolean isCertificationRequired() {
		return certification;
	}

	/** The address of the game's forum, which the exit screen opens. */
	public synchronized String getForumUrl() {
		return forumUrl;
	}
}
