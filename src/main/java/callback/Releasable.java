package callback;

/**
 * A piece of work handed to {@link ReleaseHelper#release(Releasable)}, which runs it at once.
 */
public interface Releasable {
    void release();
}
