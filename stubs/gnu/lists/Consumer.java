// Stand-in for the old Kawa API, written from what tv2 calls: where results are written.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
