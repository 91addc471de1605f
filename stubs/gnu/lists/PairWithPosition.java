// Stand-in for the old Kawa API, written from what tv2 calls: a pair read from a source file.
// Only the pair is kept; nothing here asks for the position.
package gnu.lists;

public class PairWithPosition extends Pair {
    private PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
        return new PairWithPosition(car, cdr);
    }
}
