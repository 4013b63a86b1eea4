/*
 * Stand-in for JWTDecode.Android's JWT (com.auth0.android:jwtdecode), which is not on this
 * build's class path. It keeps the token it was made from, parcelled as that string; only the
 * members the launcher's code uses are here.
 */
package com.auth0.android.jwt;

import android.os.Parcel;
import android.os.Parcelable;

/** A JSON web token, as its encoded string. */
public class JWT implements Parcelable {
    private final String token;

    public JWT(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    @Override
    public String toString() {
        return token;
    }
}
