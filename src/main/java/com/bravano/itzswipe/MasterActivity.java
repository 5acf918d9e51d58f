/*
 * Base activity whose replaceFragment swaps the fragment in R.id.contentFrame and records the
 * change on the back stack as "next", so Back undoes it. Any exception is logged instead of
 * thrown.
 */
package com.bravano.itzswipe;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

public class MasterActivity extends AppCompatActivity {

    public void replaceFragment(Fragment fragment) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.addToBackStack("next");
            ft.replace(R.id.contentFrame, fragment);
            ft.commit();
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }
}
