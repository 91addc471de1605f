// Stand-in for the Scheme runtime of compiled blocks programs, written from what tv2 calls: the
// current form, property setting and method calls with coercion to the blocks' types (text,
// number, boolean), primitives, and the Companion (REPL) helpers.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import java.util.List;
import kawa.standard.Scheme;

public class runtime implements Runnable {
    /** Boolean.FALSE in the app; the Companion sets anything else, and makes its form current. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The form whose environment names the components that the blocks refer to. */
    public static Object $Stthis$Mnform$St;

    /** (open-another-screen name): asks Android to start the screen of that name. */
    public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            if (args.length != 1) {
                return super.applyN(args);
            }
            Form form = (Form) $Stthis$Mnform$St;
            Intent intent = new Intent();
            // Starts the screen's activity directly; the App Inventor runtime switches screens
            // through Form.switchForm.
            intent.setClassName(form, form.getClass().getPackage().getName() + "." + args[0]);
            form.startActivity(intent);
            return Values.empty;
        }
    };

    /** The module body: its state is static and set when the class loads. */
    @Override
    public void run() {
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** Makes the form Android is showing the current form. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        Procedure setter = (Procedure) GetNamedPart.getNamedPart.apply2(lookupInCurrentForm(component), property);
        return setter.apply1(coerce(value, type));
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        Procedure call = (Procedure) GetNamedPart.getNamedPart.apply2(lookupInCurrentForm(component), method);
        return call.applyN(coerceAll(args, types));
    }

    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object blockName) throws Throwable {
        return ((Procedure) primitive).applyN(coerceAll(args, types));
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        currentFormEnvironment().put(name, value);
    }

    /**
     * Builds a component in the current form from its class name, with its container as argument,
     * keeps it in the form's field of that name (where the form has one) and environment, then
     * applies its property thunk.
     */
    public static Object addComponentWithinRepl(Object container, Object className, Object name, Object propertiesThunk) throws Throwable {
        Object component = Invoke.make.apply2(className, lookupInCurrentForm(container));
        try {
            SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
        } catch (NoSuchFieldException e) {
            // This form has no field for it: the environment alone holds it.
        }
        addToCurrentFormEnvironment((Symbol) name, component);
        Scheme.applyToArgs.apply1(propertiesThunk);
        return component;
    }

    private static Environment currentFormEnvironment() throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
    }

    private static Object lookupInCurrentForm(Object component) throws Throwable {
        return component instanceof Component ? component : currentFormEnvironment().get((Symbol) component);
    }

    private static Object[] coerceAll(Object args, Object types) {
        List<Object> coerced = new ArrayList<>();
        for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            coerced.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar()));
        }
        return coerced.toArray();
    }

    /**
     * Only values already of the type pass here; the App Inventor runtime also converts, such as
     * the text 5 to a number or a number to text, before reporting a failure.
     */
    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "text":
                if (value instanceof CharSequence) {
                    return value.toString();
                }
                break;
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                break;
        }
        throw new YailRuntimeError("The value " + value + " is not of the type " + type + ".", "Coercion failure");
    }
}
