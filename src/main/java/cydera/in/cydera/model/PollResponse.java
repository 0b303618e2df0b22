package cydera.in.cydera.model;

import java.util.ArrayList;

/**
 * Reply of get-polls and submit-polls. After a vote the voted poll comes first in "data".
 */
public class PollResponse extends WebResponse<ArrayList<Poll>> {
}
