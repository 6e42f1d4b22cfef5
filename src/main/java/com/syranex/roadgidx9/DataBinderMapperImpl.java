/*
 * Turns layout resource ids and root-view tags into binding objects and back, for the androidx
 * data binding runtime. getDataBinder converts an R.layout id to a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and insists on a non-null root tag. It then hands the id to one of two
 * switch helpers split by range, which compare the tag with the expected string and either
 * construct the matching binding or throw. getLayoutId runs the reverse path, from a tag string to
 * an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The
 * tables are static, filled once at class initialization and only read afterwards.
 */
package com.syranex.roadgidx9;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.databinding.ActivityAboutUsBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityConnectDeviceBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityDataUpdateBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityDeviceInformationBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityDeviceSetting2BindingImpl;
import com.syranex.roadgidx9.databinding.ActivityDeviceSettingBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityDeviceUpgradBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityDeviceVideoFileBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityEventFileBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityFirmwareUpdateBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityGSensorFileBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityHotSpotModeBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityLocalPhotoBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityLocalVideoBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityLoginBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityMainBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityNetConfigBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityPermissionMsgBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityPhotoFileBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityPlayerBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityRadarUpdateBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityRegisterBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityShowImagesBindingImpl;
import com.syranex.roadgidx9.databinding.ActivitySimpleWebviewBindingImpl;
import com.syranex.roadgidx9.databinding.ActivitySplashBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityStartUpdateAllBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityUpdataDeviceSuccessBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityUpdateDataDeviceBindingImpl;
import com.syranex.roadgidx9.databinding.ActivityUpdateDataDeviceNewBindingImpl;
import com.syranex.roadgidx9.databinding.DialogShareImageBindingImpl;
import com.syranex.roadgidx9.databinding.DialogTishi1LayoutBindingImpl;
import com.syranex.roadgidx9.databinding.DialogTishi2LayoutBindingImpl;
import com.syranex.roadgidx9.databinding.DialogTishiLayoutBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentCarBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentEventFileBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentForderBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentGSensorFileBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentLocalMediaTabBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentMineBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentPhotoFileBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentTestBindingImpl;
import com.syranex.roadgidx9.databinding.FragmentVideoFileBindingImpl;
import com.syranex.roadgidx9.databinding.ItemDSetting0LayoutBindingImpl;
import com.syranex.roadgidx9.databinding.ItemDSetting1LayoutBindingImpl;
import com.syranex.roadgidx9.databinding.ItemDSetting2LayoutBindingImpl;
import com.syranex.roadgidx9.databinding.ItemDSetting3LayoutBindingImpl;
import com.syranex.roadgidx9.databinding.ItemDateHeaderBindingImpl;
import com.syranex.roadgidx9.databinding.ItemLocalPhotoBindingImpl;
import com.syranex.roadgidx9.databinding.ItemLocalVideoBindingImpl;
import com.syranex.roadgidx9.databinding.ItemVideoContentLayoutBindingImpl;
import com.syranex.roadgidx9.databinding.ItemVideoLayoutBindingImpl;
import com.syranex.roadgidx9.databinding.ViewBaseBindingImpl;
import com.syranex.roadgidx9.databinding.ViewErrorBindingImpl;
import com.syranex.roadgidx9.databinding.ViewLoadingBindingImpl;
import com.syranex.roadgidx9.databinding.ViewNoDataBindingImpl;
import com.syranex.roadgidx9.databinding.ViewNoNetworkBindingImpl;
import com.syranex.roadgidx9.databinding.VlcStreamViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the abstract methods of DataBinderMapper. All of its state sits in static tables, so
 * every instance reads the same lookups and an instance holds nothing of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 57, one per layout, and 0 is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold. getDataBinder treats any id that is
   * not above 0 as an unknown layout, so a new layout needs its own unused positive number here.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCONNECTDEVICE = 2;

  private static final int LAYOUT_ACTIVITYDATAUPDATE = 3;

  private static final int LAYOUT_ACTIVITYDEVICEINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 5;

  private static final int LAYOUT_ACTIVITYDEVICESETTING2 = 6;

  private static final int LAYOUT_ACTIVITYDEVICEUPGRAD = 7;

  private static final int LAYOUT_ACTIVITYDEVICEVIDEOFILE = 8;

  private static final int LAYOUT_ACTIVITYEVENTFILE = 9;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 10;

  private static final int LAYOUT_ACTIVITYGSENSORFILE = 11;

  private static final int LAYOUT_ACTIVITYHOTSPOTMODE = 12;

  private static final int LAYOUT_ACTIVITYLOCALPHOTO = 13;

  private static final int LAYOUT_ACTIVITYLOCALVIDEO = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  /**
   * Internal id 16 is used in the worked examples below: R.layout.activity_main resolves to it,
   * and the first helper then expects the tag layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYNETCONFIG = 17;

  private static final int LAYOUT_ACTIVITYPERMISSIONMSG = 18;

  private static final int LAYOUT_ACTIVITYPHOTOFILE = 19;

  private static final int LAYOUT_ACTIVITYPLAYER = 20;

  private static final int LAYOUT_ACTIVITYRADARUPDATE = 21;

  private static final int LAYOUT_ACTIVITYREGISTER = 22;

  private static final int LAYOUT_ACTIVITYSHOWIMAGES = 23;

  private static final int LAYOUT_ACTIVITYSIMPLEWEBVIEW = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_ACTIVITYSTARTUPDATEALL = 26;

  private static final int LAYOUT_ACTIVITYUPDATADEVICESUCCESS = 27;

  private static final int LAYOUT_ACTIVITYUPDATEDATADEVICE = 28;

  private static final int LAYOUT_ACTIVITYUPDATEDATADEVICENEW = 29;

  /**
   * Ids 30 to 33 cover the dialog layouts; they still fall in the range served by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGSHAREIMAGE = 30;

  private static final int LAYOUT_DIALOGTISHI1LAYOUT = 31;

  private static final int LAYOUT_DIALOGTISHI2LAYOUT = 32;

  private static final int LAYOUT_DIALOGTISHILAYOUT = 33;

  /**
   * Fragment layouts take ids 34 to 42, which are also dispatched to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTCAR = 34;

  private static final int LAYOUT_FRAGMENTEVENTFILE = 35;

  private static final int LAYOUT_FRAGMENTFORDER = 36;

  private static final int LAYOUT_FRAGMENTGSENSORFILE = 37;

  private static final int LAYOUT_FRAGMENTLOCALMEDIATAB = 38;

  private static final int LAYOUT_FRAGMENTMINE = 39;

  private static final int LAYOUT_FRAGMENTPHOTOFILE = 40;

  private static final int LAYOUT_FRAGMENTTEST = 41;

  private static final int LAYOUT_FRAGMENTVIDEOFILE = 42;

  /**
   * The four item_d_setting layouts take consecutive ids 43 to 46, each with its own tag check in
   * the first helper.
   */
  private static final int LAYOUT_ITEMDSETTING0LAYOUT = 43;

  private static final int LAYOUT_ITEMDSETTING1LAYOUT = 44;

  private static final int LAYOUT_ITEMDSETTING2LAYOUT = 45;

  private static final int LAYOUT_ITEMDSETTING3LAYOUT = 46;

  private static final int LAYOUT_ITEMDATEHEADER = 47;

  private static final int LAYOUT_ITEMLOCALPHOTO = 48;

  private static final int LAYOUT_ITEMLOCALVIDEO = 49;

  /**
   * Id 50 is the highest id served by internalGetViewDataBinding0; the first case group in
   * getDataBinder lists every id from 1 through 50.
   */
  private static final int LAYOUT_ITEMVIDEOCONTENTLAYOUT = 50;

  /**
   * Ids 51 to 57 are served by internalGetViewDataBinding1, so a constant in this range needs its
   * case there and a label in the second case group of getDataBinder.
   */
  private static final int LAYOUT_ITEMVIDEOLAYOUT = 51;

  private static final int LAYOUT_VIEWBASE = 52;

  private static final int LAYOUT_VIEWERROR = 53;

  private static final int LAYOUT_VIEWLOADING = 54;

  private static final int LAYOUT_VIEWNODATA = 55;

  private static final int LAYOUT_VIEWNONETWORK = 56;

  /**
   * 57 is the highest id and equals the number of layouts, which is the same figure used as the
   * initial capacity of both lookup tables.
   */
  private static final int LAYOUT_VLCSTREAMVIEW = 57;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray keeps its
   * keys sorted and looks them up by binary search, returning 0 for a missing key. The capacity of
   * 57 matches the 57 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Each put pairs one R.layout id with one internal id, and because the keys are kept sorted,
    // the order of the puts does not affect lookups. Adding a layout takes five steps: a constant,
    // a put here, a tag-checking case in one helper, a label in getDataBinder's dispatch and a tag
    // entry in InnerLayoutIdLookup. Otherwise the new layout resolves to 0 or null somewhere along
    // the path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_device, LAYOUT_ACTIVITYCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_update, LAYOUT_ACTIVITYDATAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_information, LAYOUT_ACTIVITYDEVICEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting2, LAYOUT_ACTIVITYDEVICESETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_upgrad, LAYOUT_ACTIVITYDEVICEUPGRAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_video_file, LAYOUT_ACTIVITYDEVICEVIDEOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_file, LAYOUT_ACTIVITYEVENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_g_sensor_file, LAYOUT_ACTIVITYGSENSORFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_spot_mode, LAYOUT_ACTIVITYHOTSPOTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_photo, LAYOUT_ACTIVITYLOCALPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_video, LAYOUT_ACTIVITYLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_config, LAYOUT_ACTIVITYNETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_msg, LAYOUT_ACTIVITYPERMISSIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_file, LAYOUT_ACTIVITYPHOTOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar_update, LAYOUT_ACTIVITYRADARUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_images, LAYOUT_ACTIVITYSHOWIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_webview, LAYOUT_ACTIVITYSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_update_all, LAYOUT_ACTIVITYSTARTUPDATEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updata_device_success, LAYOUT_ACTIVITYUPDATADEVICESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_data_device, LAYOUT_ACTIVITYUPDATEDATADEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_data_device_new, LAYOUT_ACTIVITYUPDATEDATADEVICENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_image, LAYOUT_DIALOGSHAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tishi1_layout, LAYOUT_DIALOGTISHI1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tishi2_layout, LAYOUT_DIALOGTISHI2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tishi_layout, LAYOUT_DIALOGTISHILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car, LAYOUT_FRAGMENTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_file, LAYOUT_FRAGMENTEVENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forder, LAYOUT_FRAGMENTFORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_g_sensor_file, LAYOUT_FRAGMENTGSENSORFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_media_tab, LAYOUT_FRAGMENTLOCALMEDIATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_file, LAYOUT_FRAGMENTPHOTOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_file, LAYOUT_FRAGMENTVIDEOFILE);
    // Four neighbouring layouts with names that differ only in one digit; each gets its own
    // internal id, so none of them shares a helper case with another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_setting0_layout, LAYOUT_ITEMDSETTING0LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_setting1_layout, LAYOUT_ITEMDSETTING1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_setting2_layout, LAYOUT_ITEMDSETTING2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_d_setting3_layout, LAYOUT_ITEMDSETTING3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_header, LAYOUT_ITEMDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_photo, LAYOUT_ITEMLOCALPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_video, LAYOUT_ITEMLOCALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_content_layout, LAYOUT_ITEMVIDEOCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_layout, LAYOUT_ITEMVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base, LAYOUT_VIEWBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error, LAYOUT_VIEWERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_data, LAYOUT_VIEWNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_network, LAYOUT_VIEWNONETWORK);
    // Last put, bringing the table to 57 entries to match the constants and the capacity given at
    // construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlc_stream_view, LAYOUT_VLCSTREAMVIEW);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string of the
   * form layout/<layout name>_0 and returns a new binding made from the component and the root
   * view. Any other tag throws IllegalArgumentException naming the layout and the received tag.
   * For example, id 16 with tag layout/activity_main_0 yields an ActivityMainBindingImpl, while id
   * 16 with tag layout/activity_main_1 throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the internal id, not the R.layout id, so callers must translate through
    // INTERNAL_LAYOUT_ID_LOOKUP first; passing a raw resource id would match no case and return
    // null.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The expected literal is the receiver of equals, so a tag of any object type is compared
        // without a cast, and anything other than an equal String fails the test. String.equals
        // returns false for null, though getDataBinder rejects a null tag before calling.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // This line is reached when the layout id matched but the tag did not, for instance when a
        // root view carries the tag of a different layout. The message concatenates the received
        // tag, which prints as null if one gets through.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTDEVICE: {
        if ("layout/activity_connect_device_0".equals(tag)) {
          return new ActivityConnectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAUPDATE: {
        if ("layout/activity_data_update_0".equals(tag)) {
          return new ActivityDataUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFORMATION: {
        if ("layout/activity_device_information_0".equals(tag)) {
          return new ActivityDeviceInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTING: {
        if ("layout/activity_device_setting_0".equals(tag)) {
          return new ActivityDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTING2: {
        if ("layout/activity_device_setting2_0".equals(tag)) {
          return new ActivityDeviceSetting2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEUPGRAD: {
        if ("layout/activity_device_upgrad_0".equals(tag)) {
          return new ActivityDeviceUpgradBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_upgrad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEVIDEOFILE: {
        if ("layout/activity_device_video_file_0".equals(tag)) {
          return new ActivityDeviceVideoFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_video_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTFILE: {
        if ("layout/activity_event_file_0".equals(tag)) {
          return new ActivityEventFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
        if ("layout/activity_firmware_update_0".equals(tag)) {
          return new ActivityFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGSENSORFILE: {
        if ("layout/activity_g_sensor_file_0".equals(tag)) {
          return new ActivityGSensorFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_g_sensor_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTSPOTMODE: {
        if ("layout/activity_hot_spot_mode_0".equals(tag)) {
          return new ActivityHotSpotModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_spot_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALPHOTO: {
        if ("layout/activity_local_photo_0".equals(tag)) {
          return new ActivityLocalPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALVIDEO: {
        if ("layout/activity_local_video_0".equals(tag)) {
          return new ActivityLocalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Worked case: getDataBinder resolves R.layout.activity_main to 16, routes it here, and the
      // tag layout/activity_main_0 produces the binding.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETCONFIG: {
        if ("layout/activity_net_config_0".equals(tag)) {
          return new ActivityNetConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONMSG: {
        if ("layout/activity_permission_msg_0".equals(tag)) {
          return new ActivityPermissionMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_msg is invalid. Received: " + tag);
      }
      // activity_photo_file, at id 19, and fragment_photo_file, at id 40, are separate layouts
      // with separate tag literals, so the root of one fails the other's check.
      case  LAYOUT_ACTIVITYPHOTOFILE: {
        if ("layout/activity_photo_file_0".equals(tag)) {
          return new ActivityPhotoFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRADARUPDATE: {
        if ("layout/activity_radar_update_0".equals(tag)) {
          return new ActivityRadarUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_radar_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWIMAGES: {
        if ("layout/activity_show_images_0".equals(tag)) {
          return new ActivityShowImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEWEBVIEW: {
        if ("layout/activity_simple_webview_0".equals(tag)) {
          return new ActivitySimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTUPDATEALL: {
        if ("layout/activity_start_update_all_0".equals(tag)) {
          return new ActivityStartUpdateAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_update_all is invalid. Received: " + tag);
      }
      // activity_updata_device_success and activity_update_data_device are different layouts with
      // different tags, and because equals compares whole strings, neither case accepts the
      // other's tag.
      case  LAYOUT_ACTIVITYUPDATADEVICESUCCESS: {
        if ("layout/activity_updata_device_success_0".equals(tag)) {
          return new ActivityUpdataDeviceSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_updata_device_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEDATADEVICE: {
        if ("layout/activity_update_data_device_0".equals(tag)) {
          return new ActivityUpdateDataDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_data_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEDATADEVICENEW: {
        if ("layout/activity_update_data_device_new_0".equals(tag)) {
          return new ActivityUpdateDataDeviceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_data_device_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREIMAGE: {
        if ("layout/dialog_share_image_0".equals(tag)) {
          return new DialogShareImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_image is invalid. Received: " + tag);
      }
      // The three dialog_tishi layouts have tag strings that differ only around the digit after
      // tishi. equals compares the full string, so each case accepts only its own tag.
      case  LAYOUT_DIALOGTISHI1LAYOUT: {
        if ("layout/dialog_tishi1_layout_0".equals(tag)) {
          return new DialogTishi1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tishi1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTISHI2LAYOUT: {
        if ("layout/dialog_tishi2_layout_0".equals(tag)) {
          return new DialogTishi2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tishi2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTISHILAYOUT: {
        if ("layout/dialog_tishi_layout_0".equals(tag)) {
          return new DialogTishiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tishi_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAR: {
        if ("layout/fragment_car_0".equals(tag)) {
          return new FragmentCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTFILE: {
        if ("layout/fragment_event_file_0".equals(tag)) {
          return new FragmentEventFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORDER: {
        if ("layout/fragment_forder_0".equals(tag)) {
          return new FragmentForderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGSENSORFILE: {
        if ("layout/fragment_g_sensor_file_0".equals(tag)) {
          return new FragmentGSensorFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_g_sensor_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALMEDIATAB: {
        if ("layout/fragment_local_media_tab_0".equals(tag)) {
          return new FragmentLocalMediaTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_media_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOFILE: {
        if ("layout/fragment_photo_file_0".equals(tag)) {
          return new FragmentPhotoFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOFILE: {
        if ("layout/fragment_video_file_0".equals(tag)) {
          return new FragmentVideoFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_file is invalid. Received: " + tag);
      }
      // The same whole-string rule holds for the four item_d_setting layouts:
      // layout/item_d_setting1_layout_0 passes only the id 44 case.
      case  LAYOUT_ITEMDSETTING0LAYOUT: {
        if ("layout/item_d_setting0_layout_0".equals(tag)) {
          return new ItemDSetting0LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_d_setting0_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDSETTING1LAYOUT: {
        if ("layout/item_d_setting1_layout_0".equals(tag)) {
          return new ItemDSetting1LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_d_setting1_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDSETTING2LAYOUT: {
        if ("layout/item_d_setting2_layout_0".equals(tag)) {
          return new ItemDSetting2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_d_setting2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDSETTING3LAYOUT: {
        if ("layout/item_d_setting3_layout_0".equals(tag)) {
          return new ItemDSetting3LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_d_setting3_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATEHEADER: {
        if ("layout/item_date_header_0".equals(tag)) {
          return new ItemDateHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_date_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALPHOTO: {
        if ("layout/item_local_photo_0".equals(tag)) {
          return new ItemLocalPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCALVIDEO: {
        if ("layout/item_local_video_0".equals(tag)) {
          return new ItemLocalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_local_video is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this helper; the next id, 51, is handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMVIDEOCONTENTLAYOUT: {
        if ("layout/item_video_content_layout_0".equals(tag)) {
          return new ItemVideoContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_content_layout is invalid. Received: " + tag);
      }
    }
    // Returned when internalId has no case in this helper. With getDataBinder's current routing,
    // only ids 1 to 50 arrive here, and each of them has a case that either returns or throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 57 under the same rule as
   * internalGetViewDataBinding0: the tag must equal layout/<layout name>_0 exactly, or
   * IllegalArgumentException is thrown. For example, id 53 with tag layout/view_error_0 yields a
   * ViewErrorBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first id routed to this helper by the second case group in getDataBinder.
      case  LAYOUT_ITEMVIDEOLAYOUT: {
        if ("layout/item_video_layout_0".equals(tag)) {
          return new ItemVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBASE: {
        if ("layout/view_base_0".equals(tag)) {
          return new ViewBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_base is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWERROR: {
        if ("layout/view_error_0".equals(tag)) {
          return new ViewErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNODATA: {
        if ("layout/view_no_data_0".equals(tag)) {
          return new ViewNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_data is invalid. Received: " + tag);
      }
      // view_no_data and view_no_network, ids 55 and 56, are checked against their own full tag
      // strings in the same way.
      case  LAYOUT_VIEWNONETWORK: {
        if ("layout/view_no_network_0".equals(tag)) {
          return new ViewNoNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_network is invalid. Received: " + tag);
      }
      case  LAYOUT_VLCSTREAMVIEW: {
        if ("layout/vlc_stream_view_0".equals(tag)) {
          return new VlcStreamViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vlc_stream_view is invalid. Received: " + tag);
      }
    }
    // Returned for ids without a case here, such as 1 to 50. getDataBinder routes those ids to the
    // other helper, so this line is reached only if the routing and the cases fall out of step.
    return null;
  }

  /**
   * Resolves the binding for a single root view inflated from layoutId. An unknown layoutId gives
   * 0 from the table, and the method returns null without reading the tag. A known id requires a
   * tag and then goes to the helper whose range holds it. For example, R.layout.fragment_car maps
   * to 34, falls in the first case group and reaches internalGetViewDataBinding0, which expects
   * layout/fragment_car_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the static block gives 0 here, because SparseIntArray.get defaults
    // to 0 for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are known, since the internal ids start at 1; this guard sends unknown
    // layouts straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout/<name>_0 string that the helper methods compare
      // against.
      final Object tag = view.getTag();
      // A missing tag on a known layout is treated as an error rather than a null result, and the
      // RuntimeException is thrown before any helper runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Routing is by range: the first group lists ids 1 to 50 and the second lists ids 51 to 57.
      // A constant left out of both groups falls through the switch, and the method returns null
      // even though the layout is known.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYABOUTUS:
        case  LAYOUT_ACTIVITYCONNECTDEVICE:
        case  LAYOUT_ACTIVITYDATAUPDATE:
        case  LAYOUT_ACTIVITYDEVICEINFORMATION:
        case  LAYOUT_ACTIVITYDEVICESETTING:
        case  LAYOUT_ACTIVITYDEVICESETTING2:
        case  LAYOUT_ACTIVITYDEVICEUPGRAD:
        case  LAYOUT_ACTIVITYDEVICEVIDEOFILE:
        case  LAYOUT_ACTIVITYEVENTFILE:
        case  LAYOUT_ACTIVITYFIRMWAREUPDATE:
        case  LAYOUT_ACTIVITYGSENSORFILE:
        case  LAYOUT_ACTIVITYHOTSPOTMODE:
        case  LAYOUT_ACTIVITYLOCALPHOTO:
        case  LAYOUT_ACTIVITYLOCALVIDEO:
        case  LAYOUT_ACTIVITYLOGIN:
        case  LAYOUT_ACTIVITYMAIN:
        case  LAYOUT_ACTIVITYNETCONFIG:
        case  LAYOUT_ACTIVITYPERMISSIONMSG:
        case  LAYOUT_ACTIVITYPHOTOFILE:
        case  LAYOUT_ACTIVITYPLAYER:
        case  LAYOUT_ACTIVITYRADARUPDATE:
        case  LAYOUT_ACTIVITYREGISTER:
        case  LAYOUT_ACTIVITYSHOWIMAGES:
        case  LAYOUT_ACTIVITYSIMPLEWEBVIEW:
        case  LAYOUT_ACTIVITYSPLASH:
        case  LAYOUT_ACTIVITYSTARTUPDATEALL:
        case  LAYOUT_ACTIVITYUPDATADEVICESUCCESS:
        case  LAYOUT_ACTIVITYUPDATEDATADEVICE:
        case  LAYOUT_ACTIVITYUPDATEDATADEVICENEW:
        case  LAYOUT_DIALOGSHAREIMAGE:
        case  LAYOUT_DIALOGTISHI1LAYOUT:
        case  LAYOUT_DIALOGTISHI2LAYOUT:
        case  LAYOUT_DIALOGTISHILAYOUT:
        case  LAYOUT_FRAGMENTCAR:
        case  LAYOUT_FRAGMENTEVENTFILE:
        case  LAYOUT_FRAGMENTFORDER:
        case  LAYOUT_FRAGMENTGSENSORFILE:
        case  LAYOUT_FRAGMENTLOCALMEDIATAB:
        case  LAYOUT_FRAGMENTMINE:
        case  LAYOUT_FRAGMENTPHOTOFILE:
        case  LAYOUT_FRAGMENTTEST:
        case  LAYOUT_FRAGMENTVIDEOFILE:
        case  LAYOUT_ITEMDSETTING0LAYOUT:
        case  LAYOUT_ITEMDSETTING1LAYOUT:
        case  LAYOUT_ITEMDSETTING2LAYOUT:
        case  LAYOUT_ITEMDSETTING3LAYOUT:
        case  LAYOUT_ITEMDATEHEADER:
        case  LAYOUT_ITEMLOCALPHOTO:
        case  LAYOUT_ITEMLOCALVIDEO:
        case  LAYOUT_ITEMVIDEOCONTENTLAYOUT: {
          // The internal id, not layoutId, is passed on, because the helper switches on internal
          // ids.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case LAYOUT_ITEMVIDEOLAYOUT:
        case  LAYOUT_VIEWBASE:
        case  LAYOUT_VIEWERROR:
        case  LAYOUT_VIEWLOADING:
        case  LAYOUT_VIEWNODATA:
        case  LAYOUT_VIEWNONETWORK:
        case  LAYOUT_VLCSTREAMVIEW: {
          // The same hand-off for ids 51 to 57; the tag is passed unchanged for the helper's exact
          // comparison.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any known id left out of both case groups.
    return null;
  }

  /**
   * Multi-view variant, taking an array of root views for one layout. A null or empty array
   * returns null before any lookup. For a known layout, the first view's tag must be non-null or a
   * RuntimeException is thrown. The switch that follows has no cases, so every call that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of later elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, this switch selects nothing for any internal id, and control falls to
      // the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id through InnerLayoutIdLookup. A null tag and an
   * unknown tag both return 0, so 0 tells callers that nothing was found. For example,
   * layout/fragment_mine_0 returns R.layout.fragment_mine, while layout/fragment_mine_1 returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key but holds no entry for it here, so this early return gives
    // the same 0 the lookup would, without touching the holder class.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that holder class and fills its
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is tested for null before unboxing, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a BR id through InnerBrLookup, or null when the id is absent,
   * which is what SparseArray.get returns for a missing key. Only id 0 is registered, so id 0
   * gives _all and id 3, for example, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: a single new instance of the base adapters
   * DataBinderMapperImpl from the androidx data binding library. A fresh list and a fresh mapper
   * are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single element added, so the list does not need to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the BR id table. As a static nested class, it is initialized on first access
   * to sKeys rather than when the outer class loads, and the only access is in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 is sized for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named _all; no other BR id is registered, so every other id maps to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId, initialized on first access to
   * sKeys. Its tag strings have to match the literals compared in the two helper methods. If an
   * entry here and a helper's literal differ, getLayoutId would accept a tag that getDataBinder
   * then rejects for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 57 becomes a table of 64
     * buckets with a resize threshold of 48. The 49th put below therefore doubles the table to
     * 128; lookups give the same results either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is the tag string for one layout and each value is its R.layout id. This runs in
      // the reverse direction to INTERNAL_LAYOUT_ID_LOOKUP, which goes from R.layout id to
      // internal id. Keys are unique, so repeating a put would overwrite the earlier value.
      sKeys.put("layout/activity_about_us_0", com.syranex.roadgidx9.R.layout.activity_about_us);
      sKeys.put("layout/activity_connect_device_0", com.syranex.roadgidx9.R.layout.activity_connect_device);
      sKeys.put("layout/activity_data_update_0", com.syranex.roadgidx9.R.layout.activity_data_update);
      sKeys.put("layout/activity_device_information_0", com.syranex.roadgidx9.R.layout.activity_device_information);
      sKeys.put("layout/activity_device_setting_0", com.syranex.roadgidx9.R.layout.activity_device_setting);
      sKeys.put("layout/activity_device_setting2_0", com.syranex.roadgidx9.R.layout.activity_device_setting2);
      sKeys.put("layout/activity_device_upgrad_0", com.syranex.roadgidx9.R.layout.activity_device_upgrad);
      sKeys.put("layout/activity_device_video_file_0", com.syranex.roadgidx9.R.layout.activity_device_video_file);
      sKeys.put("layout/activity_event_file_0", com.syranex.roadgidx9.R.layout.activity_event_file);
      sKeys.put("layout/activity_firmware_update_0", com.syranex.roadgidx9.R.layout.activity_firmware_update);
      sKeys.put("layout/activity_g_sensor_file_0", com.syranex.roadgidx9.R.layout.activity_g_sensor_file);
      sKeys.put("layout/activity_hot_spot_mode_0", com.syranex.roadgidx9.R.layout.activity_hot_spot_mode);
      sKeys.put("layout/activity_local_photo_0", com.syranex.roadgidx9.R.layout.activity_local_photo);
      sKeys.put("layout/activity_local_video_0", com.syranex.roadgidx9.R.layout.activity_local_video);
      sKeys.put("layout/activity_login_0", com.syranex.roadgidx9.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.syranex.roadgidx9.R.layout.activity_main);
      sKeys.put("layout/activity_net_config_0", com.syranex.roadgidx9.R.layout.activity_net_config);
      sKeys.put("layout/activity_permission_msg_0", com.syranex.roadgidx9.R.layout.activity_permission_msg);
      sKeys.put("layout/activity_photo_file_0", com.syranex.roadgidx9.R.layout.activity_photo_file);
      sKeys.put("layout/activity_player_0", com.syranex.roadgidx9.R.layout.activity_player);
      sKeys.put("layout/activity_radar_update_0", com.syranex.roadgidx9.R.layout.activity_radar_update);
      sKeys.put("layout/activity_register_0", com.syranex.roadgidx9.R.layout.activity_register);
      sKeys.put("layout/activity_show_images_0", com.syranex.roadgidx9.R.layout.activity_show_images);
      sKeys.put("layout/activity_simple_webview_0", com.syranex.roadgidx9.R.layout.activity_simple_webview);
      sKeys.put("layout/activity_splash_0", com.syranex.roadgidx9.R.layout.activity_splash);
      sKeys.put("layout/activity_start_update_all_0", com.syranex.roadgidx9.R.layout.activity_start_update_all);
      sKeys.put("layout/activity_updata_device_success_0", com.syranex.roadgidx9.R.layout.activity_updata_device_success);
      sKeys.put("layout/activity_update_data_device_0", com.syranex.roadgidx9.R.layout.activity_update_data_device);
      sKeys.put("layout/activity_update_data_device_new_0", com.syranex.roadgidx9.R.layout.activity_update_data_device_new);
      sKeys.put("layout/dialog_share_image_0", com.syranex.roadgidx9.R.layout.dialog_share_image);
      sKeys.put("layout/dialog_tishi1_layout_0", com.syranex.roadgidx9.R.layout.dialog_tishi1_layout);
      sKeys.put("layout/dialog_tishi2_layout_0", com.syranex.roadgidx9.R.layout.dialog_tishi2_layout);
      sKeys.put("layout/dialog_tishi_layout_0", com.syranex.roadgidx9.R.layout.dialog_tishi_layout);
      sKeys.put("layout/fragment_car_0", com.syranex.roadgidx9.R.layout.fragment_car);
      sKeys.put("layout/fragment_event_file_0", com.syranex.roadgidx9.R.layout.fragment_event_file);
      sKeys.put("layout/fragment_forder_0", com.syranex.roadgidx9.R.layout.fragment_forder);
      sKeys.put("layout/fragment_g_sensor_file_0", com.syranex.roadgidx9.R.layout.fragment_g_sensor_file);
      sKeys.put("layout/fragment_local_media_tab_0", com.syranex.roadgidx9.R.layout.fragment_local_media_tab);
      sKeys.put("layout/fragment_mine_0", com.syranex.roadgidx9.R.layout.fragment_mine);
      sKeys.put("layout/fragment_photo_file_0", com.syranex.roadgidx9.R.layout.fragment_photo_file);
      sKeys.put("layout/fragment_test_0", com.syranex.roadgidx9.R.layout.fragment_test);
      sKeys.put("layout/fragment_video_file_0", com.syranex.roadgidx9.R.layout.fragment_video_file);
      sKeys.put("layout/item_d_setting0_layout_0", com.syranex.roadgidx9.R.layout.item_d_setting0_layout);
      sKeys.put("layout/item_d_setting1_layout_0", com.syranex.roadgidx9.R.layout.item_d_setting1_layout);
      sKeys.put("layout/item_d_setting2_layout_0", com.syranex.roadgidx9.R.layout.item_d_setting2_layout);
      sKeys.put("layout/item_d_setting3_layout_0", com.syranex.roadgidx9.R.layout.item_d_setting3_layout);
      sKeys.put("layout/item_date_header_0", com.syranex.roadgidx9.R.layout.item_date_header);
      sKeys.put("layout/item_local_photo_0", com.syranex.roadgidx9.R.layout.item_local_photo);
      sKeys.put("layout/item_local_video_0", com.syranex.roadgidx9.R.layout.item_local_video);
      sKeys.put("layout/item_video_content_layout_0", com.syranex.roadgidx9.R.layout.item_video_content_layout);
      sKeys.put("layout/item_video_layout_0", com.syranex.roadgidx9.R.layout.item_video_layout);
      sKeys.put("layout/view_base_0", com.syranex.roadgidx9.R.layout.view_base);
      sKeys.put("layout/view_error_0", com.syranex.roadgidx9.R.layout.view_error);
      sKeys.put("layout/view_loading_0", com.syranex.roadgidx9.R.layout.view_loading);
      sKeys.put("layout/view_no_data_0", com.syranex.roadgidx9.R.layout.view_no_data);
      sKeys.put("layout/view_no_network_0", com.syranex.roadgidx9.R.layout.view_no_network);
      // Last entry, making 57 keys, one for each layout that has an internal id.
      sKeys.put("layout/vlc_stream_view_0", com.syranex.roadgidx9.R.layout.vlc_stream_view);
    }
  }
}
