// Stand-in for Google Places' PlaceAutocomplete. The picker screen belongs to Play services, so the
// built intent names it; when nothing on the device answers that intent, building it throws
// GooglePlayServicesNotAvailableException as it does without Play services. A result comes only
// from a test: resultData(name) / errorData(message) make the Intent the picker would return,
// read back by getPlace(ctx, data) (the place) and getStatus(ctx, data) (the error status).
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;

public class PlaceAutocomplete {
    public static final String ACTION = "com.google.android.gms.location.places.ui.PICK_PLACE";
    private static final String EXTRA_PLACE_NAME = "place_name";
    private static final String EXTRA_STATUS = "status_message";

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION).setPackage("com.google.android.gms");

        public IntentBuilder(int mode) {
            intent.putExtra("mode", mode);
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            intent.putExtra("type_filter", filter.typeFilter);
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            // Never throws GooglePlayServicesRepairableException here, whereas the library's build
            // does when Play services are present but need an update or are disabled.
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                throw new GooglePlayServicesNotAvailableException(GoogleApiAvailability.SERVICE_MISSING);
            }
            return new Intent(intent);
        }
    }

    public static Place getPlace(Context context, Intent data) {
        return new Place(data.getCharSequenceExtra(EXTRA_PLACE_NAME));
    }

    public static Status getStatus(Context context, Intent data) {
        return new Status(data.getStringExtra(EXTRA_STATUS));
    }

    /** Test hook: the data of an OK result for the chosen place. */
    public static Intent resultData(CharSequence placeName) {
        return new Intent().putExtra(EXTRA_PLACE_NAME, placeName);
    }

    /** Test hook: the data of an error result (result code 2). */
    public static Intent errorData(String statusMessage) {
        return new Intent().putExtra(EXTRA_STATUS, statusMessage);
    }
}
