/*
 * Binds the hotel detail screen's view tree to typed fields. A static table gives each view id a
 * slot number. The public constructor then has the base class walk the root and fill a 44-slot
 * array, and the private constructor casts each slot to its view type and hands it to the parent.
 * No variables or observable fields are bound, so a rebind only clears the dirty bits kept in
 * mDirtyFlags under the object lock.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.R;

public class ActivityHotelDetailBindingImpl extends ActivityHotelDetailBinding {

    /**
     * No included layouts are wired in, so mapBindings gets null here and relies only on the id
     * table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings fills, and slot 0 is left
        // for the root view. A slot number here must match the index cast in the private
        // constructor. For example, bBookHotel goes to slot 43, which is cast to ViaCTAButton and
        // passed second to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.ivHotelMainImage, 4);
        sViewsWithIds.put(R.id.ivHotelImage, 5);
        sViewsWithIds.put(R.id.ivSelect, 6);
        sViewsWithIds.put(R.id.starRatingLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.nsvHotelDetail, 9);
        sViewsWithIds.put(R.id.hsHotelImages, 10);
        sViewsWithIds.put(R.id.llHotelImages, 11);
        sViewsWithIds.put(R.id.llLastBookedDate, 12);
        sViewsWithIds.put(R.id.tvCurrentViews, 13);
        sViewsWithIds.put(R.id.bookedDateDivider, 14);
        sViewsWithIds.put(R.id.tvLastBookedDate, 15);
        sViewsWithIds.put(R.id.ivDealImage, 16);
        sViewsWithIds.put(R.id.tvDealText, 17);
        sViewsWithIds.put(R.id.llSeeAboutHotel, 18);
        sViewsWithIds.put(R.id.tvHotelAboutHotel, 19);
        sViewsWithIds.put(R.id.tvHotelDescription, 20);
        sViewsWithIds.put(R.id.tvSeeMoreAboutHotel, 21);
        sViewsWithIds.put(R.id.llCheckInCheckOutTime, 22);
        sViewsWithIds.put(R.id.tvCheckIn, 23);
        sViewsWithIds.put(R.id.tvCheckOut, 24);
        sViewsWithIds.put(R.id.tvHotelAmeneties, 25);
        sViewsWithIds.put(R.id.llHotelLessAmenities, 26);
        sViewsWithIds.put(R.id.llHotelAmenities, 27);
        sViewsWithIds.put(R.id.tvSeeHotelAmeneties, 28);
        sViewsWithIds.put(R.id.llMap, 29);
        sViewsWithIds.put(R.id.tvLocation, 30);
        sViewsWithIds.put(R.id.tvHotelAddress, 31);
        sViewsWithIds.put(R.id.ivMap, 32);
        sViewsWithIds.put(R.id.llMapFragment, 33);
        sViewsWithIds.put(R.id.tvHotelTripAdviserReviews, 34);
        sViewsWithIds.put(R.id.llHotelReview, 35);
        sViewsWithIds.put(R.id.roomsLayout, 36);
        sViewsWithIds.put(R.id.llHotelProgress, 37);
        sViewsWithIds.put(R.id.progress, 38);
        sViewsWithIds.put(R.id.tvHotelNoRooms, 39);
        sViewsWithIds.put(R.id.tvNoNights, 40);
        sViewsWithIds.put(R.id.tvStartRoomFare, 41);
        sViewsWithIds.put(R.id.tvRoomFare, 42);
        sViewsWithIds.put(R.id.bBookHotel, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHotelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 44 covers slot 0 for the root plus the 43 slots numbered in sViewsWithIds, so
        // it must rise with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityHotelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. The views
        // follow the order of the parent constructor's parameters, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (app.zenvivel.views.ViaCTAButton) bindings[43]
            , (android.view.View) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (app.zenvivel.views.ViaImageView) bindings[16]
            , (app.zenvivel.views.ViaImageView) bindings[5]
            , (app.zenvivel.SquareImageView) bindings[4]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[32]
            , (app.zenvivel.views.IconTextView) bindings[6]
            , (app.zenvivel.views.ViaLinearLayout) bindings[22]
            , (app.zenvivel.views.ViaLinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (app.zenvivel.views.ViaLinearLayout) bindings[26]
            , (app.zenvivel.views.ViaLinearLayout) bindings[37]
            , (app.zenvivel.views.ViaLinearLayout) bindings[35]
            , (app.zenvivel.views.ViaLinearLayout) bindings[12]
            , (app.zenvivel.views.ViaLinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (app.zenvivel.views.ViaLinearLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (app.zenvivel.views.progressbar.ViaDotsProgressBar) bindings[38]
            , (app.zenvivel.views.ViaLinearLayout) bindings[36]
            , (app.zenvivel.views.ViaLinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[23]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[24]
            , (app.zenvivel.views.ViaTextViewLight) bindings[13]
            , (app.zenvivel.views.ViaTextViewBold) bindings[17]
            , (app.zenvivel.views.ViaTextViewBold) bindings[19]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[31]
            , (app.zenvivel.views.ViaTextViewBold) bindings[25]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[20]
            , (app.zenvivel.views.ViaTextViewRegular) bindings[39]
            , (app.zenvivel.views.ViaTextViewBold) bindings[34]
            , (app.zenvivel.views.ViaTextViewLight) bindings[15]
            , (app.zenvivel.views.ViaTextViewBold) bindings[30]
            , (app.zenvivel.views.ViaTextViewLight) bindings[40]
            , (app.zenvivel.views.ViaTextViewBold) bindings[42]
            , (app.zenvivel.views.ViaTextViewLight) bindings[28]
            , (app.zenvivel.views.ViaTextViewLight) bindings[21]
            , (app.zenvivel.views.ViaTextViewBold) bindings[41]
            );
        // Slot 0 is the root RelativeLayout, kept only as a private field. Its tag is cleared and
        // the binding is attached to the root so it can later be found from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind once the fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the single bit 0x1 under the lock, so any earlier state,
        // including the all-ones start value, is dropped before requestRebind schedules a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them. A nonzero value, such as 0x1 after invalidateAll, means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as the binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is observed, so no change ever triggers a rebind
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind only resets the flags to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
