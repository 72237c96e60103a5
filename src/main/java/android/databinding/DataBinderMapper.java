/*
 * Translates between integer layout ids and the tag strings of the form "layout/<name>_0" that
 * bound layouts carry, and builds the binding object for an inflated view. getDataBinder takes a
 * layout id, confirms through checkTag that the view's tag names that same layout, and then
 * constructs the matching ViewDataBinding from the given component and view. getLayoutId runs the
 * reverse lookup, from a tag string back to the id. The two switches and checkTag share one naming
 * rule, so a layout listed in one switch must appear in the other with its name spelled
 * identically. The class keeps no mutable state, so its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.databinding.AboutBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AgingResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AgingResultBinding2;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AgingResultBinding3;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AgingResultBinding4;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AnimFunctionCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AnswerBookBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArtBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleDetailBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleDetailPicItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleDetailTextItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleItemBinding2;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleThreeImgItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BabyResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BannerFrameBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BannerItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BeautyCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CameraBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CardConfirmBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CareerIndexCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CharacterContentItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ConfirmDialogBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ContainerFrameBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.DailyListBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.DialogBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.DialogTitleBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.DailySelectedBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ErrorNoticeBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.FragmentBeautyShareBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.FunctionCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeDailyFaceBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeMenuBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeTitleBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeTitleBinding2;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HoroscopeBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemCompatibilityResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemDualCircleBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemForecastBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemMergeCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemOriginalCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemPalmAnswerBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemPalmOptionBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemPlanetBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoaderBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoginBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoopSwitchBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LottieContentBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoveIndexCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyColorsBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyNumberCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyNumberChooseBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyNumbersResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.MainTabsBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.NewsBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.OnlineBannerBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.PalmScanBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.PosterShareBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ProfileEditBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuestionFragmentBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuitAppBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizzesItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizzesListItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizzesTagsHeaderBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizzesTagsItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RatingDialogBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RatingItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RecyclerListBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RecyclerPageBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RecyclerRefreshBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RefreshListBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RefreshRecyclerBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RemindDialogBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ScanResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ScanResultBinding2;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ScanningBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SelectSignBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SettingsBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ShareCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SignCompareBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SkinCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SplashActivityBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SubscriptionBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SubscriptionGuideBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SvgLoadingBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.TodayDetailBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.TodayDetailItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.TodayListBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.UpdateDialogBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.WallPagerBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.WallPagerItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.WebContentBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.WebViewBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ZodiacSignBinding;

/**
 * Maps each bound layout to its binding class, as the data binding compiler would write it.
 * DataBindingUtil creates one instance and asks it for the binding of an inflated layout.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    /**
     * There are no fields to set. Every method's result depends only on its arguments and, in
     * getDataBinder, on the view's tag, so one instance can serve every lookup.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a single-root layout, or null when layoutId matches none of the
     * cases below. That includes 0, the id getLayoutId gives for an unknown tag. Every matched
     * case first calls checkTag, so a view from another layout, or a view with no tag, throws
     * IllegalArgumentException before any binding is constructed. The binding constructors
     * therefore only ever receive a view whose tag names their own layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label must be a compile-time constant and all labels must be distinct. Two
        // layouts sharing one id value would stop this class from compiling rather than silently
        // picking one. Every case returns directly, so control never falls through from one case
        // into the next.
        switch (layoutId) {
            // Every case follows this pattern: the layout constant, the same layout's name as a
            // string, then the binding constructor. Here checkTag expects the view's tag to equal
            // "layout/activity_home_0". A view tagged "layout/activity_launcher_0" that reaches
            // this case throws instead of being bound by SplashActivityBinding.
            case R.layout.activity_home:
                checkTag(view, "activity_home");
                return new SplashActivityBinding(bindingComponent, view);
            // The binding class for a case is tied to its layout only by this switch, not by any
            // likeness between their names. If either the layout or the binding class is renamed,
            // this case and the matching tag string in getLayoutId must change together.
            case R.layout.activity_launcher:
                checkTag(view, "activity_launcher");
                return new ContainerFrameBinding(bindingComponent, view);
            case R.layout.activity_quit_app:
                checkTag(view, "activity_quit_app");
                return new QuitAppBinding(bindingComponent, view);
            case R.layout.app_activity_about:
                checkTag(view, "app_activity_about");
                return new AboutBinding(bindingComponent, view);
            // Several result screens map to numbered binding class names: AgingResultBinding2
            // here, AgingResultBinding3 and AgingResultBinding4 below, and the unnumbered one
            // under app_activity_younger_result. Each is a distinct imported type, and all share
            // one constructor shape. The compiler therefore cannot notice two of them being
            // swapped between cases; only the pairing written here decides which one a layout
            // gets.
            case R.layout.app_activity_aging_shutter_result:
                checkTag(view, "app_activity_aging_shutter_result");
                return new AgingResultBinding2(bindingComponent, view);
            case R.layout.app_activity_answer_book_new:
                checkTag(view, "app_activity_answer_book_new");
                return new AnswerBookBinding(bindingComponent, view);
            case R.layout.app_activity_article:
                checkTag(view, "app_activity_article");
                return new ArtBinding(bindingComponent, view);
            case R.layout.app_activity_article_detail:
                checkTag(view, "app_activity_article_detail");
                return new ArticleDetailBinding(bindingComponent, view);
            case R.layout.app_activity_baby_predictor:
                checkTag(view, "app_activity_baby_predictor");
                return new SvgLoadingBinding(bindingComponent, view);
            case R.layout.app_activity_baby_predictor_result:
                checkTag(view, "app_activity_baby_predictor_result");
                return new BabyResultBinding(bindingComponent, view);
            // The name string must match the layout's resource name exactly as it stands, because
            // checkTag compares the tag against it literally. Changing the name in only one place
            // makes every view of this layout fail the check.
            case R.layout.app_activity_beatuy:
                checkTag(view, "app_activity_beatuy");
                return new DailySelectedBinding(bindingComponent, view);
            case R.layout.app_activity_character:
                checkTag(view, "app_activity_character");
                return new LoopSwitchBinding(bindingComponent, view);
            case R.layout.app_activity_compatibility:
                checkTag(view, "app_activity_compatibility");
                return new SignCompareBinding(bindingComponent, view);
            case R.layout.app_activity_compatibility_result:
                checkTag(view, "app_activity_compatibility_result");
                return new DailyListBinding(bindingComponent, view);
            // Here the layout name and the binding class name share no wording. The pairing is
            // still enforced only through the layout name string that checkTag reads, never
            // through the class.
            case R.layout.app_activity_detect_layout:
                checkTag(view, "app_activity_detect_layout");
                return new PalmScanBinding(bindingComponent, view);
            case R.layout.app_activity_exotic_blend_result:
                checkTag(view, "app_activity_exotic_blend_result");
                return new AgingResultBinding3(bindingComponent, view);
            case R.layout.app_activity_gender_switch_result:
                checkTag(view, "app_activity_gender_switch_result");
                return new AgingResultBinding4(bindingComponent, view);
            case R.layout.app_activity_login:
                checkTag(view, "app_activity_login");
                return new LoginBinding(bindingComponent, view);
            case R.layout.app_activity_lucky:
                checkTag(view, "app_activity_lucky");
                return new LuckyNumberChooseBinding(bindingComponent, view);
            case R.layout.app_activity_lucky_color_result:
                checkTag(view, "app_activity_lucky_color_result");
                return new LuckyResultBinding(bindingComponent, view);
            case R.layout.app_activity_lucky_number_result:
                checkTag(view, "app_activity_lucky_number_result");
                return new LuckyNumbersResultBinding(bindingComponent, view);
            case R.layout.app_activity_lucky_result:
                checkTag(view, "app_activity_lucky_result");
                return new LuckyColorsBinding(bindingComponent, view);
            case R.layout.app_activity_lucky_sign_result:
                checkTag(view, "app_activity_lucky_sign_result");
                return new ZodiacSignBinding(bindingComponent, view);
            // Each constructor receives the component exactly as passed in. getDataBinder neither
            // checks it for null nor replaces it, so whatever the caller supplies reaches every
            // binding unchanged.
            case R.layout.app_activity_multi_camera:
                checkTag(view, "app_activity_multi_camera");
                return new CameraBinding(bindingComponent, view);
            case R.layout.app_activity_news:
                checkTag(view, "app_activity_news");
                return new NewsBinding(bindingComponent, view);
            case R.layout.app_activity_poster:
                checkTag(view, "app_activity_poster");
                return new PosterShareBinding(bindingComponent, view);
            case R.layout.app_activity_profile:
                checkTag(view, "app_activity_profile");
                return new ProfileEditBinding(bindingComponent, view);
            case R.layout.app_activity_questions:
                checkTag(view, "app_activity_questions");
                return new QuestionFragmentBinding(bindingComponent, view);
            case R.layout.app_activity_quizzes_answer:
                checkTag(view, "app_activity_quizzes_answer");
                return new QuizResultBinding(bindingComponent, view);
            // The quizzes layouts from here on are distinct layouts with distinct ids. The switch
            // compares ids only, so their similar names have no effect on which case is taken.
            case R.layout.app_activity_quizzes_details:
                checkTag(view, "app_activity_quizzes_details");
                return new QuizzesItemBinding(bindingComponent, view);
            case R.layout.app_activity_quizzes_lists:
                checkTag(view, "app_activity_quizzes_lists");
                return new RecyclerRefreshBinding(bindingComponent, view);
            case R.layout.app_activity_quizzes_tags:
                checkTag(view, "app_activity_quizzes_tags");
                return new RecyclerListBinding(bindingComponent, view);
            case R.layout.app_activity_scanning:
                checkTag(view, "app_activity_scanning");
                return new ScanResultBinding(bindingComponent, view);
            case R.layout.app_activity_setting:
                checkTag(view, "app_activity_setting");
                return new SettingsBinding(bindingComponent, view);
            case R.layout.app_activity_subscription:
                checkTag(view, "app_activity_subscription");
                return new SubscriptionBinding(bindingComponent, view);
            case R.layout.app_activity_today_detail:
                checkTag(view, "app_activity_today_detail");
                return new TodayDetailBinding(bindingComponent, view);
            case R.layout.app_activity_wallpager:
                checkTag(view, "app_activity_wallpager");
                return new WallPagerBinding(bindingComponent, view);
            case R.layout.app_activity_web:
                checkTag(view, "app_activity_web");
                return new WebViewBinding(bindingComponent, view);
            case R.layout.app_activity_webview:
                checkTag(view, "app_activity_webview");
                return new WebContentBinding(bindingComponent, view);
            case R.layout.app_activity_younger_result:
                checkTag(view, "app_activity_younger_result");
                return new AgingResultBinding(bindingComponent, view);
            // Fragment layouts go through the same single-view path as activity layouts. The
            // method does not distinguish where the view was inflated, only which id it is given
            // and which tag it carries.
            case R.layout.app_fragment_quizzes_tags:
                checkTag(view, "app_fragment_quizzes_tags");
                return new HomeTitleBinding(bindingComponent, view);
            // Each case creates a new binding object on every call and nothing is cached. Calling
            // getDataBinder twice for the same view constructs two separate bindings for it.
            case R.layout.app_fragment_scan_result:
                checkTag(view, "app_fragment_scan_result");
                return new ScanResultBinding2(bindingComponent, view);
            case R.layout.app_fragment_select_sign:
                checkTag(view, "app_fragment_select_sign");
                return new SelectSignBinding(bindingComponent, view);
            case R.layout.app_fragment_today_new:
                checkTag(view, "app_fragment_today_new");
                return new TodayListBinding(bindingComponent, view);
            case R.layout.app_fragment_user_news:
                checkTag(view, "app_fragment_user_news");
                return new RecyclerPageBinding(bindingComponent, view);
            case R.layout.app_layout_scan_result:
                checkTag(view, "app_layout_scan_result");
                return new BannerFrameBinding(bindingComponent, view);
            case R.layout.common_update_dialog:
                checkTag(view, "common_update_dialog");
                return new UpdateDialogBinding(bindingComponent, view);
            case R.layout.content_common_fragment:
                checkTag(view, "content_common_fragment");
                return new RefreshListBinding(bindingComponent, view);
            // The name strings are bare resource names. checkTag adds the "layout/" prefix and the
            // "_0" suffix itself, so a string here that already contained them would make the
            // expected tag contain them twice and never match.
            case R.layout.dail_share_card:
                checkTag(view, "dail_share_card");
                return new ShareCardBinding(bindingComponent, view);
            case R.layout.daily_beauty_card:
                checkTag(view, "daily_beauty_card");
                return new BeautyCardBinding(bindingComponent, view);
            case R.layout.daily_career_index_card:
                checkTag(view, "daily_career_index_card");
                return new CareerIndexCardBinding(bindingComponent, view);
            case R.layout.daily_love_index_card:
                checkTag(view, "daily_love_index_card");
                return new LoveIndexCardBinding(bindingComponent, view);
            case R.layout.daily_lucky_number_card:
                checkTag(view, "daily_lucky_number_card");
                return new LuckyNumberCardBinding(bindingComponent, view);
            case R.layout.daily_skin_card:
                checkTag(view, "daily_skin_card");
                return new SkinCardBinding(bindingComponent, view);
            // Dialog layouts follow the same rule. If code has called setTag on a dialog's root
            // view before binding, its tag no longer equals the expected string, and this case
            // throws.
            case R.layout.dialog_billing:
                checkTag(view, "dialog_billing");
                return new CardConfirmBinding(bindingComponent, view);
            case R.layout.dialog_detect:
                checkTag(view, "dialog_detect");
                return new RemindDialogBinding(bindingComponent, view);
            case R.layout.dialog_detect_fail:
                checkTag(view, "dialog_detect_fail");
                return new ConfirmDialogBinding(bindingComponent, view);
            // Once layoutId selects a case, the tag is the only evidence getDataBinder uses that
            // the view came from this layout; nothing else about the view is inspected.
            case R.layout.dialog_rating:
                checkTag(view, "dialog_rating");
                return new RatingDialogBinding(bindingComponent, view);
            case R.layout.dialog_reword_pending:
                checkTag(view, "dialog_reword_pending");
                return new LoaderBinding(bindingComponent, view);
            case R.layout.dialog_sign:
                checkTag(view, "dialog_sign");
                return new DialogTitleBinding(bindingComponent, view);
            case R.layout.dialog_video_unlock:
                checkTag(view, "dialog_video_unlock");
                return new DialogBinding(bindingComponent, view);
            // The fragment and holder layouts below are matched the same way: the id alone picks
            // the case, then the tag decides whether the view is accepted.
            case R.layout.fragment_daily_face:
                checkTag(view, "fragment_daily_face");
                return new HomeBinding(bindingComponent, view);
            case R.layout.fragment_future:
                checkTag(view, "fragment_future");
                return new HomeMenuBinding(bindingComponent, view);
            case R.layout.fragment_home:
                checkTag(view, "fragment_home");
                return new MainTabsBinding(bindingComponent, view);
            case R.layout.grow_old_result_toast:
                checkTag(view, "grow_old_result_toast");
                return new LottieContentBinding(bindingComponent, view);
            // The plain and animated function-card layouts are listed as separate cases. A view
            // tagged for the plain card, passed with the animated card's id, fails checkTag
            // instead of being bound by AnimFunctionCardBinding.
            case R.layout.holder_home_function_card:
                checkTag(view, "holder_home_function_card");
                return new FunctionCardBinding(bindingComponent, view);
            case R.layout.holder_home_function_card_with_anim:
                checkTag(view, "holder_home_function_card_with_anim");
                return new AnimFunctionCardBinding(bindingComponent, view);
            case R.layout.holder_home_title:
                checkTag(view, "holder_home_title");
                return new HomeTitleBinding2(bindingComponent, view);
            case R.layout.holder_online_banner:
                checkTag(view, "holder_online_banner");
                return new OnlineBannerBinding(bindingComponent, view);
            case R.layout.home_article_item:
                checkTag(view, "home_article_item");
                return new ArticleItemBinding(bindingComponent, view);
            case R.layout.home_article_three_img_item:
                checkTag(view, "home_article_three_img_item");
                return new ArticleThreeImgItemBinding(bindingComponent, view);
            case R.layout.horoscope_subscription_guide_layout:
                checkTag(view, "horoscope_subscription_guide_layout");
                return new SubscriptionGuideBinding(bindingComponent, view);
            // Included layouts are bound here as well when this id is passed for them. The check
            // still requires the "_0" suffix, the only suffix any key in getLayoutId uses.
            case R.layout.include_baby_share:
                checkTag(view, "include_baby_share");
                return new ItemDualCircleBinding(bindingComponent, view);
            case R.layout.include_beauty_share:
                checkTag(view, "include_beauty_share");
                return new ItemOriginalCardBinding(bindingComponent, view);
            case R.layout.include_custom_share:
                checkTag(view, "include_custom_share");
                return new ItemMergeCardBinding(bindingComponent, view);
            case R.layout.include_daily_selected_layout:
                checkTag(view, "include_daily_selected_layout");
                return new FragmentBeautyShareBinding(bindingComponent, view);
            case R.layout.include_daily_unselected_layout:
                checkTag(view, "include_daily_unselected_layout");
                return new ItemForecastBinding(bindingComponent, view);
            // Each item layout's root carries its own tag. An item view passes only when the id
            // given is that item's own layout id.
            case R.layout.item_compatibility_result:
                checkTag(view, "item_compatibility_result");
                return new ItemCompatibilityResultBinding(bindingComponent, view);
            case R.layout.item_palm_answer:
                checkTag(view, "item_palm_answer");
                return new ItemPalmAnswerBinding(bindingComponent, view);
            case R.layout.item_palm_option:
                checkTag(view, "item_palm_option");
                return new ItemPalmOptionBinding(bindingComponent, view);
            case R.layout.item_planet:
                checkTag(view, "item_planet");
                return new ItemPlanetBinding(bindingComponent, view);
            case R.layout.item_quizzes_lists:
                checkTag(view, "item_quizzes_lists");
                return new QuizzesListItemBinding(bindingComponent, view);
            case R.layout.item_quizzes_tags:
                checkTag(view, "item_quizzes_tags");
                return new QuizzesTagsItemBinding(bindingComponent, view);
            case R.layout.item_quizzes_tags_header:
                checkTag(view, "item_quizzes_tags_header");
                return new QuizzesTagsHeaderBinding(bindingComponent, view);
            case R.layout.item_today_detail_item:
                checkTag(view, "item_today_detail_item");
                return new TodayDetailItemBinding(bindingComponent, view);
            // The article detail picture item and text item are separate cases with separate
            // bindings. A caller that passes the picture-item id with a text-item view fails
            // checkTag rather than receiving a mismatched binding.
            case R.layout.layout_article_detail_pic_item:
                checkTag(view, "layout_article_detail_pic_item");
                return new ArticleDetailPicItemBinding(bindingComponent, view);
            case R.layout.layout_article_detail_text_item:
                checkTag(view, "layout_article_detail_text_item");
                return new ArticleDetailTextItemBinding(bindingComponent, view);
            case R.layout.layout_article_fragment_item:
                checkTag(view, "layout_article_fragment_item");
                return new RefreshRecyclerBinding(bindingComponent, view);
            case R.layout.layout_article_item:
                checkTag(view, "layout_article_item");
                return new ArticleItemBinding2(bindingComponent, view);
            case R.layout.layout_banner_item:
                checkTag(view, "layout_banner_item");
                return new BannerItemBinding(bindingComponent, view);
            case R.layout.layout_character_fragment_common_layout:
                checkTag(view, "layout_character_fragment_common_layout");
                return new CharacterContentItemBinding(bindingComponent, view);
            case R.layout.layout_home_daily_face:
                checkTag(view, "layout_home_daily_face");
                return new HomeDailyFaceBinding(bindingComponent, view);
            case R.layout.layout_horoscope_fragment:
                checkTag(view, "layout_horoscope_fragment");
                return new HoroscopeBinding(bindingComponent, view);
            case R.layout.network_error_layout:
                checkTag(view, "network_error_layout");
                return new ErrorNoticeBinding(bindingComponent, view);
            // palm_scan_layout and app_activity_scanning are different layouts, paired with
            // ScanningBinding and ScanResultBinding respectively. Which binding a view gets
            // depends only on the id passed in, confirmed by the tag.
            case R.layout.palm_scan_layout:
                checkTag(view, "palm_scan_layout");
                return new ScanningBinding(bindingComponent, view);
            case R.layout.rating_item:
                checkTag(view, "rating_item");
                return new RatingItemBinding(bindingComponent, view);
            // This is the last mapped layout. A new bound layout needs a case here, a key in
            // getLayoutId and the binding's import; without the case, getDataBinder returns null
            // for its id.
            case R.layout.wall_pager_item:
                checkTag(view, "wall_pager_item");
                return new WallPagerItemBinding(bindingComponent, view);
        }
        // Reached for any id without a case, including 0. No tag is checked on this path, so a
        // null result says nothing about the view's tag.
        return null;
    }

    /**
     * The views array and layoutId are not consulted. The result is null even for ids the
     * single-view overload maps, such as the one for rating_item.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only <merge> layouts bind several roots; none of the layouts here is one.
        return null;
    }

    /**
     * Reverse of getDataBinder's case list: turns a tag such as "layout/rating_item_0" into the
     * rating_item layout id. It returns 0 both for a null tag and for any tag not listed, so 0
     * means not found. Passing that 0 on to getDataBinder gives null.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException in Java, so a null tag has to be
        // screened out before the switch.
        if (tag == null) {
            return 0;
        }
        // String cases match by hashCode and then equals, so lookup is exact and case-sensitive:
        // "layout/Rating_item_0" or "layout/rating_item_1" returns 0. Every key is "layout/", then
        // the name checkTag receives for the same id, then "_0".
        switch (tag) {
            // Each key here must equal what checkTag builds in getDataBinder for the returned id.
            // If a key is spelled differently from the name in the other switch, the tag resolves
            // to an id here, but getDataBinder then throws for it.
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_launcher_0":
                return R.layout.activity_launcher;
            case "layout/activity_quit_app_0":
                return R.layout.activity_quit_app;
            case "layout/app_activity_about_0":
                return R.layout.app_activity_about;
            case "layout/app_activity_aging_shutter_result_0":
                return R.layout.app_activity_aging_shutter_result;
            case "layout/app_activity_answer_book_new_0":
                return R.layout.app_activity_answer_book_new;
            case "layout/app_activity_article_0":
                return R.layout.app_activity_article;
            case "layout/app_activity_article_detail_0":
                return R.layout.app_activity_article_detail;
            case "layout/app_activity_baby_predictor_0":
                return R.layout.app_activity_baby_predictor;
            case "layout/app_activity_baby_predictor_result_0":
                return R.layout.app_activity_baby_predictor_result;
            // Keys are copied from the resource names as they stand. A key that differs from the
            // tag the layout's root actually carries is never matched, and that layout's views
            // resolve to 0.
            case "layout/app_activity_beatuy_0":
                return R.layout.app_activity_beatuy;
            case "layout/app_activity_character_0":
                return R.layout.app_activity_character;
            case "layout/app_activity_compatibility_0":
                return R.layout.app_activity_compatibility;
            case "layout/app_activity_compatibility_result_0":
                return R.layout.app_activity_compatibility_result;
            case "layout/app_activity_detect_layout_0":
                return R.layout.app_activity_detect_layout;
            case "layout/app_activity_exotic_blend_result_0":
                return R.layout.app_activity_exotic_blend_result;
            case "layout/app_activity_gender_switch_result_0":
                return R.layout.app_activity_gender_switch_result;
            case "layout/app_activity_login_0":
                return R.layout.app_activity_login;
            case "layout/app_activity_lucky_0":
                return R.layout.app_activity_lucky;
            case "layout/app_activity_lucky_color_result_0":
                return R.layout.app_activity_lucky_color_result;
            case "layout/app_activity_lucky_number_result_0":
                return R.layout.app_activity_lucky_number_result;
            case "layout/app_activity_lucky_result_0":
                return R.layout.app_activity_lucky_result;
            case "layout/app_activity_lucky_sign_result_0":
                return R.layout.app_activity_lucky_sign_result;
            case "layout/app_activity_multi_camera_0":
                return R.layout.app_activity_multi_camera;
            case "layout/app_activity_news_0":
                return R.layout.app_activity_news;
            case "layout/app_activity_poster_0":
                return R.layout.app_activity_poster;
            case "layout/app_activity_profile_0":
                return R.layout.app_activity_profile;
            case "layout/app_activity_questions_0":
                return R.layout.app_activity_questions;
            case "layout/app_activity_quizzes_answer_0":
                return R.layout.app_activity_quizzes_answer;
            case "layout/app_activity_quizzes_details_0":
                return R.layout.app_activity_quizzes_details;
            case "layout/app_activity_quizzes_lists_0":
                return R.layout.app_activity_quizzes_lists;
            case "layout/app_activity_quizzes_tags_0":
                return R.layout.app_activity_quizzes_tags;
            case "layout/app_activity_scanning_0":
                return R.layout.app_activity_scanning;
            case "layout/app_activity_setting_0":
                return R.layout.app_activity_setting;
            case "layout/app_activity_subscription_0":
                return R.layout.app_activity_subscription;
            case "layout/app_activity_today_detail_0":
                return R.layout.app_activity_today_detail;
            case "layout/app_activity_wallpager_0":
                return R.layout.app_activity_wallpager;
            case "layout/app_activity_web_0":
                return R.layout.app_activity_web;
            case "layout/app_activity_webview_0":
                return R.layout.app_activity_webview;
            case "layout/app_activity_younger_result_0":
                return R.layout.app_activity_younger_result;
            // Duplicate string labels are a compile error, so each tag maps to exactly one id. Two
            // different tags mapping to the same id would still compile, but views carrying one of
            // them would fail checkTag, which expects only one name per id.
            case "layout/app_fragment_quizzes_tags_0":
                return R.layout.app_fragment_quizzes_tags;
            case "layout/app_fragment_scan_result_0":
                return R.layout.app_fragment_scan_result;
            case "layout/app_fragment_select_sign_0":
                return R.layout.app_fragment_select_sign;
            case "layout/app_fragment_today_new_0":
                return R.layout.app_fragment_today_new;
            case "layout/app_fragment_user_news_0":
                return R.layout.app_fragment_user_news;
            case "layout/app_layout_scan_result_0":
                return R.layout.app_layout_scan_result;
            case "layout/common_update_dialog_0":
                return R.layout.common_update_dialog;
            case "layout/content_common_fragment_0":
                return R.layout.content_common_fragment;
            case "layout/dail_share_card_0":
                return R.layout.dail_share_card;
            case "layout/daily_beauty_card_0":
                return R.layout.daily_beauty_card;
            case "layout/daily_career_index_card_0":
                return R.layout.daily_career_index_card;
            case "layout/daily_love_index_card_0":
                return R.layout.daily_love_index_card;
            case "layout/daily_lucky_number_card_0":
                return R.layout.daily_lucky_number_card;
            case "layout/daily_skin_card_0":
                return R.layout.daily_skin_card;
            case "layout/dialog_billing_0":
                return R.layout.dialog_billing;
            case "layout/dialog_detect_0":
                return R.layout.dialog_detect;
            case "layout/dialog_detect_fail_0":
                return R.layout.dialog_detect_fail;
            case "layout/dialog_rating_0":
                return R.layout.dialog_rating;
            case "layout/dialog_reword_pending_0":
                return R.layout.dialog_reword_pending;
            case "layout/dialog_sign_0":
                return R.layout.dialog_sign;
            case "layout/dialog_video_unlock_0":
                return R.layout.dialog_video_unlock;
            // Case order has no effect on the result, since at most one label can equal the tag.
            // Both switches list their names in the same sorted order, which lets the two lists be
            // compared line by line when a layout is added.
            case "layout/fragment_daily_face_0":
                return R.layout.fragment_daily_face;
            case "layout/fragment_future_0":
                return R.layout.fragment_future;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/grow_old_result_toast_0":
                return R.layout.grow_old_result_toast;
            case "layout/holder_home_function_card_0":
                return R.layout.holder_home_function_card;
            case "layout/holder_home_function_card_with_anim_0":
                return R.layout.holder_home_function_card_with_anim;
            case "layout/holder_home_title_0":
                return R.layout.holder_home_title;
            case "layout/holder_online_banner_0":
                return R.layout.holder_online_banner;
            case "layout/home_article_item_0":
                return R.layout.home_article_item;
            case "layout/home_article_three_img_item_0":
                return R.layout.home_article_three_img_item;
            case "layout/horoscope_subscription_guide_layout_0":
                return R.layout.horoscope_subscription_guide_layout;
            // The include_ tags resolve the same way as top-level layouts. Nothing here looks at
            // where the tagged view sits in a view tree.
            case "layout/include_baby_share_0":
                return R.layout.include_baby_share;
            case "layout/include_beauty_share_0":
                return R.layout.include_beauty_share;
            case "layout/include_custom_share_0":
                return R.layout.include_custom_share;
            case "layout/include_daily_selected_layout_0":
                return R.layout.include_daily_selected_layout;
            case "layout/include_daily_unselected_layout_0":
                return R.layout.include_daily_unselected_layout;
            case "layout/item_compatibility_result_0":
                return R.layout.item_compatibility_result;
            case "layout/item_palm_answer_0":
                return R.layout.item_palm_answer;
            case "layout/item_palm_option_0":
                return R.layout.item_palm_option;
            case "layout/item_planet_0":
                return R.layout.item_planet;
            case "layout/item_quizzes_lists_0":
                return R.layout.item_quizzes_lists;
            case "layout/item_quizzes_tags_0":
                return R.layout.item_quizzes_tags;
            case "layout/item_quizzes_tags_header_0":
                return R.layout.item_quizzes_tags_header;
            case "layout/item_today_detail_item_0":
                return R.layout.item_today_detail_item;
            case "layout/layout_article_detail_pic_item_0":
                return R.layout.layout_article_detail_pic_item;
            case "layout/layout_article_detail_text_item_0":
                return R.layout.layout_article_detail_text_item;
            case "layout/layout_article_fragment_item_0":
                return R.layout.layout_article_fragment_item;
            case "layout/layout_article_item_0":
                return R.layout.layout_article_item;
            case "layout/layout_banner_item_0":
                return R.layout.layout_banner_item;
            case "layout/layout_character_fragment_common_layout_0":
                return R.layout.layout_character_fragment_common_layout;
            case "layout/layout_home_daily_face_0":
                return R.layout.layout_home_daily_face;
            case "layout/layout_horoscope_fragment_0":
                return R.layout.layout_horoscope_fragment;
            case "layout/network_error_layout_0":
                return R.layout.network_error_layout;
            case "layout/palm_scan_layout_0":
                return R.layout.palm_scan_layout;
            case "layout/rating_item_0":
                return R.layout.rating_item;
            // This is the last key. A tag for a layout that has a case in getDataBinder but no key
            // here returns 0 below.
            case "layout/wall_pager_item_0":
                return R.layout.wall_pager_item;
        }
        // A non-null tag that matches no key ends here with 0, for example a tag that a view set
        // for some other purpose.
        return 0;
    }

    /**
     * For example, convertBrIdToString(0) returns "_all", while 1 or -1 returns null. A caller
     * must expect null for any nonzero id.
     */
    String convertBrIdToString(int id) {
        // No layout declares a variable, so the only BR id is _all.
        return id == 0 ? "_all" : null;
    }

    /**
     * Called by every case of getDataBinder. The expected tag is built as "layout/" + layoutName +
     * "_0", e.g. "layout/item_planet_0" for item_planet.
     */
    private static void checkTag(View view, String layoutName) {
        // The view's tag can be any Object or null. It is compared as it is, without being
        // converted to a String first.
        Object tag = view.getTag();
        // Calling equals on the built string rather than on the tag means a null tag is simply
        // unequal instead of raising NullPointerException. A tag that is not a String never
        // matches, even one whose toString gives the expected text.
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            // The message carries the layout name and the received tag, printed as "null" when
            // there is none, so it shows which layout was expected and what the view held. The
            // exception is unchecked and propagates out of getDataBinder to its caller.
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }
}
