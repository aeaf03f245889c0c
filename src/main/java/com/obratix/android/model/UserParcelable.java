/*
 * Carries an account across intents by putting the whole object into the parcel with Java
 * serialization. writeToParcel writes it with writeSerializable, and CREATOR casts what
 * readSerializable returns. The public fields are set directly by whoever builds it.
 */
package com.obratix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A logged-in account as the stores keep it and intents carry it. expire_in and long_expire_in
 * are epoch milliseconds.
 */
public class UserParcelable implements Parcelable, Serializable {
    /**
     * Parcels pass through Java serialization, which checks this id, so keeping it fixed lets
     * objects with compatible fields read back.
     */
    private static final long serialVersionUID = 1L;

    public String uid;
    public String username;
    public String nickname;
    public String password;
    public String original_password;
    public String access_token;
    public String refresh_token;
    public Long expire_in;
    public Long long_expire_in;
    public String avatar;
    public String s_avatar;
    public String last_login_time;
    public String third_accessKey;
    public int platform;

    public UserParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags are ignored, and every field, the passwords included, travels inside the one
        // serialized object.
        out.writeSerializable(this);
    }

    public static final Parcelable.Creator<UserParcelable> CREATOR = new Parcelable.Creator<UserParcelable>() {
        @Override
        public UserParcelable createFromParcel(Parcel in) {
            return (UserParcelable) in.readSerializable();
        }

        @Override
        public UserParcelable[] newArray(int size) {
            return new UserParcelable[size];
        }
    };
}
