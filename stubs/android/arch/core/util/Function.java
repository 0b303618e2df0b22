// Stand-in for android.arch.core.util.Function (android.arch.core:common 1.1.x, not served here;
// common 1.0.0 is served but lacks it). livedata 1.1.0's Transformations calls it.
package android.arch.core.util;

/**
 * Turns an input into an output.
 */
public interface Function<I, O> {
    O apply(I input);
}
