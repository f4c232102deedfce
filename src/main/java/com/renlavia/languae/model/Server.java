/*
 * Keeps one server's seven strings in final fields and flattens them into a Parcel, so a Server
 * can travel inside an Intent or Bundle. CREATOR rebuilds it by reading the same seven strings
 * back. Parcel strings carry no names, so writeToParcel and the Parcel constructor must keep one
 * field order.
 */
package com.renlavia.languae.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One VPN server from the remote list, passed between screens under "result_key".
 */
public class Server implements Parcelable {
    private final String name;
    private final String country;
    private final String flagUrl;
    private final String ovpn;
    private final String ip;
    private final String username;
    private final String password;

    public Server(String name, String country, String flagUrl, String ovpn, String ip, String username, String password) {
        this.name = name;
        this.country = country;
        this.flagUrl = flagUrl;
        this.ovpn = ovpn;
        this.ip = ip;
        this.username = username;
        this.password = password;
    }

    protected Server(Parcel in) {
        // Reads the seven strings in the order writeToParcel wrote them. Java evaluates arguments
        // left to right, so the first read fills name and the last fills password. A new field has
        // to be added at the same position in both places.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<Server> CREATOR = new Creator<Server>() {
        @Override
        public Server createFromParcel(Parcel in) {
            return new Server(in);
        }

        @Override
        public Server[] newArray(int size) {
            return new Server[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getOvpn() {
        return ovpn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(country);
        dest.writeString(flagUrl);
        dest.writeString(ovpn);
        dest.writeString(ip);
        dest.writeString(username);
        dest.writeString(password);
    }
}
