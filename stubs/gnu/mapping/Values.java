// Stand-in for the old Kawa API, written from what tv2 calls: multiple (here: no) values.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    public static final Values empty = new Values(new Object[0]);

    private final Object[] values;

    private Values(Object[] values) {
        this.values = values;
    }

    /** Writes each of a Values' items, or a single value, to the consumer. */
    public static void writeValues(Object value, Consumer out) {
        if (value instanceof Values) {
            for (Object item : ((Values) value).values) {
                out.writeObject(item);
            }
        } else {
            out.writeObject(value);
        }
    }
}
