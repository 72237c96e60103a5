// Stand-in for the Mobitech news UI's OrganicContentFragment; the app only takes its class name
// as a fragment tag.
package io.mobitech.content_ui.fragments;

import android.support.v4.app.Fragment;

public class OrganicContentFragment extends Fragment {
}
