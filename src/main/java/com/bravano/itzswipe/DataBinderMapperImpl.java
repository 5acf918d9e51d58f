/*
 * Maps this module's layout resources to their data binding classes for the androidx data binding
 * library. A layout resource id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching BindingImpl. getLayoutId runs the reverse
 * path, from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a binding id into a property name through InnerBrLookup. collectDependencies supplies two
 * further mappers for layouts this one does not list.
 */
package com.bravano.itzswipe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravano.itzswipe.databinding.ActivityKycBindingImpl;
import com.bravano.itzswipe.databinding.FragQrOrMobileBindingImpl;
import com.bravano.itzswipe.databinding.FragmentCompleteKycBindingImpl;
import com.bravano.itzswipe.databinding.FragmentKycCenterBindingImpl;
import com.bravano.itzswipe.databinding.FragmentLoginBindingImpl;
import com.bravano.itzswipe.databinding.FragmentOtpKycBindingImpl;
import com.bravano.itzswipe.databinding.FragmentRegisterBindingImpl;
import com.bravano.itzswipe.databinding.MobileRechargeFragBindingImpl;
import com.bravano.itzswipe.databinding.OtpverifyFragBindingImpl;
import com.bravano.itzswipe.databinding.PayToMerchantFragBindingImpl;
import com.bravano.itzswipe.databinding.ProfileFragmentNewBindingImpl;
import com.bravano.itzswipe.databinding.SendMoneyToWalletBindingImpl;
import com.bravano.itzswipe.databinding.TopheaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts". Adding a layout needs a new positive value here, an entry in the
   * static block, a switch case and a tag key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYKYC = 1;

  private static final int LAYOUT_FRAGQRORMOBILE = 2;

  private static final int LAYOUT_FRAGMENTCOMPLETEKYC = 3;

  private static final int LAYOUT_FRAGMENTKYCCENTER = 4;

  private static final int LAYOUT_FRAGMENTLOGIN = 5;

  private static final int LAYOUT_FRAGMENTOTPKYC = 6;

  private static final int LAYOUT_FRAGMENTREGISTER = 7;

  private static final int LAYOUT_MOBILERECHARGEFRAG = 8;

  private static final int LAYOUT_OTPVERIFYFRAG = 9;

  private static final int LAYOUT_PAYTOMERCHANTFRAG = 10;

  private static final int LAYOUT_PROFILEFRAGMENTNEW = 11;

  private static final int LAYOUT_SENDMONEYTOWALLET = 12;

  private static final int LAYOUT_TOPHEADER = 13;

  /**
   * Capacity 13 matches the thirteen entries put in the static block below, so the array does not
   * grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are R.layout resource ids and values are the local ids that getDataBinder switches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc, LAYOUT_ACTIVITYKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_qr_or_mobile, LAYOUT_FRAGQRORMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_kyc, LAYOUT_FRAGMENTCOMPLETEKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc_center, LAYOUT_FRAGMENTKYCCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_kyc, LAYOUT_FRAGMENTOTPKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobile_recharge_frag, LAYOUT_MOBILERECHARGEFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otpverify_frag, LAYOUT_OTPVERIFYFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_to_merchant_frag, LAYOUT_PAYTOMERCHANTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment_new, LAYOUT_PROFILEFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_money_to_wallet, LAYOUT_SENDMONEYTOWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topheader, LAYOUT_TOPHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId yields 0 here, fails the > 0 test and falls through to the null return
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a listed layout the root view must already carry a tag; a null tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYKYC: {
          // Only the exact _0 tag string is accepted; any other tag for this layout throws
          // IllegalArgumentException carrying the received value. Every case below follows the
          // same check-then-construct pattern.
          if ("layout/activity_kyc_0".equals(tag)) {
            return new ActivityKycBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGQRORMOBILE: {
          if ("layout/frag_qr_or_mobile_0".equals(tag)) {
            return new FragQrOrMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_qr_or_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEKYC: {
          if ("layout/fragment_complete_kyc_0".equals(tag)) {
            return new FragmentCompleteKycBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_kyc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKYCCENTER: {
          if ("layout/fragment_kyc_center_0".equals(tag)) {
            return new FragmentKycCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPKYC: {
          if ("layout/fragment_otp_kyc_0".equals(tag)) {
            return new FragmentOtpKycBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_kyc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILERECHARGEFRAG: {
          if ("layout/mobile_recharge_frag_0".equals(tag)) {
            return new MobileRechargeFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_recharge_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_OTPVERIFYFRAG: {
          if ("layout/otpverify_frag_0".equals(tag)) {
            return new OtpverifyFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otpverify_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYTOMERCHANTFRAG: {
          if ("layout/pay_to_merchant_frag_0".equals(tag)) {
            return new PayToMerchantFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_to_merchant_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENTNEW: {
          if ("layout/profile_fragment_new_0".equals(tag)) {
            return new ProfileFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDMONEYTOWALLET: {
          if ("layout/send_money_to_wallet_0".equals(tag)) {
            return new SendMoneyToWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_money_to_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPHEADER: {
          if ("layout/topheader_0".equals(tag)) {
            return new TopheaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topheader is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout with a non-null tag still ends in the null
      // return; only a missing tag throws here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check, e.g. "layout/topheader_0" gives R.layout.topheader. A null or
    // unlisted tag gives 0, matching the 0-means-unknown convention used above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0 ("_all") and 1
    // ("onlyQr") gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on every call holding the base adapters mapper and the base.network
    // mapper, so layouts defined in those modules can be resolved through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new base.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its static block runs only when sKeys is first read, not when
   * DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onlyQr");
    }
  }

  /**
   * Keys must be exactly the tag strings compared in getDataBinder; otherwise getLayoutId and the
   * binder lookup would disagree for the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_kyc_0", R.layout.activity_kyc);
      sKeys.put("layout/frag_qr_or_mobile_0", R.layout.frag_qr_or_mobile);
      sKeys.put("layout/fragment_complete_kyc_0", R.layout.fragment_complete_kyc);
      sKeys.put("layout/fragment_kyc_center_0", R.layout.fragment_kyc_center);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_otp_kyc_0", R.layout.fragment_otp_kyc);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/mobile_recharge_frag_0", R.layout.mobile_recharge_frag);
      sKeys.put("layout/otpverify_frag_0", R.layout.otpverify_frag);
      sKeys.put("layout/pay_to_merchant_frag_0", R.layout.pay_to_merchant_frag);
      sKeys.put("layout/profile_fragment_new_0", R.layout.profile_fragment_new);
      sKeys.put("layout/send_money_to_wallet_0", R.layout.send_money_to_wallet);
      sKeys.put("layout/topheader_0", R.layout.topheader);
    }
  }
}
