/*
 * Builds the data-binding object for each of this app's 28 layouts. getDataBinder turns a resource
 * layout id into a small local id and checks the root view's tag against the exact
 * "layout/<name>_0" string for that layout. It then creates the matching binding class.
 * getLayoutId does the reverse, turning a tag back into a resource id, and convertBrIdToString
 * turns a numeric binding-variable id into its name; each reads a table in its own nested holder
 * class. The main lookup table is filled in a static block, so it is complete before any method
 * can read it. collectDependencies returns two further mappers from libraries.
 */
package cn.cyrero.payboapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cyrero.payboapp.databinding.ActivityAnchorAppealBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityAnchorAppointOrderDetailBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityAnchorEvaluateBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityAnchorOrderDetailBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityChatBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityCompanyAppealBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityCompanyAppointOrderDetailBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityCompanyEvaluateBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityCompanyOrderBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityCompanyOrderDetailBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityCompanyRefundBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityOrderMessageBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityPayBindingImpl;
import cn.cyrero.payboapp.databinding.ActivityPayResultBindingImpl;
import cn.cyrero.payboapp.databinding.FragmentAnchorOrderPageBindingImpl;
import cn.cyrero.payboapp.databinding.FragmentNewsBindingImpl;
import cn.cyrero.payboapp.databinding.FragmentOrderBindingImpl;
import cn.cyrero.payboapp.databinding.FragmentOrderCateBindingImpl;
import cn.cyrero.payboapp.databinding.ItemAnchorAppointOrder1BindingImpl;
import cn.cyrero.payboapp.databinding.ItemAnchorOrder1BindingImpl;
import cn.cyrero.payboapp.databinding.ItemAnchorOrderBindingImpl;
import cn.cyrero.payboapp.databinding.ItemCompanyAppointOrder1BindingImpl;
import cn.cyrero.payboapp.databinding.ItemCompanyAppointOrderBindingImpl;
import cn.cyrero.payboapp.databinding.ItemCompanyOrderBindingImpl;
import cn.cyrero.payboapp.databinding.ItemDialogTipBindingImpl;
import cn.cyrero.payboapp.databinding.ItemPayBindingImpl;
import cn.cyrero.payboapp.databinding.ItemPicVideoSelectPicBindingImpl;
import cn.cyrero.payboapp.databinding.ItemPicVideoSelectVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields of their own. Every method reads only the static tables declared in
 * this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 28 with no gaps and start at 1 rather than 0, because
   * SparseIntArray.get returns 0 for an absent key. getDataBinder uses that 0 to mean "not one of
   * these layouts". Adding a layout takes four steps: a new constant here, a put in the static
   * block, a case in the switch, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYANCHORAPPEAL = 1;

  private static final int LAYOUT_ACTIVITYANCHORAPPOINTORDERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYANCHOREVALUATE = 3;

  private static final int LAYOUT_ACTIVITYANCHORORDERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCHAT = 5;

  private static final int LAYOUT_ACTIVITYCOMPANYAPPEAL = 6;

  private static final int LAYOUT_ACTIVITYCOMPANYAPPOINTORDERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCOMPANYEVALUATE = 8;

  private static final int LAYOUT_ACTIVITYCOMPANYORDER = 9;

  private static final int LAYOUT_ACTIVITYCOMPANYORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOMPANYREFUND = 11;

  private static final int LAYOUT_ACTIVITYORDERMESSAGE = 12;

  private static final int LAYOUT_ACTIVITYPAY = 13;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 14;

  private static final int LAYOUT_FRAGMENTANCHORORDERPAGE = 15;

  private static final int LAYOUT_FRAGMENTNEWS = 16;

  private static final int LAYOUT_FRAGMENTORDER = 17;

  private static final int LAYOUT_FRAGMENTORDERCATE = 18;

  private static final int LAYOUT_ITEMANCHORAPPOINTORDER1 = 19;

  /**
   * The numbers follow the alphabetical order of the layout names, so item_anchor_order gets 20
   * and item_anchor_order1 gets 21. The code only needs each value to be distinct and above 0.
   */
  private static final int LAYOUT_ITEMANCHORORDER = 20;

  private static final int LAYOUT_ITEMANCHORORDER1 = 21;

  private static final int LAYOUT_ITEMCOMPANYAPPOINTORDER = 22;

  private static final int LAYOUT_ITEMCOMPANYAPPOINTORDER1 = 23;

  private static final int LAYOUT_ITEMCOMPANYORDER = 24;

  private static final int LAYOUT_ITEMDIALOGTIP = 25;

  private static final int LAYOUT_ITEMPAY = 26;

  private static final int LAYOUT_ITEMPICVIDEOSELECTPIC = 27;

  /**
   * 28 is the highest id and also the number of entries put into the table below.
   */
  private static final int LAYOUT_ITEMPICVIDEOSELECTVIDEO = 28;

  /**
   * Maps R.layout resource ids to the local ids above. The initial capacity of 28 equals the
   * number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Runs once when the class is initialised, so both getDataBinder overloads always see the full
    // table. Each key is an R.layout id and each value is the local constant with the matching
    // name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_appeal, LAYOUT_ACTIVITYANCHORAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_appoint_order_detail, LAYOUT_ACTIVITYANCHORAPPOINTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_evaluate, LAYOUT_ACTIVITYANCHOREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_order_detail, LAYOUT_ACTIVITYANCHORORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_appeal, LAYOUT_ACTIVITYCOMPANYAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_appoint_order_detail, LAYOUT_ACTIVITYCOMPANYAPPOINTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_evaluate, LAYOUT_ACTIVITYCOMPANYEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_order, LAYOUT_ACTIVITYCOMPANYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_order_detail, LAYOUT_ACTIVITYCOMPANYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_refund, LAYOUT_ACTIVITYCOMPANYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_message, LAYOUT_ACTIVITYORDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_order_page, LAYOUT_FRAGMENTANCHORORDERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_cate, LAYOUT_FRAGMENTORDERCATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_appoint_order1, LAYOUT_ITEMANCHORAPPOINTORDER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_order, LAYOUT_ITEMANCHORORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_order1, LAYOUT_ITEMANCHORORDER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_appoint_order, LAYOUT_ITEMCOMPANYAPPOINTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_appoint_order1, LAYOUT_ITEMCOMPANYAPPOINTORDER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_order, LAYOUT_ITEMCOMPANYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_tip, LAYOUT_ITEMDIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay, LAYOUT_ITEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_video_select_pic, LAYOUT_ITEMPICVIDEOSELECTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_video_select_video, LAYOUT_ITEMPICVIDEOSELECTVIDEO);
  }

  /**
   * Builds the binding for one inflated root view. It translates layoutId to a local id and throws
   * a RuntimeException if the view's tag is null. The tag must then equal that layout's
   * "layout/<name>_0" string exactly; otherwise it throws IllegalArgumentException naming the
   * layout and the tag it got. For example, R.layout.item_pay maps to 26, and a view tagged
   * "layout/item_pay_0" gets a new ItemPayBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, which is below every local id, so control skips
    // to the final null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view and its tag are only examined once the layout is known to belong here. Views of
    // other layouts may carry any tag, even null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 28 local ids has its own case, and every case either returns or throws. For a
      // known id the method therefore never reaches the null return at its end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANCHORAPPEAL: {
          // equals is called on the literal string, so a tag that is not a String simply fails the
          // match and leads to the IllegalArgumentException below, not a ClassCastException.
          if ("layout/activity_anchor_appeal_0".equals(tag)) {
            return new ActivityAnchorAppealBindingImpl(component, view);
          }
          // The message uses the tag's string form, so a wrong but non-null tag is reported with
          // its actual value.
          throw new IllegalArgumentException("The tag for activity_anchor_appeal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANCHORAPPOINTORDERDETAIL: {
          if ("layout/activity_anchor_appoint_order_detail_0".equals(tag)) {
            return new ActivityAnchorAppointOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor_appoint_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANCHOREVALUATE: {
          if ("layout/activity_anchor_evaluate_0".equals(tag)) {
            return new ActivityAnchorEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANCHORORDERDETAIL: {
          if ("layout/activity_anchor_order_detail_0".equals(tag)) {
            return new ActivityAnchorOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYAPPEAL: {
          if ("layout/activity_company_appeal_0".equals(tag)) {
            return new ActivityCompanyAppealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_appeal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYAPPOINTORDERDETAIL: {
          if ("layout/activity_company_appoint_order_detail_0".equals(tag)) {
            return new ActivityCompanyAppointOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_appoint_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYEVALUATE: {
          if ("layout/activity_company_evaluate_0".equals(tag)) {
            return new ActivityCompanyEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYORDER: {
          if ("layout/activity_company_order_0".equals(tag)) {
            return new ActivityCompanyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYORDERDETAIL: {
          if ("layout/activity_company_order_detail_0".equals(tag)) {
            return new ActivityCompanyOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYREFUND: {
          if ("layout/activity_company_refund_0".equals(tag)) {
            return new ActivityCompanyRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMESSAGE: {
          if ("layout/activity_order_message_0".equals(tag)) {
            return new ActivityOrderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_message is invalid. Received: " + tag);
        }
        // Both pay layouts follow the same rule: activity_pay accepts only
        // "layout/activity_pay_0", and activity_pay_result, id 14, accepts only its own tag.
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANCHORORDERPAGE: {
          if ("layout/fragment_anchor_order_page_0".equals(tag)) {
            return new FragmentAnchorOrderPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anchor_order_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCATE: {
          if ("layout/fragment_order_cate_0".equals(tag)) {
            return new FragmentOrderCateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_cate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORAPPOINTORDER1: {
          if ("layout/item_anchor_appoint_order1_0".equals(tag)) {
            return new ItemAnchorAppointOrder1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_appoint_order1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORORDER: {
          if ("layout/item_anchor_order_0".equals(tag)) {
            return new ItemAnchorOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANCHORORDER1: {
          if ("layout/item_anchor_order1_0".equals(tag)) {
            return new ItemAnchorOrder1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anchor_order1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYAPPOINTORDER: {
          if ("layout/item_company_appoint_order_0".equals(tag)) {
            return new ItemCompanyAppointOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_appoint_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYAPPOINTORDER1: {
          if ("layout/item_company_appoint_order1_0".equals(tag)) {
            return new ItemCompanyAppointOrder1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_appoint_order1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYORDER: {
          if ("layout/item_company_order_0".equals(tag)) {
            return new ItemCompanyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGTIP: {
          if ("layout/item_dialog_tip_0".equals(tag)) {
            return new ItemDialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAY: {
          if ("layout/item_pay_0".equals(tag)) {
            return new ItemPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICVIDEOSELECTPIC: {
          if ("layout/item_pic_video_select_pic_0".equals(tag)) {
            return new ItemPicVideoSelectPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_video_select_pic is invalid. Received: " + tag);
        }
        // There is no default branch. A layout added to the table without a case here would pass
        // the tag check and then fall through to return null.
        case  LAYOUT_ITEMPICVIDEOSELECTVIDEO: {
          if ("layout/item_pic_video_select_video_0".equals(tag)) {
            return new ItemPicVideoSelectVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_video_select_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a binding made from several root views. It uses the same id lookup and null-tag
   * check as the single-view version, but its switch has no cases. A known layout with a tagged
   * first view therefore also ends in a null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels the switch does nothing, and control continues to the null return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layout ids and, as the switch stands, for known ones too.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/activity_chat_0" gives
   * R.layout.activity_chat. A null tag, or a tag not in the table, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The null test on the next line keeps the
    // unboxing of tmpVal from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 9 gives null. For
    // example, 7 gives "payMethodBean" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call containing two mappers. The first is from
   * androidx.databinding.library.baseAdapters and the second from the com.chad.library package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built only when convertBrIdToString first reads sKeys. A nested
   * class is initialised on its first use, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 9 with no gaps; the capacity of 10 equals that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 maps to "_all". Ids 1 to 9 follow the alphabetical order of the variable names, so
      // anchorOrdDetail is 1 and refundPageBean is 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "anchorOrdDetail");
      sKeys.put(2, "anchorOrderListBeanData");
      sKeys.put(3, "companyAppointOrdDetail");
      sKeys.put(4, "companyOrdDetail");
      sKeys.put(5, "companyOrderBean");
      sKeys.put(6, "itemDialogBean");
      sKeys.put(7, "payMethodBean");
      sKeys.put(8, "picVideoSelectBean");
      sKeys.put(9, "refundPageBean");
    }
  }

  /**
   * Holder for the table behind getLayoutId, filled on first access just like InnerBrLookup. Its
   * 28 keys are the same strings the switch in getDataBinder compares against, and each maps to
   * the R.layout id of the same name. A changed tag must be updated in both places, or a layout id
   * found here will be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings, which the sparse arrays above cannot hold.
     * The capacity of 28 is the entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key ends in "_0", the only suffix getDataBinder accepts.
      sKeys.put("layout/activity_anchor_appeal_0", R.layout.activity_anchor_appeal);
      sKeys.put("layout/activity_anchor_appoint_order_detail_0", R.layout.activity_anchor_appoint_order_detail);
      sKeys.put("layout/activity_anchor_evaluate_0", R.layout.activity_anchor_evaluate);
      sKeys.put("layout/activity_anchor_order_detail_0", R.layout.activity_anchor_order_detail);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_company_appeal_0", R.layout.activity_company_appeal);
      sKeys.put("layout/activity_company_appoint_order_detail_0", R.layout.activity_company_appoint_order_detail);
      sKeys.put("layout/activity_company_evaluate_0", R.layout.activity_company_evaluate);
      sKeys.put("layout/activity_company_order_0", R.layout.activity_company_order);
      sKeys.put("layout/activity_company_order_detail_0", R.layout.activity_company_order_detail);
      sKeys.put("layout/activity_company_refund_0", R.layout.activity_company_refund);
      sKeys.put("layout/activity_order_message_0", R.layout.activity_order_message);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/fragment_anchor_order_page_0", R.layout.fragment_anchor_order_page);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_order_cate_0", R.layout.fragment_order_cate);
      sKeys.put("layout/item_anchor_appoint_order1_0", R.layout.item_anchor_appoint_order1);
      sKeys.put("layout/item_anchor_order_0", R.layout.item_anchor_order);
      sKeys.put("layout/item_anchor_order1_0", R.layout.item_anchor_order1);
      sKeys.put("layout/item_company_appoint_order_0", R.layout.item_company_appoint_order);
      sKeys.put("layout/item_company_appoint_order1_0", R.layout.item_company_appoint_order1);
      sKeys.put("layout/item_company_order_0", R.layout.item_company_order);
      sKeys.put("layout/item_dialog_tip_0", R.layout.item_dialog_tip);
      sKeys.put("layout/item_pay_0", R.layout.item_pay);
      sKeys.put("layout/item_pic_video_select_pic_0", R.layout.item_pic_video_select_pic);
      sKeys.put("layout/item_pic_video_select_video_0", R.layout.item_pic_video_select_video);
    }
  }
}
