// Stand-in for the preview seek bar library's preview view interface (obfuscated b.a.a.a.k): scrub listeners and the preview loader.
package b.a.a.a;

/**
 * A time bar that reports scrubs to its listeners.
 */
public interface k {

    /** Adds a listener for the scrubs of this time bar. */
    void a(a_2 listener);

    /** Told where a scrub started, moved and stopped, in milliseconds. */
    interface a_2 {
        /** The scrub stopped at position. */
        void a(k timeBar, int position);

        /** The scrub moved to position. */
        void a(k timeBar, int position, boolean fromUser);

        /** The scrub started at position. */
        void b(k timeBar, int position);
    }

    /** Loads the preview for a position while the user scrubs. */
    interface b_2 {
        void a(long position);
    }
}
