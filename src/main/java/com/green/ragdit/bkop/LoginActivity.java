/*
 * Runs a login screen: it looks up its views, gives seven of them rounded, bordered, ripple-backed
 * backgrounds, and wires two buttons. One button compares the typed text with a fixed passcode and
 * starts MainActivity on a match; the other opens a web address in any app that can view it.
 * onCreate must set the layout before initialize looks up views, and initialize must run before
 * initializeLogic, which reads the fields it fills. The link Intent is shared between the button
 * and a launch during setup that uses a second address.
 */
package com.green.ragdit.bkop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

public class LoginActivity extends AppCompatActivity {
	
	/**
	 * Each view field is filled by initialize from the login layout; bk1 to bk7 are the ones given
	 * custom backgrounds in initializeLogic.
	 */
	private LinearLayout linear1;
	private LinearLayout linear3;
	private LinearLayout bk1;
	private TextView textview1;
	private LinearLayout bk2;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout bk7;
	private LinearLayout bk6;
	private TextView textview2;
	private TextView textview3;
	private EditText bk3;
	private ImageView imageview1;
	private LinearLayout bk4;
	private TextView textview4;
	private ImageView imageview2;
	private LinearLayout bk5;
	private TextView textview5;
	
	/**
	 * Reused on every successful submit; setClass sets the same target each time, so repeated
	 * clicks build the same Intent.
	 */
	private Intent login = new Intent();
	/**
	 * Shared by the bk5 click handler and the startup launch in initializeLogic; each use sets
	 * action and data before starting it.
	 */
	private Intent telegram = new Intent();
	
	/**
	 * The layout must be set before initialize calls findViewById, otherwise every lookup returns
	 * null and attaching the listeners fails.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.login);
		initialize(_savedInstanceState);
		initializeLogic(_savedInstanceState);
	}
	
	/**
	 * Binds every view field by id, then attaches click handlers to bk4 (submit) and bk5 (link).
	 * The casts assume the layout declares each id with the matching widget type; a mismatch
	 * throws ClassCastException here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		bk1 = (LinearLayout) findViewById(R.id.bk1);
		textview1 = (TextView) findViewById(R.id.textview1);
		bk2 = (LinearLayout) findViewById(R.id.bk2);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		bk7 = (LinearLayout) findViewById(R.id.bk7);
		bk6 = (LinearLayout) findViewById(R.id.bk6);
		textview2 = (TextView) findViewById(R.id.textview2);
		textview3 = (TextView) findViewById(R.id.textview3);
		bk3 = (EditText) findViewById(R.id.bk3);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		bk4 = (LinearLayout) findViewById(R.id.bk4);
		textview4 = (TextView) findViewById(R.id.textview4);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		bk5 = (LinearLayout) findViewById(R.id.bk5);
		textview5 = (TextView) findViewById(R.id.textview5);
		
		bk4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Exact, case-sensitive match of the whole field text against the fixed passcode,
				// so leading or trailing spaces fail it. This screen is not finished, so it stays
				// on the back stack under MainActivity.
				if (bk3.getText().toString().equals("OB39")) {
					login.setClass(getApplicationContext(), MainActivity.class);
					startActivity(login);
				}
				else {
					// Any other text, including an empty field, takes this branch and only shows a
					// short message.
					SketchwareUtil.showMessage(getApplicationContext(), "Password Is Wrong");
				}
			}
		});
		
		bk5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Action and data are set again on every click because initializeLogic gave this
				// same Intent a different address.
				telegram.setAction(Intent.ACTION_VIEW);
				telegram.setData(Uri.parse("https://chat.example/invite/group"));
				// With no installed app that can view the address, startActivity throws
				// ActivityNotFoundException; the empty catch makes the click do nothing then.
				try {
					startActivity(telegram);
				} catch (ActivityNotFoundException e) {
				}
			}
		});
	}
	
	/**
	 * Seven anonymous objects each define the same setColor routine and call it once on one view.
	 * The corner radius comes from Radius1 and applies to all four corners. bk1 gets a 2-unit red
	 * border and elevation 8; the other six get a white, zero-width border and elevation 5.
	 */
	private void initializeLogic(Bundle _savedInstanceState) {
		new Object(){
			public void setColor(View v, int StrokeSize, String Strokecolor, String bgColor, int Radius1, int Radius2, int Radius3, int Radius4, int Pressed){
				
				GradientDrawable gd = new GradientDrawable();
				
				// The density is truncated to an int, so values scale in whole steps: at density
				// 2.75 elv is 2, turning Radius1 10 into a 20 px radius, stroke 2 into 4 px and
				// elevation 8 into 16 px. Below density 1, elv is 0 and all three vanish.
				int elv = (int) getApplicationContext().getResources().getDisplayMetrics().density;
				// An empty state set matches every state, so the ripple color below applies in any
				// state.
				int[] pressed = new int[]{};
				
				// Two equal colors make the top-to-bottom gradient a solid fill.
				int[] normal = new int[]{
							Color.parseColor(bgColor),
							Color.parseColor(bgColor)
				};
				gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				normal);
				gd.setCornerRadius((float) (Radius1 * elv));
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse,
				// so every color argument must be a form it accepts, such as #RRGGBB.
				gd.setStroke((int) (StrokeSize * elv), Color.parseColor(Strokecolor));
				v.setElevation((float)(Pressed * elv));
				
				
				
				
				
				// The rounded GradientDrawable is the ripple's content layer; with a null mask the
				// ripple is limited to that content's shape.
				RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{pressed}, new int[]{Color.parseColor("#00FF00")}), gd, null);
				
