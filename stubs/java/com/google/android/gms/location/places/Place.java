// Stand-in for Google Places' Place; a() is the place's name.
package com.google.android.gms.location.places;

public class Place {
    private final CharSequence name;

    public Place(CharSequence name) {
        this.name = name;
    }

    public CharSequence a() {
        return name;
    }
}
