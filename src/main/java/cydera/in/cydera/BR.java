/*
 * Numeric ids for bindable variable names; InnerBrLookup in DataBinderMapperImpl maps these same
 * numbers back to the names.
 */
package cydera.in.cydera;

public class BR {
  public static final int _all = 0;

  public static final int dashboardVm = 1;

  public static final int data = 4;

  public static final int matchVm = 3;

  public static final int matchlist = 5;

  public static final int polls = 6;

  public static final int pollsvalue = 7;

  public static final int scoreCardVm = 2;
}
