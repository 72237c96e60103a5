// Stand-in for Google Places' AutocompleteFilter; Builder.a(type) sets the type filter, a() builds.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public static class Builder {
        private int typeFilter;

        public Builder a(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter a() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
