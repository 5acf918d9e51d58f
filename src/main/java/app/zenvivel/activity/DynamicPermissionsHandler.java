/*
 * Checks Android runtime permissions for an Activity and asks for them, optionally after an
 * explanation dialog, while keeping a preference record of each permission it has requested. The
 * record's key is the permission string uppercased with dots turned to underscores, and it must
 * name a PreferenceKey constant because valueOf is used. A recorded permission for which the
 * system no longer offers a rationale counts as settled: it is requested again without a dialog,
 * or left out of the multi-permission list. For several permissions,
 * displayMultiplePermissionsDialog filters the list into the permissions field, and
 * okClickListener requests that stored list.
 */
package app.zenvivel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common.PreferenceKey;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import java.util.ArrayList;

/**
 * <b>Purpose :</b> This class is used to check and request
 * app permissions dynamically.
 */
public class DynamicPermissionsHandler
{
	private Activity context;
	/**
	 * Set by setNotGrantedPermissions and read by okClickListener, so the OK button requests the
	 * list from the latest displayMultiplePermissionsDialog call.
	 */
	private String[] permissions = null;
	/**
	 * Parameterised Constructor
	 */
	public DynamicPermissionsHandler(Activity context)
	{
		this.context = context;
	}

	/**
	 * Returns true only when the permission is already granted. In every other case it starts a
	 * request or a rationale dialog and returns false, and the answer arrives later through the
	 * activity's permission result callback.
	 */
	public boolean isPermissionGranted(String permission, int permissionRequestCode, String message)
	{
		boolean isPermissionGranted = false;
		// Any exception, such as IllegalArgumentException from valueOf when no PreferenceKey
		// matches the derived name, is swallowed and the result stays false.
		try
		{
			if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
			{
				isPermissionGranted = true;
			}
			else
			{
				// Example: android.permission.CAMERA becomes ANDROID_PERMISSION_CAMERA.
				String permissionKey = permission.toUpperCase().replace('.', '_');
				String permissionGiven = PreferenceManagerHelper.getString(context, PreferenceKey.valueOf(permissionKey), null);
				// If the permission was requested before and no rationale is offered, it is asked
				// for again directly. On a first request, or when a rationale is offered, the
				// explanation dialog comes first.
				if (!StringUtil.isNullOrEmpty(permissionGiven) && !ActivityCompat.shouldShowRequestPermissionRationale(context, permission))
				{
					requestPermissions(new String[]
					{ permission }, permissionRequestCode);
				}
				else
				{
					showRationaleDialog(message, new String[]
					{ permission }, permissionRequestCode);
				}
			}
		}
		catch (Exception e)
		{

		}
		return isPermissionGranted;
	}
	
	public void showRationaleDialog(String message, final String[] permission, final int permissionRequestCode)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton(context.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				requestPermissions(permission, permissionRequestCode);
			}
		});
		builder.setCancelable(true);
		UIUtilities.showDialogWithGreenDivider(context, builder);
	}
	
	public void requestPermissions(String[] permissions, int permissionRequestCode)
	{
		// Each permission is recorded after the request is made, whatever the user answers; an
		// existing record is kept as it is.
		ActivityCompat.requestPermissions(context, permissions, permissionRequestCode);
		for (int i = 0; i < permissions.length; i++)
		{
			String permissionKey = permissions[i].toUpperCase().replace('.', '_');
			String permissionGiven = PreferenceManagerHelper.getString(context, PreferenceKey.valueOf(permissionKey), null);
			if (StringUtil.isNullOrEmpty(permissionGiven))
			{
				PreferenceManagerHelper.putString(context, PreferenceKey.valueOf(permissionKey), permissions[i]);
			}
		}
	}
	
	/**
	 * Function for show permission dialog for compulsory permission
	 */
	public void showRationaleDialogForCompulsoryPermissions(String message, final String[] permission, final int permissionRequestCode)
	{
		// OK asks through ActivityCompat directly, so unlike requestPermissions no preference
		// record is written; Deny calls the activity's onBackPressed.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton(context.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				ActivityCompat.requestPermissions(context, permission, permissionRequestCode);
			}
		});
		builder.setNegativeButton(context.getString(R.string.deny), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				context.onBackPressed();
			}
		});
		builder.setCancelable(true);
		UIUtilities.showDialogWithGreenDivider(context, builder);
	}
	
	public void setNotGrantedPermissions(String[] permissions)
	{
		ArrayList <String> permissionList = new ArrayList<>();
		for (int i = 0; i < permissions.length; i++)
		{
			if(!checkPermission(permissions[i]))
				permissionList.add(permissions[i]);
				
		}
		// An empty input gives null. Otherwise the result holds only the permissions
		// checkPermission rejects and may be an empty array, which the caller treats like null.
		if(permissions.length == 0)
			this.permissions = null;
		else
			this.permissions =permissionList.toArray(new String[0]);
		
	}
	public boolean checkPermission(String permission) {
		String permissionKey = permission.toUpperCase().replace('.', '_');
		String permissionGiven = PreferenceManagerHelper.getString(context, PreferenceKey.valueOf(permissionKey), null);
		// True when the permission is granted, or when a record exists and the system offers no
		// rationale, so such a permission is not asked for again.
		if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED || (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission) &&
				!StringUtil.isNullOrEmpty(permissionGiven))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Asks for the runtime permissions this handler keeps a record of (storage and location).
	 */
	public void displayMultiplePermissionsDialog()
	{
		displayMultiplePermissionsDialog(new String[]
		{ android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION });
	}

	public void displayMultiplePermissionsDialog(String[] permissions)
	{
		if(permissions != null && permissions.length >= 1)
		{
			setNotGrantedPermissions(permissions);
			if(this.permissions != null && this.permissions.length >=1 )
			{
				String message= new String();
				
				String name = context.getPackageName();
				for (int i = 0; i < this.permissions.length; i++)
				{
					// Each permission adds a string resource whose name is the permission text,
					// followed by two HTML line breaks.
					message+=context.getString(context.getResources().getIdentifier(this.permissions[i], "string", name));
					message+="<br/><br/>";
				}
				if(!StringUtil.isNullOrEmpty(message))
				{
					UIUtilities.showConfirmationAlert(context, context.getString(R.string.multiple_permission_access), message, context.getString(R.string.dialog_button_Ok),
							context.getString(R.string.deny), okClickListener, noClickListener, true);
				}
			}
		}
		
	}
	
	DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener()
	{

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// Requests the stored filtered list with the fixed request code 515, which the
			// activity's result handler must check for.
			requestPermissions(permissions, 515);
		}
	};
	
	/**
	 * Deny only closes the dialog; nothing is requested or recorded.
	 */
	DialogInterface.OnClickListener noClickListener = new DialogInterface.OnClickListener()
	{

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			
		}
	};

}
