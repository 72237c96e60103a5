// Stand-in for the Mobitech news SDK's Document: one news item (a new Document() is empty).
package io.mobitech.content.model.mobitech;

import java.util.ArrayList;
import java.util.List;

public class Document {
    private String title = "";
    private String clickUrl = "";
    private long publishedTime;
    private boolean promoted;
    private String promotedText = "";
    private List<Thumbnail> thumbnails = new ArrayList<>();
    private List<String> categories = new ArrayList<>();

    public Document() {
    }

    public Document(String title, String clickUrl, long publishedTime, boolean promoted, String promotedText,
                    List<Thumbnail> thumbnails, List<String> categories) {
        this.title = title;
        this.clickUrl = clickUrl;
        this.publishedTime = publishedTime;
        this.promoted = promoted;
        this.promotedText = promotedText;
        this.thumbnails = thumbnails;
        this.categories = categories;
    }

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public long getPublishedTime() {
        return publishedTime;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public String getPromotedText() {
        return promotedText;
    }

    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }

    public List<String> getCategories() {
        return categories;
    }
}
