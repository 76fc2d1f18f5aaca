package cn.cyrero.payboapp;

/**
 * Ids of the binding variables of this module, the same ids and names as
 * DataBinderMapperImpl.InnerBrLookup. Id 0 stands for "every property".
 */
public class BR {
  public static final int _all = 0;

  public static final int anchorOrdDetail = 1;

  public static final int anchorOrderListBeanData = 2;

  public static final int companyAppointOrdDetail = 3;

  public static final int companyOrdDetail = 4;

  public static final int companyOrderBean = 5;

  public static final int itemDialogBean = 6;

  public static final int payMethodBean = 7;

  public static final int picVideoSelectBean = 8;

  public static final int refundPageBean = 9;
}
