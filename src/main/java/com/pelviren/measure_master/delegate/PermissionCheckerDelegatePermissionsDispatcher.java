/*
 * Gates each permission-needing action of PermissionCheckerDelegate. A ...WithPermissionCheck
 * method runs the action at once if every listed permission is already held; otherwise it asks for
 * them with a request code from 0 to 5. PermissionCheckerDelegate.onRequestPermissionsResult
 * forwards the answer here, where the code selects the action to run or the denial method to call.
 * Actions that take arguments (camera, contacts, scanner) keep them in a static GrantableRequest
 * until the answer arrives, while the others simply call the target again.
 */
package com.pelviren.measure_master.delegate;

import androidx.fragment.app.FragmentActivity;

import com.pelviren.measure_master.listener.CallbackType;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Holds only static state, so one pending request per action is shared across all delegate
 * instances; a second request before the answer replaces the first.
 */
final class PermissionCheckerDelegatePermissionsDispatcher {
  /**
   * Permission request codes, which need to be unique only within this class because they come
   * back only through onRequestPermissionsResult.
   */
  private static final int REQUEST_CHECKUPDATEBYM = 0;

  private static final int REQUEST_GETACCESSFINELOCATION = 1;

  private static final int REQUEST_OPENBLUETOOTH = 2;

  private static final int REQUEST_STARTCAMERA = 3;

  private static final int REQUEST_STARTGETCONTRACT = 4;

  private static final int REQUEST_STARTSCAN = 5;

  /**
   * Each array lists every permission its action needs. hasSelfPermissions and verifyPermissions
   * require all of them, so a single denial fails the whole set.
   */
  private static final String[] PERMISSION_CHECKUPDATEBYM = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_GETACCESSFINELOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

  private static final String[] PERMISSION_OPENBLUETOOTH = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

  private static final String[] PERMISSION_STARTCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final String[] PERMISSION_STARTGETCONTRACT = new String[]{"android.permission.READ_CONTACTS"};

  private static final String[] PERMISSION_STARTSCAN = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Set just before permissions are requested and cleared after the matching answer, granted or
   * not; null means no request of that kind is waiting.
   */
  private static GrantableRequest PENDING_STARTCAMERA;

  private static GrantableRequest PENDING_STARTGETCONTRACT;

  private static GrantableRequest PENDING_STARTSCAN;

  private PermissionCheckerDelegatePermissionsDispatcher() {
  }

