/*
 * Carries face detection results: gender, age, glasses, ethnicity, male and female scores, smile,
 * mood, an int moodContent and a nested skin analysis. Every field except glass has a getter and
 * setter, so values can come from deserialization or be filled in by code. SkinStatus groups four
 * skin scores and travels inside the parent as one object.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

/**
 * 人脸检测返回的结构
 */

public class FaceAttributes implements Serializable{
    private String gender;
    private int age;
    /**
     * No getter or setter exists for glass; toString is where its value appears.
     */
    private String glass;
    private String ethnicity;
    /**
     * maleScore and femaleScore are separate doubles; nothing here ties them to gender or to each
     * other.
     */
    private double maleScore;
    private double femaleScore;
    private SkinStatus skinStatus;
    private double smile;
    private double mood;
    private int moodContent;

    public SkinStatus getSkinStatus() {
        return skinStatus;
    }

    public void setSkinStatus(SkinStatus skinStatus) {
        this.skinStatus = skinStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public double getMaleScore() {
        return maleScore;
    }

    public void setMaleScore(double maleScore) {
        this.maleScore = maleScore;
    }

    public double getFemaleScore() {
        return femaleScore;
    }

    public void setFemaleScore(double femaleScore) {
        this.femaleScore = femaleScore;
    }

    public double getSmile() {
        return smile;
    }

    public void setSmile(double smile) {
        this.smile = smile;
    }

    public double getMood() {
        return mood;
    }

    public void setMood(double mood) {
        this.mood = mood;
    }

    public int getMoodContent() {
        return moodContent;
    }

    public void setMoodContent(int moodContent) {
        this.moodContent = moodContent;
    }

    @Override
    public String toString() {
        // The output is labelled Attributes and covers gender, age, glass, ethnicity and both
        // scores; skin status, smile, mood and moodContent are not printed.
        return "Attributes{" +
                "gender='" + gender + '\'' +
                ", age=" + age +
                ", glass='" + glass + '\'' +
                ", ethnicity='" + ethnicity + '\'' +
                ", maleScore=" + maleScore +
                ", femaleScore=" + femaleScore +
                '}';
    }
    //皮肤分析状态
    public static class SkinStatus implements Serializable{
        /**
         * Four double scores, health, stain, acne and darkCircle, each with a getter and setter;
         * no range is checked on set.
         */
        private double health;
        private double stain;
        private double acne;
        private double darkCircle;

        @Override
        public String toString() {
            // Prints all four skin scores, for example SkinStatus{health=0.9, stain=0.1, acne=0.0,
            // darkCircle=0.2}.
            return "SkinStatus{" +
                    "health=" + health +
                    ", stain=" + stain +
                    ", acne=" + acne +
                    ", darkCircle=" + darkCircle +
                    '}';
        }

        public double getHealth() {
            return health;
        }

        public void setHealth(double health) {
            this.health = health;
        }

        public double getStain() {
            return stain;
        }

        public void setStain(double stain) {
            this.stain = stain;
        }

        public double getAcne() {
            return acne;
        }

        public void setAcne(double acne) {
            this.acne = acne;
        }

        public double getDarkCircle() {
            return darkCircle;
        }

        public void setDarkCircle(double darkCircle) {
            this.darkCircle = darkCircle;
        }
    }

}
