/*
 * Holds one login's ids, tokens, expiry and profile. These are filled from a server data object,
 * from a cached user or guest, or from a Parcel. DefaultAuthApi uses the JSON constructor, and the
 * two static factories build the same shape from stored accounts. mergeMyInfo refreshes only the
 * profile part of an existing login.
 */
package com.obratix.android.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obratix.android.model.Coupon;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;

import org.json.JSONObject;

/**
 * An account's login as the server answers it. mExpires and mLongExpires are epoch milliseconds,
 * as text.
 */
public class ObraTixAuth implements Parcelable {
	public String mMid;
	public String mAccessKey;
	public String mRefreshToken;
	public String mExpires;
	public String mLongExpires;
	public String mUName;
	public String mNickname;
	public String mAvatar;
	public String mBig_Avatar;
	/**
	 * True by default, so auths built from caches, or from replies without the field, count as
	 * activated.
	 */
	public boolean mActivate = true;
	public Coupon mCoupon;

	public ObraTixAuth() {
	}

	ObraTixAuth(JSONObject data) {
		// optString turns each missing field into "", never null; activate defaults to true, and
		// mCoupon stays null unless data holds a coupon object.
		mMid = data.optString("uid");
		mAccessKey = data.optString("access_token");
		mRefreshToken = data.optString("refresh_token");
		mExpires = data.optString("expires");
		mLongExpires = data.optString("long_expires");
		mUName = data.optString("username");
		mNickname = data.optString("nickname");
		mAvatar = data.optString("avatar");
		mBig_Avatar = data.optString("big_avatar");
		mActivate = data.optBoolean("activate", true);
		JSONObject coupon = data.optJSONObject("coupon");
		if (coupon != null) {
			mCoupon = new Coupon(coupon);
		}
	}

	/** Takes the profile fields that other has. */
	public void mergeMyInfo(ObraTixAuth other) {
		// Empty or null values in other are skipped, so a reply with only some profile fields
		// cannot blank the rest; ids, tokens and expiry are never touched.
		if (!TextUtils.isEmpty(other.mUName)) {
			mUName = other.mUName;
		}
		if (!TextUtils.isEmpty(other.mNickname)) {
			mNickname = other.mNickname;
		}
		if (!TextUtils.isEmpty(other.mAvatar)) {
			mAvatar = other.mAvatar;
		}
		if (!TextUtils.isEmpty(other.mBig_Avatar)) {
			mBig_Avatar = other.mBig_Avatar;
		}
	}

	/** The auth of a cached account, used when the server cannot be reached. */
	public static ObraTixAuth mergeMyUserinfoCacheWithUser(UserParcelable user) {
		ObraTixAuth auth = new ObraTixAuth();
		auth.mMid = user.uid;
		auth.mAccessKey = user.access_token;
		auth.mRefreshToken = user.refresh_token;
		// The numeric expiry values become their decimal text.
		auth.mExpires = String.valueOf(user.expire_in);
		auth.mLongExpires = String.valueOf(user.long_expire_in);
		auth.mUName = user.username;
		auth.mNickname = user.nickname;
		auth.mAvatar = user.avatar;
		// The big avatar comes from s_avatar; mCoupon stays null and mActivate stays true.
		auth.mBig_Avatar = user.s_avatar;
		return auth;
	}

	/** The auth of the cached guest, used when the server cannot be reached. */
	public static ObraTixAuth mergeTouristUserinfoCacheWithUser(TouristUserParceable tourist) {
		ObraTixAuth auth = new ObraTixAuth();
		auth.mMid = String.valueOf(tourist.uid);
		auth.mAccessKey = tourist.access_token;
		auth.mRefreshToken = tourist.refresh_token;
		auth.mExpires = String.valueOf(tourist.expire_in);
		auth.mLongExpires = String.valueOf(tourist.long_expire_in);
		// The guest's nickname fills both mUName and mNickname.
		auth.mUName = tourist.nickname;
		auth.mNickname = tourist.nickname;
		auth.mAvatar = tourist.avatar;
		auth.mBig_Avatar = tourist.s_avatar;
		return auth;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order here must match createFromParcel exactly; a new field has to be written
		// and read at the same position.
		out.writeString(mMid);
		out.writeString(mAccessKey);
		out.writeString(mRefreshToken);
		out.writeString(mExpires);
		out.writeString(mLongExpires);
		out.writeString(mUName);
		out.writeString(mNickname);
		out.writeString(mAvatar);
		out.writeString(mBig_Avatar);
		// The boolean is written as the int 1 or 0.
		out.writeInt(mActivate ? 1 : 0);
		// The coupon travels as a Serializable, and a null coupon is written and read back as
		// null.
		out.writeSerializable(mCoupon);
	}

	public static final Parcelable.Creator<ObraTixAuth> CREATOR = new Parcelable.Creator<ObraTixAuth>() {
		@Override
		public ObraTixAuth createFromParcel(Parcel in) {
			ObraTixAuth auth = new ObraTixAuth();
			auth.mMid = in.readString();
			auth.mAccessKey = in.readString();
			auth.mRefreshToken = in.readString();
			auth.mExpires = in.readString();
			auth.mLongExpires = in.readString();
			auth.mUName = in.readString();
			auth.mNickname = in.readString();
			auth.mAvatar = in.readString();
			auth.mBig_Avatar = in.readString();
			auth.mActivate = in.readInt() == 1;
			// The cast holds because the value read is whatever writeToParcel wrote at this
			// position.
			auth.mCoupon = (Coupon) in.readSerializable();
			return auth;
		}

		@Override
		public ObraTixAuth[] newArray(int size) {
			return new ObraTixAuth[size];
		}
	};
}