  static void startCameraWithPermissionCheck(PermissionCheckerDelegate target, CallbackType type) {
    // requireActivity throws if the delegate is not attached to an activity, so these checks must
    // run while it is.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_STARTCAMERA)) {
      target.startCamera(type);
    } else {
      // The pending object captures the type, because the permission answer brings back only the
      // request code and results.
      PENDING_STARTCAMERA = new PermissionCheckerDelegateStartCameraPermissionRequest(target, type);
      target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }
  }

  static void startGetContractWithPermissionCheck(PermissionCheckerDelegate target,
      LatteDelegate delegate) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_STARTGETCONTRACT)) {
      target.startGetContract(delegate);
    } else {
      PENDING_STARTGETCONTRACT = new PermissionCheckerDelegateStartGetContractPermissionRequest(target, delegate);
      target.requestPermissions(PERMISSION_STARTGETCONTRACT, REQUEST_STARTGETCONTRACT);
    }
  }

  static void openBlueToothWithPermissionCheck(PermissionCheckerDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENBLUETOOTH)) {
      target.openBlueTooth();
    } else  {
      // No pending object is needed here, since openBlueTooth takes no arguments and the result
      // handler simply calls it on the target again.
      target.requestPermissions(PERMISSION_OPENBLUETOOTH, REQUEST_OPENBLUETOOTH);
    }
  }

  static void startScanWithPermissionCheck(PermissionCheckerDelegate target,
      BaseDelegate delegate) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_STARTSCAN)) {
      target.startScan(delegate);
    } else {
      PENDING_STARTSCAN = new PermissionCheckerDelegateStartScanPermissionRequest(target, delegate);
      target.requestPermissions(PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }
  }

  static void getAccessFineLocationWithPermissionCheck(PermissionCheckerDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_GETACCESSFINELOCATION)) {
      target.getAccessFineLocation();
    } else {
      target.requestPermissions(PERMISSION_GETACCESSFINELOCATION, REQUEST_GETACCESSFINELOCATION);
    }
  }

  static void checkUpdateByMWithPermissionCheck(PermissionCheckerDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_CHECKUPDATEBYM)) {
      target.checkUpdateByM();
    } else  {
      target.requestPermissions(PERMISSION_CHECKUPDATEBYM, REQUEST_CHECKUPDATEBYM);
    }
  }

  static void onRequestPermissionsResult(PermissionCheckerDelegate target, int requestCode,
      int[] grantResults) {
    // verifyPermissions is true only when every entry is granted; an empty array, as when the
    // request is interrupted, counts as denied.
    switch (requestCode) {
      case REQUEST_CHECKUPDATEBYM:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkUpdateByM();
        } else  {
          target.checkUpdateByMDenied();
        }
        break;
      case REQUEST_GETACCESSFINELOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getAccessFineLocation();
        } else {
          target.onAccessFineLocationDenied();
        }
        break;
      case REQUEST_OPENBLUETOOTH:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openBlueTooth();
        } else {
          target.openBlueToothDenied();
        }
        break;
      case REQUEST_STARTCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // Checked for null because the answer can arrive when no request of this kind was
          // stored.
          if (PENDING_STARTCAMERA != null) {
            PENDING_STARTCAMERA.grant();
          }
        }
        // Cleared after any answer so that a later result with this code cannot replay an older
        // action.
        PENDING_STARTCAMERA = null;
        break;
      case REQUEST_STARTGETCONTRACT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTGETCONTRACT != null) {
            PENDING_STARTGETCONTRACT.grant();
          }
        } else  {
          target.startGetContractDenied();
        }
        PENDING_STARTGETCONTRACT = null;
        break;
      case REQUEST_STARTSCAN:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTSCAN != null) {
            PENDING_STARTSCAN.grant();
          }
        }
        PENDING_STARTSCAN = null;
        break;
      default:
        break;
    }
  }

  private static final class PermissionCheckerDelegateStartCameraPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so that a waiting request does not keep a destroyed delegate in memory; grant
     * and proceed do nothing once it has been collected.
     */
    private final WeakReference<PermissionCheckerDelegate> weakTarget;

    private final CallbackType type;

    private PermissionCheckerDelegateStartCameraPermissionRequest(PermissionCheckerDelegate target,
        CallbackType type) {
      this.weakTarget = new WeakReference<PermissionCheckerDelegate>(target);
      this.type = type;
    }

    @Override
    public void proceed() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      // Asks again for the same permissions with the same code, so the answer comes back through
      // onRequestPermissionsResult to this request's slot.
      target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.startCamera(type);
    }
  }

  private static final class PermissionCheckerDelegateStartGetContractPermissionRequest implements GrantableRequest {
    private final WeakReference<PermissionCheckerDelegate> weakTarget;

    /**
     * Unlike the target, the delegate argument is held strongly and stays reachable for as long as
     * the request waits.
     */
    private final LatteDelegate delegate;

    private PermissionCheckerDelegateStartGetContractPermissionRequest(
        PermissionCheckerDelegate target, LatteDelegate delegate) {
      this.weakTarget = new WeakReference<PermissionCheckerDelegate>(target);
      this.delegate = delegate;
    }

    @Override
    public void proceed() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTGETCONTRACT, REQUEST_STARTGETCONTRACT);
    }

    @Override
    public void cancel() {
      // Cancelling the contacts request shows the same denial message as a refused permission.
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.startGetContractDenied();
    }

    @Override
    public void grant() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.startGetContract(delegate);
    }
  }

  private static final class PermissionCheckerDelegateStartScanPermissionRequest implements GrantableRequest {
    private final WeakReference<PermissionCheckerDelegate> weakTarget;

    private final BaseDelegate delegate;

    private PermissionCheckerDelegateStartScanPermissionRequest(PermissionCheckerDelegate target,
        BaseDelegate delegate) {
      this.weakTarget = new WeakReference<PermissionCheckerDelegate>(target);
      this.delegate = delegate;
    }

    @Override
    public void proceed() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.startScan(delegate);
    }
  }
}
