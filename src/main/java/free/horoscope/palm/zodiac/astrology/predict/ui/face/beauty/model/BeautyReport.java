/*
 * Serializable aggregate that bundles one beauty, skin, career and love model with a boolean flag,
 * so a whole face report can be passed along as a single object. Each part is set on its own, and
 * any part left unset stays null.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model;

import java.io.Serializable;

public class BeautyReport implements Serializable {
    private BeautyModel beautyModel;
    private SkinModel skinModel;
    private CareerModel careerIndeModel;
    private LoveModel loveIndeModel;
    private boolean watchVideo;

    public BeautyModel getBeautyModel() {
        return beautyModel;
    }

    public void setBeautyModel(BeautyModel model) {
        this.beautyModel = model;
    }

    public CareerModel getCareerModel() {
        return careerIndeModel;
    }

    public void setCareerModel(CareerModel model) {
        this.careerIndeModel = model;
    }

    public SkinModel getSkinModel() {
        return skinModel;
    }

    public void setSkinModel(SkinModel model) {
        this.skinModel = model;
    }

    public LoveModel getLoveModel() {
        return loveIndeModel;
    }

    public void setLoveModel(LoveModel model) {
        this.loveIndeModel = model;
    }

    /**
     * Returns the flag stored by setWatchVideo, which is false until that setter is called.
     */
    public boolean isPremium() {
        return watchVideo;
    }

    public void setWatchVideo(boolean watchVideo) {
        this.watchVideo = watchVideo;
    }
}
