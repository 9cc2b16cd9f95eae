/*
 * Pair of untyped values exposed read-only through getFirst and getSecond.
 */
package rxcache;

public class ObjectPair  {


    private Object first;
    private Object second;

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

}
