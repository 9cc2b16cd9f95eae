package callback;

/**
 * Calls release on the given Releasable; a null argument throws NullPointerException.
 */
public class ReleaseHelper {

    public void release(Releasable r){


        r.release();
    }
}
