// Stand-in for Google Places' Place; getName() is the place's name.
package com.google.android.gms.location.places;

public class Place {
    private final CharSequence name;

    public Place(CharSequence name) {
        this.name = name;
    }

    public CharSequence getName() {
        return name;
    }
}
