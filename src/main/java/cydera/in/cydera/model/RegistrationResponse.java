package cydera.in.cydera.model;

/**
 * Reply of auth/signup; only the error flag and the message are read.
 */
public class RegistrationResponse extends WebResponse<Object> {
}
