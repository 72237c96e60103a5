package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.relationship;

import free.horoscope.palm.zodiac.astrology.predict.data.bean.CharacterBean;

import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted value to the view; a value that is not a CharacterBean fails the cast.
 */
final class ContentConsumer implements Consumer {


    private final RelationshipContract.View2 view;

    private ContentConsumer(RelationshipContract.View2 view) {
        this.view = view;
    }

    static Consumer create(RelationshipContract.View2 view) {
        return new ContentConsumer(view);
    }

    @Override
    public void accept(Object o) {
        view.startChildFragment((CharacterBean) o);
    }
}
