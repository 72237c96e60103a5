/*
 * Maps a feature source id to a fixed analytics event name for each photo, edit, scan and
 * local-detect step, and hands that name to the shared event sink. Every method is a switch with
 * no default, so an id a method does not list logs nothing. Each method covers its own subset of
 * ids, so a screen that reaches one step may log nothing at the next. The strings are the event
 * names recorded; renaming one starts a new event rather than continuing the old one.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;


/**
 * Logs page events by feature source.
 *
 * Source ids: 0 aging, 1 baby (local detect), 5 daily face, 6 gender,
 * 7 exotic, 8 baby (you), 9 baby (partner), 10 young.
 */
public class EventTracker {
    /**
     * Covers ids 5, 0, 6, 7, 8, 9 and 10. Id 1 is not handled and logs nothing.
     */
    public static void logPhotoPageShow(int from) {
        switch (from) {
            case 5:
                EventLogger.logEvent("dailyface_photopage_show");
                break;
            case 0:
                EventLogger.logEvent("aging_photopage_show");
                break;
            case 6:
                EventLogger.logEvent("gender_photopage_show");
                break;
            case 7:
                EventLogger.logEvent("exotic_photopage_show");
                break;
            case 8:
                EventLogger.logEvent("baby_youphotopage_show");
                break;
            case 9:
                EventLogger.logEvent("baby_partnerphotopage_show");
                break;
            case 10:
                EventLogger.logEvent("young_photopage_show");
                break;
        }
    }

    /**
     * Same ids as the page-show event, but the names differ in shape: 5, 8 and 9 end in
     * "button_click", while the others end in "photobutton_click".
     */
    public static void logPhotoPageButtonClick(int from) {
        switch (from) {
            case 5:
                EventLogger.logEvent("dailyface_photopage_button_click");
                break;
            case 0:
                EventLogger.logEvent("aging_photopage_photobutton_click");
                break;
            case 6:
                EventLogger.logEvent("gender_photopage_photobutton_click");
                break;
            case 7:
                EventLogger.logEvent("exotic_photopage_photobutton_click");
                break;
            case 8:
                EventLogger.logEvent("baby_youphotopage_button_click");
                break;
            case 9:
                EventLogger.logEvent("baby_partnerphotopage_button_click");
                break;
            case 10:
                EventLogger.logEvent("young_photopage_photobutton_click");
                break;
        }
    }

    /**
     * For ids 5, 8 and 9, the gallery tap is logged under a "photo_click" name. The other ids use
     * "gallerybutton_click", so reports must join both shapes.
     */
    public static void logPhotoPageGalleryClick(int from) {
        switch (from) {
            case 5:
                EventLogger.logEvent("dailyface_photopage_photo_click");
                break;
            case 0:
                EventLogger.logEvent("aging_photopage_gallerybutton_click");
                break;
            case 6:
                EventLogger.logEvent("gender_photopage_gallerybutton_click");
                break;
            case 7:
                EventLogger.logEvent("exotic_photopage_gallerybutton_click");
                break;
            case 8:
                EventLogger.logEvent("baby_youphotopage_photo_click");
                break;
            case 9:
                EventLogger.logEvent("baby_partnerphotopage_photo_click");
                break;
            case 10:
                EventLogger.logEvent("young_photopage_gallerybutton_click");
                break;
        }
    }

    /**
     * Only ids 0, 6, 7 and 10 are handled. The daily face and both baby sources (5, 8, 9) record
     * no edit-page show, even though their back clicks are logged.
     */
    public static void logPhotoEditPageShow(int from) {
        switch (from) {
            case 0:
                EventLogger.logEvent("aging_photoeditpage_show");
                break;
            case 6:
                EventLogger.logEvent("gender_photoeditpage_show");
                break;
            case 7:
                EventLogger.logEvent("exotic_photoeditpage_show");
                break;
            case 10:
                EventLogger.logEvent("young_photoeditpage_show");
                break;
        }
    }

    /**
     * Handles the full photo-page set, 5, 0, 6, 7, 8, 9 and 10. Ids 5, 8 and 9 use a
     * "backbutton_click" name; the others use "backtophotobutton_click".
     */
    public static void logPhotoEditBackClick(int from) {
        switch (from) {
            case 5:
                EventLogger.logEvent("dailyface_photoedit_backbutton_click");
                break;
            case 0:
                EventLogger.logEvent("aging_photoeditpage_backtophotobutton_click");
                break;
            case 6:
                EventLogger.logEvent("gender_photoeditpage_backtophotobutton_click");
                break;
            case 7:
                EventLogger.logEvent("exotic_photoeditpage_backtophotobutton_click");
                break;
            case 8:
                EventLogger.logEvent("baby_youphotoedit_backbutton_click");
                break;
            case 9:
                EventLogger.logEvent("baby_partnerphotoedit_backbutton_click");
                break;
            case 10:
                EventLogger.logEvent("young_photoeditpage_backtophotobutton_click");
                break;
        }
    }

    /**
     * Handles 5, 0, 6, 7 and 10. The baby sources 8 and 9 log no OK click, although their back
     * click is logged.
     */
    public static void logPhotoEditOkClick(int from) {
        switch (from) {
            case 5:
                EventLogger.logEvent("dailyface_photoedit_button_click");
                break;
            case 0:
                EventLogger.logEvent("aging_photoeditpage_okbutton_click");
                break;
            case 6:
                EventLogger.logEvent("gender_photoeditpage_okbutton_click");
                break;
            case 7:
                EventLogger.logEvent("exotic_photoeditpage_okbutton_click");
                break;
            case 10:
                EventLogger.logEvent("young_photoeditpage_okbutton_click");
                break;
        }
    }

