// Stand-in for Google Places' AutocompleteFilter; Builder.setTypeFilter(type) sets the type filter,
// build() builds.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    public final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public static class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
