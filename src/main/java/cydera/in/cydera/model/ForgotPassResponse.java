package cydera.in.cydera.model;

/**
 * Reply of api/forgot; the message is shown whether or not the error flag is set.
 */
public class ForgotPassResponse extends WebResponse<Object> {
}
