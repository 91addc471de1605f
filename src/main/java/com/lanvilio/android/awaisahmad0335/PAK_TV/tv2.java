/*
 * Builds and runs one App Inventor screen from property setters and event handlers for its banner,
 * button and web viewer. The CallContext run creates two Kawa environments and then, for the form
 * and each component, either applies settings at once in the REPL branch or fills queues of
 * events, components and deferred thunks. $define calls that setup, binds the form, registers the
 * queued events, creates the components in queue order, applies their properties and calls their
 * Initialize. At event time dispatchEvent finds the handler in the form environment by component
 * and event name and applies it. The tv2$frame built in the constructor routes every ModuleMethod
 * back to these methods.
 */
package com.lanvilio.android.awaisahmad0335.PAK_TV;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The compiled App Inventor screen "tv2": an AdMob banner, a button that opens the screen "tv"
 * and a web viewer.
 */
public class tv2 extends Form implements Runnable {
    /**
     * Static thunks wrapping the static setters or returnNull; each constructor call replaces them
     * with ModuleMethods on its own frame, and run and $define read whichever set was created
     * last.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod formPropertiesThunk = null;
    static ModuleMethod adMobBannerThunk = null;
    static ModuleMethod adMobBannerCompileThunk = null;
    static ModuleMethod tvThunk = null;
    static ModuleMethod tvCompileThunk = null;
    static ModuleMethod webViewerThunk = null;
    static ModuleMethod webViewerCompileThunk = null;
    static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
    static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
    static final SimpleSymbol SEND_ERROR_SYMBOL;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
    static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
    static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
    /**
     * Maps symbols to the form itself, each created component and each event handler;
     * dispatchEvent and the component passes in $define look names up here. run replaces it with a
     * fresh environment each time it runs.
     */
    public Environment form$Mnenvironment;
    /**
     * Holds global variable values under their symbols; in this screen run queues no globals, so
     * $define binds only the null-value symbol here.
     */
    public Environment global$Mnvar$Mnenvironment;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    /**
     * The four queues start empty in run and grow by consing at the front, so each holds its
     * entries newest first until $define walks them.
     */
    public LList events$Mnto$Mnregister;
    public LList components$Mnto$Mncreate;
    public LList global$Mnvars$Mnto$Mncreate;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Holds this instance once $define has finished calling run, whether or not run threw; run
     * resets it to null, so it is null while setup is in progress.
     */
    public static tv2 tv2;
    public Symbol form$Mnname$Mnsymbol;
    public Boolean $Stdebug$Mnform$St;
    static final FString WEB_VIEWER_COMPILE_CLASS_NAME;
    static final SimpleSymbol ZOOM_DISPLAY;
    static final SimpleSymbol PROMPT_FOR_PERMISSION;
    static final SimpleSymbol HOME_URL;
    static final IntNum WIDTH_VALUE;
    static final SimpleSymbol WIDTH;
    public WebViewer Web_Viewer1;
    static final SimpleSymbol WEB_VIEWER_SYMBOL;
    static final FString WEB_VIEWER_CLASS_NAME;
    static final SimpleSymbol CLICK;
    public final ModuleMethod tv$Click;
    static final SimpleSymbol TV_CLICK_HANDLER_SYMBOL;
    static final SimpleSymbol TEXT_TYPE;
    static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
    static final FString BUTTON_COMPILE_CLASS_NAME;
    static final IntNum TEXT_COLOR_VALUE;
    static final SimpleSymbol TEXT_COLOR;
    static final SimpleSymbol TEXT;
    static final SimpleSymbol SHAPE;
    static final IntNum ONE;
    static final SimpleSymbol FONT_TYPEFACE;
    static final IntNum FONT_SIZE_VALUE;
    static final SimpleSymbol FONT_SIZE;
    static final SimpleSymbol FONT_ITALIC;
    static final SimpleSymbol FONT_BOLD;
    static final IntNum TV_BACKGROUND_COLOR_VALUE;
    static final SimpleSymbol TV;
    public Button tv;
    static final FString BUTTON_CLASS_NAME;
    static final SimpleSymbol AD_LOADED;
    public final ModuleMethod AdMob_Banner1$AdLoaded;
    static final SimpleSymbol AD_LOADED_HANDLER_SYMBOL;
    static final SimpleSymbol VISIBLE;
    static final FString ADMOB_COMPILE_CLASS_NAME;
    static final SimpleSymbol TEST_MODE;
    static final SimpleSymbol AD_UNIT_ID;
    static final FString ADMOB_CLASS_NAME;
    static final SimpleSymbol INITIALIZE;
    public final ModuleMethod tv2$Initialize;
    static final SimpleSymbol TV2_INITIALIZE_SYMBOL;
    static final SimpleSymbol LOAD_AD;
    public ThunkableAdMobBanner AdMob_Banner1;
    static final SimpleSymbol AD_MOB_BANNER;
    static final SimpleSymbol BOOLEAN_TYPE;
    static final SimpleSymbol TITLE_VISIBLE;
    static final SimpleSymbol TITLE;
    static final SimpleSymbol SIZING;
    static final SimpleSymbol NUMBER_TYPE;
    static final IntNum BACKGROUND_COLOR_VALUE;
    static final SimpleSymbol BACKGROUND_COLOR;
    static final SimpleSymbol APP_NAME;
    public final ModuleMethod $define;
    static final SimpleSymbol NULL_VALUE_SYMBOL;
    static final SimpleSymbol GET_MESSAGE;
    static final SimpleSymbol FORM_NAME_SYMBOL;