    /**
     * Scan-page shows are logged for 5, 0, 6, 7 and 10. The baby sources have no scan event here.
     */
    public static void logScanPageShow(int from) {
        switch (from) {
            case 5:
                EventLogger.logEvent("dailyface_scanpage_show");
                break;
            case 0:
                EventLogger.logEvent("aging_scanpage_show");
                break;
            case 6:
                EventLogger.logEvent("gender_scanpage_show");
                break;
            case 7:
                EventLogger.logEvent("exotic_scanpage_show");
                break;
            case 10:
                EventLogger.logEvent("young_scanpage_show");
                break;
        }
    }

    /**
     * Only ids 5 and 0 log a scan success; id 5's name ends in "success", id 0's in
     * "successpage_show". Gender, exotic and young scans record no success event.
     */
    public static void logScanSuccess(int from) {
        switch (from) {
            case 5:
                EventLogger.logEvent("dailyface_scanpage_success");
                break;
            case 0:
                EventLogger.logEvent("aging_scansuccesspage_show");
                break;
        }
    }

    /**
     * The four scan-dialog methods share the id set 0, 6, 7 and 10. The daily face source (5) logs
     * its scan-page show but none of these dialogs.
     */
    public static void logScanNoNetworkDialogShow(int from) {
        switch (from) {
            case 0:
                EventLogger.logEvent("aging_scanpage_nonetworkdialog_show");
                break;
            case 6:
                EventLogger.logEvent("gender_scanpage_nonetworkdialog_show");
                break;
            case 7:
                EventLogger.logEvent("exotic_scanpage_nonetworkdialog_show");
                break;
            case 10:
                EventLogger.logEvent("young_scanpage_nonetworkdialog_show");
                break;
        }
    }

    /**
     * Same ids as the no-network dialog. Each id here pairs with the matching scan-page show to
     * give an error rate per source.
     */
    public static void logScanErrorDialogShow(int from) {
        switch (from) {
            case 0:
                EventLogger.logEvent("aging_scanpage_errordialog_show");
                break;
            case 6:
                EventLogger.logEvent("gender_scanpage_errordialog_show");
                break;
            case 7:
                EventLogger.logEvent("exotic_scanpage_errordialog_show");
                break;
            case 10:
                EventLogger.logEvent("young_scanpage_errordialog_show");
                break;
        }
    }

    /**
     * Logged when the quit reminder opens. Confirm clicks are logged separately below, so the two
     * counts give how often users stayed.
     */
    public static void logScanQuitDialogShow(int from) {
        switch (from) {
            case 0:
                EventLogger.logEvent("aging_scanpage_quitreminddialog_show");
                break;
            case 6:
                EventLogger.logEvent("gender_scanpage_quitreminddialog_show");
                break;
            case 7:
                EventLogger.logEvent("exotic_scanpage_quitreminddialog_show");
                break;
            case 10:
                EventLogger.logEvent("young_scanpage_quitreminddialog_show");
                break;
        }
    }

    /**
     * Same ids as the quit-reminder show, so each confirm can be set against its own dialog count.
     */
    public static void logScanQuitConfirmClick(int from) {
        switch (from) {
            case 0:
                EventLogger.logEvent("aging_scanpage_quitreminddialog_confirmbutton_click");
                break;
            case 6:
                EventLogger.logEvent("gender_scanpage_quitreminddialog_confirmbutton_click");
                break;
            case 7:
                EventLogger.logEvent("exotic_scanpage_quitreminddialog_confirmbutton_click");
                break;
            case 10:
                EventLogger.logEvent("young_scanpage_quitreminddialog_confirmbutton_click");
                break;
        }
    }

    /**
     * The local-detect pair are the only methods that handle id 1, and neither handles 5, 8 or 9.
     */
    public static void logLocalDetectFail(int from) {
        switch (from) {
            case 0:
                EventLogger.logEvent("aging_localdetect_fail");
                break;
            case 6:
                EventLogger.logEvent("gender_localdetect_fail");
                break;
            case 7:
                EventLogger.logEvent("exotic_localdetect_fail");
                break;
            case 1:
                EventLogger.logEvent("baby_localdetect_fail");
                break;
            case 10:
                EventLogger.logEvent("young_localdetect_fail");
                break;
        }
    }

    /**
     * Uses exactly the same ids as the fail event, so pass and fail counts add up to all local
     * detections per source.
     */
    public static void logLocalDetectPass(int from) {
        switch (from) {
            case 0:
                EventLogger.logEvent("aging_localdetect_pass");
                break;
            case 6:
                EventLogger.logEvent("gender_localdetect_pass");
                break;
            case 7:
                EventLogger.logEvent("exotic_localdetect_pass");
                break;
            case 1:
                EventLogger.logEvent("baby_localdetect_pass");
                break;
            case 10:
                EventLogger.logEvent("young_localdetect_pass");
                break;
        }
    }

    /** The event sinks of base.common.util.EventTracker, named EventLogger here. */
    private static class EventLogger extends free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker {
    }
}
