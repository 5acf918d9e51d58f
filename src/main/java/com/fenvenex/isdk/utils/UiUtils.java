/*
 * Builds the SDK's screen widgets in code for one activity. Each add method creates a view or a
 * small group with that activity as context, styles it from the shared typeface and the size
 * fields, and sets layout params whose margins are raw pixels. It then appends the result to the
 * given parent and returns it so the caller can wire it further. The constructor fixes the text
 * sizes and row height from the display density and fills the static typefaces on first use. The
 * header bar's icon ends the screen through CancelClickListener, and the list spinner draws its
 * items from CustomerData via withDefaultItem.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvenex.isdk.CustomerData;
import com.fenvenex.isdk.ISDKConstants;

import java.util.List;

public class UiUtils {
	/**
	 * Static, so the typeface chosen by the first instance is shared by every later instance; the
	 * constructor only fills it while it is still null.
	 */
	public static Typeface typeface=null;
	public static Typeface inputTypeface=null;
	/**
	 * Context for every view built here; CancelClickListener also finishes this activity.
	 */
	Activity activity;
	public UiUtils(Activity activity) {
		this.activity = activity;
		Resources r = activity.getResources();
		// Below density 3, fixed sizes of 10, 9 and 9 are used, so density 2.0 gives exactly
		// those. From 3 upward they scale: at density 3.0, textSizeSmall and textSizeMedium become
		// (int)(6*3.0) = 18, and textSizeLarge is 6 sp in pixels, also 18 when the font scale is
		// 1. TextView.setTextSize reads these numbers as sp.
		if(r.getDisplayMetrics().density< 3 ){
			textSizeLarge = 10;
			textSizeSmall = 9;
			textSizeMedium = 9;
		}
		else{
			textSizeLarge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, r.getDisplayMetrics());
			textSizeSmall = (int) (6*r.getDisplayMetrics().density);
			textSizeMedium = (int) (6*r.getDisplayMetrics().density);
		}
		// 50 dp converted to pixels, e.g. 150 at density 3.0; used as the header bar's height.
		rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics());

		// A null from loadCustomTypeface falls back to Typeface.DEFAULT, so typeface is non-null
		// once any instance exists.
		if(typeface==null){
			typeface = loadCustomTypeface();
			if(typeface==null)
				typeface = Typeface.DEFAULT;
		}
		// inputTypeface follows typeface unless it was already set earlier.
		if(inputTypeface==null)
			inputTypeface = typeface;
	}
	
	private Typeface loadCustomTypeface(){
		return null;
	}
	

	
	/**
	 * Padding is 16 px on three sides and none at the bottom. The view spans the parent's width
	 * with 8 px margins except below. These are raw pixels, so they look smaller on denser
	 * screens.
	 */
	public ImageView addImage(LinearLayout layout, Bitmap imgbm){
		ImageView image = new ImageView(activity);
		image.setImageBitmap(imgbm);
		image.setPadding(2*8, 2*8, 2*8, 0);
		
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics());
		
		android.widget.LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams( android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		rlp.setMargins(8,8,8,0);
		image.setLayoutParams(rlp);
		layout.addView(image);
		
		return image;
	}
	
	/**
	 * Same as the LinearLayout overload, but with padding and margins on all four sides. The
	 * callers in this class replace the layout params right after, which drops these margins.
	 */
	public ImageView addImage(RelativeLayout layout, Bitmap imgbm){
		ImageView image = new ImageView(activity);
		image.setImageBitmap(imgbm);
		image.setPadding(2*8, 2*8, 2*8, 2*8);
		
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics());
		
		android.widget.RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams( android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,	android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.setMargins(8,8,8,8);
		image.setLayoutParams(rlp);
		layout.addView(image);
		
		return image;
	}
	
	/**
	 * Appends a nested LinearLayout with the given orientation, e.g. LinearLayout.HORIZONTAL. It
	 * is full width, with 24 px side margins and 8 px below; children go into the returned layout.
	 */
	public LinearLayout addOrientedLayout(LinearLayout layout, int orientation){

		LinearLayout innerLayout = new LinearLayout(activity);
		android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(24, 0, 24, 8);
		innerLayout.setLayoutParams(lp);
		innerLayout.setOrientation(orientation);
		layout.addView(innerLayout);	

		return innerLayout;
	}
	
	/**
	 * Builds a full-width bar rowHeight pixels tall, with a tappable icon at the left and the bold
	 * white title centred over the whole bar, then appends it to layout.
	 */
	public RelativeLayout addHeaderBar(LinearLayout layout, String title){

		RelativeLayout innerLayout = new RelativeLayout(activity);
		LayoutParams bLayoutParams=new RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                rowHeight);
		innerLayout.setLayoutParams(bLayoutParams);
		innerLayout.setBackgroundColor(0xffe77817);

		ImageView backbutton = addImage(innerLayout, Base64ImageUtils.getStatusIcon());
		LayoutParams hlp2 = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Overrides the params addImage set, after the view is already a child, so the icon hugs
        // the left edge and is centred vertically.
        hlp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        hlp2.addRule(RelativeLayout.CENTER_VERTICAL);
		backbutton.setLayoutParams(hlp2);
		// Tapping the icon reports a customer cancellation and finishes the activity.
		backbutton.setOnClickListener(new CancelClickListener(this));
		
		TextView headerText = new TextView(activity);
    	headerText.setText(title);
    	headerText.setGravity(Gravity.CENTER);
    	headerText.setTextColor(Color.WHITE);
    	headerText.setTextSize(textSizeLarge);
    	headerText.setTypeface(typeface, Typeface.BOLD);
    	
    	android.widget.RelativeLayout.LayoutParams llp= new RelativeLayout.LayoutParams(
    			android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
    			android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
    	// CENTER_IN_PARENT centres the title on the bar itself, not on the space beside the icon,
    	// so a long title can run under the icon.
    	llp.addRule(RelativeLayout.CENTER_IN_PARENT);
    	headerText.setLayoutParams(llp);
    	innerLayout.addView(headerText);
    	layout.addView(innerLayout);

		return innerLayout;
	}
	
	/**
	 * Full-width, left-aligned text in textSizeSmall and the shared typeface, with 8 px margins
	 * except below.
	 */
	public TextView addLeftText(LinearLayout layout, String label, int color){
		TextView leftText = new TextView(activity);
		leftText.setText(label);
		leftText.setGravity(Gravity.LEFT);
		leftText.setTextColor(color);
		leftText.setTextSize(textSizeSmall);
		leftText.setTypeface(typeface);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(8,8,8,0);
		leftText.setLayoutParams(llp);
		layout.addView(leftText);
		return leftText;
	}

	/**
	 * Passes this helper, listType and listener straight to CustomSpinner and appends the result.
	 */
	public CustomSpinner addCustomSpinner(LinearLayout layout, int listType, SpinnerItemListener listener){
		CustomSpinner spinner = new CustomSpinner(this, listType, listener);
		layout.addView(spinner);
		return spinner;
	}
	
	/**
	 * Inserts "- Select -" at index 0 of the passed list itself and returns that same list, so [A,
	 * B] becomes [- Select -, A, B]. A null or empty list comes back unchanged, with no
	 * placeholder. A list that rejects add, such as a fixed-size one, throws; the error is logged
	 * and the list is returned as it was. Calling this twice on one list adds two placeholders.
	 */
	@SuppressWarnings("unchecked")
	public List withDefaultItem(@SuppressWarnings("rawtypes") List list){

		try{
			if(list!=null && list.size()>0)
				list.add(0, "- Select -");
		} catch(Exception e) {

            Log.e("Error Occured in UIUtils::getListWithDefaultItemAdded : ", e.toString());
		}
		return list;
	}
	
	/**
	 * Stacks two transparent spacers, the icon header titled with ISDKConstants.quick_checkout,
	 * one more spacer and a full-width divider, in that order. Any exception is logged and
	 * swallowed, and views appended before it stay in layout.
	 */
	public void addQuickCheckoutHeader(LinearLayout layout){
		try{
			addSeparator(layout);
			addSeparator(layout);
	    	addHeaderWithIcon(layout, ISDKConstants.quick_checkout);
	    	addSeparator(layout);
			addPaddedDivider(layout,0xFF999999);
		}catch(Exception e){
            Log.e("Error Occured in UIUtils::createAndAttachQuickCheckoutSubHeader : ",
                    e.toString());
		}
	}

	/**
	 * Full-width, left-aligned input with the shared typeface; unlike addStyledEditText it sets no
	 * length limit or input type.
	 */
	public EditText addEditText(LinearLayout layout){
		final EditText editText= new EditText(activity);
		editText.setBackgroundColor(android.R.color.transparent);
		editText.setGravity(Gravity.LEFT);
		editText.setPadding(8,16,16,16);
		editText.setTypeface(typeface);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(8,8,16,0);
		editText.setLayoutParams(llp);
		layout.addView(editText);
		return editText;
	}
	
	/**
	 * Builds a full-width row with an icon at the left and bold text to its right, both vertically
	 * centred, and appends it to layout.
	 */
	public RelativeLayout addHeaderWithIcon(LinearLayout layout, String title){

		RelativeLayout relativeLayout = new RelativeLayout(activity);

		android.widget.RelativeLayout.LayoutParams rlp = new LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(rlp);

		ImageView image = addImage(relativeLayout, Base64ImageUtils.getErrorIcon());
		// The id lets the text's RIGHT_OF rule point at this image, so it must be set before getId
		// is read below.
		image.setId(77);
		// Replaces the padding addImage set: 16 px at the sides, none above and 24 px below.
		image.setPadding(16, 0, 16, 24);

        LayoutParams hlp2 = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        hlp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        hlp2.addRule(RelativeLayout.CENTER_VERTICAL);
        image.setLayoutParams(hlp2);
		
		TextView headerText = new TextView(activity);
    	headerText.setText(title);
    	headerText.setGravity(Gravity.CENTER);
    	headerText.setTextColor(0xFF999999);
    	headerText.setTextSize(textSizeLarge);
    	headerText.setTypeface(typeface, Typeface.BOLD);
    	
    	android.widget.RelativeLayout.LayoutParams llp= new RelativeLayout.LayoutParams(
    			android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
    			android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
    	llp.addRule(RelativeLayout.RIGHT_OF,image.getId());
    	llp.addRule(RelativeLayout.CENTER_VERTICAL);
    	headerText.setLayoutParams(llp);
    	relativeLayout.addView(headerText);
    	layout.addView(relativeLayout);
    	// Sets gravity on the caller's whole layout, so it centres every child there, not only
    	// this row.
    	layout.setGravity(Gravity.CENTER);
		return relativeLayout;
	}
	
	/**
	 * spinnerType picks the list: 1 uses getAccounts, 2 getSecondaryAccounts, 3
	 * getTertiaryAccounts and 4 getQuaternaryAccounts, each with "- Select -" first and shown
	 * through toString in simple_list_item_1. Any other value leaves the adapter null, so the
	 * spinner has no items.
	 */
	public Spinner addListSpinner(LinearLayout layout, int spinnerType){
		Spinner spinner= new Spinner(activity);
		ArrayAdapter adapter  = null;
		if(spinnerType==1){
			adapter = new ArrayAdapter(activity,android.R.layout.simple_list_item_1,
				withDefaultItem(CustomerData.getAccounts(true)));
		} else if(spinnerType==2){
			adapter = new ArrayAdapter(activity,android.R.layout.simple_list_item_1,
				withDefaultItem(CustomerData.getSecondaryAccounts(true)));
		} else if(spinnerType==3){
			adapter = new ArrayAdapter(activity,android.R.layout.simple_list_item_1,
				withDefaultItem(CustomerData.getTertiaryAccounts(true)));
		} else if(spinnerType==4){
			adapter = new ArrayAdapter(activity,android.R.layout.simple_list_item_1,
				withDefaultItem(CustomerData.getQuaternaryAccounts(true)));
		}
		
		spinner.setAdapter(adapter);
		// Zero width and height: the spinner is in the hierarchy but takes no space in the layout.
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(0,0);
		spinner.setLayoutParams(llp);
		layout.addView(spinner);
		return spinner;
	}
	
	/**
	 * Right-aligned text in textSizeMedium with 16 px margins except below. With a wrap-content
	 * width, the gravity only aligns within the text's own bounds, so where it sits across the row
	 * depends on the parent.
	 */
	public TextView addRightText(LinearLayout layout, String label, int color){
		TextView rightText = new TextView(activity);
		rightText.setText(label);
		rightText.setGravity(Gravity.RIGHT);
		rightText.setTextColor(color);
		rightText.setTextSize(textSizeMedium);
		rightText.setTypeface(typeface);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(16,16,16,0);
		rightText.setLayoutParams(llp);
		layout.addView(rightText);
		return rightText;
	}
	
	//	View methods
	public View addDivider(LinearLayout layout, int color){
		// One-pixel line of the given colour across the parent's width, with a 15 px margin above
		// and 8 px on the other sides.
		View divider = new View(activity);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				1);
		llp.setMargins(8,15,8,8);
		divider.setLayoutParams(llp);
		divider.setBackgroundColor(color);
		layout.addView(divider);
		return divider;
	}
	
	public EditText addStyledEditText(LinearLayout layout){
		
		// Rounded rectangle with 8 px corners, a 2 px stroke and a fill colour; the braces are
		// only a statement block.
		GradientDrawable gd_shopping; {
			gd_shopping = new GradientDrawable();
			gd_shopping.setCornerRadius(8);
			gd_shopping.setStroke(2, 0xccb8b6a6);
			gd_shopping.setShape(GradientDrawable.RECTANGLE);
			gd_shopping.setColor(0xccf2f2f2);
		}
		
		EditText editText= new EditText(activity);
		editText.setGravity(Gravity.LEFT);
		// setEms(2) sizes the box for about two characters, in step with the LengthFilter below.
		editText.setEms(2);
		editText.setTypeface(typeface);
		// At most two characters are kept, and TYPE_CLASS_NUMBER requests a numeric keyboard, e.g.
		// for a value such as 07.
		editText.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(2) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setPadding(16,16,16,16);
		editText.setBackground(gd_shopping);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(16,5,16,0);
		editText.setLayoutParams(llp);
		layout.addView(editText);
		return editText;
	}
	
	
	/**
	 * Row with an icon at the left and black textSizeSmall text to its right. The bitmap depends
	 * on density: below 3 it is getCheckIcon, otherwise getInfoIcon.
	 */
	public RelativeLayout addRowWithLeftIcon(LinearLayout layout, String label){

		RelativeLayout relativeLayout = new RelativeLayout(activity);

		android.widget.RelativeLayout.LayoutParams rlp = new LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,	android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(rlp);
		
		Bitmap bm = null;
		
		Resources r = activity.getResources();
		if(r.getDisplayMetrics().density< 3 ){
			bm = Base64ImageUtils.getCheckIcon();
		}
		else bm = Base64ImageUtils.getInfoIcon();
		
		
		ImageView image = addImage(relativeLayout, bm);
		// Id 25 anchors the label's RIGHT_OF rule; addHeaderWithIcon and addRowWithRightIcon use
		// 77 and 26 for the same purpose.
		image.setId(25);
        LayoutParams hlp2 = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        hlp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        hlp2.addRule(RelativeLayout.CENTER_VERTICAL);
        image.setLayoutParams(hlp2);
		// Attaching a listener makes the icon clickable, but NoOpClickListener's onClick does
		// nothing.
		image.setOnClickListener(new NoOpClickListener(this));
		
		TextView checkboxText = new TextView(activity);
    	checkboxText.setText(label);
    	checkboxText.setGravity(Gravity.LEFT);
    	checkboxText.setTextColor(Color.BLACK);
    	checkboxText.setTextSize(textSizeSmall);
    	checkboxText.setTypeface(typeface);
    	
    	android.widget.RelativeLayout.LayoutParams llp= new RelativeLayout.LayoutParams(
    			android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
    	llp.addRule(RelativeLayout.RIGHT_OF,image.getId());
    	llp.addRule(RelativeLayout.CENTER_VERTICAL);
    	checkboxText.setLayoutParams(llp);
    	relativeLayout.addView(checkboxText);
    	layout.addView(relativeLayout);
		return relativeLayout;
	}
	
	/**
	 * Same layout as addRightText but left-aligned. Its size comes from textSizeMedium, which the
	 * constructor sets equal to textSizeSmall in both density branches.
	 */
	public TextView addLeftLargeText(LinearLayout layout, String label, int color){
		TextView leftText = new TextView(activity);
		leftText.setText(label);
		leftText.setGravity(Gravity.LEFT);
		leftText.setTextColor(color);
		leftText.setTextSize(textSizeMedium);
		leftText.setTypeface(typeface);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(16,16,16,0);
		leftText.setLayoutParams(llp);
		layout.addView(leftText);
		return leftText;
	}
	
	/**
	 * Invisible 4 px strip with 25 px above and 16 px below, so it adds 45 px of vertical space.
	 */
	public View addThinSpacer(LinearLayout layout){
		View divider = new View(activity);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                4);
		llp.setMargins(8,25,8,16);
		divider.setLayoutParams(llp);
		divider.setBackgroundColor(0x00000000);
		layout.addView(divider);
		
		return divider;
	}
	
	/**
	 * One-pixel line of the given colour with 8 px side margins, 20 px above and 16 px below.
	 */
	public View addSpacedDivider(LinearLayout layout, int color){
		View divider = new View(activity);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				1);
		llp.setMargins(8,20,8,16);
		divider.setLayoutParams(llp);
		divider.setBackgroundColor(color);
		layout.addView(divider);
		
		return divider;
	}
	
	
	/**
	 * Full-width button with white text in textSizeLarge on a rounded rectangle filled with color;
	 * no click listener is set here.
	 */
	public Button addButton(LinearLayout layout,String label, int color){
		
		GradientDrawable gd_yellow = new GradientDrawable();
		gd_yellow.setCornerRadius(8);
		gd_yellow.setShape(GradientDrawable.RECTANGLE);
		gd_yellow.setColor(color);
		
		Button button = new Button(activity);
		button.setText(label);
		button.setTextColor(Color.WHITE);
		button.setGravity(Gravity.CENTER);
		button.setBackground(gd_yellow);
		button.setTextSize(textSizeLarge);
		button.setPadding(24, 24, 24, 24);
		button.setTypeface(typeface);

		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(16,12,16,16);
		button.setLayoutParams(llp);
		layout.addView(button);
		
		return button;
	}
	
	
	/**
	 * Same layout as addRowWithLeftIcon, with the icon anchored at the left edge and the text to
	 * its right. It differs in the bitmaps (getCloseIcon below density 3, otherwise
	 * getWarningIcon), in id 26 and in the listener.
	 */
	public RelativeLayout addRowWithRightIcon(LinearLayout layout, String label){

		RelativeLayout relativeLayout = new RelativeLayout(activity);

		android.widget.RelativeLayout.LayoutParams rlp = new LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(rlp);
		
		Bitmap bm = null;
		
		Resources r = activity.getResources();
		if(r.getDisplayMetrics().density< 3 ){
			bm = Base64ImageUtils.getCloseIcon();
		}
		else bm = Base64ImageUtils.getWarningIcon();
		
		
		ImageView image = addImage(relativeLayout, bm);
		image.setId(26);
        LayoutParams hlp2 = new RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        hlp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        hlp2.addRule(RelativeLayout.CENTER_VERTICAL);
        image.setLayoutParams(hlp2);
		// PlaceholderClickListener's onClick is empty, so a tap has no effect beyond the icon
		// being clickable.
		image.setOnClickListener(new PlaceholderClickListener(this));
		
		TextView checkboxText = new TextView(activity);
    	checkboxText.setText(label);
    	checkboxText.setGravity(Gravity.LEFT);
    	checkboxText.setTextColor(Color.BLACK);
    	checkboxText.setTextSize(textSizeSmall);
    	checkboxText.setTypeface(typeface);
    	
    	android.widget.RelativeLayout.LayoutParams llp= new RelativeLayout.LayoutParams(
    			android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
    	llp.addRule(RelativeLayout.RIGHT_OF,image.getId());
    	llp.addRule(RelativeLayout.CENTER_VERTICAL);
    	checkboxText.setLayoutParams(llp);
    	relativeLayout.addView(checkboxText);
    	layout.addView(relativeLayout);
		return relativeLayout;
	}
	
	/**
	 * Invisible 4 px strip with 8 px margins, 20 px of vertical space in all;
	 * addQuickCheckoutHeader stacks these.
	 */
	public View addSeparator(LinearLayout layout){
		View divider = new View(activity);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                4);
		llp.setMargins(8,8,8,8);
		divider.setLayoutParams(llp);
		divider.setBackgroundColor(0x00000000);
		layout.addView(divider);
		
		return divider;
	}
	
	/**
	 * One-pixel line with no side margins, so unlike addSpacedDivider it spans the parent's full
	 * width; 20 px above, 16 px below.
	 */
	public View addPaddedDivider(LinearLayout layout, int color){
		View divider = new View(activity);
		android.widget.LinearLayout.LayoutParams llp= new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                1);
		llp.setMargins(0,20,0,16);
		divider.setLayoutParams(llp);
		divider.setBackgroundColor(color);
		layout.addView(divider);
		
		return divider;
	}
	
	
	/**
	 * Bold black label, vertically centred, with no icon; its text size is computed locally rather
	 * than taken from a field.
	 */
	public RelativeLayout addSmallLabelRow(LinearLayout layout, String label){

		RelativeLayout relativeLayout = new RelativeLayout(activity);

		android.widget.RelativeLayout.LayoutParams rlp = new LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,	android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(rlp);
		
		int textSize;
		Resources r = activity.getResources();
		// Below density 3 the size is 9; from 3 upward it is (int)(7*density), e.g. 21 at density
		// 3.0 or 24 at 3.5.
		if(r.getDisplayMetrics().density< 3 ){
			textSize = 9;
		}
		else  textSize = (int) (7*r.getDisplayMetrics().density);	
		
		TextView checkboxText = new TextView(activity);
    	checkboxText.setText(label);
    	checkboxText.setGravity(Gravity.LEFT);
    	checkboxText.setTextColor(Color.BLACK);
    	checkboxText.setTextSize(textSize);
    	checkboxText.setTypeface(typeface, Typeface.BOLD);
    	
    	android.widget.RelativeLayout.LayoutParams llp= new RelativeLayout.LayoutParams(
    			android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
                android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
    	llp.addRule(RelativeLayout.CENTER_VERTICAL);
    	checkboxText.setLayoutParams(llp);
    	relativeLayout.addView(checkboxText);
    	layout.addView(relativeLayout);
		return relativeLayout;
	}

	/**
	 * Set once by the constructor. The three text sizes go to setTextSize, and rowHeight is in
	 * pixels for the header bar.
	 */
	int textSizeLarge, textSizeSmall, textSizeMedium, rowHeight;

}
