/*
 * Turns a layout resource id plus the tag on a root view into the matching binding object, and
 * turns a tag string back into a resource id. A static table maps each resource id to a local
 * number from 1 to 51. getDataBinder sends numbers 1 to 50 to createBinding and 51 to
 * createWeatherBinding, and each case checks the view's tag before constructing its binding.
 * getLayoutId reads a lazily built tag-to-id map, and convertBrIdToString reads a one-entry name
 * table. Unknown ids give null or 0, while a missing or mismatched tag throws.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.common.DependencyMapper;
import app.ui.extra.ExtraDependencyMapper;

import app.ui.binding.AletWindowBinding;
import app.ui.binding.AudioEMIManagerBinding;
import app.ui.binding.BatteryProtectionBinding;
import app.ui.binding.BatteryProtectionResurtBinding;
import app.ui.binding.CacheBindingImpl;
import app.ui.binding.CacheCompleteBindingImpl;
import app.ui.binding.CalculationWifiBindingImpl;
import app.ui.binding.ChargingModeBinding;
import app.ui.binding.CleanCacheBindingImpl;
import app.ui.binding.CleanCacheResurtBinding;
import app.ui.binding.FunButListBindingImpl;
import app.ui.binding.EmptyListBindingImpl;
import app.ui.binding.TripListBindingImpl;
import app.ui.binding.TitleRecyclerBinding;
import app.ui.binding.LottieTopBinding;
import app.ui.binding.GreenWifiBindingImpl;
import app.ui.binding.MeInfoBinding;
import app.ui.binding.OneClickCleaningBinding;
import app.ui.binding.OneClickCleaningResultBinding;
import app.ui.binding.PhoneAcceleraComBinding;
import app.ui.binding.PhoneAccelerationBindingImpl;
import app.ui.binding.PhoneCoolingResurtBinding;
import app.ui.binding.ReadUserTaskBinding;
import app.ui.binding.SettingBindingImpl;
import app.ui.binding.ShowAccelerDetileBindingImpl;
import app.ui.binding.SoftwareAssociationBinding;
import app.ui.binding.WebBinding;
import app.ui.binding.WechatCleanBinding;
import app.ui.binding.AppResidualFileDialogBinding;
import app.ui.binding.AppResidualHintDialogBinding;
import app.ui.binding.CoinDetailListItemBinding;
import app.ui.binding.CommonRecyclerBinding;
import app.ui.binding.CommonRecyclerTitleBarBinding;
import app.ui.binding.CountDownItemBinding;
import app.ui.binding.CountDownViewBinding;
import app.ui.binding.DialogNewMemberBonusBinding;
import app.ui.binding.FunButListBannerBindingImpl;
import app.ui.binding.FunButListMBindingImpl;
import app.ui.binding.HomeCleanBinding;
import app.ui.binding.MeFragmentBindingImpl;
import app.ui.binding.SplashFragmentBindingImpl;
import app.ui.binding.FragmentTaskBinding;
import app.ui.binding.FragmentWelcomeBinding;
import app.ui.binding.GoalListHeaderBinding;
import app.ui.binding.GoalListItemBinding;
import app.ui.binding.ItPbBarBinding;
import app.ui.binding.ItemSettingVgBinding;
import app.ui.binding.MsgDialogNewBinding;
import app.ui.binding.PermReadUserDialogBinding;
import app.ui.binding.SignInRecordViewBinding;
import app.ui.binding.WeatherViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper and overrides its lookup methods. All lookup
 * state lives in static tables that are filled once, so instances carry no fields and any number
 * of them behave identically.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 51 with no gaps and no repeats. Zero is never used because
   * the lookup table reports a missing key as 0, so a zero constant would make its layout look
   * unknown. The value also picks the dispatch bucket in getDataBinder: 1 through 50 go to
   * createBinding and 51 goes to createWeatherBinding.
   */
  private static final int LAYOUT_ACTIVITYALETWINDOW = 1;

  private static final int LAYOUT_ACTIVITYAUDIOEMIMANAGER = 2;

  private static final int LAYOUT_ACTIVITYBATTERYPROTECTION = 3;

  private static final int LAYOUT_ACTIVITYBATTERYPROTECTIONRESURT = 4;

  private static final int LAYOUT_ACTIVITYCACHE = 5;

  private static final int LAYOUT_ACTIVITYCACHECOMPLETE = 6;

  private static final int LAYOUT_ACTIVITYCALCULATIONWIFI = 7;

  private static final int LAYOUT_ACTIVITYCHARGINGMODE = 8;

  private static final int LAYOUT_ACTIVITYCLEANCACHE = 9;

  private static final int LAYOUT_ACTIVITYCLEANCACHERESURT = 10;

  private static final int LAYOUT_ACTIVITYCLEANVIRUS = 11;

  private static final int LAYOUT_ACTIVITYEMIMAGEMANAGER = 12;

  private static final int LAYOUT_ACTIVITYENVIRONMENTMANAGER = 13;

  private static final int LAYOUT_ACTIVITYGAMEACCELERATION = 14;

  private static final int LAYOUT_ACTIVITYGOCLEANCACHE = 15;

  private static final int LAYOUT_ACTIVITYGREENWIFI = 16;

  private static final int LAYOUT_ACTIVITYMEINFO = 17;

  private static final int LAYOUT_ACTIVITYONECLICKCLEANING = 18;

  private static final int LAYOUT_ACTIVITYONECLICKCLEANINGRESULT = 19;

  private static final int LAYOUT_ACTIVITYPHONEACCELERACOM = 20;

  private static final int LAYOUT_ACTIVITYPHONEACCELERATION = 21;

  private static final int LAYOUT_ACTIVITYPHONECOOLINGRESURT = 22;

  private static final int LAYOUT_ACTIVITYREADUSERTASK = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYSHOWACCELERDETILE = 25;

  private static final int LAYOUT_ACTIVITYSOFTWAREASSOCIATION = 26;

  private static final int LAYOUT_ACTIVITYWEB = 27;

  private static final int LAYOUT_ACTIVITYWECHATCLEAN = 28;

  private static final int LAYOUT_APPRESIDUALFILEDIALOG = 29;

  private static final int LAYOUT_APPRESIDUALHINTDIALOG = 30;

  private static final int LAYOUT_COINDETAILLISTITEM = 31;

  private static final int LAYOUT_COMMONRECYCLER = 32;

  private static final int LAYOUT_COMMONRECYCLERTITLEBAR = 33;

  private static final int LAYOUT_COUNTDOWNITEM = 34;

  private static final int LAYOUT_COUNTDOWNVIEW = 35;

  private static final int LAYOUT_DIALOGNEWMEMBERBONUS = 36;

  private static final int LAYOUT_FLFUNBUTLIST = 37;

  private static final int LAYOUT_FLFUNBUTLISTM = 38;

  private static final int LAYOUT_FRAGMENTGOAL = 39;

  private static final int LAYOUT_FRAGMENTME = 40;

  private static final int LAYOUT_FRAGMENTSPLASH = 41;

  private static final int LAYOUT_FRAGMENTTASK = 42;

  private static final int LAYOUT_FRAGMENTWELCOME = 43;

  private static final int LAYOUT_GOALLISTHEADER = 44;

  private static final int LAYOUT_GOALLISTITEM = 45;

  private static final int LAYOUT_ITPBBAR = 46;

  private static final int LAYOUT_ITEMSETTINGVG = 47;

  private static final int LAYOUT_MSGDIALOGNEW = 48;

  private static final int LAYOUT_PERMREADUSERDIALOG = 49;

  private static final int LAYOUT_SIGNINRECORDVIEW = 50;

  /**
   * 51 is the first number past the 50-wide first bucket, so createWeatherBinding handles it
   * rather than createBinding. A further layout numbered 52 would land in that second bucket too,
   * since (52 - 1) / 50 * 50 = 50.
   */
  private static final int LAYOUT_WEATHERVIEW = 51;

  /**
   * Maps each R.layout resource id to the local number above and is sized for the 51 entries put
   * in the static block. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder relies on that to spot layouts this mapper does not own.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each layout constant gets exactly one entry. A constant left out here would never be bound,
    // because getDataBinder would read 0 for its resource id and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_alet_window, LAYOUT_ACTIVITYALETWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_audio_e_m_i_manager, LAYOUT_ACTIVITYAUDIOEMIMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_battery_protection, LAYOUT_ACTIVITYBATTERYPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_battery_protection_resurt, LAYOUT_ACTIVITYBATTERYPROTECTIONRESURT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_cache, LAYOUT_ACTIVITYCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_cache_complete, LAYOUT_ACTIVITYCACHECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_calculation_wifi, LAYOUT_ACTIVITYCALCULATIONWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_charging_mode, LAYOUT_ACTIVITYCHARGINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_clean_cache, LAYOUT_ACTIVITYCLEANCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_clean_cache_resurt, LAYOUT_ACTIVITYCLEANCACHERESURT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_clean_virus, LAYOUT_ACTIVITYCLEANVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_e_m_image_manager, LAYOUT_ACTIVITYEMIMAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_environment_manager, LAYOUT_ACTIVITYENVIRONMENTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_game_acceleration, LAYOUT_ACTIVITYGAMEACCELERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_go_clean_cache, LAYOUT_ACTIVITYGOCLEANCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_green_wifi, LAYOUT_ACTIVITYGREENWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_me_info, LAYOUT_ACTIVITYMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_one_click_cleaning, LAYOUT_ACTIVITYONECLICKCLEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_one_click_cleaning_result, LAYOUT_ACTIVITYONECLICKCLEANINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_phone_accelera_com, LAYOUT_ACTIVITYPHONEACCELERACOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_phone_acceleration, LAYOUT_ACTIVITYPHONEACCELERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_phone_cooling_resurt, LAYOUT_ACTIVITYPHONECOOLINGRESURT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_read_user_task, LAYOUT_ACTIVITYREADUSERTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_show_acceler_detile, LAYOUT_ACTIVITYSHOWACCELERDETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_software_association, LAYOUT_ACTIVITYSOFTWAREASSOCIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.activity_wechat_clean, LAYOUT_ACTIVITYWECHATCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.app_residual_file_dialog, LAYOUT_APPRESIDUALFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.app_residual_hint_dialog, LAYOUT_APPRESIDUALHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.coin_detail_list_item, LAYOUT_COINDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.common_recycler, LAYOUT_COMMONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.common_recycler_title_bar, LAYOUT_COMMONRECYCLERTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.count_down_item, LAYOUT_COUNTDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.count_down_view, LAYOUT_COUNTDOWNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.dialog_new_member_bonus, LAYOUT_DIALOGNEWMEMBERBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.fl_fun_but_list, LAYOUT_FLFUNBUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.fl_fun_but_list_m, LAYOUT_FLFUNBUTLISTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.fragment_goal, LAYOUT_FRAGMENTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.goal_list_header, LAYOUT_GOALLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.goal_list_item, LAYOUT_GOALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.it_pb_bar, LAYOUT_ITPBBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.item_setting_vg, LAYOUT_ITEMSETTINGVG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.msg_dialog_new, LAYOUT_MSGDIALOGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.perm_read_user_dialog, LAYOUT_PERMREADUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.sign_in_record_view, LAYOUT_SIGNINRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrorex.uu.R.layout.weather_view, LAYOUT_WEATHERVIEW);
  }

  /**
   * Builds a binding for a single root view. The resource id is first turned into a local number,
   * and only a positive result is handled, so foreign layouts yield null. The view must carry a
   * tag, because each create method compares it with the one tag string it accepts before
   * constructing anything.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // need not carry one.
      final Object tag = view.getTag();
      // A view without a tag throws RuntimeException instead of returning null, so a caller cannot
      // confuse a missing tag with a layout this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Rounds the local number down to the start of its 50-wide bucket. For example, 1 gives (0 /
      // 50) * 50 = 0, 50 gives (49 / 50) * 50 = 0, and 51 gives (50 / 50) * 50 = 50. Subtracting 1
      // first keeps 50 in the first bucket instead of the second.
      int id = ((localizedLayoutId - 1) / 50) * 50;
      // Only buckets 0 and 50 have a case. A number of 101 or more would give a bucket of 100 or
      // more, match nothing and fall through to the null return.
      switch(id) {
        case 0: {
          // Passes the local number on unchanged, so createBinding switches on the same constants
          // as the lookup table rather than on an offset within the bucket.
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 50: {
          // Also receives the unchanged local number, so its case label is the constant 51 itself.
          return createWeatherBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached both for layouts missing from the lookup table and for bucket values that have no
    // case.
    return null;
  }

  /**
   * Builds a binding from several root views. Null or empty input returns null before any lookup.
   * Only the first view's tag is checked, and only sign_in_record_view is handled, so any other
   * known layout reaches the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and positive-number test as the single-view overload. A layout missing from the
    // table returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Indexing views[0] cannot go out of bounds here, because the length check above already
      // returned for an empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_SIGNINRECORDVIEW: {
          if("layout/sign_in_record_view_0".equals(tag)) {
            // Unlike the other bindings, this one takes the whole array. createBinding wraps its
            // single view into a one-element array so it can call the same constructor.
            return new SignInRecordViewBinding(bindingComponent, views);
          }
          // A known layout with the wrong tag is an error, not a miss. The exception carries the
          // received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for sign_in_record_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Does the reverse of the resource lookup: it turns a tag such as "layout/fragment_me_0" into
   * the R.layout id stored for it. A null tag, or a tag not in the table, yields 0, which callers
   * must treat as no match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup starts its class initialisation, so the 51-entry map
    // is built on the first call here rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles local numbers 1 through 50. Each case compares the view's tag with the one string
   * accepted for that layout and then constructs its binding. A non-matching tag throws
   * IllegalArgumentException naming the layout and the received tag, while an unlisted number
   * returns null. The method is public, so a direct caller must pass the local number from
   * INTERNAL_LAYOUT_ID_LOOKUP, not a raw resource id.
   */
  public final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYALETWINDOW: {
        // equals is called on the literal, so a tag of another type simply fails the match and
        // reaches the exception below instead of causing a ClassCastException.
        if ("layout/activity_alet_window_0".equals(tag)) {
          return new AletWindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_alet_window is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOEMIMANAGER: {
        if ("layout/activity_audio_e_m_i_manager_0".equals(tag)) {
          return new AudioEMIManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_e_m_i_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYPROTECTION: {
        if ("layout/activity_battery_protection_0".equals(tag)) {
          return new BatteryProtectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_protection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYPROTECTIONRESURT: {
        if ("layout/activity_battery_protection_resurt_0".equals(tag)) {
          return new BatteryProtectionResurtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_protection_resurt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCACHE: {
        if ("layout/activity_cache_0".equals(tag)) {
          return new CacheBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCACHECOMPLETE: {
        if ("layout/activity_cache_complete_0".equals(tag)) {
          return new CacheCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cache_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALCULATIONWIFI: {
        if ("layout/activity_calculation_wifi_0".equals(tag)) {
          return new CalculationWifiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_calculation_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGINGMODE: {
        if ("layout/activity_charging_mode_0".equals(tag)) {
          return new ChargingModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_charging_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEANCACHE: {
        if ("layout/activity_clean_cache_0".equals(tag)) {
          return new CleanCacheBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clean_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEANCACHERESURT: {
        if ("layout/activity_clean_cache_resurt_0".equals(tag)) {
          return new CleanCacheResurtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clean_cache_resurt is invalid. Received: " + tag);
      }
      // The binding class here does not follow the layout name, and several later cases also pair
      // a layout with a differently named binding. Changing which binding a layout gets means
      // editing its case here, not relying on a naming pattern.
      case  LAYOUT_ACTIVITYCLEANVIRUS: {
        if ("layout/activity_clean_virus_0".equals(tag)) {
          return new FunButListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clean_virus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMIMAGEMANAGER: {
        if ("layout/activity_e_m_image_manager_0".equals(tag)) {
          return new EmptyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_e_m_image_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENVIRONMENTMANAGER: {
        if ("layout/activity_environment_manager_0".equals(tag)) {
          return new TripListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_environment_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEACCELERATION: {
        if ("layout/activity_game_acceleration_0".equals(tag)) {
          return new TitleRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_acceleration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOCLEANCACHE: {
        if ("layout/activity_go_clean_cache_0".equals(tag)) {
          return new LottieTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_go_clean_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGREENWIFI: {
        if ("layout/activity_green_wifi_0".equals(tag)) {
          return new GreenWifiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_green_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEINFO: {
        if ("layout/activity_me_info_0".equals(tag)) {
          return new MeInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_me_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONECLICKCLEANING: {
        if ("layout/activity_one_click_cleaning_0".equals(tag)) {
          return new OneClickCleaningBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_click_cleaning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONECLICKCLEANINGRESULT: {
        if ("layout/activity_one_click_cleaning_result_0".equals(tag)) {
          return new OneClickCleaningResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_click_cleaning_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEACCELERACOM: {
        if ("layout/activity_phone_accelera_com_0".equals(tag)) {
          return new PhoneAcceleraComBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_accelera_com is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEACCELERATION: {
        if ("layout/activity_phone_acceleration_0".equals(tag)) {
          return new PhoneAccelerationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_acceleration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECOOLINGRESURT: {
        if ("layout/activity_phone_cooling_resurt_0".equals(tag)) {
          return new PhoneCoolingResurtBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_cooling_resurt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADUSERTASK: {
        if ("layout/activity_read_user_task_0".equals(tag)) {
          return new ReadUserTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_user_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWACCELERDETILE: {
        if ("layout/activity_show_acceler_detile_0".equals(tag)) {
          return new ShowAccelerDetileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_acceler_detile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOFTWAREASSOCIATION: {
        if ("layout/activity_software_association_0".equals(tag)) {
          return new SoftwareAssociationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_software_association is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWECHATCLEAN: {
        if ("layout/activity_wechat_clean_0".equals(tag)) {
          return new WechatCleanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wechat_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRESIDUALFILEDIALOG: {
        if ("layout/app_residual_file_dialog_0".equals(tag)) {
          return new AppResidualFileDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_residual_file_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_APPRESIDUALHINTDIALOG: {
        if ("layout/app_residual_hint_dialog_0".equals(tag)) {
          return new AppResidualHintDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_residual_hint_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COINDETAILLISTITEM: {
        if ("layout/coin_detail_list_item_0".equals(tag)) {
          return new CoinDetailListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coin_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONRECYCLER: {
        if ("layout/common_recycler_0".equals(tag)) {
          return new CommonRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONRECYCLERTITLEBAR: {
        if ("layout/common_recycler_title_bar_0".equals(tag)) {
          return new CommonRecyclerTitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_recycler_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTDOWNITEM: {
        if ("layout/count_down_item_0".equals(tag)) {
          return new CountDownItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for count_down_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTDOWNVIEW: {
        if ("layout/count_down_view_0".equals(tag)) {
          return new CountDownViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for count_down_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWMEMBERBONUS: {
        if ("layout/dialog_new_member_bonus_0".equals(tag)) {
          return new DialogNewMemberBonusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_member_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_FLFUNBUTLIST: {
        if ("layout/fl_fun_but_list_0".equals(tag)) {
          return new FunButListBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fl_fun_but_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FLFUNBUTLISTM: {
        if ("layout/fl_fun_but_list_m_0".equals(tag)) {
          return new FunButListMBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fl_fun_but_list_m is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOAL: {
        if ("layout/fragment_goal_0".equals(tag)) {
          return new HomeCleanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new MeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new SplashFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_GOALLISTHEADER: {
        if ("layout/goal_list_header_0".equals(tag)) {
          return new GoalListHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for goal_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_GOALLISTITEM: {
        if ("layout/goal_list_item_0".equals(tag)) {
          return new GoalListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for goal_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITPBBAR: {
        if ("layout/it_pb_bar_0".equals(tag)) {
          return new ItPbBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for it_pb_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGVG: {
        if ("layout/item_setting_vg_0".equals(tag)) {
          return new ItemSettingVgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_vg is invalid. Received: " + tag);
      }
      case  LAYOUT_MSGDIALOGNEW: {
        if ("layout/msg_dialog_new_0".equals(tag)) {
          return new MsgDialogNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for msg_dialog_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMREADUSERDIALOG: {
        if ("layout/perm_read_user_dialog_0".equals(tag)) {
          return new PermReadUserDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for perm_read_user_dialog is invalid. Received: " + tag);
      }
      // Both getDataBinder overloads can reach this layout. Here the single root view is wrapped
      // into a one-element array so that one array-taking constructor serves both paths.
      case  LAYOUT_SIGNINRECORDVIEW: {
        if ("layout/sign_in_record_view_0".equals(tag)) {
          return new SignInRecordViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sign_in_record_view is invalid. Received: " + tag);
      }
    }
    // Reached for any number outside 1 to 50, including 51, which belongs to createWeatherBinding.
    return null;
  }

  /**
   * Handles the second bucket, local numbers 51 and up. It holds a single case, so a local number
   * of 52 or more passed here matches nothing and returns null.
   */
  public final ViewDataBinding createWeatherBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_WEATHERVIEW: {
        if ("layout/weather_view_0".equals(tag)) {
          return new WeatherViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for weather_view is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Maps a BR field id back to its name through InnerBrLookup, which holds only id 0.
   * SparseArray.get returns null for a missing key, so every id other than 0 yields null.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return InnerBrLookup.sKeys.get(localizedId);
  }

  /**
   * Returns a new list on each call containing four other mappers in the order added, so that
   * bindings from those modules can be resolved alongside the ones here. The initial capacity of 4
   * matches the four add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new DependencyMapper());
    result.add(new ExtraDependencyMapper());
    return result;
  }

  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 carries "_all", the id the data-binding library reserves for a change to all
      // properties at once.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-resource map. Java initialises a nested class on first use, so the
   * map is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys have the form "layout/<layout name>_0", the same strings the create methods accept, so
     * a tag that passes a create method's check also resolves here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Every layout in INTERNAL_LAYOUT_ID_LOOKUP has one entry here. Both tables must be updated
      // together when a layout is added or removed, or getLayoutId and getDataBinder will disagree
      // about it.
      sKeys.put("layout/activity_alet_window_0", com.lanrorex.uu.R.layout.activity_alet_window);
      sKeys.put("layout/activity_audio_e_m_i_manager_0", com.lanrorex.uu.R.layout.activity_audio_e_m_i_manager);
      sKeys.put("layout/activity_battery_protection_0", com.lanrorex.uu.R.layout.activity_battery_protection);
      sKeys.put("layout/activity_battery_protection_resurt_0", com.lanrorex.uu.R.layout.activity_battery_protection_resurt);
      sKeys.put("layout/activity_cache_0", com.lanrorex.uu.R.layout.activity_cache);
      sKeys.put("layout/activity_cache_complete_0", com.lanrorex.uu.R.layout.activity_cache_complete);
      sKeys.put("layout/activity_calculation_wifi_0", com.lanrorex.uu.R.layout.activity_calculation_wifi);
      sKeys.put("layout/activity_charging_mode_0", com.lanrorex.uu.R.layout.activity_charging_mode);
      sKeys.put("layout/activity_clean_cache_0", com.lanrorex.uu.R.layout.activity_clean_cache);
      sKeys.put("layout/activity_clean_cache_resurt_0", com.lanrorex.uu.R.layout.activity_clean_cache_resurt);
      sKeys.put("layout/activity_clean_virus_0", com.lanrorex.uu.R.layout.activity_clean_virus);
      sKeys.put("layout/activity_e_m_image_manager_0", com.lanrorex.uu.R.layout.activity_e_m_image_manager);
      sKeys.put("layout/activity_environment_manager_0", com.lanrorex.uu.R.layout.activity_environment_manager);
      sKeys.put("layout/activity_game_acceleration_0", com.lanrorex.uu.R.layout.activity_game_acceleration);
      sKeys.put("layout/activity_go_clean_cache_0", com.lanrorex.uu.R.layout.activity_go_clean_cache);
      sKeys.put("layout/activity_green_wifi_0", com.lanrorex.uu.R.layout.activity_green_wifi);
      sKeys.put("layout/activity_me_info_0", com.lanrorex.uu.R.layout.activity_me_info);
      sKeys.put("layout/activity_one_click_cleaning_0", com.lanrorex.uu.R.layout.activity_one_click_cleaning);
      sKeys.put("layout/activity_one_click_cleaning_result_0", com.lanrorex.uu.R.layout.activity_one_click_cleaning_result);
      sKeys.put("layout/activity_phone_accelera_com_0", com.lanrorex.uu.R.layout.activity_phone_accelera_com);
      sKeys.put("layout/activity_phone_acceleration_0", com.lanrorex.uu.R.layout.activity_phone_acceleration);
      sKeys.put("layout/activity_phone_cooling_resurt_0", com.lanrorex.uu.R.layout.activity_phone_cooling_resurt);
      sKeys.put("layout/activity_read_user_task_0", com.lanrorex.uu.R.layout.activity_read_user_task);
      sKeys.put("layout/activity_setting_0", com.lanrorex.uu.R.layout.activity_setting);
      sKeys.put("layout/activity_show_acceler_detile_0", com.lanrorex.uu.R.layout.activity_show_acceler_detile);
      sKeys.put("layout/activity_software_association_0", com.lanrorex.uu.R.layout.activity_software_association);
      sKeys.put("layout/activity_web_0", com.lanrorex.uu.R.layout.activity_web);
      sKeys.put("layout/activity_wechat_clean_0", com.lanrorex.uu.R.layout.activity_wechat_clean);
      sKeys.put("layout/app_residual_file_dialog_0", com.lanrorex.uu.R.layout.app_residual_file_dialog);
      sKeys.put("layout/app_residual_hint_dialog_0", com.lanrorex.uu.R.layout.app_residual_hint_dialog);
      sKeys.put("layout/coin_detail_list_item_0", com.lanrorex.uu.R.layout.coin_detail_list_item);
      sKeys.put("layout/common_recycler_0", com.lanrorex.uu.R.layout.common_recycler);
      sKeys.put("layout/common_recycler_title_bar_0", com.lanrorex.uu.R.layout.common_recycler_title_bar);
      sKeys.put("layout/count_down_item_0", com.lanrorex.uu.R.layout.count_down_item);
      sKeys.put("layout/count_down_view_0", com.lanrorex.uu.R.layout.count_down_view);
      sKeys.put("layout/dialog_new_member_bonus_0", com.lanrorex.uu.R.layout.dialog_new_member_bonus);
      sKeys.put("layout/fl_fun_but_list_0", com.lanrorex.uu.R.layout.fl_fun_but_list);
      sKeys.put("layout/fl_fun_but_list_m_0", com.lanrorex.uu.R.layout.fl_fun_but_list_m);
      sKeys.put("layout/fragment_goal_0", com.lanrorex.uu.R.layout.fragment_goal);
      sKeys.put("layout/fragment_me_0", com.lanrorex.uu.R.layout.fragment_me);
      sKeys.put("layout/fragment_splash_0", com.lanrorex.uu.R.layout.fragment_splash);
      sKeys.put("layout/fragment_task_0", com.lanrorex.uu.R.layout.fragment_task);
      sKeys.put("layout/fragment_welcome_0", com.lanrorex.uu.R.layout.fragment_welcome);
      sKeys.put("layout/goal_list_header_0", com.lanrorex.uu.R.layout.goal_list_header);
      sKeys.put("layout/goal_list_item_0", com.lanrorex.uu.R.layout.goal_list_item);
      sKeys.put("layout/it_pb_bar_0", com.lanrorex.uu.R.layout.it_pb_bar);
      sKeys.put("layout/item_setting_vg_0", com.lanrorex.uu.R.layout.item_setting_vg);
      sKeys.put("layout/msg_dialog_new_0", com.lanrorex.uu.R.layout.msg_dialog_new);
      sKeys.put("layout/perm_read_user_dialog_0", com.lanrorex.uu.R.layout.perm_read_user_dialog);
      sKeys.put("layout/sign_in_record_view_0", com.lanrorex.uu.R.layout.sign_in_record_view);
      sKeys.put("layout/weather_view_0", com.lanrorex.uu.R.layout.weather_view);
    }
  }
}
