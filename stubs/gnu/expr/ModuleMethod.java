// Stand-in for the old Kawa API, written from what tv2 calls: a procedure whose calls go to its
// module's matchK (to check the arguments) and then applyK, by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
    /** A match code of this kind names, in its low bits, the argument that has the wrong type. */
    private static final int BAD_TYPE = 0xfff40000;

    public final ModuleBody module;
    public final int selector;
    private final Object name;
    /** (max << 12) | min, the counts of arguments taken; a negative max takes any number. */
    private final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    @Override
    public Object apply0() throws Throwable {
        check(module.match0(this, CallContext.getInstance()));
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object arg1) throws Throwable {
        check(module.match1(this, arg1, CallContext.getInstance()), arg1);
        return module.apply1(this, arg1);
    }

    @Override
    public Object apply2(Object arg1, Object arg2) throws Throwable {
        check(module.match2(this, arg1, arg2, CallContext.getInstance()), arg1, arg2);
        return module.apply2(this, arg1, arg2);
    }

    @Override
    public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
        check(module.match3(this, arg1, arg2, arg3, CallContext.getInstance()), arg1, arg2, arg3);
        return module.apply3(this, arg1, arg2, arg3);
    }

    @Override
    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        check(module.match4(this, arg1, arg2, arg3, arg4, CallContext.getInstance()), arg1, arg2, arg3, arg4);
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        int min = numArgs & 0xfff;
        int max = numArgs >> 12;
        if (max < 0) {
            return module.applyN(this, args);
        }
        if (args.length < min || args.length > max) {
            return super.applyN(args);
        }
        switch (args.length) {
            case 0:
                return apply0();
            case 1:
                return apply1(args[0]);
            case 2:
                return apply2(args[0], args[1]);
            case 3:
                return apply3(args[0], args[1], args[2]);
            default:
                return apply4(args[0], args[1], args[2], args[3]);
        }
    }

    private void check(int code, Object... args) {
        if (code >= 0) {
            return;
        }
        if ((code & 0xffff0000) == BAD_TYPE) {
            int argument = code & 0xffff;
            throw new WrongType(null, toString(), argument, args[argument - 1]);
        }
        // Any other negative code throws IllegalArgumentException in this stub, where Kawa throws
        // WrongArguments for a wrong number of arguments.
        throw new IllegalArgumentException("wrong number or kind of arguments to " + this);
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
