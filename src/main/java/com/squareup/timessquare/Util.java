/*
 * Shows a custom share dialog for plain text, and offers a null-or-empty string test.
 * showShareDialog builds a SEND intent with the text and subject, and fills in an optional heading
 * and an HTML description. It lists every activity that accepts the intent in a three-column grid,
 * with preferred packages moved to the front. A tap launches a chooser limited to the tapped app's
 * package. isNullOrEmpty decides whether the heading and the description appear.
 */
package com.squareup.timessquare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Util {

  public static void showShareDialog(final Activity ctx, String shareData, String subject, String shareHeading,String shareDec) {
    // Any exception during setup is caught and dropped: nothing reaches the caller, and no dialog
    // is shown if the failure comes before show.
    try {
      final Intent sendIntent = new Intent();
      sendIntent.setAction("android.intent.action.SEND");
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_TEXT, shareData);
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

      AlertDialog shareDialog;
      shareDialog = new AlertDialog.Builder(ctx).create();
      LayoutInflater inflater = ctx.getLayoutInflater();
      View layoutView = inflater.inflate(R.layout.share_alert, null);

      if (!isNullOrEmpty(shareHeading)) {
        layoutView.findViewById(R.id.llShareHeading).setVisibility(View.VISIBLE);
        TextView tvShareHeading = (TextView) layoutView.findViewById(R.id.shareheading);
        tvShareHeading.setText(shareHeading);
      }
      TextView tvShareDesc = (TextView) layoutView.findViewById(R.id.sharedesc);
      if (!isNullOrEmpty(shareDec)) {
        tvShareDesc.setVisibility(View.VISIBLE);
      // The description is parsed as HTML, so tags such as <b> are rendered rather than shown as
      // text.
      tvShareDesc.setText(Html.fromHtml(shareDec));
      }
        
      GridView gridview = (GridView) layoutView.findViewById(R.id.sharegrid);
      final List<ResolveInfo> rInfo = ctx.getPackageManager().queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
      // Apps named in important_share_list are moved to the front
      List<String> importantShareList = new ArrayList<String>();
      String importantShares = ctx.getString(R.string.important_share_list);
      if (importantShares != null) {
        // The pipe is escaped because split takes a regex, and a bare | would match between every
        // character; "a|b" yields [a, b].
        importantShareList = Arrays.asList(importantShares.split("\\|"));
      }
      final List<ResolveInfo> sortedRInfo = new ArrayList<ResolveInfo>();
      // Each preferred match is inserted at index 0, so preferred apps end up ahead of the rest in
      // reverse query order. For example, query order P, X, Q with P and Q preferred gives Q, P,
      // X.
      for (ResolveInfo iResolveInfo : rInfo) {
        if (importantShareList.contains(iResolveInfo.activityInfo.packageName)) {
          sortedRInfo.add(0, iResolveInfo);
        } else {
          sortedRInfo.add(iResolveInfo);
        }
      }
      final ShareFareCalendarAdapter adapter = new ShareFareCalendarAdapter(ctx, sortedRInfo);
      gridview.setNumColumns(3);
      gridview.setAdapter(adapter);
      gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(android.widget.AdapterView<?> parent,View view, int position, long id) {
          // The adapter was built from sortedRInfo, so position indexes the same order the grid
          // shows.
          ResolveInfo launchable = adapter.getItem(position);
          ActivityInfo activity = launchable.activityInfo;
          ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
          // The one sendIntent is reused on every tap; setPackage narrows the chooser to the
          // tapped app's activities before it starts.
          sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
          sendIntent.setPackage(activity.applicationInfo.packageName);
          ctx.startActivity(Intent.createChooser(sendIntent, "send"));
        };
      });
      shareDialog.setView(layoutView);
      shareDialog.setCancelable(true);
      shareDialog.show();
    } catch (Exception e){
    }
  }
    /**
     * Method to check the null and empty string
     */
    public static boolean isNullOrEmpty(String stringToCheck) {
        // Trimming comes before each comparison, so "  " and " NULL " both count as empty; a null
        // reference returns true before trim is called.
        return ((stringToCheck == null) || stringToCheck.trim().equals("") ||
                stringToCheck.trim().equalsIgnoreCase("null"));
    }
}
