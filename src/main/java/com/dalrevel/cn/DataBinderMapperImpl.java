/*
 * Maps Android layout resource ids to generated data-binding classes, so that a tagged root view
 * can be wrapped in the binding class paired with its layout. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a dense local index from 1 to 135. That index picks one
 * of three creation methods: each covers a run of 50 indices. The chosen method checks the view's
 * tag against the expected "layout/<name>_0" string before constructing the binding.
 * LayoutTagLookup holds the reverse table, from tag string back to layout id, for getLayoutId.
 * Adding a layout means touching four places in step: the constant, the forward table, a switch
 * case in the right group, and the tag table.
 */
package com.dalrevel.cn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AddBankCardBinding;
import app.binding.ActivityAllFunctionsBinding;
import app.binding.AuthorizationBinding;
import app.binding.AboutBindingImpl;
import app.binding.BankCardBinding;
import app.binding.MainTabsBinding;
import app.binding.TabPagerBinding2;
import app.binding.VipProfileBinding;
import app.binding.VipBinding;
import app.binding.TopBarRecyclerBinding;
import app.binding.TopBarListBinding2;
import app.binding.TopBarListBinding3;
import app.binding.ActivityCasManagerBinding;
import app.binding.WalletCreateBindingImpl;
import app.binding.NetworkAddressBindingImpl;
import app.binding.DappHomeBinding;
import app.binding.SearchBinding;
import app.binding.HistoryBindingImpl;
import app.binding.ActivityDtcExchangeTransactionBinding;
import app.binding.HistoryBinding3;
import app.binding.PayToMerchantsBinding;
import app.binding.TokenTransferBinding;
import app.binding.TransactionDetailBindingImpl3;
import app.binding.ShareQrBinding;
import app.binding.WalletManageBinding;
import app.binding.QrReceiveBinding;
import app.binding.TransferBindingImpl;
import app.binding.TransactionDetailBindingImpl;
import app.binding.TransactionDetailBinding;
import app.binding.TransferBinding2;
import app.binding.TransferBindingImpl2;
import app.binding.TransactionDetailBinding2;
import app.binding.RegisterBinding;
import app.binding.RadarScanBinding;
import app.binding.MainBinding;
import app.binding.MessageListBindingImpl;
import app.binding.AddressEditBinding;
import app.binding.ActivityOnekeyBinding;
import app.binding.MerchantPayBinding;
import app.binding.TransactionHistoryBinding;
import app.binding.PurseListBindingImpl;
import app.binding.SwipeListBinding2;
import app.binding.RegisterLoginBinding;
import app.binding.ImportWalletBindingImpl;
import app.binding.ReceiveCodeBinding;
import app.binding.WalletListBinding;
import app.binding.BalanceTabBinding;
import app.binding.SalesBinding;
import app.binding.ShippingAddressBindingImpl;
import app.binding.HomeBinding3;
import app.binding.SplashBinding2;
import app.binding.ActivityTokenDetailBinding;
import app.binding.ActivityTokenExchangeBinding;
import app.binding.OrderDetailBindingImpl;
import app.binding.LoginBinding;
import app.binding.SwapBinding;
import app.binding.WalletDetailsBinding;
import app.binding.QrCodeBinding;
import app.binding.TransferBinding4;
import app.binding.HistoryListBinding;
import app.binding.MpcHardwareBinding;
import app.binding.CommonListBindingImpl;
import app.binding.IndicatorBinding;
import app.binding.WalletAddBinding;
import app.binding.DialogDtcAddressBookBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.AddressActionBindingImpl;
import app.binding.LoadingBinding2;
import app.binding.PurseSelectBinding;
import app.binding.PurseRecordBinding;
import app.binding.CoinInfoBinding;
import app.binding.PursesDialogBinding;
import app.binding.WalletActionsBinding;
import app.binding.CustomDialogBinding;
import app.binding.ConfirmDialogBindingImpl2;
import app.binding.ConfirmDialogBinding6;
import app.binding.SuccessBinding;
import app.binding.StateTipsBinding;
import app.binding.DetailDialogBinding;
import app.binding.ConfirmDialogBindingImpl;
import app.binding.DialogOnekeyVerifyBinding;
import app.binding.PasswordVerifyBinding;
import app.binding.PaymentMethodBinding;
import app.binding.LanguageSelectBinding;
import app.binding.AllPursesBinding;
import app.binding.TimeFilterBinding;
import app.binding.TransactionTypesBinding;
import app.binding.CodeDialogBindingImpl;
import app.binding.CloudLocalBinding;
import app.binding.AmountDialogBinding;
import app.binding.DialogShareCollectionCodeBinding;
import app.binding.ReceiveAddressBinding;
import app.binding.DialogShareTransferBinding;
import app.binding.ConfirmDialogBinding3;
import app.binding.ConfirmDialogBinding4;
import app.binding.PurseHeaderBinding;
import app.binding.PasswordVerifyBinding2;
import app.binding.PinVerifyBinding2;
import app.binding.ItemMenuBinding;
import app.binding.TipsBinding;
import app.binding.AbnormalBindingImpl;
import app.binding.ProductListBinding;
import app.binding.CommonListBinding2;
import app.binding.WebViewBinding;
import app.binding.DappListBinding;
import app.binding.FragmentDtcBinding;
import app.binding.HistoryBinding;
import app.binding.WalletDetailBinding;
import app.binding.TokenHomeBinding;
import app.binding.UserCenterBinding;
import app.binding.FunctionListBinding;
import app.binding.EditableItemBinding;
import app.binding.ItemEditBinding;
import app.binding.AddressItemBinding3;
import app.binding.BillItemBinding2;
import app.binding.IconNameBinding;
import app.binding.ItemLinkHardwareWalletBinding;
import app.binding.ManagerItemBinding;
import app.binding.ItemMainRepositoriesTokenBinding;
import app.binding.BillItemBinding;
import app.binding.FunctionCardBinding;
import app.binding.IconNameItemBinding;
import app.binding.MessageItemBinding;
import app.binding.AssetItemBinding;
import app.binding.AddressItemBinding2;
import app.binding.ItemBalanceBinding;
import app.binding.UserItemBinding;
import app.binding.BillAddItemBinding;
import app.binding.UrlItemBinding;
import app.binding.ItemWalletManagerHardwareBinding;
import app.binding.AddressItemBinding;
import app.binding.PopCasAuthLayoutBinding;
import app.binding.ContentBinding;
import app.binding.PasswordTipsBinding;
import app.binding.PinVerifyBinding;

import com.dalrevel.cn.R;

