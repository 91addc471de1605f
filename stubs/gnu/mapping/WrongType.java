// Stand-in for the old Kawa API, written from what tv2 calls: an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procname, int argument, Object value) {
        super("argument " + argument + " to " + procname + " has the wrong type: " + value, cause);
    }
}
