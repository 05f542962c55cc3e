/*
 * Links this module's layout resources to the binding classes that wrap their inflated views, and
 * translates between layout tag strings, layout resource ids and binding-variable names. A request
 * arrives with an R.layout id, and INTERNAL_LAYOUT_ID_LOOKUP turns it into a dense internal number
 * from 1 to 129. getDataBinder then picks one of three helper switches by that number, in blocks
 * of fifty, and the helper checks the root view's tag before constructing the matching
 * BindingImpl. Two nested tables serve the reverse lookups, tag string to layout id and
 * binding-variable id to name, and each is loaded on first use. Every table is filled in a static
 * initializer and only read afterwards.
 */
package com.eldatec.smart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.databinding.ActivityMessageDetailBindingImpl;
import com.eldatec.smart.databinding.ActivityOrderWebviewBindingImpl;
import com.eldatec.smart.databinding.ContentMessageDetailBindingImpl;
import com.eldatec.smart.databinding.DealLayoutBindingImpl;
import com.eldatec.smart.databinding.DialogCalculatorBindingImpl;
import com.eldatec.smart.databinding.DialogCapturedPhotoBindingImpl;
import com.eldatec.smart.databinding.DialogDealToBindingImpl;
import com.eldatec.smart.databinding.DialogDropdownSearchBindingImpl;
import com.eldatec.smart.databinding.DialogFiltersBindingImpl;
import com.eldatec.smart.databinding.DialogHistoryFilterBindingImpl;
import com.eldatec.smart.databinding.DialogMultiphotoBindingImpl;
import com.eldatec.smart.databinding.DialogMultipleBindingImpl;
import com.eldatec.smart.databinding.DialogNewDealBindingImpl;
import com.eldatec.smart.databinding.DialogReturnHistoryFilterBindingImpl;
import com.eldatec.smart.databinding.DialogScorecardSignatureBindingImpl;
import com.eldatec.smart.databinding.DialogSignatureBindingImpl;
import com.eldatec.smart.databinding.FiltersItemAdapterBindingImpl;
import com.eldatec.smart.databinding.FragmentEmugalleryScreenBindingImpl;
import com.eldatec.smart.databinding.FragmentEmustoreBindingImpl;
import com.eldatec.smart.databinding.FragmentPaymentConfirmBindingImpl;
import com.eldatec.smart.databinding.FragmentPaymentTypeBindingImpl;
import com.eldatec.smart.databinding.FragmentPendingPaymentBindingImpl;
import com.eldatec.smart.databinding.FragmentSMVideoPlayerBindingImpl;
import com.eldatec.smart.databinding.FragmentScorecardCategoryGroupBindingImpl;
import com.eldatec.smart.databinding.FragmentWebViewBindingImpl;
import com.eldatec.smart.databinding.GapReasonDialogBindingImpl;
import com.eldatec.smart.databinding.InformationWindowMapBindingImpl;
import com.eldatec.smart.databinding.ItemConfirmPaymentBindingImpl;
import com.eldatec.smart.databinding.ItemListContactDirectoryFourBindingImpl;
import com.eldatec.smart.databinding.ItemListContactDirectoryOneBindingImpl;
import com.eldatec.smart.databinding.ItemListContactDirectoryThreeBindingImpl;
import com.eldatec.smart.databinding.ItemListContactDirectoryTwoBindingImpl;
import com.eldatec.smart.databinding.ItemListOrderSummaryBindingImpl;
import com.eldatec.smart.databinding.ItemListScorecardBindingImpl;
import com.eldatec.smart.databinding.ItemListScorecardCategoryBindingImpl;
import com.eldatec.smart.databinding.ItemListScorecardSubCategoryBindingImpl;
import com.eldatec.smart.databinding.ItemListTeamScorecardBindingImpl;
import com.eldatec.smart.databinding.ItemOfferValuesBindingImpl;
import com.eldatec.smart.databinding.ItemPendingPaymentBindingImpl;
import com.eldatec.smart.databinding.ItemProjectBindingImpl;
import com.eldatec.smart.databinding.ItemPromotionProductsBindingImpl;
import com.eldatec.smart.databinding.ItemPromotionValuesBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionAudioBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionBarcodeBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionCheckboxBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionDateBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionDropdownBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionDropdownInfoBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionLabelBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionMediaBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionMultiSelectBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionMultiphotoBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionMultiphotoSingleBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionMultipleBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionMultivalueBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionNumcharBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionNumcharHBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionNumcharSalesNewUiBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionOcrBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionPhotoBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionRatingBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionSearchBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionSignatureBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionSingleBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionSingleSwitchBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionSliderBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionSwitchBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionThumbsBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionTimeBindingImpl;
import com.eldatec.smart.databinding.ItemQuestionValidatorBindingImpl;
import com.eldatec.smart.databinding.ItemStoreinfoBindingImpl;
import com.eldatec.smart.databinding.ItemTimelineReturnBindingImpl;
import com.eldatec.smart.databinding.LayoutLeaveTeamSummaryItemBindingImpl;
import com.eldatec.smart.databinding.LayoutListCheckBindingImpl;
import com.eldatec.smart.databinding.LayoutListItemGapReasonCheckBindingImpl;
import com.eldatec.smart.databinding.LayoutListItemMultipleBindingImpl;
import com.eldatec.smart.databinding.LayoutListSerialItemBindingImpl;
import com.eldatec.smart.databinding.LayoutVideoControlBindingImpl;
import com.eldatec.smart.databinding.LegendsItemBindingImpl;
import com.eldatec.smart.databinding.ListItemCountryBindingImpl;
import com.eldatec.smart.databinding.ListItemGalleryGroupBindingImpl;
import com.eldatec.smart.databinding.ListItemIconListBindingImpl;
import com.eldatec.smart.databinding.ListItemOrderAwaitingApprovalBindingImpl;
import com.eldatec.smart.databinding.ListItemOrderDraftBindingImpl;
import com.eldatec.smart.databinding.ListItemOrderEntrySuggestedBindingImpl;
import com.eldatec.smart.databinding.ListItemOrderHistoryTgBindingImpl;
import com.eldatec.smart.databinding.ListItemOrderReturnDraftBindingImpl;
import com.eldatec.smart.databinding.ListItemOrderReturnHistoryTgBindingImpl;
import com.eldatec.smart.databinding.ListItemOrderSuggestedBindingImpl;
import com.eldatec.smart.databinding.ListItemOrderVideoBindingImpl;
import com.eldatec.smart.databinding.ListItemRegionBindingImpl;
import com.eldatec.smart.databinding.MenuItemBindingImpl;
import com.eldatec.smart.databinding.MultidialogBindingImpl;
import com.eldatec.smart.databinding.NumericalCalTypeBindingImpl;
import com.eldatec.smart.databinding.NumericalSosTypeBindingImpl;
import com.eldatec.smart.databinding.OfferLayout1BindingImpl;
import com.eldatec.smart.databinding.OfferLayoutBindingImpl;
import com.eldatec.smart.databinding.OffersListBindingImpl;
import com.eldatec.smart.databinding.OrderAwaitingFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderCheckoutFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderDraftFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderDraftHistoryFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderEntryFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderEntryListFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderHistoryFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderHistoryMainFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderHistoryMonthlyFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderInvoiceFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderListFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderMainFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderReturnDraftFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderReturnDraftHistoryFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderReturnHistoryMonthlyFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderSuggestedFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderSummaryFragmentBindingImpl;
import com.eldatec.smart.databinding.OrderSummaryFragmentNewBindingImpl;
import com.eldatec.smart.databinding.OrderSummaryQuestionFragmentBindingImpl;
import com.eldatec.smart.databinding.PlusMinusLayoutBindingImpl;
import com.eldatec.smart.databinding.PromotionListBindingImpl;
import com.eldatec.smart.databinding.SimpleSpinnerDropdownItemBindingImpl;
import com.eldatec.smart.databinding.SmFragResponseTabBindingImpl;
import com.eldatec.smart.databinding.SmFragmentContactDirectoryListBindingImpl;
import com.eldatec.smart.databinding.SmFragmentScorecardCategoryGroupBindingImpl;
import com.eldatec.smart.databinding.SmFragmentScorecardListBindingImpl;
import com.eldatec.smart.databinding.SmFragmentScorecardTeamBindingImpl;
import com.eldatec.smart.databinding.TabCustomLayoutBindingImpl;
import com.eldatec.smart.databinding.TaskListItemType2BindingImpl;
import com.eldatec.smart.databinding.UnsyncOrderFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Concrete DataBinderMapper for this module's layouts. It holds no instance state: every answer
 * comes from the static tables below, so separate instances behave identically. Each layout is
 * described in four places that must agree: its LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its case and expected tag in one helper switch, and its entry in
 * InnerLayoutIdLookup. Adding a layout means editing all four. Because ids are alphabetical, a new
 * layout can also renumber later ones and shift their cases into a different helper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids number the layouts consecutively from 1, in alphabetical order of their layout
   * names. Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder reads 0 as "not one of these layouts". If activity_message_detail
   * were given 0, it could not be told apart from an unknown layout and would always yield null.
   */
  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYORDERWEBVIEW = 2;

  private static final int LAYOUT_CONTENTMESSAGEDETAIL = 3;

  private static final int LAYOUT_DEALLAYOUT = 4;

  private static final int LAYOUT_DIALOGCALCULATOR = 5;

  private static final int LAYOUT_DIALOGCAPTUREDPHOTO = 6;

  private static final int LAYOUT_DIALOGDEALTO = 7;

  private static final int LAYOUT_DIALOGDROPDOWNSEARCH = 8;

  private static final int LAYOUT_DIALOGFILTERS = 9;

  private static final int LAYOUT_DIALOGHISTORYFILTER = 10;

  private static final int LAYOUT_DIALOGMULTIPHOTO = 11;

  private static final int LAYOUT_DIALOGMULTIPLE = 12;

  private static final int LAYOUT_DIALOGNEWDEAL = 13;

  private static final int LAYOUT_DIALOGRETURNHISTORYFILTER = 14;

  private static final int LAYOUT_DIALOGSCORECARDSIGNATURE = 15;

  /**
   * dialog_scorecard_signature (15) and dialog_signature (16) are separate layouts with separate
   * tags and binding classes. Alphabetical order puts the longer name first here, because "sc"
   * sorts before "si".
   */
  private static final int LAYOUT_DIALOGSIGNATURE = 16;

  private static final int LAYOUT_FILTERSITEMADAPTER = 17;

  private static final int LAYOUT_FRAGMENTEMUGALLERYSCREEN = 18;

  private static final int LAYOUT_FRAGMENTEMUSTORE = 19;

  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRM = 20;

  private static final int LAYOUT_FRAGMENTPAYMENTTYPE = 21;

  private static final int LAYOUT_FRAGMENTPENDINGPAYMENT = 22;

  /**
   * The constant drops the underscores of fragment_s_m_video_player. The layout still keeps its
   * alphabetical slot before fragment_scorecard_category_group, because '_' sorts before 'c'. The
   * numbering follows the layout name, not the constant name.
   */
  private static final int LAYOUT_FRAGMENTSMVIDEOPLAYER = 23;

  private static final int LAYOUT_FRAGMENTSCORECARDCATEGORYGROUP = 24;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 25;

  private static final int LAYOUT_GAPREASONDIALOG = 26;

  private static final int LAYOUT_INFORMATIONWINDOWMAP = 27;

  private static final int LAYOUT_ITEMCONFIRMPAYMENT = 28;

  /**
   * The four contact-directory item layouts are numbered four, one, three, two (29 to 32). That is
   * alphabetical order of the words, not numeric order, so the number in a name says nothing about
   * its id.
   */
  private static final int LAYOUT_ITEMLISTCONTACTDIRECTORYFOUR = 29;

  private static final int LAYOUT_ITEMLISTCONTACTDIRECTORYONE = 30;

  private static final int LAYOUT_ITEMLISTCONTACTDIRECTORYTHREE = 31;

  private static final int LAYOUT_ITEMLISTCONTACTDIRECTORYTWO = 32;

  private static final int LAYOUT_ITEMLISTORDERSUMMARY = 33;

  private static final int LAYOUT_ITEMLISTSCORECARD = 34;

  private static final int LAYOUT_ITEMLISTSCORECARDCATEGORY = 35;

  private static final int LAYOUT_ITEMLISTSCORECARDSUBCATEGORY = 36;

  private static final int LAYOUT_ITEMLISTTEAMSCORECARD = 37;

  private static final int LAYOUT_ITEMOFFERVALUES = 38;

  private static final int LAYOUT_ITEMPENDINGPAYMENT = 39;

  private static final int LAYOUT_ITEMPROJECT = 40;

  private static final int LAYOUT_ITEMPROMOTIONPRODUCTS = 41;

  private static final int LAYOUT_ITEMPROMOTIONVALUES = 42;

  private static final int LAYOUT_ITEMQUESTIONAUDIO = 43;

  private static final int LAYOUT_ITEMQUESTIONBARCODE = 44;

  private static final int LAYOUT_ITEMQUESTIONCHECKBOX = 45;

  private static final int LAYOUT_ITEMQUESTIONDATE = 46;

  private static final int LAYOUT_ITEMQUESTIONDROPDOWN = 47;

  private static final int LAYOUT_ITEMQUESTIONDROPDOWNINFO = 48;

  private static final int LAYOUT_ITEMQUESTIONLABEL = 49;

  /**
   * Last id of the first block. getDataBinder computes (internalId - 1) / 50, so ids 1 through 50
   * give 0 and go to internalGetViewDataBinding0. For 50 itself the quotient is 49 / 50 = 0.
   */
  private static final int LAYOUT_ITEMQUESTIONMEDIA = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * whose switch starts with this case. If a renumbering moved a layout across this boundary and
   * its case stayed in the old helper, the new helper would find no case and return null.
   */
  private static final int LAYOUT_ITEMQUESTIONMULTISELECT = 51;

  private static final int LAYOUT_ITEMQUESTIONMULTIPHOTO = 52;

  private static final int LAYOUT_ITEMQUESTIONMULTIPHOTOSINGLE = 53;

  private static final int LAYOUT_ITEMQUESTIONMULTIPLE = 54;

  private static final int LAYOUT_ITEMQUESTIONMULTIVALUE = 55;

  private static final int LAYOUT_ITEMQUESTIONNUMCHAR = 56;

  private static final int LAYOUT_ITEMQUESTIONNUMCHARH = 57;

  private static final int LAYOUT_ITEMQUESTIONNUMCHARSALESNEWUI = 58;

  private static final int LAYOUT_ITEMQUESTIONOCR = 59;

  private static final int LAYOUT_ITEMQUESTIONPHOTO = 60;

  private static final int LAYOUT_ITEMQUESTIONRATING = 61;

  private static final int LAYOUT_ITEMQUESTIONSEARCH = 62;

  private static final int LAYOUT_ITEMQUESTIONSIGNATURE = 63;

  private static final int LAYOUT_ITEMQUESTIONSINGLE = 64;

  private static final int LAYOUT_ITEMQUESTIONSINGLESWITCH = 65;

  private static final int LAYOUT_ITEMQUESTIONSLIDER = 66;

  private static final int LAYOUT_ITEMQUESTIONSWITCH = 67;

  private static final int LAYOUT_ITEMQUESTIONTHUMBS = 68;

  private static final int LAYOUT_ITEMQUESTIONTIME = 69;

  private static final int LAYOUT_ITEMQUESTIONVALIDATOR = 70;

  private static final int LAYOUT_ITEMSTOREINFO = 71;

  private static final int LAYOUT_ITEMTIMELINERETURN = 72;

  private static final int LAYOUT_LAYOUTLEAVETEAMSUMMARYITEM = 73;

  private static final int LAYOUT_LAYOUTLISTCHECK = 74;

  private static final int LAYOUT_LAYOUTLISTITEMGAPREASONCHECK = 75;

  private static final int LAYOUT_LAYOUTLISTITEMMULTIPLE = 76;

  private static final int LAYOUT_LAYOUTLISTSERIALITEM = 77;

  private static final int LAYOUT_LAYOUTVIDEOCONTROL = 78;

  private static final int LAYOUT_LEGENDSITEM = 79;

  private static final int LAYOUT_LISTITEMCOUNTRY = 80;

  private static final int LAYOUT_LISTITEMGALLERYGROUP = 81;

  private static final int LAYOUT_LISTITEMICONLIST = 82;

  private static final int LAYOUT_LISTITEMORDERAWAITINGAPPROVAL = 83;

  private static final int LAYOUT_LISTITEMORDERDRAFT = 84;

  private static final int LAYOUT_LISTITEMORDERENTRYSUGGESTED = 85;

  private static final int LAYOUT_LISTITEMORDERHISTORYTG = 86;

  private static final int LAYOUT_LISTITEMORDERRETURNDRAFT = 87;

  private static final int LAYOUT_LISTITEMORDERRETURNHISTORYTG = 88;

  private static final int LAYOUT_LISTITEMORDERSUGGESTED = 89;

  private static final int LAYOUT_LISTITEMORDERVIDEO = 90;

  private static final int LAYOUT_LISTITEMREGION = 91;

  private static final int LAYOUT_MENUITEM = 92;

  private static final int LAYOUT_MULTIDIALOG = 93;

  private static final int LAYOUT_NUMERICALCALTYPE = 94;

  private static final int LAYOUT_NUMERICALSOSTYPE = 95;

  private static final int LAYOUT_OFFERLAYOUT = 96;

  /**
   * Numbered right after offer_layout (96) because offer_layout_1 sorts directly after it. The
   * trailing 1 is part of the layout name, so its expected tag is "layout/offer_layout_1_0".
   */
  private static final int LAYOUT_OFFERLAYOUT1 = 97;

  private static final int LAYOUT_OFFERSLIST = 98;

  private static final int LAYOUT_ORDERAWAITINGFRAGMENT = 99;

  /**
   * Highest id in the second block: (100 - 1) / 50 = 1, so order_checkout_fragment is the last
   * case of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ORDERCHECKOUTFRAGMENT = 100;

  /**
   * (101 - 1) / 50 = 2, so this id and every later one through 129 are handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ORDERDRAFTFRAGMENT = 101;

  private static final int LAYOUT_ORDERDRAFTHISTORYFRAGMENT = 102;

  private static final int LAYOUT_ORDERENTRYFRAGMENT = 103;

  private static final int LAYOUT_ORDERENTRYLISTFRAGMENT = 104;

  private static final int LAYOUT_ORDERFRAGMENT = 105;

  private static final int LAYOUT_ORDERHISTORYFRAGMENT = 106;

  private static final int LAYOUT_ORDERHISTORYMAINFRAGMENT = 107;

  private static final int LAYOUT_ORDERHISTORYMONTHLYFRAGMENT = 108;

  private static final int LAYOUT_ORDERINVOICEFRAGMENT = 109;

  private static final int LAYOUT_ORDERLISTFRAGMENT = 110;

  private static final int LAYOUT_ORDERMAINFRAGMENT = 111;

  private static final int LAYOUT_ORDERRETURNDRAFTFRAGMENT = 112;

  private static final int LAYOUT_ORDERRETURNDRAFTHISTORYFRAGMENT = 113;

  private static final int LAYOUT_ORDERRETURNHISTORYMONTHLYFRAGMENT = 114;

  private static final int LAYOUT_ORDERSUGGESTEDFRAGMENT = 115;

  private static final int LAYOUT_ORDERSUMMARYFRAGMENT = 116;

  /**
   * order_summary_fragment_new gets its own id, one above order_summary_fragment. The "_new" is
   * part of the resource name, not a marker that replaces the older layout.
   */
  private static final int LAYOUT_ORDERSUMMARYFRAGMENTNEW = 117;

  private static final int LAYOUT_ORDERSUMMARYQUESTIONFRAGMENT = 118;

  private static final int LAYOUT_PLUSMINUSLAYOUT = 119;

  private static final int LAYOUT_PROMOTIONLIST = 120;

  private static final int LAYOUT_SIMPLESPINNERDROPDOWNITEM = 121;

  /**
   * sm_frag_response_tab sorts before the sm_fragment_ layouts because '_' precedes 'm' at the
   * point where the names differ.
   */
  private static final int LAYOUT_SMFRAGRESPONSETAB = 122;

  private static final int LAYOUT_SMFRAGMENTCONTACTDIRECTORYLIST = 123;

  private static final int LAYOUT_SMFRAGMENTSCORECARDCATEGORYGROUP = 124;

  private static final int LAYOUT_SMFRAGMENTSCORECARDLIST = 125;

  private static final int LAYOUT_SMFRAGMENTSCORECARDTEAM = 126;

  private static final int LAYOUT_TABCUSTOMLAYOUT = 127;

  private static final int LAYOUT_TASKLISTITEMTYPE2 = 128;

  /**
   * The highest id equals the layout count, 129. That count is also the initial capacity passed to
   * both layout tables. With 129 ids the third block holds 29 layouts (101 to 129). An id of 151
   * or more would give a quotient of 3, which the dispatcher has no case for, so such a layout
   * would need a fourth helper and a matching dispatch case.
   */
  private static final int LAYOUT_UNSYNCORDERFRAGMENT = 129;

  /**
   * Keyed by R.layout resource id, valued by the internal id above. Its capacity matches the 129
   * entries, so the array need not grow while the static block fills it. A lookup of any resource
   * id not put here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(129);

  static {
    // Runs once, when the class is initialized, before getDataBinder can use the table. Each put
    // pairs a resource id with its internal id. The puts follow the same alphabetical order as the
    // ids, but SparseIntArray keeps its keys sorted by resource id whatever the insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.activity_order_webview, LAYOUT_ACTIVITYORDERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.content_message_detail, LAYOUT_CONTENTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.deal_layout, LAYOUT_DEALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_calculator, LAYOUT_DIALOGCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_captured_photo, LAYOUT_DIALOGCAPTUREDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_deal_to, LAYOUT_DIALOGDEALTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_dropdown_search, LAYOUT_DIALOGDROPDOWNSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_filters, LAYOUT_DIALOGFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_history_filter, LAYOUT_DIALOGHISTORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_multiphoto, LAYOUT_DIALOGMULTIPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_multiple, LAYOUT_DIALOGMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_new_deal, LAYOUT_DIALOGNEWDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_return_history_filter, LAYOUT_DIALOGRETURNHISTORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_scorecard_signature, LAYOUT_DIALOGSCORECARDSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.dialog_signature, LAYOUT_DIALOGSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.filters_item_adapter, LAYOUT_FILTERSITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.fragment_emugallery_screen, LAYOUT_FRAGMENTEMUGALLERYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.fragment_emustore, LAYOUT_FRAGMENTEMUSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.fragment_payment_confirm, LAYOUT_FRAGMENTPAYMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.fragment_payment_type, LAYOUT_FRAGMENTPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.fragment_pending_payment, LAYOUT_FRAGMENTPENDINGPAYMENT);
    // The resource name is fragment_s_m_video_player, with single letters split by underscores.
    // The tag check in internalGetViewDataBinding0 and the key in InnerLayoutIdLookup use the same
    // spelling, so all three must change together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.fragment_s_m_video_player, LAYOUT_FRAGMENTSMVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.fragment_scorecard_category_group, LAYOUT_FRAGMENTSCORECARDCATEGORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.gap_reason_dialog, LAYOUT_GAPREASONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.information_window_map, LAYOUT_INFORMATIONWINDOWMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_confirm_payment, LAYOUT_ITEMCONFIRMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_contact_directory_four, LAYOUT_ITEMLISTCONTACTDIRECTORYFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_contact_directory_one, LAYOUT_ITEMLISTCONTACTDIRECTORYONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_contact_directory_three, LAYOUT_ITEMLISTCONTACTDIRECTORYTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_contact_directory_two, LAYOUT_ITEMLISTCONTACTDIRECTORYTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_order_summary, LAYOUT_ITEMLISTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_scorecard, LAYOUT_ITEMLISTSCORECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_scorecard_category, LAYOUT_ITEMLISTSCORECARDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_scorecard_sub_category, LAYOUT_ITEMLISTSCORECARDSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_list_team_scorecard, LAYOUT_ITEMLISTTEAMSCORECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_offer_values, LAYOUT_ITEMOFFERVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_pending_payment, LAYOUT_ITEMPENDINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_project, LAYOUT_ITEMPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_promotion_products, LAYOUT_ITEMPROMOTIONPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_promotion_values, LAYOUT_ITEMPROMOTIONVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_audio, LAYOUT_ITEMQUESTIONAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_barcode, LAYOUT_ITEMQUESTIONBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_checkbox, LAYOUT_ITEMQUESTIONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_date, LAYOUT_ITEMQUESTIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_dropdown, LAYOUT_ITEMQUESTIONDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_dropdown_info, LAYOUT_ITEMQUESTIONDROPDOWNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_label, LAYOUT_ITEMQUESTIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_media, LAYOUT_ITEMQUESTIONMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_multi_select, LAYOUT_ITEMQUESTIONMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_multiphoto, LAYOUT_ITEMQUESTIONMULTIPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_multiphoto_single, LAYOUT_ITEMQUESTIONMULTIPHOTOSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_multiple, LAYOUT_ITEMQUESTIONMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_multivalue, LAYOUT_ITEMQUESTIONMULTIVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_numchar, LAYOUT_ITEMQUESTIONNUMCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_numchar_h, LAYOUT_ITEMQUESTIONNUMCHARH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_numchar_sales_new_ui, LAYOUT_ITEMQUESTIONNUMCHARSALESNEWUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_ocr, LAYOUT_ITEMQUESTIONOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_photo, LAYOUT_ITEMQUESTIONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_rating, LAYOUT_ITEMQUESTIONRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_search, LAYOUT_ITEMQUESTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_signature, LAYOUT_ITEMQUESTIONSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_single, LAYOUT_ITEMQUESTIONSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_single_switch, LAYOUT_ITEMQUESTIONSINGLESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_slider, LAYOUT_ITEMQUESTIONSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_switch, LAYOUT_ITEMQUESTIONSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_thumbs, LAYOUT_ITEMQUESTIONTHUMBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_time, LAYOUT_ITEMQUESTIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_question_validator, LAYOUT_ITEMQUESTIONVALIDATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_storeinfo, LAYOUT_ITEMSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.item_timeline_return, LAYOUT_ITEMTIMELINERETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.layout_leave_team_summary_item, LAYOUT_LAYOUTLEAVETEAMSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.layout_list_check, LAYOUT_LAYOUTLISTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.layout_list_item_gap_reason_check, LAYOUT_LAYOUTLISTITEMGAPREASONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.layout_list_item_multiple, LAYOUT_LAYOUTLISTITEMMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.layout_list_serial_item, LAYOUT_LAYOUTLISTSERIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.layout_video_control, LAYOUT_LAYOUTVIDEOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.legends_item, LAYOUT_LEGENDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_country, LAYOUT_LISTITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_gallery_group, LAYOUT_LISTITEMGALLERYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_icon_list, LAYOUT_LISTITEMICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_order_awaiting_approval, LAYOUT_LISTITEMORDERAWAITINGAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_order_draft, LAYOUT_LISTITEMORDERDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_order_entry_suggested, LAYOUT_LISTITEMORDERENTRYSUGGESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_order_history_tg, LAYOUT_LISTITEMORDERHISTORYTG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_order_return_draft, LAYOUT_LISTITEMORDERRETURNDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_order_return_history_tg, LAYOUT_LISTITEMORDERRETURNHISTORYTG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_order_suggested, LAYOUT_LISTITEMORDERSUGGESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_order_video, LAYOUT_LISTITEMORDERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.list_item_region, LAYOUT_LISTITEMREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.multidialog, LAYOUT_MULTIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.numerical_cal_type, LAYOUT_NUMERICALCALTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.numerical_sos_type, LAYOUT_NUMERICALSOSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.offer_layout, LAYOUT_OFFERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.offer_layout_1, LAYOUT_OFFERLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.offers_list, LAYOUT_OFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_awaiting_fragment, LAYOUT_ORDERAWAITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_checkout_fragment, LAYOUT_ORDERCHECKOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_draft_fragment, LAYOUT_ORDERDRAFTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_draft_history_fragment, LAYOUT_ORDERDRAFTHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_entry_fragment, LAYOUT_ORDERENTRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_entry_list_fragment, LAYOUT_ORDERENTRYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_fragment, LAYOUT_ORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_history_fragment, LAYOUT_ORDERHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_history_main_fragment, LAYOUT_ORDERHISTORYMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_history_monthly_fragment, LAYOUT_ORDERHISTORYMONTHLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_invoice_fragment, LAYOUT_ORDERINVOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_list_fragment, LAYOUT_ORDERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_main_fragment, LAYOUT_ORDERMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_return_draft_fragment, LAYOUT_ORDERRETURNDRAFTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_return_draft_history_fragment, LAYOUT_ORDERRETURNDRAFTHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_return_history_monthly_fragment, LAYOUT_ORDERRETURNHISTORYMONTHLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_suggested_fragment, LAYOUT_ORDERSUGGESTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_summary_fragment, LAYOUT_ORDERSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_summary_fragment_new, LAYOUT_ORDERSUMMARYFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.order_summary_question_fragment, LAYOUT_ORDERSUMMARYQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.plus_minus_layout, LAYOUT_PLUSMINUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.promotion_list, LAYOUT_PROMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.simple_spinner_dropdown_item, LAYOUT_SIMPLESPINNERDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.sm_frag_response_tab, LAYOUT_SMFRAGRESPONSETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.sm_fragment_contact_directory_list, LAYOUT_SMFRAGMENTCONTACTDIRECTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.sm_fragment_scorecard_category_group, LAYOUT_SMFRAGMENTSCORECARDCATEGORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.sm_fragment_scorecard_list, LAYOUT_SMFRAGMENTSCORECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.sm_fragment_scorecard_team, LAYOUT_SMFRAGMENTSCORECARDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.tab_custom_layout, LAYOUT_TABCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.task_list_item_type2, LAYOUT_TASKLISTITEMTYPE2);
    // Last entry. Together the puts cover internal ids 1 to 129 with no gaps, and the block
    // arithmetic in getDataBinder relies on that contiguity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldatec.smart.R.layout.unsync_order_fragment, LAYOUT_UNSYNCORDERFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case first confirms that the root view's tag
   * equals the exact string expected for that layout, then constructs the matching BindingImpl
   * from the component and the view. A tag mismatch throws instead of falling back, so a view
   * whose tag names a different layout is never wrapped by this layout's binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // One case per internal id in this block. The full set of layouts is spread over three methods
    // of at most fifty cases each, and getDataBinder chooses which method to call.
    switch(internalId) {
      // Every case follows the same shape: compare the tag with "layout/<name>_0", return a new
      // binding on a match, and throw otherwise. For example, internal id 1 with tag
      // "layout/activity_message_detail_0" yields an ActivityMessageDetailBindingImpl.
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // compares false and reaches the exception rather than a ClassCastException. Only the "_0"
        // form of each tag is accepted.
        if ("layout/activity_message_detail_0".equals(tag)) {
          // A new binding object is created on every call. The mapper keeps no cache, so two calls
          // for the same view yield two distinct instances.
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        // The message echoes the received tag, so a mismatch can be traced to the view that was
        // passed in. The throw ends the case, so no case falls through into the next one.
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERWEBVIEW: {
        if ("layout/activity_order_webview_0".equals(tag)) {
          return new ActivityOrderWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMESSAGEDETAIL: {
        if ("layout/content_message_detail_0".equals(tag)) {
          return new ContentMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_message_detail is invalid. Received: " + tag);
      }
      // deal_layout is id 4, and (4 - 1) / 50 = 0 sent it here. Its tag must be exactly
      // "layout/deal_layout_0"; a tag such as "layout/deal_layout_1" reaches the throw below.
      case  LAYOUT_DEALLAYOUT: {
        if ("layout/deal_layout_0".equals(tag)) {
          return new DealLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALCULATOR: {
        if ("layout/dialog_calculator_0".equals(tag)) {
          return new DialogCalculatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_calculator is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAPTUREDPHOTO: {
        if ("layout/dialog_captured_photo_0".equals(tag)) {
          return new DialogCapturedPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_captured_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEALTO: {
        if ("layout/dialog_deal_to_0".equals(tag)) {
          return new DialogDealToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_deal_to is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDROPDOWNSEARCH: {
        if ("layout/dialog_dropdown_search_0".equals(tag)) {
          return new DialogDropdownSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dropdown_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERS: {
        if ("layout/dialog_filters_0".equals(tag)) {
          return new DialogFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHISTORYFILTER: {
        if ("layout/dialog_history_filter_0".equals(tag)) {
          return new DialogHistoryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_history_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTIPHOTO: {
        if ("layout/dialog_multiphoto_0".equals(tag)) {
          return new DialogMultiphotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multiphoto is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTIPLE: {
        if ("layout/dialog_multiple_0".equals(tag)) {
          return new DialogMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWDEAL: {
        if ("layout/dialog_new_deal_0".equals(tag)) {
          return new DialogNewDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRETURNHISTORYFILTER: {
        if ("layout/dialog_return_history_filter_0".equals(tag)) {
          return new DialogReturnHistoryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_history_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCORECARDSIGNATURE: {
        if ("layout/dialog_scorecard_signature_0".equals(tag)) {
          return new DialogScorecardSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scorecard_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNATURE: {
        if ("layout/dialog_signature_0".equals(tag)) {
          return new DialogSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERSITEMADAPTER: {
        if ("layout/filters_item_adapter_0".equals(tag)) {
          return new FiltersItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filters_item_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMUGALLERYSCREEN: {
        if ("layout/fragment_emugallery_screen_0".equals(tag)) {
          return new FragmentEmugalleryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emugallery_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMUSTORE: {
        if ("layout/fragment_emustore_0".equals(tag)) {
          return new FragmentEmustoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emustore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTCONFIRM: {
        if ("layout/fragment_payment_confirm_0".equals(tag)) {
          return new FragmentPaymentConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTTYPE: {
        if ("layout/fragment_payment_type_0".equals(tag)) {
          return new FragmentPaymentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENDINGPAYMENT: {
        if ("layout/fragment_pending_payment_0".equals(tag)) {
          return new FragmentPendingPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_payment is invalid. Received: " + tag);
      }
      // The tag keeps the underscored spelling fragment_s_m_video_player, while the binding class
      // joins the letters as FragmentSMVideoPlayerBindingImpl.
      case  LAYOUT_FRAGMENTSMVIDEOPLAYER: {
        if ("layout/fragment_s_m_video_player_0".equals(tag)) {
          return new FragmentSMVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_s_m_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCORECARDCATEGORYGROUP: {
        if ("layout/fragment_scorecard_category_group_0".equals(tag)) {
          return new FragmentScorecardCategoryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scorecard_category_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GAPREASONDIALOG: {
        if ("layout/gap_reason_dialog_0".equals(tag)) {
          return new GapReasonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gap_reason_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONWINDOWMAP: {
        if ("layout/information_window_map_0".equals(tag)) {
          return new InformationWindowMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_window_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIRMPAYMENT: {
        if ("layout/item_confirm_payment_0".equals(tag)) {
          return new ItemConfirmPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_payment is invalid. Received: " + tag);
      }
      // Id 29, first of the contact-directory items. A view tagged with one of the other three
      // contact-directory names still throws here, even though the layouts are closely related.
      case  LAYOUT_ITEMLISTCONTACTDIRECTORYFOUR: {
        if ("layout/item_list_contact_directory_four_0".equals(tag)) {
          return new ItemListContactDirectoryFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_contact_directory_four is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCONTACTDIRECTORYONE: {
        if ("layout/item_list_contact_directory_one_0".equals(tag)) {
          return new ItemListContactDirectoryOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_contact_directory_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCONTACTDIRECTORYTHREE: {
        if ("layout/item_list_contact_directory_three_0".equals(tag)) {
          return new ItemListContactDirectoryThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_contact_directory_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCONTACTDIRECTORYTWO: {
        if ("layout/item_list_contact_directory_two_0".equals(tag)) {
          return new ItemListContactDirectoryTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_contact_directory_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTORDERSUMMARY: {
        if ("layout/item_list_order_summary_0".equals(tag)) {
          return new ItemListOrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_order_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSCORECARD: {
        if ("layout/item_list_scorecard_0".equals(tag)) {
          return new ItemListScorecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_scorecard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSCORECARDCATEGORY: {
        if ("layout/item_list_scorecard_category_0".equals(tag)) {
          return new ItemListScorecardCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_scorecard_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSCORECARDSUBCATEGORY: {
        if ("layout/item_list_scorecard_sub_category_0".equals(tag)) {
          return new ItemListScorecardSubCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_scorecard_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTEAMSCORECARD: {
        if ("layout/item_list_team_scorecard_0".equals(tag)) {
          return new ItemListTeamScorecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_team_scorecard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFERVALUES: {
        if ("layout/item_offer_values_0".equals(tag)) {
          return new ItemOfferValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_values is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPENDINGPAYMENT: {
        if ("layout/item_pending_payment_0".equals(tag)) {
          return new ItemPendingPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECT: {
        if ("layout/item_project_0".equals(tag)) {
          return new ItemProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONPRODUCTS: {
        if ("layout/item_promotion_products_0".equals(tag)) {
          return new ItemPromotionProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTIONVALUES: {
        if ("layout/item_promotion_values_0".equals(tag)) {
          return new ItemPromotionValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion_values is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONAUDIO: {
        if ("layout/item_question_audio_0".equals(tag)) {
          return new ItemQuestionAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONBARCODE: {
        if ("layout/item_question_barcode_0".equals(tag)) {
          return new ItemQuestionBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONCHECKBOX: {
        if ("layout/item_question_checkbox_0".equals(tag)) {
          return new ItemQuestionCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONDATE: {
        if ("layout/item_question_date_0".equals(tag)) {
          return new ItemQuestionDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONDROPDOWN: {
        if ("layout/item_question_dropdown_0".equals(tag)) {
          return new ItemQuestionDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONDROPDOWNINFO: {
        if ("layout/item_question_dropdown_info_0".equals(tag)) {
          return new ItemQuestionDropdownInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_dropdown_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONLABEL: {
        if ("layout/item_question_label_0".equals(tag)) {
          return new ItemQuestionLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONMEDIA: {
        if ("layout/item_question_media_0".equals(tag)) {
          return new ItemQuestionMediaBindingImpl(component, view);
        }
        // Last case of this block, id 50. getDataBinder never passes an id above 50 to this
        // method.
        throw new IllegalArgumentException("The tag for item_question_media is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case in this block. The dispatcher's arithmetic
    // never sends such an id here, so in practice a call either returns a binding or throws.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal ids 51 to 100, reached when
   * (internalId - 1) / 50 is 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases run from LAYOUT_ITEMQUESTIONMULTISELECT (51) to LAYOUT_ORDERCHECKOUTFRAGMENT (100),
    // matching the block boundaries set by the constants.
    switch(internalId) {
      // Example: id 51 arrives with tag "layout/item_question_multi_select_0" and yields
      // ItemQuestionMultiSelectBindingImpl. Any other tag string, including the tag of a
      // neighbouring question layout, throws.
      case  LAYOUT_ITEMQUESTIONMULTISELECT: {
        if ("layout/item_question_multi_select_0".equals(tag)) {
          return new ItemQuestionMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_multi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONMULTIPHOTO: {
        if ("layout/item_question_multiphoto_0".equals(tag)) {
          return new ItemQuestionMultiphotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_multiphoto is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONMULTIPHOTOSINGLE: {
        if ("layout/item_question_multiphoto_single_0".equals(tag)) {
          return new ItemQuestionMultiphotoSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_multiphoto_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONMULTIPLE: {
        if ("layout/item_question_multiple_0".equals(tag)) {
          return new ItemQuestionMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONMULTIVALUE: {
        if ("layout/item_question_multivalue_0".equals(tag)) {
          return new ItemQuestionMultivalueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_multivalue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONNUMCHAR: {
        if ("layout/item_question_numchar_0".equals(tag)) {
          return new ItemQuestionNumcharBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_numchar is invalid. Received: " + tag);
      }
      // item_question_numchar_h has its own tag, "layout/item_question_numchar_h_0". A view
      // inflated from item_question_numchar therefore does not match this case, even though one
      // name is a prefix of the other.
      case  LAYOUT_ITEMQUESTIONNUMCHARH: {
        if ("layout/item_question_numchar_h_0".equals(tag)) {
          return new ItemQuestionNumcharHBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_numchar_h is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONNUMCHARSALESNEWUI: {
        if ("layout/item_question_numchar_sales_new_ui_0".equals(tag)) {
          return new ItemQuestionNumcharSalesNewUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_numchar_sales_new_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONOCR: {
        if ("layout/item_question_ocr_0".equals(tag)) {
          return new ItemQuestionOcrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_ocr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONPHOTO: {
        if ("layout/item_question_photo_0".equals(tag)) {
          return new ItemQuestionPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONRATING: {
        if ("layout/item_question_rating_0".equals(tag)) {
          return new ItemQuestionRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONSEARCH: {
        if ("layout/item_question_search_0".equals(tag)) {
          return new ItemQuestionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONSIGNATURE: {
        if ("layout/item_question_signature_0".equals(tag)) {
          return new ItemQuestionSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONSINGLE: {
        if ("layout/item_question_single_0".equals(tag)) {
          return new ItemQuestionSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONSINGLESWITCH: {
        if ("layout/item_question_single_switch_0".equals(tag)) {
          return new ItemQuestionSingleSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_single_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONSLIDER: {
        if ("layout/item_question_slider_0".equals(tag)) {
          return new ItemQuestionSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONSWITCH: {
        if ("layout/item_question_switch_0".equals(tag)) {
          return new ItemQuestionSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONTHUMBS: {
        if ("layout/item_question_thumbs_0".equals(tag)) {
          return new ItemQuestionThumbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_thumbs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONTIME: {
        if ("layout/item_question_time_0".equals(tag)) {
          return new ItemQuestionTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONVALIDATOR: {
        if ("layout/item_question_validator_0".equals(tag)) {
          return new ItemQuestionValidatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_validator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREINFO: {
        if ("layout/item_storeinfo_0".equals(tag)) {
          return new ItemStoreinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_storeinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMELINERETURN: {
        if ("layout/item_timeline_return_0".equals(tag)) {
          return new ItemTimelineReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeline_return is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEAVETEAMSUMMARYITEM: {
        if ("layout/layout_leave_team_summary_item_0".equals(tag)) {
          return new LayoutLeaveTeamSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_leave_team_summary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTCHECK: {
        if ("layout/layout_list_check_0".equals(tag)) {
          return new LayoutListCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_check is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMGAPREASONCHECK: {
        if ("layout/layout_list_item_gap_reason_check_0".equals(tag)) {
          return new LayoutListItemGapReasonCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_item_gap_reason_check is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMMULTIPLE: {
        if ("layout/layout_list_item_multiple_0".equals(tag)) {
          return new LayoutListItemMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_item_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTSERIALITEM: {
        if ("layout/layout_list_serial_item_0".equals(tag)) {
          return new LayoutListSerialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_serial_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOCONTROL: {
        if ("layout/layout_video_control_0".equals(tag)) {
          return new LayoutVideoControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_control is invalid. Received: " + tag);
      }
      case  LAYOUT_LEGENDSITEM: {
        if ("layout/legends_item_0".equals(tag)) {
          return new LegendsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for legends_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOUNTRY: {
        if ("layout/list_item_country_0".equals(tag)) {
          return new ListItemCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGALLERYGROUP: {
        if ("layout/list_item_gallery_group_0".equals(tag)) {
          return new ListItemGalleryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMICONLIST: {
        if ("layout/list_item_icon_list_0".equals(tag)) {
          return new ListItemIconListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_icon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERAWAITINGAPPROVAL: {
        if ("layout/list_item_order_awaiting_approval_0".equals(tag)) {
          return new ListItemOrderAwaitingApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_awaiting_approval is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERDRAFT: {
        if ("layout/list_item_order_draft_0".equals(tag)) {
          return new ListItemOrderDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_draft is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERENTRYSUGGESTED: {
        if ("layout/list_item_order_entry_suggested_0".equals(tag)) {
          return new ListItemOrderEntrySuggestedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_entry_suggested is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERHISTORYTG: {
        if ("layout/list_item_order_history_tg_0".equals(tag)) {
          return new ListItemOrderHistoryTgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_history_tg is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERRETURNDRAFT: {
        if ("layout/list_item_order_return_draft_0".equals(tag)) {
          return new ListItemOrderReturnDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_return_draft is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERRETURNHISTORYTG: {
        if ("layout/list_item_order_return_history_tg_0".equals(tag)) {
          return new ListItemOrderReturnHistoryTgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_return_history_tg is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERSUGGESTED: {
        if ("layout/list_item_order_suggested_0".equals(tag)) {
          return new ListItemOrderSuggestedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_suggested is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERVIDEO: {
        if ("layout/list_item_order_video_0".equals(tag)) {
          return new ListItemOrderVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREGION: {
        if ("layout/list_item_region_0".equals(tag)) {
          return new ListItemRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_region is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEM: {
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIDIALOG: {
        if ("layout/multidialog_0".equals(tag)) {
          return new MultidialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multidialog is invalid. Received: " + tag);
      }
      case  LAYOUT_NUMERICALCALTYPE: {
        if ("layout/numerical_cal_type_0".equals(tag)) {
          return new NumericalCalTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for numerical_cal_type is invalid. Received: " + tag);
      }
      case  LAYOUT_NUMERICALSOSTYPE: {
        if ("layout/numerical_sos_type_0".equals(tag)) {
          return new NumericalSosTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for numerical_sos_type is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERLAYOUT: {
        if ("layout/offer_layout_0".equals(tag)) {
          return new OfferLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_layout is invalid. Received: " + tag);
      }
      // The tag "layout/offer_layout_1_0" puts the _0 suffix after the 1 that belongs to the name.
      // It differs from offer_layout's tag "layout/offer_layout_0" only by the inserted "_1".
      case  LAYOUT_OFFERLAYOUT1: {
        if ("layout/offer_layout_1_0".equals(tag)) {
          return new OfferLayout1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_layout_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERSLIST: {
        if ("layout/offers_list_0".equals(tag)) {
          return new OffersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERAWAITINGFRAGMENT: {
        if ("layout/order_awaiting_fragment_0".equals(tag)) {
          return new OrderAwaitingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_awaiting_fragment is invalid. Received: " + tag);
      }
      // Last case of the second block, id 100.
      case  LAYOUT_ORDERCHECKOUTFRAGMENT: {
        if ("layout/order_checkout_fragment_0".equals(tag)) {
          return new OrderCheckoutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_checkout_fragment is invalid. Received: " + tag);
      }
    }
    // As in the first helper, this fall-through is reached only for an id outside 51 to 100, which
    // the dispatcher does not send here.
    return null;
  }

  /**
   * Handles internal ids 101 to 129, the final block. It has 29 cases, where the other helpers
   * have 50 each.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A new layout whose name sorts after unsync_order_fragment would get id 130 and still land in
    // this block, since (130 - 1) / 50 = 2. A new name that sorts earlier shifts every later id up
    // by one, which can move the last case of a block into the next helper.
    switch(internalId) {
      case  LAYOUT_ORDERDRAFTFRAGMENT: {
        if ("layout/order_draft_fragment_0".equals(tag)) {
          return new OrderDraftFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_draft_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDRAFTHISTORYFRAGMENT: {
        if ("layout/order_draft_history_fragment_0".equals(tag)) {
          return new OrderDraftHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_draft_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERENTRYFRAGMENT: {
        if ("layout/order_entry_fragment_0".equals(tag)) {
          return new OrderEntryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_entry_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERENTRYLISTFRAGMENT: {
        if ("layout/order_entry_list_fragment_0".equals(tag)) {
          return new OrderEntryListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_entry_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERFRAGMENT: {
        if ("layout/order_fragment_0".equals(tag)) {
          return new OrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYFRAGMENT: {
        if ("layout/order_history_fragment_0".equals(tag)) {
          return new OrderHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYMAINFRAGMENT: {
        if ("layout/order_history_main_fragment_0".equals(tag)) {
          return new OrderHistoryMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYMONTHLYFRAGMENT: {
        if ("layout/order_history_monthly_fragment_0".equals(tag)) {
          return new OrderHistoryMonthlyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_monthly_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERINVOICEFRAGMENT: {
        if ("layout/order_invoice_fragment_0".equals(tag)) {
          return new OrderInvoiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_invoice_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERLISTFRAGMENT: {
        if ("layout/order_list_fragment_0".equals(tag)) {
          return new OrderListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERMAINFRAGMENT: {
        if ("layout/order_main_fragment_0".equals(tag)) {
          return new OrderMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERRETURNDRAFTFRAGMENT: {
        if ("layout/order_return_draft_fragment_0".equals(tag)) {
          return new OrderReturnDraftFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_return_draft_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERRETURNDRAFTHISTORYFRAGMENT: {
        if ("layout/order_return_draft_history_fragment_0".equals(tag)) {
          return new OrderReturnDraftHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_return_draft_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERRETURNHISTORYMONTHLYFRAGMENT: {
        if ("layout/order_return_history_monthly_fragment_0".equals(tag)) {
          return new OrderReturnHistoryMonthlyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_return_history_monthly_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSUGGESTEDFRAGMENT: {
        if ("layout/order_suggested_fragment_0".equals(tag)) {
          return new OrderSuggestedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_suggested_fragment is invalid. Received: " + tag);
      }
      // order_summary_fragment (116) and order_summary_fragment_new (117) have separate tags. A
      // view tagged "layout/order_summary_fragment_new_0" does not match this case and throws if
      // it arrives with id 116.
      case  LAYOUT_ORDERSUMMARYFRAGMENT: {
        if ("layout/order_summary_fragment_0".equals(tag)) {
          return new OrderSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSUMMARYFRAGMENTNEW: {
        if ("layout/order_summary_fragment_new_0".equals(tag)) {
          return new OrderSummaryFragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSUMMARYQUESTIONFRAGMENT: {
        if ("layout/order_summary_question_fragment_0".equals(tag)) {
          return new OrderSummaryQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_summary_question_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLUSMINUSLAYOUT: {
        if ("layout/plus_minus_layout_0".equals(tag)) {
          return new PlusMinusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plus_minus_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOTIONLIST: {
        if ("layout/promotion_list_0".equals(tag)) {
          return new PromotionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLESPINNERDROPDOWNITEM: {
        if ("layout/simple_spinner_dropdown_item_0".equals(tag)) {
          return new SimpleSpinnerDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_spinner_dropdown_item is invalid. Received: " + tag);
      }
      // Id 122. The expected tag uses the short prefix sm_frag_, which is distinct from the
      // sm_fragment_ prefix of the next four cases.
      case  LAYOUT_SMFRAGRESPONSETAB: {
        if ("layout/sm_frag_response_tab_0".equals(tag)) {
          return new SmFragResponseTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sm_frag_response_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_SMFRAGMENTCONTACTDIRECTORYLIST: {
        if ("layout/sm_fragment_contact_directory_list_0".equals(tag)) {
          return new SmFragmentContactDirectoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sm_fragment_contact_directory_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SMFRAGMENTSCORECARDCATEGORYGROUP: {
        if ("layout/sm_fragment_scorecard_category_group_0".equals(tag)) {
          return new SmFragmentScorecardCategoryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sm_fragment_scorecard_category_group is invalid. Received: " + tag);
      }
      case  LAYOUT_SMFRAGMENTSCORECARDLIST: {
        if ("layout/sm_fragment_scorecard_list_0".equals(tag)) {
          return new SmFragmentScorecardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sm_fragment_scorecard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SMFRAGMENTSCORECARDTEAM: {
        if ("layout/sm_fragment_scorecard_team_0".equals(tag)) {
          return new SmFragmentScorecardTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sm_fragment_scorecard_team is invalid. Received: " + tag);
      }
      case  LAYOUT_TABCUSTOMLAYOUT: {
        if ("layout/tab_custom_layout_0".equals(tag)) {
          return new TabCustomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_custom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKLISTITEMTYPE2: {
        if ("layout/task_list_item_type2_0".equals(tag)) {
          return new TaskListItemType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_list_item_type2 is invalid. Received: " + tag);
      }
      // Id 129, the highest, because unsync_order_fragment is the last layout name in alphabetical
      // order.
      case  LAYOUT_UNSYNCORDERFRAGMENT: {
        if ("layout/unsync_order_fragment_0".equals(tag)) {
          return new UnsyncOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unsync_order_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for ids below 101 or above 129, which the dispatcher does not send here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It maps the resource id to an internal id
   * and returns null for layouts not in the table. It then requires a tag on the root view and
   * delegates to the helper for the id's block. The component is passed unchanged to the binding's
   * constructor, and the binding is built around the given view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 when layoutId was never put into the table, and the next check treats 0 as "not
    // handled here".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id absent from the table skips straight to the final return null, without reading
    // the view's tag.
    if(internalId > 0) {
      // The root view's tag is the only check that the view really belongs to the requested
      // layout. It is read once and passed to the helper for comparison.
      Object tag = view.getTag();
      // An absent tag fails before dispatch with a plain RuntimeException. This is distinct from
      // the IllegalArgumentException the helpers throw for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks a block of fifty ids: 1-50 give 0, 51-100 give 1 and 101-129 give
      // 2. Example: internal id 75 (layout_list_item_gap_reason_check) gives 74 / 50 = 1 and goes
      // to internalGetViewDataBinding1.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Case 2 is the highest block. Ids in the table stop at 129, so no other quotient arises;
        // a quotient with no case would fall through to null.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Returned for a layout id absent from the table. Callers get null, not an exception, for
    // layouts this mapper does not handle.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It checks the array, the layout id and
   * the first view's tag in the same way as the single-view method. Its block switch has no cases,
   * so every layout in this table ends in null once those checks pass.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same 0-for-unknown rule as the single-view method.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; the other views in the array are not inspected.
      Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout whose first view has no tag throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Same block arithmetic as the single-view method, but with no cases the switch does nothing
      // for any quotient.
      switch((internalId - 1) / 50) {
      }
    }
    // Reached for unknown layouts and, because of the empty switch, for every tagged known layout
    // as well.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string of the form "layout/<name>_0" into its R.layout
   * id. Example: "layout/deal_layout_0" returns R.layout.deal_layout, which
   * INTERNAL_LAYOUT_ID_LOOKUP maps to internal id 4. The two tables together therefore lead from a
   * tag to the binding that getDataBinder builds for it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for an unknown tag, without touching the nested
    // table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its 129
    // puts. Later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A hit is unboxed to its int id. A miss, for example a tag with another suffix such as
    // "layout/deal_layout_1", gives 0, just as the null case does.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered under a binding-variable id. For example, 95 gives "vm" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 95, and that null goes straight back to
    // the caller. The first call also initializes InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. It names exactly one, the mapper of the androidx
   * base-adapters library, so that code combining mappers can consult that one as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the library mapper is created on every call; nothing is cached between
    // calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, its table is built on first use rather than when the outer class loads.
   * Only convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    /**
     * Maps binding-variable id to name. The capacity of 96 matches ids 0 through 95.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(96);

    static {
      // From id 1 upward, names follow character order, which is case-sensitive: the upper-case
      // names BalanceTitle to UsedTitle take 1 to 4, then lower-case names follow. Within a name,
      // an upper-case letter also sorts before a lower-case one, which is why itemClickListener
      // (37) precedes itemclick (38).
      sKeys.put(1, "BalanceTitle");
      sKeys.put(2, "TeamSummary");
      sKeys.put(3, "TotalTitle");
      sKeys.put(4, "UsedTitle");
      // Put out of sequence, but stored at key 0; SparseArray orders entries by key, so insertion
      // order does not matter. "_all" is the name reported for id 0, outside the alphabetical run
      // that starts at 1.
      sKeys.put(0, "_all");
      sKeys.put(5, "activityname");
      sKeys.put(6, "agingDays");
      sKeys.put(7, "amt_saved");
      sKeys.put(8, "amt_total");
      sKeys.put(9, "billDiscount");
      sKeys.put(10, "billQty");
      sKeys.put(11, "billValue");
      sKeys.put(12, "bookedDate");
      sKeys.put(13, "canClick");
      sKeys.put(14, "categoryweightage");
      sKeys.put(15, "checkedItem");
      sKeys.put(16, "clickListener");
      sKeys.put(17, "currency");
      sKeys.put(18, "data");
      sKeys.put(19, "date");
      sKeys.put(20, "deletevisible");
      sKeys.put(21, "expandClickListener");
      sKeys.put(22, "hideAddBtn");
      sKeys.put(23, "invoiceAmt");
      sKeys.put(24, "invoiceDate");
      sKeys.put(25, "invoiceMaster");
      sKeys.put(26, "invoiceNo");
      sKeys.put(27, "invoicedDate");
      sKeys.put(28, "isEmployeeSignEnabled");
      sKeys.put(29, "isEnd");
      sKeys.put(30, "isManagerSignEnabled");
      sKeys.put(31, "isMerchandiserSign");
      sKeys.put(32, "isSignEnabled");
      sKeys.put(33, "isUnsyncOrder");
      sKeys.put(34, "isVisible");
      sKeys.put(35, "isVisibleDeals");
      sKeys.put(36, "itemClick");
      sKeys.put(37, "itemClickListener");
      sKeys.put(38, "itemclick");
      sKeys.put(39, "label1");
      sKeys.put(40, "label1Date");
      sKeys.put(41, "label2");
      sKeys.put(42, "label2Date");
      sKeys.put(43, "label3");
      sKeys.put(44, "label3Date");
      sKeys.put(45, "label4");
      sKeys.put(46, "label4Date");
      sKeys.put(47, "labelDate");
      sKeys.put(48, "leftHide");
      sKeys.put(49, "lineHide");
      sKeys.put(50, "listener");
      sKeys.put(51, "mCallback");
      sKeys.put(52, "mOP");
      sKeys.put(53, "mParentVM");
      sKeys.put(54, "mrp");
      sKeys.put(55, "mrp_actual");
      sKeys.put(56, "msgForDraft");
      sKeys.put(57, "myAdapter");
      sKeys.put(58, "navigator");
      sKeys.put(59, "offer");
      sKeys.put(60, "onclick");
      sKeys.put(61, "orderstatus");
      sKeys.put(62, "pagename");
      sKeys.put(63, "paymentAmt");
      sKeys.put(64, "position");
      sKeys.put(65, "product");
      sKeys.put(66, "qty");
      sKeys.put(67, "rightHide");
      sKeys.put(68, "sales");
      sKeys.put(69, "scheme");
      sKeys.put(70, "scorecard");
      sKeys.put(71, "scorecardProgress");
      sKeys.put(72, "scorecardScore");
      sKeys.put(73, "scorecardTitle");
      sKeys.put(74, "serials");
      sKeys.put(75, "signOffEnable");
      sKeys.put(76, "smDirectory");
      sKeys.put(77, "smDirectoryGroup");
      sKeys.put(78, "stock");
      sKeys.put(79, "subcategoryweightage");
      sKeys.put(80, "submittedDate");
      sKeys.put(81, "sync");
      sKeys.put(82, "tag");
      sKeys.put(83, "textChange");
      sKeys.put(84, "ticketNo");
      sKeys.put(85, "totalCases");
      sKeys.put(86, "totalDiscount");
      sKeys.put(87, "totalInclusive");
      sKeys.put(88, "totalLines");
      sKeys.put(89, "totalProducts");
      sKeys.put(90, "totalQty");
      sKeys.put(91, "totalSales");
      sKeys.put(92, "totalmrp");
      sKeys.put(93, "value");
      sKeys.put(94, "viewholder");
      // Highest variable id, 95. Together with id 0 it makes the 96 entries that the capacity
      // above allows for.
      sKeys.put(95, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. As a nested class it is initialized on the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to an R.layout id, with 129 entries, one per layout. Each key is exactly
     * the string the corresponding helper case compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(129);

    static {
      // Each key is an expected tag, and each value is the resource id whose
      // INTERNAL_LAYOUT_ID_LOOKUP entry selects the same case. A tag, a resource id and an
      // internal id therefore stay in one-to-one correspondence. Changing a tag string here but
      // not in its helper case makes getLayoutId and the tag check disagree about that layout.
      sKeys.put("layout/activity_message_detail_0", com.eldatec.smart.R.layout.activity_message_detail);
      sKeys.put("layout/activity_order_webview_0", com.eldatec.smart.R.layout.activity_order_webview);
      sKeys.put("layout/content_message_detail_0", com.eldatec.smart.R.layout.content_message_detail);
      sKeys.put("layout/deal_layout_0", com.eldatec.smart.R.layout.deal_layout);
      sKeys.put("layout/dialog_calculator_0", com.eldatec.smart.R.layout.dialog_calculator);
      sKeys.put("layout/dialog_captured_photo_0", com.eldatec.smart.R.layout.dialog_captured_photo);
      sKeys.put("layout/dialog_deal_to_0", com.eldatec.smart.R.layout.dialog_deal_to);
      sKeys.put("layout/dialog_dropdown_search_0", com.eldatec.smart.R.layout.dialog_dropdown_search);
      sKeys.put("layout/dialog_filters_0", com.eldatec.smart.R.layout.dialog_filters);
      sKeys.put("layout/dialog_history_filter_0", com.eldatec.smart.R.layout.dialog_history_filter);
      sKeys.put("layout/dialog_multiphoto_0", com.eldatec.smart.R.layout.dialog_multiphoto);
      sKeys.put("layout/dialog_multiple_0", com.eldatec.smart.R.layout.dialog_multiple);
      sKeys.put("layout/dialog_new_deal_0", com.eldatec.smart.R.layout.dialog_new_deal);
      sKeys.put("layout/dialog_return_history_filter_0", com.eldatec.smart.R.layout.dialog_return_history_filter);
      sKeys.put("layout/dialog_scorecard_signature_0", com.eldatec.smart.R.layout.dialog_scorecard_signature);
      sKeys.put("layout/dialog_signature_0", com.eldatec.smart.R.layout.dialog_signature);
      sKeys.put("layout/filters_item_adapter_0", com.eldatec.smart.R.layout.filters_item_adapter);
      sKeys.put("layout/fragment_emugallery_screen_0", com.eldatec.smart.R.layout.fragment_emugallery_screen);
      sKeys.put("layout/fragment_emustore_0", com.eldatec.smart.R.layout.fragment_emustore);
      sKeys.put("layout/fragment_payment_confirm_0", com.eldatec.smart.R.layout.fragment_payment_confirm);
      sKeys.put("layout/fragment_payment_type_0", com.eldatec.smart.R.layout.fragment_payment_type);
      sKeys.put("layout/fragment_pending_payment_0", com.eldatec.smart.R.layout.fragment_pending_payment);
      // Key and value keep the underscored fragment_s_m_video_player spelling used by the tag
      // check for internal id 23.
      sKeys.put("layout/fragment_s_m_video_player_0", com.eldatec.smart.R.layout.fragment_s_m_video_player);
      sKeys.put("layout/fragment_scorecard_category_group_0", com.eldatec.smart.R.layout.fragment_scorecard_category_group);
      sKeys.put("layout/fragment_web_view_0", com.eldatec.smart.R.layout.fragment_web_view);
      sKeys.put("layout/gap_reason_dialog_0", com.eldatec.smart.R.layout.gap_reason_dialog);
      sKeys.put("layout/information_window_map_0", com.eldatec.smart.R.layout.information_window_map);
      sKeys.put("layout/item_confirm_payment_0", com.eldatec.smart.R.layout.item_confirm_payment);
      sKeys.put("layout/item_list_contact_directory_four_0", com.eldatec.smart.R.layout.item_list_contact_directory_four);
      sKeys.put("layout/item_list_contact_directory_one_0", com.eldatec.smart.R.layout.item_list_contact_directory_one);
      sKeys.put("layout/item_list_contact_directory_three_0", com.eldatec.smart.R.layout.item_list_contact_directory_three);
      sKeys.put("layout/item_list_contact_directory_two_0", com.eldatec.smart.R.layout.item_list_contact_directory_two);
      sKeys.put("layout/item_list_order_summary_0", com.eldatec.smart.R.layout.item_list_order_summary);
      sKeys.put("layout/item_list_scorecard_0", com.eldatec.smart.R.layout.item_list_scorecard);
      sKeys.put("layout/item_list_scorecard_category_0", com.eldatec.smart.R.layout.item_list_scorecard_category);
      sKeys.put("layout/item_list_scorecard_sub_category_0", com.eldatec.smart.R.layout.item_list_scorecard_sub_category);
      sKeys.put("layout/item_list_team_scorecard_0", com.eldatec.smart.R.layout.item_list_team_scorecard);
      sKeys.put("layout/item_offer_values_0", com.eldatec.smart.R.layout.item_offer_values);
      sKeys.put("layout/item_pending_payment_0", com.eldatec.smart.R.layout.item_pending_payment);
      sKeys.put("layout/item_project_0", com.eldatec.smart.R.layout.item_project);
      sKeys.put("layout/item_promotion_products_0", com.eldatec.smart.R.layout.item_promotion_products);
      sKeys.put("layout/item_promotion_values_0", com.eldatec.smart.R.layout.item_promotion_values);
      sKeys.put("layout/item_question_audio_0", com.eldatec.smart.R.layout.item_question_audio);
      sKeys.put("layout/item_question_barcode_0", com.eldatec.smart.R.layout.item_question_barcode);
      sKeys.put("layout/item_question_checkbox_0", com.eldatec.smart.R.layout.item_question_checkbox);
      sKeys.put("layout/item_question_date_0", com.eldatec.smart.R.layout.item_question_date);
      sKeys.put("layout/item_question_dropdown_0", com.eldatec.smart.R.layout.item_question_dropdown);
      sKeys.put("layout/item_question_dropdown_info_0", com.eldatec.smart.R.layout.item_question_dropdown_info);
      sKeys.put("layout/item_question_label_0", com.eldatec.smart.R.layout.item_question_label);
      sKeys.put("layout/item_question_media_0", com.eldatec.smart.R.layout.item_question_media);
      sKeys.put("layout/item_question_multi_select_0", com.eldatec.smart.R.layout.item_question_multi_select);
      sKeys.put("layout/item_question_multiphoto_0", com.eldatec.smart.R.layout.item_question_multiphoto);
      sKeys.put("layout/item_question_multiphoto_single_0", com.eldatec.smart.R.layout.item_question_multiphoto_single);
      sKeys.put("layout/item_question_multiple_0", com.eldatec.smart.R.layout.item_question_multiple);
      sKeys.put("layout/item_question_multivalue_0", com.eldatec.smart.R.layout.item_question_multivalue);
      sKeys.put("layout/item_question_numchar_0", com.eldatec.smart.R.layout.item_question_numchar);
      sKeys.put("layout/item_question_numchar_h_0", com.eldatec.smart.R.layout.item_question_numchar_h);
      sKeys.put("layout/item_question_numchar_sales_new_ui_0", com.eldatec.smart.R.layout.item_question_numchar_sales_new_ui);
      sKeys.put("layout/item_question_ocr_0", com.eldatec.smart.R.layout.item_question_ocr);
      sKeys.put("layout/item_question_photo_0", com.eldatec.smart.R.layout.item_question_photo);
      sKeys.put("layout/item_question_rating_0", com.eldatec.smart.R.layout.item_question_rating);
      sKeys.put("layout/item_question_search_0", com.eldatec.smart.R.layout.item_question_search);
      sKeys.put("layout/item_question_signature_0", com.eldatec.smart.R.layout.item_question_signature);
      sKeys.put("layout/item_question_single_0", com.eldatec.smart.R.layout.item_question_single);
      sKeys.put("layout/item_question_single_switch_0", com.eldatec.smart.R.layout.item_question_single_switch);
      sKeys.put("layout/item_question_slider_0", com.eldatec.smart.R.layout.item_question_slider);
      sKeys.put("layout/item_question_switch_0", com.eldatec.smart.R.layout.item_question_switch);
      sKeys.put("layout/item_question_thumbs_0", com.eldatec.smart.R.layout.item_question_thumbs);
      sKeys.put("layout/item_question_time_0", com.eldatec.smart.R.layout.item_question_time);
      sKeys.put("layout/item_question_validator_0", com.eldatec.smart.R.layout.item_question_validator);
      sKeys.put("layout/item_storeinfo_0", com.eldatec.smart.R.layout.item_storeinfo);
      sKeys.put("layout/item_timeline_return_0", com.eldatec.smart.R.layout.item_timeline_return);
      sKeys.put("layout/layout_leave_team_summary_item_0", com.eldatec.smart.R.layout.layout_leave_team_summary_item);
      sKeys.put("layout/layout_list_check_0", com.eldatec.smart.R.layout.layout_list_check);
      sKeys.put("layout/layout_list_item_gap_reason_check_0", com.eldatec.smart.R.layout.layout_list_item_gap_reason_check);
      sKeys.put("layout/layout_list_item_multiple_0", com.eldatec.smart.R.layout.layout_list_item_multiple);
      sKeys.put("layout/layout_list_serial_item_0", com.eldatec.smart.R.layout.layout_list_serial_item);
      sKeys.put("layout/layout_video_control_0", com.eldatec.smart.R.layout.layout_video_control);
      sKeys.put("layout/legends_item_0", com.eldatec.smart.R.layout.legends_item);
      sKeys.put("layout/list_item_country_0", com.eldatec.smart.R.layout.list_item_country);
      sKeys.put("layout/list_item_gallery_group_0", com.eldatec.smart.R.layout.list_item_gallery_group);
      sKeys.put("layout/list_item_icon_list_0", com.eldatec.smart.R.layout.list_item_icon_list);
      sKeys.put("layout/list_item_order_awaiting_approval_0", com.eldatec.smart.R.layout.list_item_order_awaiting_approval);
      sKeys.put("layout/list_item_order_draft_0", com.eldatec.smart.R.layout.list_item_order_draft);
      sKeys.put("layout/list_item_order_entry_suggested_0", com.eldatec.smart.R.layout.list_item_order_entry_suggested);
      sKeys.put("layout/list_item_order_history_tg_0", com.eldatec.smart.R.layout.list_item_order_history_tg);
      sKeys.put("layout/list_item_order_return_draft_0", com.eldatec.smart.R.layout.list_item_order_return_draft);
      sKeys.put("layout/list_item_order_return_history_tg_0", com.eldatec.smart.R.layout.list_item_order_return_history_tg);
      sKeys.put("layout/list_item_order_suggested_0", com.eldatec.smart.R.layout.list_item_order_suggested);
      sKeys.put("layout/list_item_order_video_0", com.eldatec.smart.R.layout.list_item_order_video);
      sKeys.put("layout/list_item_region_0", com.eldatec.smart.R.layout.list_item_region);
      sKeys.put("layout/menu_item_0", com.eldatec.smart.R.layout.menu_item);
      sKeys.put("layout/multidialog_0", com.eldatec.smart.R.layout.multidialog);
      sKeys.put("layout/numerical_cal_type_0", com.eldatec.smart.R.layout.numerical_cal_type);
      sKeys.put("layout/numerical_sos_type_0", com.eldatec.smart.R.layout.numerical_sos_type);
      sKeys.put("layout/offer_layout_0", com.eldatec.smart.R.layout.offer_layout);
      // The key "layout/offer_layout_1_0" maps to offer_layout_1, not to offer_layout. The two
      // keys differ only in the "_1" that belongs to the layout name.
      sKeys.put("layout/offer_layout_1_0", com.eldatec.smart.R.layout.offer_layout_1);
      sKeys.put("layout/offers_list_0", com.eldatec.smart.R.layout.offers_list);
      sKeys.put("layout/order_awaiting_fragment_0", com.eldatec.smart.R.layout.order_awaiting_fragment);
      sKeys.put("layout/order_checkout_fragment_0", com.eldatec.smart.R.layout.order_checkout_fragment);
      sKeys.put("layout/order_draft_fragment_0", com.eldatec.smart.R.layout.order_draft_fragment);
      sKeys.put("layout/order_draft_history_fragment_0", com.eldatec.smart.R.layout.order_draft_history_fragment);
      sKeys.put("layout/order_entry_fragment_0", com.eldatec.smart.R.layout.order_entry_fragment);
      sKeys.put("layout/order_entry_list_fragment_0", com.eldatec.smart.R.layout.order_entry_list_fragment);
      sKeys.put("layout/order_fragment_0", com.eldatec.smart.R.layout.order_fragment);
      sKeys.put("layout/order_history_fragment_0", com.eldatec.smart.R.layout.order_history_fragment);
      sKeys.put("layout/order_history_main_fragment_0", com.eldatec.smart.R.layout.order_history_main_fragment);
      sKeys.put("layout/order_history_monthly_fragment_0", com.eldatec.smart.R.layout.order_history_monthly_fragment);
      sKeys.put("layout/order_invoice_fragment_0", com.eldatec.smart.R.layout.order_invoice_fragment);
      sKeys.put("layout/order_list_fragment_0", com.eldatec.smart.R.layout.order_list_fragment);
      sKeys.put("layout/order_main_fragment_0", com.eldatec.smart.R.layout.order_main_fragment);
      sKeys.put("layout/order_return_draft_fragment_0", com.eldatec.smart.R.layout.order_return_draft_fragment);
      sKeys.put("layout/order_return_draft_history_fragment_0", com.eldatec.smart.R.layout.order_return_draft_history_fragment);
      sKeys.put("layout/order_return_history_monthly_fragment_0", com.eldatec.smart.R.layout.order_return_history_monthly_fragment);
      sKeys.put("layout/order_suggested_fragment_0", com.eldatec.smart.R.layout.order_suggested_fragment);
      sKeys.put("layout/order_summary_fragment_0", com.eldatec.smart.R.layout.order_summary_fragment);
      // The key for order_summary_fragment_new is separate from order_summary_fragment's. Looking
      // up either tag returns only its own resource id.
      sKeys.put("layout/order_summary_fragment_new_0", com.eldatec.smart.R.layout.order_summary_fragment_new);
      sKeys.put("layout/order_summary_question_fragment_0", com.eldatec.smart.R.layout.order_summary_question_fragment);
      sKeys.put("layout/plus_minus_layout_0", com.eldatec.smart.R.layout.plus_minus_layout);
      sKeys.put("layout/promotion_list_0", com.eldatec.smart.R.layout.promotion_list);
      sKeys.put("layout/simple_spinner_dropdown_item_0", com.eldatec.smart.R.layout.simple_spinner_dropdown_item);
      sKeys.put("layout/sm_frag_response_tab_0", com.eldatec.smart.R.layout.sm_frag_response_tab);
      sKeys.put("layout/sm_fragment_contact_directory_list_0", com.eldatec.smart.R.layout.sm_fragment_contact_directory_list);
      sKeys.put("layout/sm_fragment_scorecard_category_group_0", com.eldatec.smart.R.layout.sm_fragment_scorecard_category_group);
      sKeys.put("layout/sm_fragment_scorecard_list_0", com.eldatec.smart.R.layout.sm_fragment_scorecard_list);
      sKeys.put("layout/sm_fragment_scorecard_team_0", com.eldatec.smart.R.layout.sm_fragment_scorecard_team);
      sKeys.put("layout/tab_custom_layout_0", com.eldatec.smart.R.layout.tab_custom_layout);
      sKeys.put("layout/task_list_item_type2_0", com.eldatec.smart.R.layout.task_list_item_type2);
      // Last of the 129 entries, matching internal id 129 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/unsync_order_fragment_0", com.eldatec.smart.R.layout.unsync_order_fragment);
    }
  }
}
