/*
 * Defines the top-level news categories. Each has a position id, a name string resource, an image
 * resource and the set of numeric category ids it groups. The nested NewsCategoryId enum holds
 * those numeric ids by name. getInnerCategoryIds turns a category's set into the comma-separated
 * string that CategoryNewsFragment stores and passes to the news manager's fetch.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.model;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import java.util.HashSet;
import java.util.Set;

public enum NewsCategory {

    /**
     * Each set is built with an instance initializer of an anonymous HashSet subclass. The sets
     * read ids from NewsCategoryId, a separate nested enum, so its values are ready when these
     * sets are filled. The image resource is 0 for every constant.
     */
    TOPSTORIES(0, R.string.nav_top_stories, 0, new HashSet<Integer>() {
        {
            add(NewsCategory.NewsCategoryId.TRENDS.id);
            add(NewsCategory.NewsCategoryId.TOP_STORIES.id);
            add(NewsCategory.NewsCategoryId.TRENDING_NEWS.id);
        }
    }),

    TECH(1, R.string.category_tech, 0, new HashSet<Integer>() {
        {
            add(NewsCategory.NewsCategoryId.TECHNOLOGY.id);
            add(NewsCategory.NewsCategoryId.SCIENCE.id);
        }
    }),

    SPORT(2, R.string.category_sport, 0, new HashSet<Integer>() {
        {
            add(NewsCategory.NewsCategoryId.SOCCER.id);
            add(NewsCategory.NewsCategoryId.CYCLING.id);
            add(NewsCategory.NewsCategoryId.TENNIS.id);
            add(NewsCategory.NewsCategoryId.BASKETBALL.id);
            add(NewsCategory.NewsCategoryId.MOTORSPORT.id);
            add(NewsCategory.NewsCategoryId.CRICKET.id);
            add(NewsCategory.NewsCategoryId.SPORTS.id);
            add(NewsCategory.NewsCategoryId.GAME_NEWS.id);
            add(NewsCategory.NewsCategoryId.FORMULA_1.id);
        }
    }),

    ENTERTAINMENT(3, R.string.category_entertainment, 0, new HashSet<Integer>() {
        {
            add(NewsCategory.NewsCategoryId.ENTERTAINMENT.id);
            add(NewsCategory.NewsCategoryId.MOVIES.id);
            add(NewsCategory.NewsCategoryId.PERSONALITIES.id);
            add(NewsCategory.NewsCategoryId.CELEBRITIES.id);
            add(NewsCategory.NewsCategoryId.TELEVISION.id);
        }
    }),

    NEWS(4, R.string.category_news, 0, new HashSet<Integer>() {
        {
            add(NewsCategory.NewsCategoryId.INDIA_NEWS.id);
            add(NewsCategory.NewsCategoryId.WORLD_NEWS.id);
            add(NewsCategory.NewsCategoryId.BUSINESS.id);
            add(NewsCategory.NewsCategoryId.NEWS.id);
            add(NewsCategory.NewsCategoryId.POLITICS.id);
            add(NewsCategory.NewsCategoryId.INCIDENTS.id);
            add(NewsCategory.NewsCategoryId.ECONOMY.id);
            add(NewsCategory.NewsCategoryId.SPECIAL_INVESTIGATIONS.id);
            add(NewsCategory.NewsCategoryId.POLICE.id);
            add(NewsCategory.NewsCategoryId.FINANCE.id);
            add(NewsCategory.NewsCategoryId.UNOTV.id);
            add(NewsCategory.NewsCategoryId.ENVIRONMENT.id);
        }
    }),

    LIFESTYLE(5, R.string.category_lifestyle, 0, new HashSet<Integer>() {
        {
            add(NewsCategory.NewsCategoryId.SOCIETY.id);
            add(NewsCategory.NewsCategoryId.BEAUTY.id);
            add(NewsCategory.NewsCategoryId.HEALTH.id);
            add(NewsCategory.NewsCategoryId.HOME_STYLE.id);
            add(NewsCategory.NewsCategoryId.NUTRITION_AND_EXCERCISE.id);
            add(NewsCategory.NewsCategoryId.WOMENS_GUIDE.id);
            add(NewsCategory.NewsCategoryId.LIFESTYLE.id);
            add(NewsCategory.NewsCategoryId.CULTURE.id);
            add(NewsCategory.NewsCategoryId.HOBBY.id);
            add(NewsCategory.NewsCategoryId.COMMUNITY.id);
            add(NewsCategory.NewsCategoryId.EDUCATION.id);
            add(NewsCategory.NewsCategoryId.ANIMALS.id);
            add(NewsCategory.NewsCategoryId.HUMOR.id);
        }
    });

    /**
     * id is the category's own position number from 0 to 5, separate from the inner ids sent to
     * the fetch.
     */
    int id;
    int nameResourceId;
    int imageResourceId;
    /**
     * Duplicates would collapse in the set, so each inner id appears at most once in the joined
     * string.
     */
    Set<Integer> innerCategories;

    boolean isFavorite;
    int score;

    NewsCategory(int id, int nameResourceId, int imageResourceId, Set<Integer> innerCategories) {
        this.id = id;
        this.nameResourceId = nameResourceId;
        this.imageResourceId = imageResourceId;
        this.innerCategories = innerCategories;
    }

    public int getNameResId() {
        return nameResourceId;
    }

    /**
     * Appends every id followed by a comma, then removes the final comma, so TECH gives "9,14,"
     * and then "9,14". The order follows the HashSet's iteration, not the order of the add calls.
     * An empty set would leave nothing to delete and deleteCharAt would throw, so every category
     * needs at least one inner id.
     */
    public String getInnerCategoryIds() {
        StringBuilder categoryIds = new StringBuilder();
        for (int i : innerCategories) {
            categoryIds.append(i + ",");
        }
        categoryIds.deleteCharAt(categoryIds.length() - 1);
        return categoryIds.toString();
    }

    /**
     * Maps readable names to the numeric category ids. Grouping happens only in the sets above,
     * and each value here is used by exactly one category.
     */
    public enum NewsCategoryId {
        TRENDS(45),
        TOP_STORIES(72),
        TRENDING_NEWS(86),

        TECHNOLOGY(9),
        SCIENCE(14),

        SOCCER(37),
        CYCLING(38),
        TENNIS(39),
        BASKETBALL(40),
        MOTORSPORT(41),
        CRICKET(6),
        SPORTS(7),
        GAME_NEWS(19),
        FORMULA_1(54),

        ENTERTAINMENT(12),
        MOVIES(8),
        PERSONALITIES(11),
        CELEBRITIES(17),
        TELEVISION(75),

        SOCIETY(15),
        BEAUTY(16),
        HEALTH(24),
        HOME_STYLE(25),
        NUTRITION_AND_EXCERCISE(27),
        WOMENS_GUIDE(30),
        LIFESTYLE(42),
        CULTURE(46),
        HOBBY(47),
        COMMUNITY(49),
        EDUCATION(62),
        ANIMALS(68),
        HUMOR(71),

        INDIA_NEWS(1),
        WORLD_NEWS(4),
        BUSINESS(5),
        NEWS(13),
        POLITICS(33),
        INCIDENTS(34),
        ECONOMY(35),
        SPECIAL_INVESTIGATIONS(43),
        POLICE(44),
        FINANCE(48),
        UNOTV(67),
        ENVIRONMENT(83);

        /**
         * Package-private, read directly by the NewsCategory set initializers.
         */
        int id;

        NewsCategoryId(int id) {
            this.id = id;
        }
    }

}