    static {
        // Each SimpleSymbol passes through readResolve, which yields the shared interned symbol
        // for that name, so these constants are the same objects other code gets for those names.
        // Any failure is rethrown unchecked, since a static initializer cannot declare checked
        // exceptions.
        try {
            LOOKUP_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            WEB_VIEWER_COMPILE_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
            ZOOM_DISPLAY = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
            PROMPT_FOR_PERMISSION = (SimpleSymbol) new SimpleSymbol("PromptforPermission").readResolve();
            HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            WIDTH_VALUE = IntNum.make(-2);
            WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            WEB_VIEWER_SYMBOL = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
            CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            TV_CLICK_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("tv$Click").readResolve();
            TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty, "/tmp/1512736083948_0.38607928619951537-0/youngandroidproject/../src/com/lanvilio/android/appbuilder/PAK_TV/tv2.yail", 213065);
            BUTTON_COMPILE_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
            TEXT_COLOR_VALUE = IntNum.make(new int[]{-1, 0});
            TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            SHAPE = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
            ONE = IntNum.make(1);
            FONT_TYPEFACE = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
            FONT_SIZE_VALUE = IntNum.make(20);
            FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            FONT_ITALIC = (SimpleSymbol) new SimpleSymbol("FontItalic").readResolve();
            FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            TV_BACKGROUND_COLOR_VALUE = IntNum.make(new int[]{-43230, 0});
            TV = (SimpleSymbol) new SimpleSymbol("tv").readResolve();
            BUTTON_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
            AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            AD_LOADED_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
            VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            ADMOB_COMPILE_CLASS_NAME = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
            AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            ADMOB_CLASS_NAME = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            TV2_INITIALIZE_SYMBOL = (SimpleSymbol) new SimpleSymbol("tv2$Initialize").readResolve();
            LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            AD_MOB_BANNER = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            BACKGROUND_COLOR_VALUE = IntNum.make(new int[]{-16728876, 0});
            BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            NULL_VALUE_SYMBOL = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            FORM_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("tv2").readResolve();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Performs the screen setup in a fixed order: the runtime module is required and run before
     * any runtime call, both environments and the four queues are reset, then the form,
     * AdMob_Banner1, tv and Web_Viewer1 are each either applied through the runtime in the REPL
     * branch or queued for $define. runtime.initRuntime runs last, after everything has been
     * applied or queued.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        // require.find returns the loaded runtime module; if it is not a Runnable the failure is
        // reported as WrongType against Runnable.run().
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form symbol, giving "tv2", and the global one
        // appends "-global-vars", giving "tv2-global-vars".
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME_SYMBOL));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME_SYMBOL), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Reset here; $define sets it back to this once run has finished.
        tv2 = null;
        this.form$Mnname$Mnsymbol = FORM_NAME_SYMBOL;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable2;
        try {
            runtimeRunnable2 = (Runnable) runtimeModule2;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
        }
        runtimeRunnable2.run();
        // In the REPL branch (flag anything but Boolean.FALSE) the form properties are set
        // immediately and the last result is written to $result; otherwise formPropertiesThunk is
        // wrapped in a Promise so that $define forces it after the global variables are created
        // but before any component exists.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, APP_NAME, "PAK_TV", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, SIZING, "Responsive", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE, "tv2", TEXT_TYPE);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), $result);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        // dispatchEvent only finds a handler if the name lookupHandler builds from the component
        // and event names equals the symbol bound here, such as tv2$Initialize.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(TV2_INITIALIZE_SYMBOL, this.tv2$Initialize);
        } else {
            addToFormEnvironment(TV2_INITIALIZE_SYMBOL, this.tv2$Initialize);
        }
        // Outside the REPL the (component . event) pair is only queued; $define registers it for
        // delegation after binding the form.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "tv2", "Initialize");
        } else {
            addToEvents(FORM_NAME_SYMBOL, INITIALIZE);
        }
        // The component field starts as null; in the queued path $define later fills it through
        // SlotSet with the object it creates, matching the field by the component's name.
        this.AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME_SYMBOL, ADMOB_CLASS_NAME, AD_MOB_BANNER, adMobBannerThunk), $result);
        } else {
            // A queued descriptor is (container, class name, component name, init thunk); $define
            // creates the component inside the object bound to the container symbol, which here is
            // the form itself.
            addToComponents(FORM_NAME_SYMBOL, ADMOB_COMPILE_CLASS_NAME, AD_MOB_BANNER, adMobBannerCompileThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(AD_LOADED_HANDLER_SYMBOL, this.AdMob_Banner1$AdLoaded);
        } else {
            addToFormEnvironment(AD_LOADED_HANDLER_SYMBOL, this.AdMob_Banner1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
        } else {
            addToEvents(AD_MOB_BANNER, AD_LOADED);
        }
        this.tv = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME_SYMBOL, BUTTON_CLASS_NAME, TV, tvThunk), $result);
        } else {
            addToComponents(FORM_NAME_SYMBOL, BUTTON_COMPILE_CLASS_NAME, TV, tvCompileThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(TV_CLICK_HANDLER_SYMBOL, this.tv$Click);
        } else {
            addToFormEnvironment(TV_CLICK_HANDLER_SYMBOL, this.tv$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "tv", "Click");
        } else {
            addToEvents(TV, CLICK);
        }
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME_SYMBOL, WEB_VIEWER_CLASS_NAME, WEB_VIEWER_SYMBOL, webViewerThunk), $result);
        } else {
            addToComponents(FORM_NAME_SYMBOL, WEB_VIEWER_COMPILE_CLASS_NAME, WEB_VIEWER_SYMBOL, webViewerCompileThunk);
        }
        // Called only after every component, handler and event has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Setter forced from the form-do-after-creation queue in the queued path; it sets the same
     * five form properties that run applies directly in the REPL branch and returns the result of
     * the last one.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, APP_NAME, "PAK_TV", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, SIZING, "Responsive", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE, "tv2", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Initialize handler for the form: like each handler here it calls runtime.setThisForm first,
     * then calls LoadAd on the banner with empty argument and type lists.
     */
    public Object tv2$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(AD_MOB_BANNER, LOAD_AD, LList.Empty, LList.Empty);
    }

    /**
     * This is the REPL-path property thunk. setAdMobBannerCompileProperties is the copy queued for
     * $define, and both must set the same values.
     */
    static Object setAdMobBannerProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER, AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER, TEST_MODE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    static Object setAdMobBannerCompileProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER, AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER, TEST_MODE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Runs when the banner reports AdLoaded and shows it by setting its Visible property to true.
     */
    public Object AdMob_Banner1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER, VISIBLE, Boolean.TRUE, BOOLEAN_TYPE);
    }

    /**
     * This follows the banner pairing: setTvProperties serves the REPL and setTvCompileProperties
     * the queued path. Keep them identical.
     */
    static Object setTvProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(TV, BACKGROUND_COLOR, TV_BACKGROUND_COLOR_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, FONT_ITALIC, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, FONT_SIZE, FONT_SIZE_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, FONT_TYPEFACE, ONE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, SHAPE, ONE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, TEXT, "500MB", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(TV, TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER_TYPE);
    }

    static Object setTvCompileProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(TV, BACKGROUND_COLOR, TV_BACKGROUND_COLOR_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, FONT_ITALIC, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, FONT_SIZE, FONT_SIZE_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, FONT_TYPEFACE, ONE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, SHAPE, ONE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(TV, TEXT, "500MB", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(TV, TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER_TYPE);
    }

    /**
     * Click handler for button "tv", which opens the screen named "tv". The name is passed as a
     * one-element list to match the one-entry type list in OPEN_SCREEN_ARG_TYPES.
     */
    public Object tv$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("tv"), OPEN_SCREEN_ARG_TYPES, "open another screen");
    }

    /**
     * setWebViewerProperties serves the REPL and setWebViewerCompileProperties the queued path, so
     * the two must stay identical.
     */
    static Object setWebViewerProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER_SYMBOL, WIDTH, WIDTH_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER_SYMBOL, HOME_URL, "http://channels.example/channels", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER_SYMBOL, PROMPT_FOR_PERMISSION, Boolean.FALSE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER_SYMBOL, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    static Object setWebViewerCompileProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER_SYMBOL, WIDTH, WIDTH_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER_SYMBOL, HOME_URL, "http://channels.example/channels", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER_SYMBOL, PROMPT_FOR_PERMISSION, Boolean.FALSE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER_SYMBOL, ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    // Logging is disabled for this screen.
    public void androidLogForm(Object message) {
    }

    /**
     * Binds name to value in the form environment, replacing any earlier binding; the log text is
     * passed to androidLogForm, which ignores it, yet Format.formatToString still builds it on
     * every call.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Returns defaultValue when the environment has not been created yet or the name is unbound,
     * so a lookup before run does not throw a NullPointerException.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        boolean bound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
        return bound ? this.form$Mnenvironment.get(name) : defaultValue;
    }

    /**
     * Boolean.FALSE is the not-found value, so a missing handler reaches dispatchEvent as
     * Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this reads the environment with no null check, so it relies
     * on run having created it.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * Prepends a (component . event) pair; $define registers the pairs in this newest-first order
     * without reversing them.
     */
    public void addToEvents(Object component, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * The descriptor order (container, class name, component name, init thunk) is what the car,
     * cadr, caddr and cadddr reads in $define expect. Example: run adds AdMob_Banner1, then tv,
     * then Web_Viewer1, so the list reads Web_Viewer1, tv, AdMob_Banner1 until $define reverses
     * it.
     */
    public void addToComponents(Object container, Object className, Object name, Object init) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, className, name, init), this.components$Mnto$Mncreate);
    }

    /**
     * Each entry is a two-element list (name thunk); $define calls the thunk and binds its result
     * under the name in the global variable environment.
     */
    public void addToGlobalVars(Object name, Object thunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Entries are thunks or promises; $define reverses the list and forces them in the order they
     * were added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's string form to RetValManager; a null error is passed as null rather than
     * as the string "null".
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Gets the message by invoking getMessage on ex through Kawa's named-part lookup, then passes
     * it to RuntimeErrorAlert with the YailRuntimeError's error type, or "Runtime Error" for any
     * other exception, and the text "End Application". Any throwable from these calls is rethrown
     * unchecked.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns true only when a handler ran without throwing. An unbound component name unregisters
     * the event for delegation and returns false; a name bound to a different object returns
     * false; a match applies the handler from lookupHandler to args turned into a list. Example: a
     * Click from the button created as tv finds tv bound to that same Button, looks up the handler
     * run bound under tv$Click and applies it, which opens the screen tv.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSym = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(componentSym)) {
            // The identity check keeps an event from an object that only shares the name from
            // reaching this screen's handler.
            if (lookupInFormEnvironment(componentSym) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                } catch (Throwable e) {
                    androidLogForm(e.getMessage());
                    e.printStackTrace();
                    processException(e);
                    return false;
                }
            }
            return false;
        }
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }

    /**
     * Converts both arguments to strings (null stays null), joins them with
     * EventDispatcher.makeFullEventName and looks the resulting symbol up, so an unbound name
     * yields Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    /**
     * Builds the screen from the queues filled by run, in the order the code needs: run setup,
     * publish this instance and bind the form symbol to it, register queued events, create global
     * variables, force the deferred form thunks, then make three passes over the components in
     * queue order. An Exception from run is shown through processException and setup continues; a
     * YailRuntimeError in the later steps is shown the same way and skips the remaining steps.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception ex) {
                androidLogForm(ex.getMessage());
                processException(ex);
            }
            tv2 = this;
            // The form must be bound under its symbol before the component passes, because each
            // descriptor names tv2 as its container and the creation pass looks the container up
            // here.
            addToFormEnvironment(FORM_NAME_SYMBOL, this);
            Pair eventPair;
            // Each queued pair is registered for delegation with component and event names as
            // strings; in the queued path these are tv/Click, AdMob_Banner1/AdLoaded and
            // tv2/Initialize, newest first.
            for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object eventInfo = eventPair.getCar();
                Object component = lists.car.apply1(eventInfo);
                String componentName = component == null ? null : component.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName, eventName == null ? null : eventName.toString());
            }
            try {
                // The null-value entry is consed on last, so after reversal it is created after
                // any other queued global; in this screen it is the only entry, and returnNull
                // makes its value null.
                addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunk);
                LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                Pair varPair;
                for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
                    try {
                        varPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object varVal = varPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                }
                Pair thunkPair;
                // Forcing the queued Promise runs setFormProperties, so the form's properties are
                // set before any component exists.
                for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    misc.force(thunkPair.getCar());
                }
                // Reversal restores the order of addition, AdMob_Banner1, tv, Web_Viewer1, and the
                // same reversed list drives all three passes below.
                LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
                Pair createPair;
                // Pass one creates every component inside its container through Invoke.make with
                // the class name, stores it in the field of the same name, for example tv, and
                // binds it in the form environment.
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
                    try {
                        createPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = createPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object componentContainer = lookupInFormEnvironment(containerSymbol);
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                Pair initPair;
                // Pass two runs each init thunk that is not Boolean.FALSE, only once all
                // components exist and are bound, because the property setters address components
                // by symbol.
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
                    try {
                        initPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = initPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair initializePair;
                // Pass three reads each component back from its field and hands it to
                // callInitialize, after every component's properties have been set.
                for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError yre) {
                processException(yre);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol; for example the symbols AdMob_Banner1,
     * $ and LoadAd give AdMob_Banner1$LoadAd. Names are collected in reverse by prepending, and
     * reverseInPlace restores argument order before string-append. A non-symbol argument raises
     * WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence charSequence;
        try {
            charSequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(charSequence);
    }

    /**
     * Value thunk for the null-value global; $define binds its null result under *the-null-value*.
     */
    static Object returnNull() {
        return null;
    }

    /**
     * Registers the module, then creates one frame, links it to this instance and builds each
     * ModuleMethod on it with the selector that the frame's switches expect, so a selector changed
     * here must be changed in tv2$frame too. The static thunks are overwritten on each
     * construction.
     */
    public tv2() {
        ModuleInfo.register(this);
        tv2$frame frame = new tv2$frame();
        frame.$main = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM_SYMBOL, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS_SYMBOL, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS_SYMBOL, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR_SYMBOL, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT_SYMBOL, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER_SYMBOL, 8194);
        // ModuleMethods with a null name are the thunks handed by value to the runtime or the
        // queues; the named ones are procedures and handlers also kept as fields.
        nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime1405007902225768653.scm:552");
        this.$define = new ModuleMethod(frame, 16, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
        this.tv2$Initialize = new ModuleMethod(frame, 18, TV2_INITIALIZE_SYMBOL, 0);
        adMobBannerThunk = new ModuleMethod(frame, 19, null, 0);
        adMobBannerCompileThunk = new ModuleMethod(frame, 20, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 21, AD_LOADED_HANDLER_SYMBOL, 0);
        tvThunk = new ModuleMethod(frame, 22, null, 0);
        tvCompileThunk = new ModuleMethod(frame, 23, null, 0);
        this.tv$Click = new ModuleMethod(frame, 24, TV_CLICK_HANDLER_SYMBOL, 0);
        webViewerThunk = new ModuleMethod(frame, 25, null, 0);
        webViewerCompileThunk = new ModuleMethod(frame, 26, null, 0);
    }

    /**
     * Runs setup with the CallContext's consumer swapped for VoidConsumer, so values that
     * run(CallContext) writes to $result in the REPL branch are discarded. Any throwable is caught
     * and handed, together with the saved consumer, to ModuleBody.runCleanup instead of being
     * thrown here.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(instance);
            error = null;
        } catch (Throwable t) {
            error = t;
        }
        ModuleBody.runCleanup(instance, error, consumer);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as RuntimeException at each call site, so a checked throwable passes the
        // compiler's checks, and the declared return type lets callers write throw rethrow(th) to
        // end the branch.
        throw (T) th;
    }
}