/**
 * DataBinderMapper for this module's layouts; all state is static and built in static
 * initialisers, so instances carry no fields of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; 0
   * therefore means "not a layout of this mapper". Index 1 gives (1-1)/50 = 0, so it goes to
   * createBindingsGroup0, which builds AddBankCardBinding.
   */
  private static final int LAYOUT_ACTIVITYADDBANKCARD = 1;

  /**
   * Index 2 gives (2-1)/50 = 0, so createBindingsGroup0 handles it and builds
   * ActivityAllFunctionsBinding once the tag matches.
   */
  private static final int LAYOUT_ACTIVITYALLFUNCTIONS = 2;

  /**
   * Index 3 is in group 0 because (3-1)/50 = 0; its case constructs AuthorizationBinding.
   */
  private static final int LAYOUT_ACTIVITYAPPAUTHORIZATION = 3;

  /**
   * Index 4 is in group 0 because (4-1)/50 = 0; its case constructs AboutBindingImpl. The binding
   * class is fixed by the switch case, not by the layout name.
   */
  private static final int LAYOUT_ACTIVITYAVOIDCLOSETOPAYOPENAVTIVITY = 4;

  /**
   * Index 5 goes to group 0, which builds BankCardBinding.
   */
  private static final int LAYOUT_ACTIVITYBANKCARD = 5;

  /**
   * Index 6 goes to group 0, whose case constructs MainTabsBinding.
   */
  private static final int LAYOUT_ACTIVITYBARTERDETAILS = 6;

  /**
   * Index 7 goes to group 0 and yields TabPagerBinding2 when the tag is
   * "layout/activity_barter_home_0".
   */
  private static final int LAYOUT_ACTIVITYBARTERHOME = 7;

  /**
   * Index 8 goes to group 0 and yields VipProfileBinding.
   */
  private static final int LAYOUT_ACTIVITYBARTERPRODUCTDETAILS = 8;

  /**
   * Index 9 goes to group 0 and yields VipBinding.
   */
  private static final int LAYOUT_ACTIVITYBARTERUSERHOME = 9;

  /**
   * Index 10 gives (10-1)/50 = 0, so group 0 handles it and builds TopBarRecyclerBinding.
   */
  private static final int LAYOUT_ACTIVITYBINDACCOUNTSETTING = 10;

  /**
   * Index 11 goes to group 0 and yields TopBarListBinding2.
   */
  private static final int LAYOUT_ACTIVITYCAS = 11;

  /**
   * Index 12 goes to group 0 and yields TopBarListBinding3. It is a separate index from 11 even
   * though both layouts share a prefix.
   */
  private static final int LAYOUT_ACTIVITYCASCOMPILE = 12;

  /**
   * Index 13 goes to group 0 and yields ActivityCasManagerBinding.
   */
  private static final int LAYOUT_ACTIVITYCASMANAGER = 13;

  /**
   * Index 14 goes to group 0 and yields WalletCreateBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCREATEDTCWALLET = 14;

  /**
   * Index 15 goes to group 0 and yields NetworkAddressBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMTOKEN = 15;

  /**
   * Index 16 goes to group 0 and yields DappHomeBinding.
   */
  private static final int LAYOUT_ACTIVITYDAPPLIST = 16;

  /**
   * Index 17 goes to group 0 and yields SearchBinding.
   */
  private static final int LAYOUT_ACTIVITYDAPPSEARCH = 17;

  /**
   * Index 18 goes to group 0 and yields HistoryBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYDTCADDRESSBOOK = 18;

  /**
   * Index 19 goes to group 0 and yields ActivityDtcExchangeTransactionBinding.
   */
  private static final int LAYOUT_ACTIVITYDTCEXCHANGETRANSACTION = 19;

  /**
   * Index 20 gives (20-1)/50 = 0, so group 0 handles it and builds HistoryBinding3.
   */
  private static final int LAYOUT_ACTIVITYDTCEXCHANGETRANSACTIONHISTORY = 20;

  /**
   * Index 21 goes to group 0 and yields PayToMerchantsBinding.
   */
  private static final int LAYOUT_ACTIVITYDTCPAYTOMERCHANTS = 21;

  /**
   * Index 22 goes to group 0 and yields TokenTransferBinding.
   */
  private static final int LAYOUT_ACTIVITYDTCPUBLICCHAIN = 22;

  /**
   * Index 23 goes to group 0 and yields TransactionDetailBindingImpl3.
   */
  private static final int LAYOUT_ACTIVITYDTCPUBLICCHAINTRANSACTION = 23;

  /**
   * Index 24 goes to group 0 and yields ShareQrBinding.
   */
  private static final int LAYOUT_ACTIVITYDTCRECEIVE = 24;

  /**
   * Index 25 goes to group 0 and yields WalletManageBinding.
   */
  private static final int LAYOUT_ACTIVITYDTCTOKENMANAGER = 25;

  /**
   * Index 26 goes to group 0 and yields QrReceiveBinding.
   */
  private static final int LAYOUT_ACTIVITYDTCTOPUP = 26;

  /**
   * Index 27 goes to group 0 and yields TransferBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYDTCTRANSFER = 27;

  /**
   * Index 28 goes to group 0 and yields TransactionDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYDTCTRANSFERTRANSACTION = 28;

  /**
   * Index 29 goes to group 0 and yields TransactionDetailBinding. Keep it apart from index 30: the
   * two layout names differ only by an underscore in "up_down".
   */
  private static final int LAYOUT_ACTIVITYDTCUPDOWNCHAINTRANSACTION = 29;

  /**
   * Index 30 gives (30-1)/50 = 0, so group 0 handles it and builds TransferBinding2. Its tag is
   * "layout/activity_dtc_updown_chain_0", with no underscore between up and down.
   */
  private static final int LAYOUT_ACTIVITYDTCUPDOWNCHAIN = 30;

  /**
   * Index 31 goes to group 0 and yields TransferBindingImpl2.
   */
  private static final int LAYOUT_ACTIVITYDTCWITHDRAW = 31;

  /**
   * Index 32 goes to group 0 and yields TransactionDetailBinding2.
   */
  private static final int LAYOUT_ACTIVITYDTCWITHDRAWTRANSACTION = 32;

  /**
   * Index 33 goes to group 0 and yields RegisterBinding.
   */
  private static final int LAYOUT_ACTIVITYFORGETORRESETPASSWORD = 33;

  /**
   * Index 34 goes to group 0 and yields RadarScanBinding.
   */
  private static final int LAYOUT_ACTIVITYLINKHARDWAREWALLET = 34;

  /**
   * Index 35 gives (35-1)/50 = 0, so getDataBinder sends activity_main to createBindingsGroup0,
   * which builds MainBinding.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 35;

  /**
   * Index 36 goes to group 0 and yields MessageListBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 36;

  /**
   * Index 37 goes to group 0 and yields AddressEditBinding.
   */
  private static final int LAYOUT_ACTIVITYNEWSHIPPINGADDRESS = 37;

  /**
   * Index 38 goes to group 0 and yields ActivityOnekeyBinding.
   */
  private static final int LAYOUT_ACTIVITYONEKEY = 38;

  /**
   * Index 39 goes to group 0 and yields MerchantPayBinding.
   */
  private static final int LAYOUT_ACTIVITYPAYTOMERCHANTSV2 = 39;

  /**
   * Index 40 gives (40-1)/50 = 0, so group 0 handles it and builds TransactionHistoryBinding.
   */
  private static final int LAYOUT_ACTIVITYPURSEDETAIL = 40;

  /**
   * Index 41 goes to group 0 and yields PurseListBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYPURSEMANAGER = 41;

  /**
   * Index 42 goes to group 0 and yields SwipeListBinding2.
   */
  private static final int LAYOUT_ACTIVITYRECENTLYVIEWED = 42;

  /**
   * Index 43 goes to group 0 and yields RegisterLoginBinding.
   */
  private static final int LAYOUT_ACTIVITYREGISTER = 43;

  /**
   * Index 44 goes to group 0 and yields ImportWalletBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYRESTORELOCALWALLET = 44;

  /**
   * Index 45 goes to group 0 and yields ReceiveCodeBinding.
   */
  private static final int LAYOUT_ACTIVITYSEARCHUSERS = 45;

  /**
   * Index 46 goes to group 0 and yields WalletListBinding.
   */
  private static final int LAYOUT_ACTIVITYSELECTRESTOREWALLET = 46;

  /**
   * Index 47 goes to group 0 and yields BalanceTabBinding.
   */
  private static final int LAYOUT_ACTIVITYSELLBARTERFUTURES = 47;

  /**
   * Index 48 goes to group 0 and yields SalesBinding.
   */
  private static final int LAYOUT_ACTIVITYSELLBARTERTOKEN = 48;

  /**
   * Index 49 goes to group 0 and yields ShippingAddressBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSHIPPINGADDRESS = 49;

  /**
   * Index 50 is the last one in group 0: (50-1)/50 = 49/50 = 0 in integer division. Its case,
   * HomeBinding3, must stay in createBindingsGroup0.
   */
  private static final int LAYOUT_ACTIVITYSHOPPING = 50;

  /**
   * Index 51 is the first of group 1: (51-1)/50 = 1. Its case therefore lives in
   * createBindingsGroup1 and builds SplashBinding2; putting it in group 0 would make getDataBinder
   * return null.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 51;

  /**
   * Index 52 gives (52-1)/50 = 1, so createBindingsGroup1 builds ActivityTokenDetailBinding.
   */
  private static final int LAYOUT_ACTIVITYTOKENDETAIL = 52;

  /**
   * Index 53 goes to group 1 and yields ActivityTokenExchangeBinding.
   */
  private static final int LAYOUT_ACTIVITYTOKENEXCHANGE = 53;

  /**
   * Index 54 goes to group 1 and yields OrderDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYTRANSACTION = 54;

  /**
   * Index 55 goes to group 1 and yields LoginBinding.
   */
  private static final int LAYOUT_ACTIVITYUELOGIN = 55;

  /**
   * Index 56 goes to group 1 and yields SwapBinding.
   */
  private static final int LAYOUT_ACTIVITYUESWAP = 56;

  /**
   * Index 57 goes to group 1 and yields WalletDetailsBinding.
   */
  private static final int LAYOUT_ACTIVITYUESWAPQR = 57;

  /**
   * Index 58 goes to group 1 and yields QrCodeBinding.
   */
  private static final int LAYOUT_ACTIVITYUETOPUP = 58;

  /**
   * Index 59 goes to group 1 and yields TransferBinding4.
   */
  private static final int LAYOUT_ACTIVITYUETRANSFER = 59;

  /**
   * Index 60 gives (60-1)/50 = 1, so group 1 handles it and builds HistoryListBinding.
   */
  private static final int LAYOUT_ACTIVITYUSDTHISTORY = 60;

  /**
   * Index 61 goes to group 1 and yields MpcHardwareBinding.
   */
  private static final int LAYOUT_ACTIVITYWALLETMANAGER = 61;

  /**
   * Index 62 goes to group 1 and yields CommonListBindingImpl. It is the first index whose layout
   * name does not begin with activity_.
   */
  private static final int LAYOUT_COMMONLISTWITHREFRESHLAYOUT = 62;

  /**
   * Index 63 goes to group 1 and yields IndicatorBinding.
   */
  private static final int LAYOUT_DAPPHEADERVIEW = 63;

  /**
   * Index 64 goes to group 1 and yields WalletAddBinding.
   */
  private static final int LAYOUT_DIALOGADDWALLET = 64;

  /**
   * Index 65 goes to group 1 and yields DialogDtcAddressBookBinding. It is separate from index 18,
   * which is another layout with a similar name in group 0.
   */
  private static final int LAYOUT_DIALOGDTCADDRESSBOOK = 65;

  /**
   * Index 66 goes to group 1 and yields ConfirmDialogBinding.
   */
  private static final int LAYOUT_DIALOGDTCADDRESSDELETE = 66;

  /**
   * Index 67 goes to group 1 and yields AddressActionBindingImpl.
   */
  private static final int LAYOUT_DIALOGDTCADDRESSEDIT = 67;

  /**
   * Index 68 goes to group 1 and yields LoadingBinding2.
   */
  private static final int LAYOUT_DIALOGDTCADDRESSNETWORK = 68;

  /**
   * Index 69 goes to group 1 and yields PurseSelectBinding.
   */
  private static final int LAYOUT_DIALOGDTCEXCHANGESELECTTOKEN = 69;

  /**
   * Index 70 gives (70-1)/50 = 1, so group 1 handles it and builds PurseRecordBinding.
   */
  private static final int LAYOUT_DIALOGDTCPUBLICCHAINTOKEN = 70;

  /**
   * Index 71 goes to group 1 and yields CoinInfoBinding.
   */
  private static final int LAYOUT_DIALOGDTCTOKENINFORMATION = 71;

  /**
   * Index 72 goes to group 1 and yields PursesDialogBinding.
   */
  private static final int LAYOUT_DIALOGDTCTRANSFERSELECTTOKEN = 72;

  /**
   * Index 73 goes to group 1 and yields WalletActionsBinding.
   */
  private static final int LAYOUT_DIALOGDTCWALLETMORE = 73;

  /**
   * Index 74 goes to group 1 and yields CustomDialogBinding.
   */
  private static final int LAYOUT_DIALOGDTCWALLETTIPS = 74;

  /**
   * Index 75 goes to group 1 and yields ConfirmDialogBindingImpl2.
   */
  private static final int LAYOUT_DIALOGDTCWITHDRAWALDELETE = 75;

  /**
   * Index 76 goes to group 1 and yields ConfirmDialogBinding6.
   */
  private static final int LAYOUT_DIALOGEXITORDELETEWALLET = 76;

  /**
   * Index 77 goes to group 1 and yields SuccessBinding.
   */
  private static final int LAYOUT_DIALOGFINDCLOUDWALLETBACKUPRESULT = 77;

  /**
   * Index 78 goes to group 1 and yields StateTipsBinding.
   */
  private static final int LAYOUT_DIALOGLOADINGTIPS = 78;

  /**
   * Index 79 goes to group 1 and yields DetailDialogBinding.
   */
  private static final int LAYOUT_DIALOGMESSAGECENTERTIPS = 79;

  /**
   * Index 80 gives (80-1)/50 = 1, so group 1 handles it and builds ConfirmDialogBindingImpl.
   */
  private static final int LAYOUT_DIALOGNOWALLETTIPS = 80;

  /**
   * Index 81 goes to group 1 and yields DialogOnekeyVerifyBinding.
   */
  private static final int LAYOUT_DIALOGONEKEYVERIFY = 81;

  /**
   * Index 82 goes to group 1 and yields PasswordVerifyBinding.
   */
  private static final int LAYOUT_DIALOGPAYPASSWORD = 82;

  /**
   * Index 83 goes to group 1 and yields PaymentMethodBinding.
   */
  private static final int LAYOUT_DIALOGPAYMENTANDCOLLECTION = 83;

  /**
   * Index 84 goes to group 1 and yields LanguageSelectBinding.
   */
  private static final int LAYOUT_DIALOGSELECTLANGUAGE = 84;

  /**
   * Index 85 goes to group 1 and yields AllPursesBinding.
   */
  private static final int LAYOUT_DIALOGSELECTPURSE = 85;

  /**
   * Index 86 goes to group 1 and yields TimeFilterBinding.
   */
  private static final int LAYOUT_DIALOGSELECTTIMEFRAME = 86;

  /**
   * Index 87 goes to group 1 and yields TransactionTypesBinding.
   */
  private static final int LAYOUT_DIALOGSELECTTRANSACTIONTYPE = 87;

  /**
   * Index 88 goes to group 1 and yields CodeDialogBindingImpl.
   */
  private static final int LAYOUT_DIALOGSELECTVERIFICATIONMETHOD = 88;

  /**
   * Index 89 goes to group 1 and yields CloudLocalBinding.
   */
  private static final int LAYOUT_DIALOGSELECTWALLETRESTORE = 89;

  /**
   * Index 90 gives (90-1)/50 = 1, so group 1 handles it and builds AmountDialogBinding.
   */
  private static final int LAYOUT_DIALOGSETCOLLECTIONAMOUNT = 90;

  /**
   * Index 91 goes to group 1 and yields DialogShareCollectionCodeBinding.
   */
  private static final int LAYOUT_DIALOGSHARECOLLECTIONCODE = 91;

  /**
   * Index 92 goes to group 1 and yields ReceiveAddressBinding.
   */
  private static final int LAYOUT_DIALOGSHARERECEIVE = 92;

  /**
   * Index 93 goes to group 1 and yields DialogShareTransferBinding.
   */
  private static final int LAYOUT_DIALOGSHARETRANSFER = 93;

  /**
   * Index 94 goes to group 1 and yields ConfirmDialogBinding3.
   */
  private static final int LAYOUT_DIALOGSPECIALTIPS = 94;

  /**
   * Index 95 goes to group 1 and yields ConfirmDialogBinding4.
   */
  private static final int LAYOUT_DIALOGTIPS = 95;

  /**
   * Index 96 goes to group 1 and yields PurseHeaderBinding.
   */
  private static final int LAYOUT_DIALOGTRANSFERACCOUNTSELECTPURSE = 96;

  /**
   * Index 97 goes to group 1 and yields PasswordVerifyBinding2.
   */
  private static final int LAYOUT_DIALOGVERIFICATION = 97;

  /**
   * Index 98 goes to group 1 and yields PinVerifyBinding2.
   */
  private static final int LAYOUT_DIALOGVERIFICATIONUSERINFO = 98;

  /**
   * Index 99 goes to group 1 and yields ItemMenuBinding.
   */
  private static final int LAYOUT_DIALOGWALLETMANAGEREDIT = 99;

  /**
   * Index 100 is the last one in group 1: (100-1)/50 = 99/50 = 1. Its case, TipsBinding, must stay
   * in createBindingsGroup1.
   */
  private static final int LAYOUT_DIALOGWALLETMAXSIZE = 100;

  /**
   * Index 101 is the first of group 2: (101-1)/50 = 2. Its case therefore sits in
   * createBindingsGroup2 and builds AbnormalBindingImpl.
   */
  private static final int LAYOUT_EMPTYVIEWDAPP = 101;

  /**
   * Index 102 gives (102-1)/50 = 2, so group 2 handles it and builds ProductListBinding.
   */
  private static final int LAYOUT_FRAGMENTBARTERFUTURES = 102;

  /**
   * Index 103 goes to group 2 and yields CommonListBinding2.
   */
  private static final int LAYOUT_FRAGMENTBARTERRECORD = 103;

  /**
   * Index 104 goes to group 2 and yields WebViewBinding. It is separate from index 11, which is
   * another layout with a similar name.
   */
  private static final int LAYOUT_FRAGMENTCAS = 104;

  /**
   * Index 105 goes to group 2 and yields DappListBinding.
   */
  private static final int LAYOUT_FRAGMENTDAPP = 105;

  /**
   * Index 106 goes to group 2 and yields FragmentDtcBinding.
   */
  private static final int LAYOUT_FRAGMENTDTC = 106;

  /**
   * Index 107 goes to group 2 and yields HistoryBinding. It is distinct from index 20, which
   * builds HistoryBinding3 in group 0.
   */
  private static final int LAYOUT_FRAGMENTDTCEXCHANGETRANSACTIONHISTORY = 107;

  /**
   * Index 108 goes to group 2 and yields WalletDetailBinding.
   */
  private static final int LAYOUT_FRAGMENTDTCWALLET = 108;

  /**
   * Index 109 goes to group 2 and yields TokenHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTMAINREPOSITORIES = 109;

  /**
   * Index 110 gives (110-1)/50 = 2, so group 2 handles it and builds UserCenterBinding.
   */
  private static final int LAYOUT_FRAGMENTUEME = 110;

  /**
   * Index 111 goes to group 2 and yields FunctionListBinding.
   */
  private static final int LAYOUT_ITEMALLFUNCTIONS = 111;

  /**
   * Index 112 goes to group 2 and yields EditableItemBinding.
   */
  private static final int LAYOUT_ITEMALLFUNCTIONSITEM = 112;

  /**
   * Index 113 goes to group 2 and yields ItemEditBinding.
   */
  private static final int LAYOUT_ITEMCAS = 113;

  /**
   * Index 114 goes to group 2 and yields AddressItemBinding3.
   */
  private static final int LAYOUT_ITEMDTCADDRESSBOOK = 114;

  /**
   * Index 115 goes to group 2 and yields BillItemBinding2.
   */
  private static final int LAYOUT_ITEMDTCEXCHANGETRANSACTIONHISTORY = 115;

  /**
   * Index 116 goes to group 2 and yields IconNameBinding.
   */
  private static final int LAYOUT_ITEMFUNCTION = 116;

  /**
   * Index 117 goes to group 2 and yields ItemLinkHardwareWalletBinding.
   */
  private static final int LAYOUT_ITEMLINKHARDWAREWALLET = 117;

  /**
   * Index 118 goes to group 2 and yields ManagerItemBinding.
   */
  private static final int LAYOUT_ITEMMAINDTCTOKEN = 118;

  /**
   * Index 119 goes to group 2 and yields ItemMainRepositoriesTokenBinding.
   */
  private static final int LAYOUT_ITEMMAINREPOSITORIESTOKEN = 119;

  /**
   * Index 120 gives (120-1)/50 = 2, so group 2 handles it and builds BillItemBinding.
   */
  private static final int LAYOUT_ITEMMAINREPOSITORIESTRANSACTIONHISTORY = 120;

  /**
   * Index 121 goes to group 2 and yields FunctionCardBinding.
   */
  private static final int LAYOUT_ITEMMEFUNCTION = 121;

  /**
   * Index 122 goes to group 2 and yields IconNameItemBinding.
   */
  private static final int LAYOUT_ITEMMEFUNCTIONITEM = 122;

  /**
   * Index 123 goes to group 2 and yields MessageItemBinding.
   */
  private static final int LAYOUT_ITEMMESSAGECENTER = 123;

  /**
   * Index 124 goes to group 2 and yields AssetItemBinding.
   */
  private static final int LAYOUT_ITEMPURSEMANAGER = 124;

  /**
   * Index 125 goes to group 2 and yields AddressItemBinding2.
   */
  private static final int LAYOUT_ITEMSELECTRESTOREWALLET = 125;

  /**
   * Index 126 goes to group 2 and yields ItemBalanceBinding.
   */
  private static final int LAYOUT_ITEMTOKENMANAGER = 126;

  /**
   * Index 127 goes to group 2 and yields UserItemBinding.
   */
  private static final int LAYOUT_ITEMTRANSFERUSERITEM = 127;

  /**
   * Index 128 goes to group 2 and yields BillAddItemBinding.
   */
  private static final int LAYOUT_ITEMUETOPUPHISTORY = 128;

  /**
   * Index 129 goes to group 2 and yields UrlItemBinding.
   */
  private static final int LAYOUT_ITEMURL = 129;

  /**
   * Index 130 gives (130-1)/50 = 2, so group 2 handles it and builds
   * ItemWalletManagerHardwareBinding.
   */
  private static final int LAYOUT_ITEMWALLETMANAGERHARDWARE = 130;

  /**
   * Index 131 goes to group 2 and yields AddressItemBinding.
   */
  private static final int LAYOUT_ITEMWALLETMANAGERMPC = 131;

  /**
   * Index 132 goes to group 2 and yields PopCasAuthLayoutBinding.
   */
  private static final int LAYOUT_POPCASAUTHLAYOUT = 132;

  /**
   * Index 133 goes to group 2 and yields ContentBinding.
   */
  private static final int LAYOUT_POPUPWINDOWCOMMISSIONTIPS = 133;

  /**
   * Index 134 goes to group 2 and yields PasswordTipsBinding.
   */
  private static final int LAYOUT_POPUPWINDOWPASSWORDTIPS = 134;

  /**
   * Index 135 is the highest one: (135-1)/50 = 2, so group 2 handles it and builds
   * PinVerifyBinding. A new index 136 would still land in group 2, but 151 would give 3, which the
   * dispatch switch has no case for.
   */
  private static final int LAYOUT_POPUPWINDOWVERIFICATIONCODE = 135;

  /**
   * Forward table from R.layout resource id to local index, sized for the 135 entries put below so
   * filling it needs no array growth. Resource ids are large sparse ints, which is why a
   * SparseIntArray is used rather than an array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // Each put pairs one layout resource with its local constant, 135 puts in all. A layout
    // missing here gets 0 from get, so getDataBinder returns null for it even if a switch case
    // exists. Putting the same layout twice would keep only the last index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_card, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_functions, LAYOUT_ACTIVITYALLFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_authorization, LAYOUT_ACTIVITYAPPAUTHORIZATION);
    // The resource name spelled "avtivity" must match exactly across this put, the tag string in
    // createBindingsGroup0 and the LayoutTagLookup entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avoid_close_to_pay_open_avtivity, LAYOUT_ACTIVITYAVOIDCLOSETOPAYOPENAVTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_card, LAYOUT_ACTIVITYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barter_details, LAYOUT_ACTIVITYBARTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barter_home, LAYOUT_ACTIVITYBARTERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barter_product_details, LAYOUT_ACTIVITYBARTERPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barter_user_home, LAYOUT_ACTIVITYBARTERUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account_setting, LAYOUT_ACTIVITYBINDACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cas, LAYOUT_ACTIVITYCAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cas_compile, LAYOUT_ACTIVITYCASCOMPILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cas_manager, LAYOUT_ACTIVITYCASMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_dtc_wallet, LAYOUT_ACTIVITYCREATEDTCWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_token, LAYOUT_ACTIVITYCUSTOMTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dapp_list, LAYOUT_ACTIVITYDAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dapp_search, LAYOUT_ACTIVITYDAPPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_address_book, LAYOUT_ACTIVITYDTCADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_exchange_transaction, LAYOUT_ACTIVITYDTCEXCHANGETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_exchange_transaction_history, LAYOUT_ACTIVITYDTCEXCHANGETRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_pay_to_merchants, LAYOUT_ACTIVITYDTCPAYTOMERCHANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_public_chain, LAYOUT_ACTIVITYDTCPUBLICCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_public_chain_transaction, LAYOUT_ACTIVITYDTCPUBLICCHAINTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_receive, LAYOUT_ACTIVITYDTCRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_token_manager, LAYOUT_ACTIVITYDTCTOKENMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_topup, LAYOUT_ACTIVITYDTCTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_transfer, LAYOUT_ACTIVITYDTCTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_transfer_transaction, LAYOUT_ACTIVITYDTCTRANSFERTRANSACTION);
    // These two neighbouring keys are different resources, "up_down_chain_transaction" and
    // "updown_chain", mapped to indices 29 and 30.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_up_down_chain_transaction, LAYOUT_ACTIVITYDTCUPDOWNCHAINTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_updown_chain, LAYOUT_ACTIVITYDTCUPDOWNCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_withdraw, LAYOUT_ACTIVITYDTCWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dtc_withdraw_transaction, LAYOUT_ACTIVITYDTCWITHDRAWTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_or_reset_password, LAYOUT_ACTIVITYFORGETORRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_hardware_wallet, LAYOUT_ACTIVITYLINKHARDWAREWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_shipping_address, LAYOUT_ACTIVITYNEWSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onekey, LAYOUT_ACTIVITYONEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_to_merchants_v2, LAYOUT_ACTIVITYPAYTOMERCHANTSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purse_detail, LAYOUT_ACTIVITYPURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purse_manager, LAYOUT_ACTIVITYPURSEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_viewed, LAYOUT_ACTIVITYRECENTLYVIEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_local_wallet, LAYOUT_ACTIVITYRESTORELOCALWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_users, LAYOUT_ACTIVITYSEARCHUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_restore_wallet, LAYOUT_ACTIVITYSELECTRESTOREWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_barter_futures, LAYOUT_ACTIVITYSELLBARTERFUTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell_barter_token, LAYOUT_ACTIVITYSELLBARTERTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipping_address, LAYOUT_ACTIVITYSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping, LAYOUT_ACTIVITYSHOPPING);
    // First put whose index, 51, falls in group 1. Order of puts does not matter for lookup; it
    // only mirrors the constant numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_detail, LAYOUT_ACTIVITYTOKENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_exchange, LAYOUT_ACTIVITYTOKENEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ue_login, LAYOUT_ACTIVITYUELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ue_swap, LAYOUT_ACTIVITYUESWAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ue_swap_qr, LAYOUT_ACTIVITYUESWAPQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ue_topup, LAYOUT_ACTIVITYUETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ue_transfer, LAYOUT_ACTIVITYUETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usdt_history, LAYOUT_ACTIVITYUSDTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_manager, LAYOUT_ACTIVITYWALLETMANAGER);
    // The common_list_with_refresh_layout entry maps to index 62 in group 1, like the activity_
    // entries above it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_with_refresh_layout, LAYOUT_COMMONLISTWITHREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dapp_header_view, LAYOUT_DAPPHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_wallet, LAYOUT_DIALOGADDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_address_book, LAYOUT_DIALOGDTCADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_address_delete, LAYOUT_DIALOGDTCADDRESSDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_address_edit, LAYOUT_DIALOGDTCADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_address_network, LAYOUT_DIALOGDTCADDRESSNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_exchange_select_token, LAYOUT_DIALOGDTCEXCHANGESELECTTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_public_chain_token, LAYOUT_DIALOGDTCPUBLICCHAINTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_token_information, LAYOUT_DIALOGDTCTOKENINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_transfer_select_token, LAYOUT_DIALOGDTCTRANSFERSELECTTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_wallet_more, LAYOUT_DIALOGDTCWALLETMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_wallet_tips, LAYOUT_DIALOGDTCWALLETTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dtc_withdrawal_delete, LAYOUT_DIALOGDTCWITHDRAWALDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_or_delete_wallet, LAYOUT_DIALOGEXITORDELETEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_find_cloud_wallet_backup_result, LAYOUT_DIALOGFINDCLOUDWALLETBACKUPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_tips, LAYOUT_DIALOGLOADINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_center_tips, LAYOUT_DIALOGMESSAGECENTERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_wallet_tips, LAYOUT_DIALOGNOWALLETTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onekey_verify, LAYOUT_DIALOGONEKEYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_password, LAYOUT_DIALOGPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_and_collection, LAYOUT_DIALOGPAYMENTANDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_language, LAYOUT_DIALOGSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_purse, LAYOUT_DIALOGSELECTPURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_time_frame, LAYOUT_DIALOGSELECTTIMEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_transaction_type, LAYOUT_DIALOGSELECTTRANSACTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_verification_method, LAYOUT_DIALOGSELECTVERIFICATIONMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_wallet_restore, LAYOUT_DIALOGSELECTWALLETRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_collection_amount, LAYOUT_DIALOGSETCOLLECTIONAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_collection_code, LAYOUT_DIALOGSHARECOLLECTIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_receive, LAYOUT_DIALOGSHARERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_transfer, LAYOUT_DIALOGSHARETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_tips, LAYOUT_DIALOGSPECIALTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_account_select_purse, LAYOUT_DIALOGTRANSFERACCOUNTSELECTPURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verification, LAYOUT_DIALOGVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verification_user_info, LAYOUT_DIALOGVERIFICATIONUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallet_manager_edit, LAYOUT_DIALOGWALLETMANAGEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallet_max_size, LAYOUT_DIALOGWALLETMAXSIZE);
    // First put whose index, 101, falls in group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_dapp, LAYOUT_EMPTYVIEWDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barter_futures, LAYOUT_FRAGMENTBARTERFUTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barter_record, LAYOUT_FRAGMENTBARTERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cas, LAYOUT_FRAGMENTCAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dapp, LAYOUT_FRAGMENTDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dtc, LAYOUT_FRAGMENTDTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dtc_exchange_transaction_history, LAYOUT_FRAGMENTDTCEXCHANGETRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dtc_wallet, LAYOUT_FRAGMENTDTCWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_repositories, LAYOUT_FRAGMENTMAINREPOSITORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ue_me, LAYOUT_FRAGMENTUEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_functions, LAYOUT_ITEMALLFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_functions_item, LAYOUT_ITEMALLFUNCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cas, LAYOUT_ITEMCAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dtc_address_book, LAYOUT_ITEMDTCADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dtc_exchange_transaction_history, LAYOUT_ITEMDTCEXCHANGETRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function, LAYOUT_ITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link_hardware_wallet, LAYOUT_ITEMLINKHARDWAREWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_dtc_token, LAYOUT_ITEMMAINDTCTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_repositories_token, LAYOUT_ITEMMAINREPOSITORIESTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_repositories_transaction_history, LAYOUT_ITEMMAINREPOSITORIESTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_function, LAYOUT_ITEMMEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me_function_item, LAYOUT_ITEMMEFUNCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, LAYOUT_ITEMMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purse_manager, LAYOUT_ITEMPURSEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_restore_wallet, LAYOUT_ITEMSELECTRESTOREWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_token_manager, LAYOUT_ITEMTOKENMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer_user_item, LAYOUT_ITEMTRANSFERUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ue_topup_history, LAYOUT_ITEMUETOPUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_url, LAYOUT_ITEMURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_manager_hardware, LAYOUT_ITEMWALLETMANAGERHARDWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_manager_mpc, LAYOUT_ITEMWALLETMANAGERMPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_cas_auth_layout, LAYOUT_POPCASAUTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_commission_tips, LAYOUT_POPUPWINDOWCOMMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_password_tips, LAYOUT_POPUPWINDOWPASSWORDTIPS);
    // Last put, index 135. The total count of puts equals the capacity given to the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupwindow_verification_code, LAYOUT_POPUPWINDOWVERIFICATIONCODE);
  }

  /**
   * Returns the other mappers to be consulted alongside this one. Here that is only the library's
   * base-adapter mapper, so bindings from that library resolve too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized to 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in two stages. The layout id is translated to a
   * local index, and then the group method for that index checks the tag and constructs the
   * binding. It returns null when the layout is not one of the 135 listed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id never put in the table, for example a layout from
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indices 1 to 135 proceed; 0 skips straight to returning null, so another mapper can
    // handle the id.
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch because every creation case compares it against a
      // "layout/<name>_0" string.
      final Object tag = view.getTag();
      // A view with no tag at all is rejected here with a RuntimeException. A view that has a tag
      // but the wrong one is rejected later, with IllegalArgumentException, inside the group
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, one creation method per group
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For example, activity_main has index 35, and (35-1)/50 = 0 gives group 0. activity_splash
      // has index 51, and 50/50 = 1 gives group 1. popupwindow_verification_code has index 135,
      // and 134/50 = 2 gives group 2.
      switch(methodIndex) {
        case 0: {
          return createBindingsGroup0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsGroup1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingsGroup2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and also for an index whose group number has no case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same forward lookup as the single-view overload; 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for presence.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, or 0 when the tag is null or not in
   * LayoutTagLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, so null is handled here to give 0 rather than a map lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagLookup triggers that nested class's static initialiser, so the
    // tag table is only built when getLayoutId is first called, not when this mapper class loads.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // The map holds boxed Integers; a miss gives null, which is turned into 0 instead of being
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles local indices 1 to 50. Each case accepts exactly one tag string and either returns a
   * new binding over the given view or throws naming the layout and the tag it received.
   */
  private ViewDataBinding createBindingsGroup0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases are keyed by the constants, so each index's case must be in the group that
    // (index-1)/50 selects; a case placed elsewhere is never reached.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDBANKCARD: {
        // The string literal is the receiver of equals, so a non-String tag simply fails the
        // comparison instead of throwing a ClassCastException. The "_0" suffix is part of the
        // expected tag.
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          return new AddBankCardBinding(component, view);
        }
        // The message concatenates the tag's string form, which shows what tag the view actually
        // carried, for example a tag from a different layout.
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLFUNCTIONS: {
        if ("layout/activity_all_functions_0".equals(tag)) {
          return new ActivityAllFunctionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_functions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPAUTHORIZATION: {
        if ("layout/activity_app_authorization_0".equals(tag)) {
          return new AuthorizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_authorization is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVOIDCLOSETOPAYOPENAVTIVITY: {
        if ("layout/activity_avoid_close_to_pay_open_avtivity_0".equals(tag)) {
          // The class constructed for this layout is whichever one this case names; rename the
          // binding class here and in the imports together.
          return new AboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avoid_close_to_pay_open_avtivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARD: {
        if ("layout/activity_bank_card_0".equals(tag)) {
          return new BankCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARTERDETAILS: {
        if ("layout/activity_barter_details_0".equals(tag)) {
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barter_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARTERHOME: {
        if ("layout/activity_barter_home_0".equals(tag)) {
          return new TabPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barter_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARTERPRODUCTDETAILS: {
        if ("layout/activity_barter_product_details_0".equals(tag)) {
          return new VipProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barter_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARTERUSERHOME: {
        if ("layout/activity_barter_user_home_0".equals(tag)) {
          return new VipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barter_user_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDACCOUNTSETTING: {
        if ("layout/activity_bind_account_setting_0".equals(tag)) {
          return new TopBarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAS: {
        if ("layout/activity_cas_0".equals(tag)) {
          return new TopBarListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cas is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASCOMPILE: {
        if ("layout/activity_cas_compile_0".equals(tag)) {
          return new TopBarListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cas_compile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASMANAGER: {
        if ("layout/activity_cas_manager_0".equals(tag)) {
          return new ActivityCasManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cas_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEDTCWALLET: {
        if ("layout/activity_create_dtc_wallet_0".equals(tag)) {
          return new WalletCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_dtc_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMTOKEN: {
        if ("layout/activity_custom_token_0".equals(tag)) {
          return new NetworkAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_token is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAPPLIST: {
        if ("layout/activity_dapp_list_0".equals(tag)) {
          return new DappHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dapp_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAPPSEARCH: {
        if ("layout/activity_dapp_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dapp_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCADDRESSBOOK: {
        if ("layout/activity_dtc_address_book_0".equals(tag)) {
          // Index 18's case builds HistoryBindingImpl, which is not the same class as
          // HistoryBinding (index 107) or HistoryBinding3 (index 20).
          return new HistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCEXCHANGETRANSACTION: {
        if ("layout/activity_dtc_exchange_transaction_0".equals(tag)) {
          return new ActivityDtcExchangeTransactionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_exchange_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCEXCHANGETRANSACTIONHISTORY: {
        if ("layout/activity_dtc_exchange_transaction_history_0".equals(tag)) {
          return new HistoryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_exchange_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCPAYTOMERCHANTS: {
        if ("layout/activity_dtc_pay_to_merchants_0".equals(tag)) {
          return new PayToMerchantsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_pay_to_merchants is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCPUBLICCHAIN: {
        if ("layout/activity_dtc_public_chain_0".equals(tag)) {
          return new TokenTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_public_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCPUBLICCHAINTRANSACTION: {
        if ("layout/activity_dtc_public_chain_transaction_0".equals(tag)) {
          return new TransactionDetailBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_public_chain_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCRECEIVE: {
        if ("layout/activity_dtc_receive_0".equals(tag)) {
          return new ShareQrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCTOKENMANAGER: {
        if ("layout/activity_dtc_token_manager_0".equals(tag)) {
          return new WalletManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_token_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCTOPUP: {
        if ("layout/activity_dtc_topup_0".equals(tag)) {
          return new QrReceiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCTRANSFER: {
        if ("layout/activity_dtc_transfer_0".equals(tag)) {
          return new TransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCTRANSFERTRANSACTION: {
        if ("layout/activity_dtc_transfer_transaction_0".equals(tag)) {
          return new TransactionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_transfer_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCUPDOWNCHAINTRANSACTION: {
        if ("layout/activity_dtc_up_down_chain_transaction_0".equals(tag)) {
          // Index 29 gets TransactionDetailBinding; indices 28 and 32 use the Impl and 2 variants,
          // and index 23 uses Impl3. Each is a separate class.
          return new TransactionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_up_down_chain_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCUPDOWNCHAIN: {
        if ("layout/activity_dtc_updown_chain_0".equals(tag)) {
          return new TransferBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_updown_chain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCWITHDRAW: {
        if ("layout/activity_dtc_withdraw_0".equals(tag)) {
          return new TransferBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTCWITHDRAWTRANSACTION: {
        if ("layout/activity_dtc_withdraw_transaction_0".equals(tag)) {
          return new TransactionDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dtc_withdraw_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETORRESETPASSWORD: {
        if ("layout/activity_forget_or_reset_password_0".equals(tag)) {
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_or_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKHARDWAREWALLET: {
        if ("layout/activity_link_hardware_wallet_0".equals(tag)) {
          return new RadarScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_hardware_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main ends here after dispatch with index 35 and a tag of
          // "layout/activity_main_0".
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSHIPPINGADDRESS: {
        if ("layout/activity_new_shipping_address_0".equals(tag)) {
          return new AddressEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEKEY: {
        if ("layout/activity_onekey_0".equals(tag)) {
          return new ActivityOnekeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onekey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTOMERCHANTSV2: {
        if ("layout/activity_pay_to_merchants_v2_0".equals(tag)) {
          return new MerchantPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_to_merchants_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEDETAIL: {
        if ("layout/activity_purse_detail_0".equals(tag)) {
          return new TransactionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURSEMANAGER: {
        if ("layout/activity_purse_manager_0".equals(tag)) {
          return new PurseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purse_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECENTLYVIEWED: {
        if ("layout/activity_recently_viewed_0".equals(tag)) {
          return new SwipeListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recently_viewed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTORELOCALWALLET: {
        if ("layout/activity_restore_local_wallet_0".equals(tag)) {
          return new ImportWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_restore_local_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHUSERS: {
        if ("layout/activity_search_users_0".equals(tag)) {
          return new ReceiveCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_users is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTRESTOREWALLET: {
        if ("layout/activity_select_restore_wallet_0".equals(tag)) {
          return new WalletListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_restore_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLBARTERFUTURES: {
        if ("layout/activity_sell_barter_futures_0".equals(tag)) {
          return new BalanceTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sell_barter_futures is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELLBARTERTOKEN: {
        if ("layout/activity_sell_barter_token_0".equals(tag)) {
          return new SalesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sell_barter_token is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIPPINGADDRESS: {
        if ("layout/activity_shipping_address_0".equals(tag)) {
          return new ShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shipping_address is invalid. Received: " + tag);
      }
      // Index 50 is the last case this method can receive from the dispatch arithmetic.
      case  LAYOUT_ACTIVITYSHOPPING: {
        if ("layout/activity_shopping_0".equals(tag)) {
          return new HomeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping is invalid. Received: " + tag);
      }
    }
    // Only reached if an index outside 1 to 50 arrives here. getDataBinder never sends one, given
    // the current division.
    return null;
  }

  /**
   * Handles local indices 51 to 100, using the same tag-check-then-construct pattern as group 0.
   */
  private ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 is the lowest value that (index-1)/50 maps to 1.
      case LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTOKENDETAIL: {
        if ("layout/activity_token_detail_0".equals(tag)) {
          return new ActivityTokenDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_token_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTOKENEXCHANGE: {
        if ("layout/activity_token_exchange_0".equals(tag)) {
          return new ActivityTokenExchangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_token_exchange is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTRANSACTION: {
        if ("layout/activity_transaction_0".equals(tag)) {
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUELOGIN: {
        if ("layout/activity_ue_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ue_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUESWAP: {
        if ("layout/activity_ue_swap_0".equals(tag)) {
          return new SwapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ue_swap is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUESWAPQR: {
        if ("layout/activity_ue_swap_qr_0".equals(tag)) {
          return new WalletDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ue_swap_qr is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUETOPUP: {
        if ("layout/activity_ue_topup_0".equals(tag)) {
          return new QrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ue_topup is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUETRANSFER: {
        if ("layout/activity_ue_transfer_0".equals(tag)) {
          return new TransferBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ue_transfer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSDTHISTORY: {
        if ("layout/activity_usdt_history_0".equals(tag)) {
          return new HistoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_usdt_history is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWALLETMANAGER: {
        if ("layout/activity_wallet_manager_0".equals(tag)) {
          return new MpcHardwareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_manager is invalid. Received: " + tag);
      }
      case LAYOUT_COMMONLISTWITHREFRESHLAYOUT: {
        if ("layout/common_list_with_refresh_layout_0".equals(tag)) {
          return new CommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_list_with_refresh_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DAPPHEADERVIEW: {
        if ("layout/dapp_header_view_0".equals(tag)) {
          return new IndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dapp_header_view is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGADDWALLET: {
        if ("layout/dialog_add_wallet_0".equals(tag)) {
          return new WalletAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_wallet is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCADDRESSBOOK: {
        if ("layout/dialog_dtc_address_book_0".equals(tag)) {
          return new DialogDtcAddressBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_address_book is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCADDRESSDELETE: {
        if ("layout/dialog_dtc_address_delete_0".equals(tag)) {
          // Several dialog layouts (indices 66, 75, 76, 80, 94, 95) each get a distinct
          // ConfirmDialog class variant. The tag decides which one, not the class name.
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_address_delete is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCADDRESSEDIT: {
        if ("layout/dialog_dtc_address_edit_0".equals(tag)) {
          return new AddressActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_address_edit is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCADDRESSNETWORK: {
        if ("layout/dialog_dtc_address_network_0".equals(tag)) {
          return new LoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_address_network is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCEXCHANGESELECTTOKEN: {
        if ("layout/dialog_dtc_exchange_select_token_0".equals(tag)) {
          return new PurseSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_exchange_select_token is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCPUBLICCHAINTOKEN: {
        if ("layout/dialog_dtc_public_chain_token_0".equals(tag)) {
          return new PurseRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_public_chain_token is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCTOKENINFORMATION: {
        if ("layout/dialog_dtc_token_information_0".equals(tag)) {
          return new CoinInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_token_information is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCTRANSFERSELECTTOKEN: {
        if ("layout/dialog_dtc_transfer_select_token_0".equals(tag)) {
          return new PursesDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_transfer_select_token is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCWALLETMORE: {
        if ("layout/dialog_dtc_wallet_more_0".equals(tag)) {
          return new WalletActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_wallet_more is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCWALLETTIPS: {
        if ("layout/dialog_dtc_wallet_tips_0".equals(tag)) {
          return new CustomDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_wallet_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDTCWITHDRAWALDELETE: {
        if ("layout/dialog_dtc_withdrawal_delete_0".equals(tag)) {
          return new ConfirmDialogBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dtc_withdrawal_delete is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGEXITORDELETEWALLET: {
        if ("layout/dialog_exit_or_delete_wallet_0".equals(tag)) {
          return new ConfirmDialogBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_or_delete_wallet is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFINDCLOUDWALLETBACKUPRESULT: {
        if ("layout/dialog_find_cloud_wallet_backup_result_0".equals(tag)) {
          return new SuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_find_cloud_wallet_backup_result is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGLOADINGTIPS: {
        if ("layout/dialog_loading_tips_0".equals(tag)) {
          return new StateTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMESSAGECENTERTIPS: {
        if ("layout/dialog_message_center_tips_0".equals(tag)) {
          return new DetailDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_center_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNOWALLETTIPS: {
        if ("layout/dialog_no_wallet_tips_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_wallet_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGONEKEYVERIFY: {
        if ("layout/dialog_onekey_verify_0".equals(tag)) {
          return new DialogOnekeyVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_onekey_verify is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPAYPASSWORD: {
        if ("layout/dialog_pay_password_0".equals(tag)) {
          return new PasswordVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_password is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPAYMENTANDCOLLECTION: {
        if ("layout/dialog_payment_and_collection_0".equals(tag)) {
          return new PaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_and_collection is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTLANGUAGE: {
        if ("layout/dialog_select_language_0".equals(tag)) {
          return new LanguageSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_language is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTPURSE: {
        if ("layout/dialog_select_purse_0".equals(tag)) {
          return new AllPursesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_purse is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTTIMEFRAME: {
        if ("layout/dialog_select_time_frame_0".equals(tag)) {
          return new TimeFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_time_frame is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTTRANSACTIONTYPE: {
        if ("layout/dialog_select_transaction_type_0".equals(tag)) {
          return new TransactionTypesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_transaction_type is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTVERIFICATIONMETHOD: {
        if ("layout/dialog_select_verification_method_0".equals(tag)) {
          return new CodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_verification_method is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTWALLETRESTORE: {
        if ("layout/dialog_select_wallet_restore_0".equals(tag)) {
          return new CloudLocalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_wallet_restore is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSETCOLLECTIONAMOUNT: {
        if ("layout/dialog_set_collection_amount_0".equals(tag)) {
          return new AmountDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_collection_amount is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHARECOLLECTIONCODE: {
        if ("layout/dialog_share_collection_code_0".equals(tag)) {
          return new DialogShareCollectionCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_collection_code is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHARERECEIVE: {
        if ("layout/dialog_share_receive_0".equals(tag)) {
          return new ReceiveAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_receive is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSHARETRANSFER: {
        if ("layout/dialog_share_transfer_0".equals(tag)) {
          return new DialogShareTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_transfer is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSPECIALTIPS: {
        if ("layout/dialog_special_tips_0".equals(tag)) {
          return new ConfirmDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_special_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTIPS: {
        if ("layout/dialog_tips_0".equals(tag)) {
          return new ConfirmDialogBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTRANSFERACCOUNTSELECTPURSE: {
        if ("layout/dialog_transfer_account_select_purse_0".equals(tag)) {
          return new PurseHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transfer_account_select_purse is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVERIFICATION: {
        if ("layout/dialog_verification_0".equals(tag)) {
          return new PasswordVerifyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verification is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVERIFICATIONUSERINFO: {
        if ("layout/dialog_verification_user_info_0".equals(tag)) {
          return new PinVerifyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verification_user_info is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWALLETMANAGEREDIT: {
        if ("layout/dialog_wallet_manager_edit_0".equals(tag)) {
          return new ItemMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallet_manager_edit is invalid. Received: " + tag);
      }
      // Index 100 is the highest value that (index-1)/50 maps to 1.
      case LAYOUT_DIALOGWALLETMAXSIZE: {
        if ("layout/dialog_wallet_max_size_0".equals(tag)) {
          return new TipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallet_max_size is invalid. Received: " + tag);
      }
    }
    // Falls through to null for an index outside 51 to 100.
    return null;
  }

  /**
   * Handles local indices 101 to 135. It covers 35 cases rather than 50, so the next index added
   * (136) would also belong here.
   */
  private ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101 is the lowest value that (index-1)/50 maps to 2.
      case LAYOUT_EMPTYVIEWDAPP: {
        if ("layout/empty_view_dapp_0".equals(tag)) {
          return new AbnormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_dapp is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBARTERFUTURES: {
        if ("layout/fragment_barter_futures_0".equals(tag)) {
          return new ProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barter_futures is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBARTERRECORD: {
        if ("layout/fragment_barter_record_0".equals(tag)) {
          return new CommonListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barter_record is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCAS: {
        if ("layout/fragment_cas_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cas is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDAPP: {
        if ("layout/fragment_dapp_0".equals(tag)) {
          return new DappListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dapp is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDTC: {
        if ("layout/fragment_dtc_0".equals(tag)) {
          return new FragmentDtcBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dtc is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDTCEXCHANGETRANSACTIONHISTORY: {
        if ("layout/fragment_dtc_exchange_transaction_history_0".equals(tag)) {
          return new HistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dtc_exchange_transaction_history is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDTCWALLET: {
        if ("layout/fragment_dtc_wallet_0".equals(tag)) {
          return new WalletDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dtc_wallet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINREPOSITORIES: {
        if ("layout/fragment_main_repositories_0".equals(tag)) {
          return new TokenHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_repositories is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUEME: {
        if ("layout/fragment_ue_me_0".equals(tag)) {
          return new UserCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ue_me is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMALLFUNCTIONS: {
        if ("layout/item_all_functions_0".equals(tag)) {
          return new FunctionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_functions is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMALLFUNCTIONSITEM: {
        if ("layout/item_all_functions_item_0".equals(tag)) {
          return new EditableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_functions_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCAS: {
        if ("layout/item_cas_0".equals(tag)) {
          return new ItemEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cas is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDTCADDRESSBOOK: {
        if ("layout/item_dtc_address_book_0".equals(tag)) {
          return new AddressItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dtc_address_book is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDTCEXCHANGETRANSACTIONHISTORY: {
        if ("layout/item_dtc_exchange_transaction_history_0".equals(tag)) {
          return new BillItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dtc_exchange_transaction_history is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFUNCTION: {
        if ("layout/item_function_0".equals(tag)) {
          return new IconNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLINKHARDWAREWALLET: {
        if ("layout/item_link_hardware_wallet_0".equals(tag)) {
          return new ItemLinkHardwareWalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_link_hardware_wallet is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMAINDTCTOKEN: {
        if ("layout/item_main_dtc_token_0".equals(tag)) {
          return new ManagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_dtc_token is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMAINREPOSITORIESTOKEN: {
        if ("layout/item_main_repositories_token_0".equals(tag)) {
          return new ItemMainRepositoriesTokenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_repositories_token is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMAINREPOSITORIESTRANSACTIONHISTORY: {
        if ("layout/item_main_repositories_transaction_history_0".equals(tag)) {
          return new BillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_repositories_transaction_history is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMEFUNCTION: {
        if ("layout/item_me_function_0".equals(tag)) {
          return new FunctionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_function is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMEFUNCTIONITEM: {
        if ("layout/item_me_function_item_0".equals(tag)) {
          return new IconNameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_function_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMESSAGECENTER: {
        if ("layout/item_message_center_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPURSEMANAGER: {
        if ("layout/item_purse_manager_0".equals(tag)) {
          return new AssetItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purse_manager is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELECTRESTOREWALLET: {
        if ("layout/item_select_restore_wallet_0".equals(tag)) {
          return new AddressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_restore_wallet is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTOKENMANAGER: {
        if ("layout/item_token_manager_0".equals(tag)) {
          return new ItemBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_token_manager is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTRANSFERUSERITEM: {
        if ("layout/item_transfer_user_item_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_user_item is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMUETOPUPHISTORY: {
        if ("layout/item_ue_topup_history_0".equals(tag)) {
          return new BillAddItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ue_topup_history is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMURL: {
        if ("layout/item_url_0".equals(tag)) {
          return new UrlItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_url is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWALLETMANAGERHARDWARE: {
        if ("layout/item_wallet_manager_hardware_0".equals(tag)) {
          return new ItemWalletManagerHardwareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_manager_hardware is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWALLETMANAGERMPC: {
        if ("layout/item_wallet_manager_mpc_0".equals(tag)) {
          // item_wallet_manager_mpc (index 131) builds AddressItemBinding, while
          // item_select_restore_wallet (125) and item_dtc_address_book (114) use
          // AddressItemBinding2 and AddressItemBinding3.
          return new AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_manager_mpc is invalid. Received: " + tag);
      }
      case LAYOUT_POPCASAUTHLAYOUT: {
        if ("layout/pop_cas_auth_layout_0".equals(tag)) {
          return new PopCasAuthLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_cas_auth_layout is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPWINDOWCOMMISSIONTIPS: {
        if ("layout/popupwindow_commission_tips_0".equals(tag)) {
          return new ContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_commission_tips is invalid. Received: " + tag);
      }
      case LAYOUT_POPUPWINDOWPASSWORDTIPS: {
        if ("layout/popupwindow_password_tips_0".equals(tag)) {
          return new PasswordTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_password_tips is invalid. Received: " + tag);
      }
      // Index 135 is the highest index that exists; it also sets the sizes of both lookup tables.
      case LAYOUT_POPUPWINDOWVERIFICATIONCODE: {
        if ("layout/popupwindow_verification_code_0".equals(tag)) {
          return new PinVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popupwindow_verification_code is invalid. Received: " + tag);
      }
    }
    // Falls through to null for an index outside 101 to 135.
    return null;
  }

  /**
   * Holder class whose static table is built on first use by getLayoutId. Its entries must use the
   * same tag strings that the group methods compare against.
   */
  private static class LayoutTagLookup {
    /**
     * An initial capacity of 135 rounds up to a 256-slot table with a resize threshold of 192 at
     * the default 0.75 load factor, so the 135 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(135);

    static {
      // Keys are the exact tag strings, including the "layout/" prefix and "_0" suffix; values are
      // R.layout ids, the reverse of the forward table. A tag put twice would keep only the last
      // id.
      layoutIdsByTag.put("layout/activity_add_bank_card_0", R.layout.activity_add_bank_card);
      layoutIdsByTag.put("layout/activity_all_functions_0", R.layout.activity_all_functions);
      layoutIdsByTag.put("layout/activity_app_authorization_0", R.layout.activity_app_authorization);
      // This tag keeps the "avtivity" spelling of its resource so that it matches the string
      // checked in createBindingsGroup0.
      layoutIdsByTag.put("layout/activity_avoid_close_to_pay_open_avtivity_0", R.layout.activity_avoid_close_to_pay_open_avtivity);
      layoutIdsByTag.put("layout/activity_bank_card_0", R.layout.activity_bank_card);
      layoutIdsByTag.put("layout/activity_barter_details_0", R.layout.activity_barter_details);
      layoutIdsByTag.put("layout/activity_barter_home_0", R.layout.activity_barter_home);
      layoutIdsByTag.put("layout/activity_barter_product_details_0", R.layout.activity_barter_product_details);
      layoutIdsByTag.put("layout/activity_barter_user_home_0", R.layout.activity_barter_user_home);
      layoutIdsByTag.put("layout/activity_bind_account_setting_0", R.layout.activity_bind_account_setting);
      layoutIdsByTag.put("layout/activity_cas_0", R.layout.activity_cas);
      layoutIdsByTag.put("layout/activity_cas_compile_0", R.layout.activity_cas_compile);
      layoutIdsByTag.put("layout/activity_cas_manager_0", R.layout.activity_cas_manager);
      layoutIdsByTag.put("layout/activity_create_dtc_wallet_0", R.layout.activity_create_dtc_wallet);
      layoutIdsByTag.put("layout/activity_custom_token_0", R.layout.activity_custom_token);
      layoutIdsByTag.put("layout/activity_dapp_list_0", R.layout.activity_dapp_list);
      layoutIdsByTag.put("layout/activity_dapp_search_0", R.layout.activity_dapp_search);
      layoutIdsByTag.put("layout/activity_dtc_address_book_0", R.layout.activity_dtc_address_book);
      layoutIdsByTag.put("layout/activity_dtc_exchange_transaction_0", R.layout.activity_dtc_exchange_transaction);
      layoutIdsByTag.put("layout/activity_dtc_exchange_transaction_history_0", R.layout.activity_dtc_exchange_transaction_history);
      layoutIdsByTag.put("layout/activity_dtc_pay_to_merchants_0", R.layout.activity_dtc_pay_to_merchants);
      layoutIdsByTag.put("layout/activity_dtc_public_chain_0", R.layout.activity_dtc_public_chain);
      layoutIdsByTag.put("layout/activity_dtc_public_chain_transaction_0", R.layout.activity_dtc_public_chain_transaction);
      layoutIdsByTag.put("layout/activity_dtc_receive_0", R.layout.activity_dtc_receive);
      layoutIdsByTag.put("layout/activity_dtc_token_manager_0", R.layout.activity_dtc_token_manager);
      layoutIdsByTag.put("layout/activity_dtc_topup_0", R.layout.activity_dtc_topup);
      layoutIdsByTag.put("layout/activity_dtc_transfer_0", R.layout.activity_dtc_transfer);
      layoutIdsByTag.put("layout/activity_dtc_transfer_transaction_0", R.layout.activity_dtc_transfer_transaction);
      layoutIdsByTag.put("layout/activity_dtc_up_down_chain_transaction_0", R.layout.activity_dtc_up_down_chain_transaction);
      layoutIdsByTag.put("layout/activity_dtc_updown_chain_0", R.layout.activity_dtc_updown_chain);
      layoutIdsByTag.put("layout/activity_dtc_withdraw_0", R.layout.activity_dtc_withdraw);
      layoutIdsByTag.put("layout/activity_dtc_withdraw_transaction_0", R.layout.activity_dtc_withdraw_transaction);
      layoutIdsByTag.put("layout/activity_forget_or_reset_password_0", R.layout.activity_forget_or_reset_password);
      layoutIdsByTag.put("layout/activity_link_hardware_wallet_0", R.layout.activity_link_hardware_wallet);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_message_center_0", R.layout.activity_message_center);
      layoutIdsByTag.put("layout/activity_new_shipping_address_0", R.layout.activity_new_shipping_address);
      layoutIdsByTag.put("layout/activity_onekey_0", R.layout.activity_onekey);
      layoutIdsByTag.put("layout/activity_pay_to_merchants_v2_0", R.layout.activity_pay_to_merchants_v2);
      layoutIdsByTag.put("layout/activity_purse_detail_0", R.layout.activity_purse_detail);
      layoutIdsByTag.put("layout/activity_purse_manager_0", R.layout.activity_purse_manager);
      layoutIdsByTag.put("layout/activity_recently_viewed_0", R.layout.activity_recently_viewed);
      layoutIdsByTag.put("layout/activity_register_0", R.layout.activity_register);
      layoutIdsByTag.put("layout/activity_restore_local_wallet_0", R.layout.activity_restore_local_wallet);
      layoutIdsByTag.put("layout/activity_search_users_0", R.layout.activity_search_users);
      layoutIdsByTag.put("layout/activity_select_restore_wallet_0", R.layout.activity_select_restore_wallet);
      layoutIdsByTag.put("layout/activity_sell_barter_futures_0", R.layout.activity_sell_barter_futures);
      layoutIdsByTag.put("layout/activity_sell_barter_token_0", R.layout.activity_sell_barter_token);
      layoutIdsByTag.put("layout/activity_shipping_address_0", R.layout.activity_shipping_address);
      layoutIdsByTag.put("layout/activity_shopping_0", R.layout.activity_shopping);
      layoutIdsByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIdsByTag.put("layout/activity_token_detail_0", R.layout.activity_token_detail);
      layoutIdsByTag.put("layout/activity_token_exchange_0", R.layout.activity_token_exchange);
      layoutIdsByTag.put("layout/activity_transaction_0", R.layout.activity_transaction);
      layoutIdsByTag.put("layout/activity_ue_login_0", R.layout.activity_ue_login);
      layoutIdsByTag.put("layout/activity_ue_swap_0", R.layout.activity_ue_swap);
      layoutIdsByTag.put("layout/activity_ue_swap_qr_0", R.layout.activity_ue_swap_qr);
      layoutIdsByTag.put("layout/activity_ue_topup_0", R.layout.activity_ue_topup);
      layoutIdsByTag.put("layout/activity_ue_transfer_0", R.layout.activity_ue_transfer);
      layoutIdsByTag.put("layout/activity_usdt_history_0", R.layout.activity_usdt_history);
      layoutIdsByTag.put("layout/activity_wallet_manager_0", R.layout.activity_wallet_manager);
      layoutIdsByTag.put("layout/common_list_with_refresh_layout_0", R.layout.common_list_with_refresh_layout);
      layoutIdsByTag.put("layout/dapp_header_view_0", R.layout.dapp_header_view);
      layoutIdsByTag.put("layout/dialog_add_wallet_0", R.layout.dialog_add_wallet);
      layoutIdsByTag.put("layout/dialog_dtc_address_book_0", R.layout.dialog_dtc_address_book);
      layoutIdsByTag.put("layout/dialog_dtc_address_delete_0", R.layout.dialog_dtc_address_delete);
      layoutIdsByTag.put("layout/dialog_dtc_address_edit_0", R.layout.dialog_dtc_address_edit);
      layoutIdsByTag.put("layout/dialog_dtc_address_network_0", R.layout.dialog_dtc_address_network);
      layoutIdsByTag.put("layout/dialog_dtc_exchange_select_token_0", R.layout.dialog_dtc_exchange_select_token);
      layoutIdsByTag.put("layout/dialog_dtc_public_chain_token_0", R.layout.dialog_dtc_public_chain_token);
      layoutIdsByTag.put("layout/dialog_dtc_token_information_0", R.layout.dialog_dtc_token_information);
      layoutIdsByTag.put("layout/dialog_dtc_transfer_select_token_0", R.layout.dialog_dtc_transfer_select_token);
      layoutIdsByTag.put("layout/dialog_dtc_wallet_more_0", R.layout.dialog_dtc_wallet_more);
      layoutIdsByTag.put("layout/dialog_dtc_wallet_tips_0", R.layout.dialog_dtc_wallet_tips);
      layoutIdsByTag.put("layout/dialog_dtc_withdrawal_delete_0", R.layout.dialog_dtc_withdrawal_delete);
      layoutIdsByTag.put("layout/dialog_exit_or_delete_wallet_0", R.layout.dialog_exit_or_delete_wallet);
      layoutIdsByTag.put("layout/dialog_find_cloud_wallet_backup_result_0", R.layout.dialog_find_cloud_wallet_backup_result);
      layoutIdsByTag.put("layout/dialog_loading_tips_0", R.layout.dialog_loading_tips);
      layoutIdsByTag.put("layout/dialog_message_center_tips_0", R.layout.dialog_message_center_tips);
      layoutIdsByTag.put("layout/dialog_no_wallet_tips_0", R.layout.dialog_no_wallet_tips);
      layoutIdsByTag.put("layout/dialog_onekey_verify_0", R.layout.dialog_onekey_verify);
      layoutIdsByTag.put("layout/dialog_pay_password_0", R.layout.dialog_pay_password);
      layoutIdsByTag.put("layout/dialog_payment_and_collection_0", R.layout.dialog_payment_and_collection);
      layoutIdsByTag.put("layout/dialog_select_language_0", R.layout.dialog_select_language);
      layoutIdsByTag.put("layout/dialog_select_purse_0", R.layout.dialog_select_purse);
      layoutIdsByTag.put("layout/dialog_select_time_frame_0", R.layout.dialog_select_time_frame);
      layoutIdsByTag.put("layout/dialog_select_transaction_type_0", R.layout.dialog_select_transaction_type);
      layoutIdsByTag.put("layout/dialog_select_verification_method_0", R.layout.dialog_select_verification_method);
      layoutIdsByTag.put("layout/dialog_select_wallet_restore_0", R.layout.dialog_select_wallet_restore);
      layoutIdsByTag.put("layout/dialog_set_collection_amount_0", R.layout.dialog_set_collection_amount);
      layoutIdsByTag.put("layout/dialog_share_collection_code_0", R.layout.dialog_share_collection_code);
      layoutIdsByTag.put("layout/dialog_share_receive_0", R.layout.dialog_share_receive);
      layoutIdsByTag.put("layout/dialog_share_transfer_0", R.layout.dialog_share_transfer);
      layoutIdsByTag.put("layout/dialog_special_tips_0", R.layout.dialog_special_tips);
      layoutIdsByTag.put("layout/dialog_tips_0", R.layout.dialog_tips);
      layoutIdsByTag.put("layout/dialog_transfer_account_select_purse_0", R.layout.dialog_transfer_account_select_purse);
      layoutIdsByTag.put("layout/dialog_verification_0", R.layout.dialog_verification);
      layoutIdsByTag.put("layout/dialog_verification_user_info_0", R.layout.dialog_verification_user_info);
      layoutIdsByTag.put("layout/dialog_wallet_manager_edit_0", R.layout.dialog_wallet_manager_edit);
      layoutIdsByTag.put("layout/dialog_wallet_max_size_0", R.layout.dialog_wallet_max_size);
      layoutIdsByTag.put("layout/empty_view_dapp_0", R.layout.empty_view_dapp);
      layoutIdsByTag.put("layout/fragment_barter_futures_0", R.layout.fragment_barter_futures);
      layoutIdsByTag.put("layout/fragment_barter_record_0", R.layout.fragment_barter_record);
      layoutIdsByTag.put("layout/fragment_cas_0", R.layout.fragment_cas);
      layoutIdsByTag.put("layout/fragment_dapp_0", R.layout.fragment_dapp);
      layoutIdsByTag.put("layout/fragment_dtc_0", R.layout.fragment_dtc);
      layoutIdsByTag.put("layout/fragment_dtc_exchange_transaction_history_0", R.layout.fragment_dtc_exchange_transaction_history);
      layoutIdsByTag.put("layout/fragment_dtc_wallet_0", R.layout.fragment_dtc_wallet);
      layoutIdsByTag.put("layout/fragment_main_repositories_0", R.layout.fragment_main_repositories);
      layoutIdsByTag.put("layout/fragment_ue_me_0", R.layout.fragment_ue_me);
      layoutIdsByTag.put("layout/item_all_functions_0", R.layout.item_all_functions);
      layoutIdsByTag.put("layout/item_all_functions_item_0", R.layout.item_all_functions_item);
      layoutIdsByTag.put("layout/item_cas_0", R.layout.item_cas);
      layoutIdsByTag.put("layout/item_dtc_address_book_0", R.layout.item_dtc_address_book);
      layoutIdsByTag.put("layout/item_dtc_exchange_transaction_history_0", R.layout.item_dtc_exchange_transaction_history);
      layoutIdsByTag.put("layout/item_function_0", R.layout.item_function);
      layoutIdsByTag.put("layout/item_link_hardware_wallet_0", R.layout.item_link_hardware_wallet);
      layoutIdsByTag.put("layout/item_main_dtc_token_0", R.layout.item_main_dtc_token);
      layoutIdsByTag.put("layout/item_main_repositories_token_0", R.layout.item_main_repositories_token);
      layoutIdsByTag.put("layout/item_main_repositories_transaction_history_0", R.layout.item_main_repositories_transaction_history);
      layoutIdsByTag.put("layout/item_me_function_0", R.layout.item_me_function);
      layoutIdsByTag.put("layout/item_me_function_item_0", R.layout.item_me_function_item);
      layoutIdsByTag.put("layout/item_message_center_0", R.layout.item_message_center);
      layoutIdsByTag.put("layout/item_purse_manager_0", R.layout.item_purse_manager);
      layoutIdsByTag.put("layout/item_select_restore_wallet_0", R.layout.item_select_restore_wallet);
      layoutIdsByTag.put("layout/item_token_manager_0", R.layout.item_token_manager);
      layoutIdsByTag.put("layout/item_transfer_user_item_0", R.layout.item_transfer_user_item);
      layoutIdsByTag.put("layout/item_ue_topup_history_0", R.layout.item_ue_topup_history);
      layoutIdsByTag.put("layout/item_url_0", R.layout.item_url);
      layoutIdsByTag.put("layout/item_wallet_manager_hardware_0", R.layout.item_wallet_manager_hardware);
      layoutIdsByTag.put("layout/item_wallet_manager_mpc_0", R.layout.item_wallet_manager_mpc);
      layoutIdsByTag.put("layout/pop_cas_auth_layout_0", R.layout.pop_cas_auth_layout);
      layoutIdsByTag.put("layout/popupwindow_commission_tips_0", R.layout.popupwindow_commission_tips);
      layoutIdsByTag.put("layout/popupwindow_password_tips_0", R.layout.popupwindow_password_tips);
      // Last of the 135 entries, one per layout constant, matching the forward table's count.
      layoutIdsByTag.put("layout/popupwindow_verification_code_0", R.layout.popupwindow_verification_code);
    }
  }
}
