/*
 * Runs a settings screen with two spinners, one for theme mode and one for text size. Choosing a
 * theme stores its position as a string in preferences and passes the item's text to the app's
 * onThemeChanged. Choosing a size sets the static ViewUtils.fontStyle. On open, initView restores
 * both spinners from the stored position and the current fontStyle.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.common.PreferenceKey;
import app.zenvivel.activity.base.BaseApp;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.base.MasterFragment;
import com.renrovel.theme.ViewUtils;

public class SettingsActivity extends MasterFragment {

    private View rootView;
    Spinner spMode, spTextSize;
    LinearLayout themeRowLayout, fontSizeRowLayout;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.accessibility_dialog, null);
        context = getActivity();
        initView();
        // initView sets the restored selections before intilization attaches the listeners.
        intilization();
        return rootView;
    }

    private void intilization() {

        spMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored position is read back with Integer.parseInt in initView, so it must
                // stay a valid index into spMode's entries.
                PreferenceManagerHelper.putString(context, PreferenceKey.THEME_MODE, String.valueOf(position));
                String theme = spMode.getItemAtPosition(position).toString();
                BaseApp.getBaseApplicationContext().onThemeChanged(theme);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spTextSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to Small, Medium and Large. Any other position leaves
                // fontStyle unchanged.
                switch (position) {
                    case 0:
                        ViewUtils.fontStyle = com.renrovel.theme.R.style.TextAppearance_App_Small;
                        break;
                    case 1:
                        ViewUtils.fontStyle = com.renrovel.theme.R.style.TextAppearance_App_Medium;
                        break;
                    case 2:
                        ViewUtils.fontStyle = com.renrovel.theme.R.style.TextAppearance_App_Large;
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initView() {
        setToolBarTitle("Settings");
        spMode = rootView.findViewById(R.id.spMode);
        spTextSize = rootView.findViewById(R.id.spTextSize);
        themeRowLayout = rootView.findViewById(R.id.themeRowLayout);
        fontSizeRowLayout = rootView.findViewById(R.id.fontSizeRowLayout);
        // Small is not tested here, because the spinner's default position 0 already shows Small.
        if (ViewUtils.fontStyle == com.renrovel.theme.R.style.TextAppearance_App_Medium) {
            spTextSize.setSelection(1);
        } else if (ViewUtils.fontStyle == com.renrovel.theme.R.style.TextAppearance_App_Large) {
            spTextSize.setSelection(2);
        }
        // The empty default means no theme has been stored, so spMode stays at position 0.
        String themeMode = PreferenceManagerHelper.getString(context, PreferenceKey.THEME_MODE, "");
        if (null != themeMode && !themeMode.equals("")) {
            spMode.setSelection(Integer.parseInt(themeMode));
        }


    }


}
