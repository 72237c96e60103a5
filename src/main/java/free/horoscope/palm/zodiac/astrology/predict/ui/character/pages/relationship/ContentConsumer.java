package free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.relationship;

import free.horoscope.palm.zodiac.astrology.predict.bean.DetailBean;

import io.d.e.d_2;

/**
 * Forwards each emitted value to the view; a value that is not a DetailBean fails the cast.
 */
final class ContentConsumer implements d_2 {


    private final RelationshipContract.View2 view;

    private ContentConsumer(RelationshipContract.View2 view) {
        this.view = view;
    }

    static d_2 create(RelationshipContract.View2 view) {
        return new ContentConsumer(view);
    }

    @Override
    public void a(Object o) {
        view.startChildFragment((DetailBean) o);
    }
}
