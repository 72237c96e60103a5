/*
 * One theme entry with an id, an image URL, a preview URL and a title, plus three flags for exist,
 * current and loading state that code toggles through setters.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

public class ThemeItem implements Serializable {
    /**
     * id and title have no accessors here.
     */
    private int id  ;
    private String img_url;
    private String preview_url;
    private String title;
    /**
     * These flags are false until set, including when the input omits them.
     */
    private boolean isExist;
    private boolean isCurrentItem;
    private boolean isLoading;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isCurrentItem() {
        return isCurrentItem;
    }

    public void setCurrentItem(boolean currentItem) {
        isCurrentItem = currentItem;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public String getPreviewUrl() {
        return preview_url;
    }

    /**
     * Setter names use camel case but write the snake_case fields preview_url and img_url.
     */
    public void setPreviewUrl(String previewUrl) {
        this.preview_url = previewUrl;
    }

    public String getImgUrl() {
        return img_url;
    }

    public void setImgUrl(String imgUrl) {
        this.img_url = imgUrl;
    }
}
