/*
 * Carries a game's payment order across intents as a Parcelable. writeToParcel flattens the ten
 * public fields in a fixed order, and CREATOR rebuilds a fresh PayRequest by reading them back in
 * that same order. The empty constructor leaves the ints at 0 and the strings null until the
 * caller fills them in.
 */
package com.obratix.android.helper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game's payment, as the payment screen reads it from the extra "request". money is in the
 * game's currency unit; game_money is what the game credits for it.
 */
public class PayRequest implements Parcelable {
    public int uid;
    public String username;
    public String role;
    public String out_trade_no;
    public int money;
    public int game_money;
    public String item_name;
    public String item_desc;
    public String extension_info;
    public String version;

    public PayRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // createFromParcel must read in exactly this order of ints and strings. Adding, removing
        // or reordering a write here without the same change there shifts every later value.
        out.writeInt(uid);
        out.writeString(username);
        out.writeString(role);
        out.writeString(out_trade_no);
        out.writeInt(money);
        out.writeInt(game_money);
        out.writeString(item_name);
        out.writeString(item_desc);
        out.writeString(extension_info);
        out.writeString(version);
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR when it unparcels
     * the object.
     */
    public static final Parcelable.Creator<PayRequest> CREATOR = new Parcelable.Creator<PayRequest>() {
        @Override
        public PayRequest createFromParcel(Parcel in) {
            PayRequest request = new PayRequest();
            request.uid = in.readInt();
            request.username = in.readString();
            request.role = in.readString();
            request.out_trade_no = in.readString();
            request.money = in.readInt();
            request.game_money = in.readInt();
            request.item_name = in.readString();
            request.item_desc = in.readString();
            request.extension_info = in.readString();
            request.version = in.readString();
            return request;
        }

        @Override
        public PayRequest[] newArray(int size) {
            return new PayRequest[size];
        }
    };
}
