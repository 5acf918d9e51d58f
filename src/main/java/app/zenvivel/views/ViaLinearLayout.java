/*
 * LinearLayout that hides itself unless both a country-based feature and an app-type feature named
 * in its XML attributes are enabled. The constructors that take attributes read the feature and
 * appTypeFeature values and set visibility from them. The context-only and three-argument
 * constructors also paint the background with the color resolved from the theme's
 * textColorPrimary.
 */
package app.zenvivel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

public class ViaLinearLayout extends LinearLayout {


    public ViaLinearLayout(Context context) {
        super(context);
        final TypedValue typedValue = new TypedValue();
        // Uses resourceId, so textColorPrimary must resolve to a color resource for getColor to
        // find it.
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        setBackgroundColor(ContextCompat.getColor(context, typedValue.resourceId));
    }

    public ViaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCountryFeatureVisibility(context, attrs);
    }

    public ViaLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCountryFeatureVisibility(context, attrs);

        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        setBackgroundColor(ContextCompat.getColor(context, typedValue.resourceId));
    }

    private void setCountryFeatureVisibility(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViaLinearLayout);
        // A view declared GONE in XML stays GONE without any feature check. Any other starting
        // visibility, including INVISIBLE, is replaced by VISIBLE or GONE.
        if (getVisibility() == View.GONE)
            return;
        // A missing attribute reads as 0, and the controllers below decide what 0 means.
        int feature = a.getInt(R.styleable.ViaLinearLayout_feature, 0);
        int typeofApp = a.getInt(R.styleable.ViaLinearLayout_appTypeFeature, 0);
        setVisibility(isCountryWiseFeatureEnabled(feature, context) && isAppWiseFeatureEnabled(typeofApp, context) ? VISIBLE : GONE);
    }

    private boolean isAppWiseFeatureEnabled(int feature, Context context) {
        return UIUtilities.isAppWiseFeatureEnabled(feature, context);
    }

    private boolean isCountryWiseFeatureEnabled(int feature, Context context) {
        // Checks the feature against the country code bit stored in preferences, which defaults to
        // 0 when none is saved.
        return CountryWiseFeatureController.isFeatureEnabled(feature, PreferenceManagerHelper.getInt(context, PreferenceKey.COUNTRY_CODE_BIT, 0));
    }
}