				v.setBackground(rd);
				// Clickable views show the ripple on touch, including layouts that have no click
				// listener.
				v.setClickable(true);
			}
		}.setColor(bk1, 2, "#FF0000", "#FFFFFF", 10, 10, 10, 10, 8);
		
		
		new Object(){
			public void setColor(View v, int StrokeSize, String Strokecolor, String bgColor, int Radius1, int Radius2, int Radius3, int Radius4, int Pressed){
				
				GradientDrawable gd = new GradientDrawable();
				
				int elv = (int) getApplicationContext().getResources().getDisplayMetrics().density;
				int[] pressed = new int[]{};
				
				int[] normal = new int[]{
							Color.parseColor(bgColor),
							Color.parseColor(bgColor)
				};
				gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				normal);
				gd.setCornerRadius((float) (Radius1 * elv));
				gd.setStroke((int) (StrokeSize * elv), Color.parseColor(Strokecolor));
				v.setElevation((float)(Pressed * elv));
				
				
				
				
				
				RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{pressed}, new int[]{Color.parseColor("#00FF00")}), gd, null);
				
				v.setBackground(rd);
				v.setClickable(true);
			}
		}.setColor(bk2, 0, "#FFFFFF", "#FFFFFF", 10, 10, 10, 10, 5);
		
		
		// bk3 is the text field; setting its background replaces the EditText's default background
		// with this rounded box.
		new Object(){
			public void setColor(View v, int StrokeSize, String Strokecolor, String bgColor, int Radius1, int Radius2, int Radius3, int Radius4, int Pressed){
				
				GradientDrawable gd = new GradientDrawable();
				
				int elv = (int) getApplicationContext().getResources().getDisplayMetrics().density;
				int[] pressed = new int[]{};
				
				int[] normal = new int[]{
							Color.parseColor(bgColor),
							Color.parseColor(bgColor)
				};
				gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				normal);
				gd.setCornerRadius((float) (Radius1 * elv));
				gd.setStroke((int) (StrokeSize * elv), Color.parseColor(Strokecolor));
				v.setElevation((float)(Pressed * elv));
				
				
				
				
				
				RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{pressed}, new int[]{Color.parseColor("#00FF00")}), gd, null);
				
				v.setBackground(rd);
				v.setClickable(true);
			}
		}.setColor(bk3, 0, "#FFFFFF", "#FFFFFF", 10, 10, 10, 10, 5);
		
		
		new Object(){
			public void setColor(View v, int StrokeSize, String Strokecolor, String bgColor, int Radius1, int Radius2, int Radius3, int Radius4, int Pressed){
				
				GradientDrawable gd = new GradientDrawable();
				
				int elv = (int) getApplicationContext().getResources().getDisplayMetrics().density;
				int[] pressed = new int[]{};
				
				int[] normal = new int[]{
							Color.parseColor(bgColor),
							Color.parseColor(bgColor)
				};
				gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				normal);
				gd.setCornerRadius((float) (Radius1 * elv));
				gd.setStroke((int) (StrokeSize * elv), Color.parseColor(Strokecolor));
				v.setElevation((float)(Pressed * elv));
				
				
				
				
				
				RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{pressed}, new int[]{Color.parseColor("#00FF00")}), gd, null);
				
				v.setBackground(rd);
				v.setClickable(true);
			}
		}.setColor(bk4, 0, "#FFFFFF", "#FFFFFF", 10, 10, 10, 10, 5);
		
		
		new Object(){
			public void setColor(View v, int StrokeSize, String Strokecolor, String bgColor, int Radius1, int Radius2, int Radius3, int Radius4, int Pressed){
				
				GradientDrawable gd = new GradientDrawable();
				
				int elv = (int) getApplicationContext().getResources().getDisplayMetrics().density;
				int[] pressed = new int[]{};
				
				int[] normal = new int[]{
							Color.parseColor(bgColor),
							Color.parseColor(bgColor)
				};
				gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				normal);
				gd.setCornerRadius((float) (Radius1 * elv));
				gd.setStroke((int) (StrokeSize * elv), Color.parseColor(Strokecolor));
				v.setElevation((float)(Pressed * elv));
				
				
				
				
				
				RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{pressed}, new int[]{Color.parseColor("#00FF00")}), gd, null);
				
				v.setBackground(rd);
				v.setClickable(true);
			}
		}.setColor(bk5, 0, "#FFFFFF", "#FFFFFF", 10, 10, 10, 10, 5);
		
		
		new Object(){
			public void setColor(View v, int StrokeSize, String Strokecolor, String bgColor, int Radius1, int Radius2, int Radius3, int Radius4, int Pressed){
				
				GradientDrawable gd = new GradientDrawable();
				
				int elv = (int) getApplicationContext().getResources().getDisplayMetrics().density;
				int[] pressed = new int[]{};
				
				int[] normal = new int[]{
							Color.parseColor(bgColor),
							Color.parseColor(bgColor)
				};
				gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				normal);
				gd.setCornerRadius((float) (Radius1 * elv));
				gd.setStroke((int) (StrokeSize * elv), Color.parseColor(Strokecolor));
				v.setElevation((float)(Pressed * elv));
				
				
				
				
				
				RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{pressed}, new int[]{Color.parseColor("#00FF00")}), gd, null);
				
				v.setBackground(rd);
				v.setClickable(true);
			}
		}.setColor(bk6, 0, "#FFFFFF", "#FFFFFF", 10, 10, 10, 10, 5);
		
		
		new Object(){
			public void setColor(View v, int StrokeSize, String Strokecolor, String bgColor, int Radius1, int Radius2, int Radius3, int Radius4, int Pressed){
				
				GradientDrawable gd = new GradientDrawable();
				
				int elv = (int) getApplicationContext().getResources().getDisplayMetrics().density;
				int[] pressed = new int[]{};
				
				int[] normal = new int[]{
							Color.parseColor(bgColor),
							Color.parseColor(bgColor)
				};
				gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				normal);
				gd.setCornerRadius((float) (Radius1 * elv));
				gd.setStroke((int) (StrokeSize * elv), Color.parseColor(Strokecolor));
				v.setElevation((float)(Pressed * elv));
				
				
				
				
				
				RippleDrawable rd = new RippleDrawable(new ColorStateList(new int[][]{pressed}, new int[]{Color.parseColor("#00FF00")}), gd, null);
				
				v.setBackground(rd);
				v.setClickable(true);
			}
		}.setColor(bk7, 0, "#FFFFFF", "#FFFFFF", 10, 10, 10, 10, 5);
		// The link opens on a fresh start only, not when the screen is recreated (as on rotation),
		// and is passed over when no app can handle it.
		telegram.setAction(Intent.ACTION_VIEW);
		telegram.setData(Uri.parse("https://video.example/@channel"));
		if (_savedInstanceState == null) {
			try {
				startActivity(telegram);
			} catch (ActivityNotFoundException e) {
			}
		}
	}
	
	
	/**
	 * Shows _s as a short toast on the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates, read from the first slot of the
	 * two-element array that getLocationInWindow fills.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Same as getLocationX but reads the second slot, the top edge.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both bounds are inclusive: for 3 and 5, nextInt(3) yields 0 to 2, giving 3 to 5. If _max is
	 * less than _min the bound is not positive and nextInt throws IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Keeps only positions whose value is true, since the sparse array can also hold false
	 * entries; entries {1:true, 4:false, 6:true} give [1.0, 6.0]. Positions come back as doubles
	 * in the array's key order.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts _input dp to pixels with the exact float density, so 10 at density 2.75 gives 27.5,
	 * not the 20 that setColor's truncated density produces.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Width in pixels from this activity's resources, which reflects the current orientation.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Height in pixels from the same display metrics as getDisplayWidthPixels.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
