// Stand-in for the Mobitech news SDK's Thumbnail: an image URL of a document.
package io.mobitech.content.model.mobitech;

public class Thumbnail {
    private final String url;

    public Thumbnail(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
