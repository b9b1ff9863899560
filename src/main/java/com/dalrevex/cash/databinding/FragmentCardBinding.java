/*
 * Builds typed references to the views of the fragment_card layout, whose top element is a
 * RefreshLayout. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind looks up each required ID in a fixed order, and the first ID it cannot find ends the lookup
 * with a NullPointerException that names that ID. Only when every lookup succeeds does bind call
 * the private constructor, which copies each view into a public final field, so a finished binding
 * holds no null view. The root is cast to RefreshLayout and stored twice, as rootView and as
 * swipeFragmentCardRefresh, so those two fields always refer to one object, which getRoot returns.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.RefreshLayout;
import com.dalrevex.cash.views.XScrollListView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * references stay fixed for the life of the binding; a new view tree needs a new call to bind.
 */
public final class FragmentCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it was
   * given, so the layout's top element must be a RefreshLayout.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final TextView cardAddress;

  @NonNull
  public final TextView cardAssets;

  @NonNull
  public final TextView cardCity;

  @NonNull
  public final TextView cardCountry;

  @NonNull
  public final TextView cardEur;

  @NonNull
  public final TextView cardHave;

  @NonNull
  public final TextView cardHistory;

  @NonNull
  public final TextView cardHolder;

  @NonNull
  public final TextView cardInfo;

  @NonNull
  public final TextView cardInfoMobile;

  @NonNull
  public final TextView cardLock;

  @NonNull
  public final TextView cardMore;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardPhysical;

  @NonNull
  public final TextView cardPin;

  @NonNull
  public final TextView cardPost;

  @NonNull
  public final TextView cardTransferIn;

  @NonNull
  public final TextView cardTransferOut;

  @NonNull
  public final TextView cardValid;

  @NonNull
  public final TextView cardVirtual;

  /**
   * Despite its img prefix this field is a LinearLayout. bind assigns the view found under
   * img_card_records_more to this type, so changing that element to another view class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout imgCardRecordsMore;

  @NonNull
  public final ImageView imgFragmentCardMobileChange;

  @NonNull
  public final ImageView imgFragmentCardNumberCopy;

  /**
   * A CheckBox, so unlike the ImageView fields it carries a checked state that code can read and
   * set.
   */
  @NonNull
  public final CheckBox imgMainShow;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutAddP;

  @NonNull
  public final LinearLayout layoutAddV;

  @NonNull
  public final LinearLayout layoutBillAddress;

  /**
   * Declared as Button, as is layoutCardApply below, even though both names start with layout; the
   * elements under these IDs must be Buttons or subclasses, or bind fails on the cast.
   */
  @NonNull
  public final Button layoutCardActivation;

  @NonNull
  public final Button layoutCardApply;

  @NonNull
  public final LinearLayout layoutCardBack;

  /**
   * The only RelativeLayout in this binding; every other layout-prefixed field is a LinearLayout
   * or a Button.
   */
  @NonNull
  public final RelativeLayout layoutCardBinding;

  @NonNull
  public final LinearLayout layoutCardCharge;

  @NonNull
  public final LinearLayout layoutCardExpiredNotice;

  @NonNull
  public final LinearLayout layoutCardExpiredReplace;

  @NonNull
  public final LinearLayout layoutCardFront;

  @NonNull
  public final LinearLayout layoutCardFrontBalance;

  @NonNull
  public final LinearLayout layoutCardFrontEur;

  @NonNull
  public final LinearLayout layoutCardFrontUsdc;

  @NonNull
  public final LinearLayout layoutCardFrontUsdt;

  @NonNull
  public final LinearLayout layoutCardFunction;

  @NonNull
  public final LinearLayout layoutCardLook;

  @NonNull
  public final LinearLayout layoutCardLost;

  @NonNull
  public final LinearLayout layoutCardPointGroup;

  @NonNull
  public final LinearLayout layoutCardRecordsMore;

  @NonNull
  public final LinearLayout layoutCardRecordsNo;

  @NonNull
  public final LinearLayout layoutCardTransfer;

  /**
   * Declared as the app's own XScrollListView, so the element under list_card_records must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final XScrollListView listCardRecords;

  @NonNull
  public final ScrollView scrollFragmentCardParent;

  /**
   * Same object as rootView, because bind fills both from the one root view, so the two fields can
   * never differ.
   */
  @NonNull
  public final RefreshLayout swipeFragmentCardRefresh;

  @NonNull
  public final TextView tvCardFrontEur;

  @NonNull
  public final TextView tvCardFrontUsdc;

  @NonNull
  public final TextView tvCardFrontUsdt;

  /**
   * An ImageView despite the tv prefix, so TextView methods such as setText are not available on
   * it.
   */
  @NonNull
  public final ImageView tvCardMenuOrder;

  @NonNull
  public final TextView tvCardPPrice;

  @NonNull
  public final TextView tvCardRecordsNo;

  @NonNull
  public final TextView tvCardTotal;

  @NonNull
  public final TextView tvCardVPrice;

  @NonNull
  public final TextView tvFragmentCardAddress;

  @NonNull
  public final TextView tvFragmentCardCity;

  @NonNull
  public final TextView tvFragmentCardCountry;

  @NonNull
  public final TextView tvFragmentCardDate;

  @NonNull
  public final TextView tvFragmentCardExpiredNotice;

  @NonNull
  public final TextView tvFragmentCardMobile;

  @NonNull
  public final TextView tvFragmentCardName;

  @NonNull
  public final TextView tvFragmentCardNumber;

  @NonNull
  public final TextView tvFragmentCardPost;

  @NonNull
  public final TextView tvFragmentMainCardExpiredReplace;

  @NonNull
  public final TextView tvFragmentMainCardStatus;

  @NonNull
  public final TextView tvFragmentMainTime;

  /**
   * An androidx ViewPager, the pager that takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager vpCardMastercard;

  private FragmentCardBinding(@NonNull RefreshLayout rootView, @NonNull TextView cardAddress,
      @NonNull TextView cardAssets, @NonNull TextView cardCity, @NonNull TextView cardCountry,
      @NonNull TextView cardEur, @NonNull TextView cardHave, @NonNull TextView cardHistory,
      @NonNull TextView cardHolder, @NonNull TextView cardInfo, @NonNull TextView cardInfoMobile,
      @NonNull TextView cardLock, @NonNull TextView cardMore, @NonNull TextView cardNumber,
      @NonNull TextView cardPhysical, @NonNull TextView cardPin, @NonNull TextView cardPost,
      @NonNull TextView cardTransferIn, @NonNull TextView cardTransferOut,
      @NonNull TextView cardValid, @NonNull TextView cardVirtual,
      @NonNull LinearLayout imgCardRecordsMore, @NonNull ImageView imgFragmentCardMobileChange,
      @NonNull ImageView imgFragmentCardNumberCopy, @NonNull CheckBox imgMainShow,
      @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutAddP,
      @NonNull LinearLayout layoutAddV, @NonNull LinearLayout layoutBillAddress,
      @NonNull Button layoutCardActivation, @NonNull Button layoutCardApply,
      @NonNull LinearLayout layoutCardBack, @NonNull RelativeLayout layoutCardBinding,
      @NonNull LinearLayout layoutCardCharge, @NonNull LinearLayout layoutCardExpiredNotice,
      @NonNull LinearLayout layoutCardExpiredReplace, @NonNull LinearLayout layoutCardFront,
      @NonNull LinearLayout layoutCardFrontBalance, @NonNull LinearLayout layoutCardFrontEur,
      @NonNull LinearLayout layoutCardFrontUsdc, @NonNull LinearLayout layoutCardFrontUsdt,
      @NonNull LinearLayout layoutCardFunction, @NonNull LinearLayout layoutCardLook,
      @NonNull LinearLayout layoutCardLost, @NonNull LinearLayout layoutCardPointGroup,
      @NonNull LinearLayout layoutCardRecordsMore, @NonNull LinearLayout layoutCardRecordsNo,
      @NonNull LinearLayout layoutCardTransfer, @NonNull XScrollListView listCardRecords,
      @NonNull ScrollView scrollFragmentCardParent,
      @NonNull RefreshLayout swipeFragmentCardRefresh, @NonNull TextView tvCardFrontEur,
      @NonNull TextView tvCardFrontUsdc, @NonNull TextView tvCardFrontUsdt,
      @NonNull ImageView tvCardMenuOrder, @NonNull TextView tvCardPPrice,
      @NonNull TextView tvCardRecordsNo, @NonNull TextView tvCardTotal,
      @NonNull TextView tvCardVPrice, @NonNull TextView tvFragmentCardAddress,
      @NonNull TextView tvFragmentCardCity, @NonNull TextView tvFragmentCardCountry,
      @NonNull TextView tvFragmentCardDate, @NonNull TextView tvFragmentCardExpiredNotice,
      @NonNull TextView tvFragmentCardMobile, @NonNull TextView tvFragmentCardName,
      @NonNull TextView tvFragmentCardNumber, @NonNull TextView tvFragmentCardPost,
      @NonNull TextView tvFragmentMainCardExpiredReplace,
      @NonNull TextView tvFragmentMainCardStatus, @NonNull TextView tvFragmentMainTime,
      @NonNull ViewPager vpCardMastercard) {
    // bind passes the same object here and as swipeFragmentCardRefresh below.
    this.rootView = rootView;
    this.cardAddress = cardAddress;
    this.cardAssets = cardAssets;
    this.cardCity = cardCity;
    this.cardCountry = cardCountry;
    this.cardEur = cardEur;
    this.cardHave = cardHave;
    this.cardHistory = cardHistory;
    this.cardHolder = cardHolder;
    this.cardInfo = cardInfo;
    this.cardInfoMobile = cardInfoMobile;
    this.cardLock = cardLock;
    this.cardMore = cardMore;
    this.cardNumber = cardNumber;
    this.cardPhysical = cardPhysical;
    this.cardPin = cardPin;
    this.cardPost = cardPost;
    this.cardTransferIn = cardTransferIn;
    this.cardTransferOut = cardTransferOut;
    this.cardValid = cardValid;
    this.cardVirtual = cardVirtual;
    this.imgCardRecordsMore = imgCardRecordsMore;
    this.imgFragmentCardMobileChange = imgFragmentCardMobileChange;
    this.imgFragmentCardNumberCopy = imgFragmentCardNumberCopy;
    this.imgMainShow = imgMainShow;
    this.layoutAdd = layoutAdd;
    this.layoutAddP = layoutAddP;
    this.layoutAddV = layoutAddV;
    this.layoutBillAddress = layoutBillAddress;
    this.layoutCardActivation = layoutCardActivation;
    this.layoutCardApply = layoutCardApply;
    this.layoutCardBack = layoutCardBack;
    this.layoutCardBinding = layoutCardBinding;
    this.layoutCardCharge = layoutCardCharge;
    this.layoutCardExpiredNotice = layoutCardExpiredNotice;
    this.layoutCardExpiredReplace = layoutCardExpiredReplace;
    this.layoutCardFront = layoutCardFront;
    this.layoutCardFrontBalance = layoutCardFrontBalance;
    this.layoutCardFrontEur = layoutCardFrontEur;
    this.layoutCardFrontUsdc = layoutCardFrontUsdc;
    this.layoutCardFrontUsdt = layoutCardFrontUsdt;
    this.layoutCardFunction = layoutCardFunction;
    this.layoutCardLook = layoutCardLook;
    this.layoutCardLost = layoutCardLost;
    this.layoutCardPointGroup = layoutCardPointGroup;
    this.layoutCardRecordsMore = layoutCardRecordsMore;
    this.layoutCardRecordsNo = layoutCardRecordsNo;
    this.layoutCardTransfer = layoutCardTransfer;
    this.listCardRecords = listCardRecords;
    this.scrollFragmentCardParent = scrollFragmentCardParent;
    this.swipeFragmentCardRefresh = swipeFragmentCardRefresh;
    this.tvCardFrontEur = tvCardFrontEur;
    this.tvCardFrontUsdc = tvCardFrontUsdc;
    this.tvCardFrontUsdt = tvCardFrontUsdt;
    this.tvCardMenuOrder = tvCardMenuOrder;
    this.tvCardPPrice = tvCardPPrice;
    this.tvCardRecordsNo = tvCardRecordsNo;
    this.tvCardTotal = tvCardTotal;
    this.tvCardVPrice = tvCardVPrice;
    this.tvFragmentCardAddress = tvFragmentCardAddress;
    this.tvFragmentCardCity = tvFragmentCardCity;
    this.tvFragmentCardCountry = tvFragmentCardCountry;
    this.tvFragmentCardDate = tvFragmentCardDate;
    this.tvFragmentCardExpiredNotice = tvFragmentCardExpiredNotice;
    this.tvFragmentCardMobile = tvFragmentCardMobile;
    this.tvFragmentCardName = tvFragmentCardName;
    this.tvFragmentCardNumber = tvFragmentCardNumber;
    this.tvFragmentCardPost = tvFragmentCardPost;
    this.tvFragmentMainCardExpiredReplace = tvFragmentMainCardExpiredReplace;
    this.tvFragmentMainCardStatus = tvFragmentMainCardStatus;
    this.tvFragmentMainTime = tvFragmentMainTime;
    this.vpCardMastercard = vpCardMastercard;
  }

  /**
   * Narrows the View return type of ViewBinding to RefreshLayout, so callers can use RefreshLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * parent to build layout params from, so layout_ attributes on the root element are not applied
   * by this call.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it;
   * a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attachment
    // on, LayoutInflater returns the parent instead of the layout's root, and bind would then cast
    // the parent to RefreshLayout and search under it. Passing parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view while
    // still adding it to the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true, so
    // the failure leaves the view attached.
    return bind(root);
  }

  /**
   * Works on any existing view tree, so it also serves a layout that was inflated elsewhere.
   * Lookups run from top to bottom, and the first missing ID stops them. The root must be a
   * RefreshLayout; any other class throws ClassCastException once control reaches the cast after
   * the scroll view lookup.
   */
  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; that is why each step assigns id before it searches.
    int id;
    // A labeled block instead of nested ifs: every break jumps past the return to the error at the
    // end, so all fifty-odd checks share one failure path.
    missingId: {
      // Each lookup is a generic call whose result type comes from the variable it is assigned to.
      // A view of the wrong class under an ID therefore fails with ClassCastException at the
      // assignment, not with the missing-view error.
      id = R.id.card_address;
      // ViewBindings.findChildViewById searches only the subtrees of the root's children, never
      // the root itself, and returns null for a root that is not a ViewGroup. In that last case
      // this first check already fails and the error names card_address.
      TextView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.card_assets;
      TextView cardAssets = ViewBindings.findChildViewById(rootView, id);
      if (cardAssets == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names. If several views are missing,
      // the error names the first one in that order; for example, with both card_city and
      // tv_card_total absent, the message names card_city.
      id = R.id.card_city;
      TextView cardCity = ViewBindings.findChildViewById(rootView, id);
      if (cardCity == null) {
        break missingId;
      }

      id = R.id.card_country;
      TextView cardCountry = ViewBindings.findChildViewById(rootView, id);
      if (cardCountry == null) {
        break missingId;
      }

      id = R.id.card_eur;
      TextView cardEur = ViewBindings.findChildViewById(rootView, id);
      if (cardEur == null) {
        break missingId;
      }

      id = R.id.card_have;
      TextView cardHave = ViewBindings.findChildViewById(rootView, id);
      if (cardHave == null) {
        break missingId;
      }

      id = R.id.card_history;
      TextView cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.card_holder;
      TextView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.card_info;
      TextView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_info_mobile;
      TextView cardInfoMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoMobile == null) {
        break missingId;
      }

      id = R.id.card_lock;
      TextView cardLock = ViewBindings.findChildViewById(rootView, id);
      if (cardLock == null) {
        break missingId;
      }

      id = R.id.card_more;
      TextView cardMore = ViewBindings.findChildViewById(rootView, id);
      if (cardMore == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_physical;
      TextView cardPhysical = ViewBindings.findChildViewById(rootView, id);
      if (cardPhysical == null) {
        break missingId;
      }

      id = R.id.card_pin;
      TextView cardPin = ViewBindings.findChildViewById(rootView, id);
      if (cardPin == null) {
        break missingId;
      }

      id = R.id.card_post;
      TextView cardPost = ViewBindings.findChildViewById(rootView, id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.card_transfer_in;
      TextView cardTransferIn = ViewBindings.findChildViewById(rootView, id);
      if (cardTransferIn == null) {
        break missingId;
      }

      id = R.id.card_transfer_out;
      TextView cardTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (cardTransferOut == null) {
        break missingId;
      }

      id = R.id.card_valid;
      TextView cardValid = ViewBindings.findChildViewById(rootView, id);
      if (cardValid == null) {
        break missingId;
      }

      id = R.id.card_virtual;
      TextView cardVirtual = ViewBindings.findChildViewById(rootView, id);
      if (cardVirtual == null) {
        break missingId;
      }

      // Searched as a LinearLayout to match the field type, even though the ID starts with img.
      id = R.id.img_card_records_more;
      LinearLayout imgCardRecordsMore = ViewBindings.findChildViewById(rootView, id);
      if (imgCardRecordsMore == null) {
        break missingId;
      }

      id = R.id.img_fragment_card_mobile_change;
      ImageView imgFragmentCardMobileChange = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentCardMobileChange == null) {
        break missingId;
      }

      id = R.id.img_fragment_card_number_copy;
      ImageView imgFragmentCardNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentCardNumberCopy == null) {
        break missingId;
      }

      id = R.id.img_main_show;
      CheckBox imgMainShow = ViewBindings.findChildViewById(rootView, id);
      if (imgMainShow == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_add_p;
      LinearLayout layoutAddP = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddP == null) {
        break missingId;
      }

      id = R.id.layout_add_v;
      LinearLayout layoutAddV = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddV == null) {
        break missingId;
      }

      id = R.id.layout_bill_address;
      LinearLayout layoutBillAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillAddress == null) {
        break missingId;
      }

      // Found as a Button; a LinearLayout under this ID would compile here but fail on the cast
      // when bind runs.
      id = R.id.layout_card_activation;
      Button layoutCardActivation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardActivation == null) {
        break missingId;
      }

      id = R.id.layout_card_apply;
      Button layoutCardApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApply == null) {
        break missingId;
      }

      id = R.id.layout_card_back;
      LinearLayout layoutCardBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBack == null) {
        break missingId;
      }

      id = R.id.layout_card_binding;
      RelativeLayout layoutCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBinding == null) {
        break missingId;
      }

      id = R.id.layout_card_charge;
      LinearLayout layoutCardCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardCharge == null) {
        break missingId;
      }

      id = R.id.layout_card_expired_notice;
      LinearLayout layoutCardExpiredNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardExpiredNotice == null) {
        break missingId;
      }

      id = R.id.layout_card_expired_replace;
      LinearLayout layoutCardExpiredReplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardExpiredReplace == null) {
        break missingId;
      }

      id = R.id.layout_card_front;
      LinearLayout layoutCardFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFront == null) {
        break missingId;
      }

      id = R.id.layout_card_front_balance;
      LinearLayout layoutCardFrontBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontBalance == null) {
        break missingId;
      }

      id = R.id.layout_card_front_eur;
      LinearLayout layoutCardFrontEur = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontEur == null) {
        break missingId;
      }

      id = R.id.layout_card_front_usdc;
      LinearLayout layoutCardFrontUsdc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontUsdc == null) {
        break missingId;
      }

      id = R.id.layout_card_front_usdt;
      LinearLayout layoutCardFrontUsdt = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontUsdt == null) {
        break missingId;
      }

      id = R.id.layout_card_function;
      LinearLayout layoutCardFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFunction == null) {
        break missingId;
      }

      id = R.id.layout_card_look;
      LinearLayout layoutCardLook = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLook == null) {
        break missingId;
      }

      id = R.id.layout_card_lost;
      LinearLayout layoutCardLost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLost == null) {
        break missingId;
      }

      id = R.id.layout_card_point_group;
      LinearLayout layoutCardPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPointGroup == null) {
        break missingId;
      }

      id = R.id.layout_card_records_more;
      LinearLayout layoutCardRecordsMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRecordsMore == null) {
        break missingId;
      }

      id = R.id.layout_card_records_no;
      LinearLayout layoutCardRecordsNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRecordsNo == null) {
        break missingId;
      }

      id = R.id.layout_card_transfer;
      LinearLayout layoutCardTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardTransfer == null) {
        break missingId;
      }

      // The first lookup for the app's own list class; it is found the same way as the platform
      // views.
      id = R.id.list_card_records;
      XScrollListView listCardRecords = ViewBindings.findChildViewById(rootView, id);
      if (listCardRecords == null) {
        break missingId;
      }

      id = R.id.scroll_fragment_card_parent;
      ScrollView scrollFragmentCardParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollFragmentCardParent == null) {
        break missingId;
      }

      // No lookup and no null check here. The refresh container is the root itself, and the search
      // helper never returns the root, so the root is taken by a cast. If the root is not a
      // RefreshLayout, this line throws ClassCastException rather than the missing-view error.
      RefreshLayout swipeFragmentCardRefresh = (RefreshLayout) rootView;

      // Lookups resume after the cast. The cast does not touch id, and each later step sets id
      // before it searches, so a failure from here on still reports the right ID.
      id = R.id.tv_card_front_eur;
      TextView tvCardFrontEur = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFrontEur == null) {
        break missingId;
      }

      id = R.id.tv_card_front_usdc;
      TextView tvCardFrontUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFrontUsdc == null) {
        break missingId;
      }

      id = R.id.tv_card_front_usdt;
      TextView tvCardFrontUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFrontUsdt == null) {
        break missingId;
      }

      // Looked up as ImageView, matching the field type rather than the tv prefix of its name.
      id = R.id.tv_card_menu_order;
      ImageView tvCardMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMenuOrder == null) {
        break missingId;
      }

      id = R.id.tv_card_p_price;
      TextView tvCardPPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPPrice == null) {
        break missingId;
      }

      id = R.id.tv_card_records_no;
      TextView tvCardRecordsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecordsNo == null) {
        break missingId;
      }

      id = R.id.tv_card_total;
      TextView tvCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTotal == null) {
        break missingId;
      }

      id = R.id.tv_card_v_price;
      TextView tvCardVPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCardVPrice == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_address;
      TextView tvFragmentCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardAddress == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_city;
      TextView tvFragmentCardCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardCity == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_country;
      TextView tvFragmentCardCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardCountry == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_date;
      TextView tvFragmentCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardDate == null) {
        break missingId;
      }

      // This ID is written in camelCase in the layout, while the others use underscores; renaming
      // it in the layout means changing this lookup and every use of the field together.
      id = R.id.tvFragmentCardExpiredNotice;
      TextView tvFragmentCardExpiredNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardExpiredNotice == null) {
        break missingId;
      }

      // If an ID appears more than once under the root, the first match found in child order is
      // the one bound.
      id = R.id.tv_fragment_card_mobile;
      TextView tvFragmentCardMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardMobile == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_name;
      TextView tvFragmentCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_number;
      TextView tvFragmentCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_post;
      TextView tvFragmentCardPost = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardPost == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_expired_replace;
      TextView tvFragmentMainCardExpiredReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardExpiredReplace == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_status;
      TextView tvFragmentMainCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_time;
      TextView tvFragmentMainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainTime == null) {
        break missingId;
      }

      // Last lookup; only when this one succeeds does control reach the constructor call below.
      id = R.id.vp_card_mastercard;
      ViewPager vpCardMastercard = ViewBindings.findChildViewById(rootView, id);
      if (vpCardMastercard == null) {
        break missingId;
      }

      // Passes the found views in constructor order. The root is cast again for the first argument
      // after being cast once into swipeFragmentCardRefresh, so both fields hold the same object.
      return new FragmentCardBinding((RefreshLayout) rootView, cardAddress, cardAssets, cardCity,
          cardCountry, cardEur, cardHave, cardHistory, cardHolder, cardInfo, cardInfoMobile,
          cardLock, cardMore, cardNumber, cardPhysical, cardPin, cardPost, cardTransferIn,
          cardTransferOut, cardValid, cardVirtual, imgCardRecordsMore, imgFragmentCardMobileChange,
          imgFragmentCardNumberCopy, imgMainShow, layoutAdd, layoutAddP, layoutAddV,
          layoutBillAddress, layoutCardActivation, layoutCardApply, layoutCardBack,
          layoutCardBinding, layoutCardCharge, layoutCardExpiredNotice, layoutCardExpiredReplace,
          layoutCardFront, layoutCardFrontBalance, layoutCardFrontEur, layoutCardFrontUsdc,
          layoutCardFrontUsdt, layoutCardFunction, layoutCardLook, layoutCardLost,
          layoutCardPointGroup, layoutCardRecordsMore, layoutCardRecordsNo, layoutCardTransfer,
          listCardRecords, scrollFragmentCardParent, swipeFragmentCardRefresh, tvCardFrontEur,
          tvCardFrontUsdc, tvCardFrontUsdt, tvCardMenuOrder, tvCardPPrice, tvCardRecordsNo,
          tvCardTotal, tvCardVPrice, tvFragmentCardAddress, tvFragmentCardCity,
          tvFragmentCardCountry, tvFragmentCardDate, tvFragmentCardExpiredNotice,
          tvFragmentCardMobile, tvFragmentCardName, tvFragmentCardNumber, tvFragmentCardPost,
          tvFragmentMainCardExpiredReplace, tvFragmentMainCardStatus, tvFragmentMainTime,
          vpCardMastercard);
    }
    // Reached only through a break, never after the return above. The numeric ID is turned into
    // its full resource name so the error names the view. For example, a missing card_address
    // gives "com.dalrevex.cash:id/card_address".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException built from the resource
    // name. A layout that drops tv_card_total, for example, fails right here with "Missing
    // required view with ID: com.dalrevex.cash:id/tv_card_total" instead of later, when that field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
