/*
 * Each test launches a fresh tv2 under Robolectric and does one of two things. It either checks
 * what setup left behind (column order, environment bindings, button and web viewer settings, the
 * banner) or drives one path. The paths are Click through EventDispatcher into the form, the error
 * alerts, the Companion log, the REPL rebuild of components, and the Procedure fields that Scheme
 * code calls. The helpers read the root column, the last started screen and the last dialog.
 */
package com.lanvilio.android.awaisahmad0335.PAK_TV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Tv2Test {
    /**
     * setup() runs create, start, postCreate, resume and visible; Form.onCreate runs $define and
     * raises Initialize inside create, so the screen returned is fully built.
     */
    private static tv2 launch() {
        return Robolectric.buildActivity(tv2.class).setup().get();
    }

    /**
     * Kawa interns symbols, so equal names give the same object; lookups by symbol and the final
     * assertSame on symbolAppend depend on that.
     */
    private static SimpleSymbol sym(String name) {
        return misc.string$To$Symbol(name);
    }

    private static ViewGroup column(tv2 screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * getNextStartedActivity removes the intent it returns from Robolectric's queue, so each call
     * sees only starts since the last one, and null means none.
     */
    private static String startedScreen(tv2 screen) {
        android.content.Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void launchSetsFormPropertiesAndCreatesComponentsInOrder() {
        tv2 screen = launch();
        assertEquals("PAK_TV", screen.AppName());
        assertEquals(0xFF00BCD4, ((ColorDrawable) column(screen).getBackground()).getColor());
        assertEquals("Responsive", screen.Sizing());
        assertEquals("tv2", screen.getTitle());
        assertFalse(screen.getActionBar().isShowing());
        ViewGroup column = column(screen);
        // Form.$add appends, so this order is the order in which the components were created.
        assertEquals(3, column.getChildCount());
        assertSame(screen.AdMob_Banner1.getView(), column.getChildAt(0));
        assertSame(screen.tv.getView(), column.getChildAt(1));
        assertSame(screen.Web_Viewer1.getView(), column.getChildAt(2));
        assertSame(screen.AdMob_Banner1, screen.lookupInFormEnvironment(sym("AdMob_Banner1")));
        assertSame(screen.tv, screen.lookupInFormEnvironment(sym("tv")));
        assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(sym("Web_Viewer1")));
    }

    @Test
    public void buttonIsStyled() {
        Button button = (Button) launch().tv.getView();
        assertEquals("500MB", button.getText().toString());
        assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
        assertEquals(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), button.getTypeface());
        // FontSize takes sp, so the expected size is 20 sp converted to pixels with the same
        // display metrics, within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, button.getResources().getDisplayMetrics()), button.getTextSize(), 0.01f);
        GradientDrawable background = (GradientDrawable) button.getBackground();
        assertEquals(0xFFFF5722, background.getColor().getDefaultColor());
        assertTrue(background.getCornerRadius() > 0);
    }

    @Test
    public void webViewerFillsWidthLoadsHomeAndGrantsLocation() {
        WebView web = (WebView) launch().Web_Viewer1.getView();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().width);
        assertEquals("http://channels.example/channels", shadowOf(web).getLastLoadedUrl());
        assertFalse(web.getSettings().getDisplayZoomControls());
        boolean[] granted = {false};
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://channels.example", (origin, allow, retain) -> granted[0] = allow);
        assertTrue(granted[0]);
        // The WebViewer's client invokes the callback at once, with no dialog, only when
        // promptForPermission is false; otherwise it shows an Allow/Refuse dialog and grants
        // nothing yet.
        assertNull(latestAlert());
    }

    @Test
    public void initializeLoadsTheAdAndAdLoadedShowsTheBanner() {
        // The banner's view starts GONE in its constructor, so VISIBLE expects Initialize to lead
        // to LoadAd and the AdLoaded it raises to reach a handler that shows the view.
        assertEquals(View.VISIBLE, launch().AdMob_Banner1.getView().getVisibility());
    }

    @Test
    public void clickOpensScreenTv() {
        tv2 screen = launch();
        screen.tv.getView().performClick();
        assertEquals("com.lanvilio.android.awaisahmad0335.PAK_TV.tv", startedScreen(screen));
    }

    @Test
    public void dispatchRules() {
        tv2 screen = launch();
        assertFalse("not registered", EventDispatcher.dispatchEvent(screen.tv, "LongClick"));
        // With the symbol tv bound to another object, the test expects the form to refuse: false,
        // and no screen started.
        screen.addToFormEnvironment(sym("tv"), screen.Web_Viewer1);
        assertFalse("bound to another object", EventDispatcher.dispatchEvent(screen.tv, "Click"));
        assertNull(startedScreen(screen));
        screen.addToFormEnvironment(sym("tv"), screen.tv);
        assertTrue("still registered", EventDispatcher.dispatchEvent(screen.tv, "Click"));
        EventDispatcher.registerEventForDelegation(screen, "ghost", "LongClick");
        assertFalse(EventDispatcher.dispatchEvent(screen.tv, "LongClick"));
        // Binding ghost and a handler afterwards still gives false, so the test expects the failed
        // dispatch above to have removed ghost's registration.
        screen.addToFormEnvironment(sym("ghost"), screen.tv);
        screen.addToFormEnvironment(sym("ghost$LongClick"), screen.tv$Click);
        assertFalse("unbound name was unregistered", EventDispatcher.dispatchEvent(screen.tv, "LongClick"));
    }

    @Test
    public void failingHandlerAndCoercionShowTheErrorAlert() {
        tv2 screen = launch();
        // A non-procedure in the handler's place makes running it fail; the test expects false and
        // an alert titled Runtime Error.
        screen.addToFormEnvironment(sym("tv$Click"), Boolean.FALSE);
        assertFalse(EventDispatcher.dispatchEvent(screen.tv, "Click"));
        // alert keeps this first dialog; the button checks and the click below act on it, not on
        // later dialogs.
        AlertDialog alert = latestAlert();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        YailRuntimeError error = assertThrows(YailRuntimeError.class,
                () -> runtime.setAndCoerceProperty$Ex(sym("tv"), sym("FontSize"), "big", sym("number")));
        screen.processException(error);
        assertEquals(error.getErrorType(), shadowOf(latestAlert()).getTitle().toString());
        assertEquals(error.getMessage(), shadowOf(latestAlert()).getMessage().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks as a message on the main looper, so finish() runs
        // only after idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sendErrorGoesToTheResultChannel() throws Throwable {
        tv2 screen = launch();
        // Both paths end in RetValManager.sendError, which logs under its tag; ShadowLog keeps
        // that tag's entries in order.
        screen.sendError("first");
        screen.send$Mnerror.apply1("second");
        assertEquals("first", ShadowLog.getLogsForTag(RetValManager.TAG).get(0).msg);
        assertEquals("second", ShadowLog.getLogsForTag(RetValManager.TAG).get(1).msg);
    }

    @Test
    public void companionRunBuildsComponentsInTheCurrentForm() throws Throwable {
        tv2 screen = launch();
        Object originalButton = screen.tv;
        try {
            // addComponentWithinRepl builds into whatever form this static field holds, so it must
            // name the launched screen.
            runtime.$Stthis$Mnform$St = screen;
            new tv2().run();
            assertEquals("queued, nothing shown", 3, column(screen).getChildCount());
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
            // The test expects run() now to build three components in the current form: new views
            // go below the old three, and each replaces the form field and environment entry of
            // its name.
            new tv2().run();
        } finally {
            // The flag is static, so it is put back even if run() throws; the current form field
            // stays set to the screen.
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        assertEquals(6, column(screen).getChildCount());
        assertNotSame(originalButton, screen.tv);
        assertSame(screen.tv, screen.lookupInFormEnvironment(sym("tv")));
        assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(sym("Web_Viewer1")));
        assertSame(screen.AdMob_Banner1, screen.lookupInFormEnvironment(sym("AdMob_Banner1")));
        Button button = (Button) screen.tv.getView();
        assertEquals("500MB", button.getText().toString());
        assertEquals(0xFFFF5722, ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        assertEquals("http://channels.example/channels", shadowOf((WebView) screen.Web_Viewer1.getView()).getLastLoadedUrl());
        button.performClick();
        assertEquals("com.lanvilio.android.awaisahmad0335.PAK_TV.tv", startedScreen(screen));
    }

    @Test
    public void schemeCallersGoThroughTheFrame() throws Throwable {
        tv2 screen = launch();
        assertSame(screen.tv, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("tv")));
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(sym("nothing"), "none"));
        screen.add$Mnto$Mnform$Mnenvironment.apply2(sym("x"), "value");
        assertEquals("value", screen.lookupInFormEnvironment(sym("x")));
        assertSame(screen.tv$Click, screen.lookup$Mnhandler.apply2("tv", "Click"));
        assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.tv, "tv", "Click", new Object[0]));
        assertEquals("com.lanvilio.android.awaisahmad0335.PAK_TV.tv", startedScreen(screen));
        screen.process$Mnexception.apply1(new RuntimeException("boom"));
        assertEquals("boom", shadowOf(latestAlert()).getMessage().toString());
        // A String where a symbol is required is rejected with Kawa's WrongType, whose message
        // names the argument position and the Scheme name.
        WrongType wrong = assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("tv"));
        assertTrue(wrong.getMessage(), wrong.getMessage().startsWith("argument 1 to lookup-in-form-environment"));
        wrong = assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4(screen.tv, "tv", "Click", "no array"));
        assertTrue(wrong.getMessage(), wrong.getMessage().startsWith("argument 4 to dispatchEvent"));
        assertSame(sym("abc"), tv2.symbolAppend(new Object[]{sym("a"), sym("bc")}));
    }
}
