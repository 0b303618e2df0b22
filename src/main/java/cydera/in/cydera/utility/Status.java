/*
 * The three states an operation can report: success, error or loading.
 */
package cydera.in.cydera.utility;

public enum Status {
    SUCCESS, ERROR, LOADING
}
