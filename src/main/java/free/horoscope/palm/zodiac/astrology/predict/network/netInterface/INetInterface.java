/*
 * Declares the app's Retrofit endpoints for articles, compatibility matches, quizzes, face
 * detection, control and update data, periodic horoscope readings, wallpapers, posters and
 * purchase reporting. Each method returns an RxJava Observable, so the request is made only when
 * something subscribes, and the response is converted into the declared type. Fixed paths begin
 * with a slash, so Retrofit resolves them from the host root of the base URL. The two bare @GET
 * methods instead take the full address as an argument at call time.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.netInterface;

import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleDetail;
import free.horoscope.palm.zodiac.astrology.predict.network.article.BaseResponse;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayMoreResult;
import free.horoscope.palm.zodiac.astrology.predict.network.article.compatibility.CompatibilityResult;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizAnswer;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizQuestion;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.Quizzes;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleListResponse;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MonthlyInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.article.PosterResponse;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.article.DailyInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ThemeList;
import free.horoscope.palm.zodiac.astrology.predict.network.article.WeeklyInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.article.YearlyInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit调用Api
 */
public interface INetInterface {
    /**
     * 获取文章列表
     */
    @GET("/horoscope_articlelist")
    Observable<ArticleListResponse> articleItemList(@Query("category") String category
            , @Query("offset") int offset);

    /**
     * 获取文章详情
     */
    @GET("/horoscope_article")
    Observable<ArticleDetail> articleDetail(@Query("category") String category
            , @Query("id") int id);


    @GET
    Observable<Object> isInAddress(@Url String url);

    /**
     * Uses the same full-address form as isInAddress, but the response is read as a list of
     * untyped elements instead of a single object.
     */
    @GET
    Observable<ArrayList<Object>> getAdInfo(@Url String url);

    /**
     * 合拍
     */
    @GET("/horoscope_match")
    Observable<ArrayList<CompatibilityResult>> getCompatibilityResult(
            @Query("h1") String h1,
            @Query("h2") String h2);

    //获取Quiz分类
    @GET("/quizzes_tags")
    Observable<ArrayList<QuizzesTag>> getQuizzesTags();

    /**
     * Quiz browsing goes in steps: a tag id gives that tag's quiz list, a quiz id gives its
     * questions, and the quiz id plus the chosen option number gives the answer.
     */
    @GET("/quizzes")
    Observable<ArrayList<Quizzes>> getQuizzesLists(@Query("tagid") int index);

    @GET("/quizzes_questions")
    Observable<ArrayList<QuizQuestion>> getQuestions(@Query("qid") int index);

    @GET("/quizzes_Answer")
    Observable<QuizAnswer> getAnswer(@Query("qid") int qid, @Query("optno") int optno);


    /**
     * 人脸识别
     */
    @POST("/face_detect")
    Observable<String> getFaceDetect(@Body String body);

    /***
     * 获取控制信息
     * @param appVersion 应用版本号
     * @return 控制信息
     */
    @GET("/api/horoscope/control")
    Observable<Object> controlInfo(@Query("app_version") int appVersion);

    /***
     * 获取更新信息
     * @return 更新信息
     */
    @GET("/api/horoscope/update")
    Observable<Object> getUpdateInfo();

    /**
     * The yearly, monthly, weekly, tomorrow and today readings all send the same sign index as the
     * sign query parameter, and each maps to its own response type.
     */
    @GET("/horoscope_yearly")
    Observable<YearlyInfo> yearInfoBean(@Query("sign") int index);

    @GET("/horoscope_monthly")
    Observable<MonthlyInfo> monthInfoBean(@Query("sign") int index);

    @GET("/horoscope_weekly")
    Observable<WeeklyInfo> weekInfoBean(@Query("sign") int index);

    @GET("/horoscope_daily_tomor")
    Observable<DailyInfo> tomorrowInfo(@Query("sign") int index);

    @GET("/horoscope_daily_today")
    Observable<TodayInfo> todayInfo(@Query("sign") int index);

    //今天的更多内容
    @GET("/horoscope/more/content")
    Observable<ArrayList<TodayMoreResult>> getTodayMoreResult(@Query("sign") int index);

    @GET("/horoscope/wallpaper")
    Observable<ThemeList> wallPagerList();

    /**
     * A POST with no body and no parameters; KeepService calls it and reads the poster model and
     * its image URL from the response.
     */
    @POST("/future/me/new")
    Observable<PosterResponse> getPoster();

    /**
     * The configured converter serializes the map as the request body, so each key becomes a
     * reported field.
     */
    @POST("/pay/google/sub")
    Observable<BaseResponse> reportPurchase(@Body Map<String, String> rBody);
}
