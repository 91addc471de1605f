// Stand-in for the old Kawa API, written from what tv2 calls: the dispatch table behind a
// module's ModuleMethods. A subclass answers matchK and applyK for its selectors.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** The code a matchK returns when it refuses a call outright. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw unknown(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw unknown(proc);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw unknown(proc);
    }

    public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
        throw unknown(proc);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw unknown(proc);
    }

    /** For procedures that take any number of arguments. */
    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        // Kawa's applyN forwards to apply0 through apply4 by argument count and otherwise throws
        // WrongArguments; this one always throws.
        throw unknown(proc);
    }

    private static IllegalStateException unknown(ModuleMethod proc) {
        return new IllegalStateException("no method for selector " + proc.selector + " (" + proc + ")");
    }

    /** Puts the saved consumer back, then rethrows what the module body threw, if anything. */
    public static void runCleanup(CallContext ctx, Throwable error, Consumer saved) {
        ctx.consumer = saved;
        if (error != null) {
            // Kawa's wraps checked errors in WrappedException and, when there is no error, first
            // runs ctx.runUntilDone.
            ModuleBody.<RuntimeException>sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
