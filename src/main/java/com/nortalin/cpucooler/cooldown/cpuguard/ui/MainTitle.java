/*
 * A title bar with a left button, a right button with a red-point badge, and several alternative
 * title text views, built from a layout and set up through XML attributes or setters.
 * initAttributes reads the caption and the two icons from the styled attributes, inflates the
 * layout, binds every child, sets typefaces and applies the attribute values. The setters then
 * switch which title view is visible and show or hide each button depending on whether it has an
 * icon. Only the constructors that receive an AttributeSet run initAttributes, and every setter
 * uses the children it binds.
 */
package com.nortalin.cpucooler.cooldown.cpuguard.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortalin.cpucooler.cooldown.free.R;
import com.nortalin.cpucooler.cooldown.utils.TypefaceManager;
import com.ftes.emergency.EmergencyManager;

public class MainTitle extends RelativeLayout {
	private Drawable leftIconDrawable;
	private Drawable rightIconDrawable;
	private TypefaceManager fontManager;
	private String titleString;
	private TextView titleView;
	private TextView middleTextView;
	private TextView middleLeftOfIconView;
	private TextView titleNoLeftView;
	private ImageView leftButtonIcon;
	private View leftButtonLayout;
	private View spaceHolder;
	private ImageView rightButtonIcon;
	private View rightButtonLayout;
	private View contentView;
	private ImageView redPointView;

	public MainTitle(Context context) {
		super(context);
	}

	public MainTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	public MainTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public MainTitle(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs,
				com.nortalin.cpucooler.cooldown.common.R.styleable.MainTitle);
		titleString = array.getString(com.nortalin.cpucooler.cooldown.common.R.styleable.MainTitle_caption);
		leftIconDrawable = array.getDrawable(com.nortalin.cpucooler.cooldown.common.R.styleable.MainTitle_startIcon);
		rightIconDrawable = array.getDrawable(com.nortalin.cpucooler.cooldown.common.R.styleable.MainTitle_endIcon);
		fontManager = TypefaceManager.getInstance(context);
		// The attribute values are read out before recycle, because the TypedArray must not be
		// used after it is recycled.
		array.recycle();

		inflate(getContext(), R.layout.main_title, this);

		contentView = findViewById(R.id.main_title_content);

		titleView = findViewById(R.id.main_title_text);
		// The three title views use the primary typeface, while the text left of the right icon
		// uses the secondary one.
		titleView.setTypeface(TypefaceManager.getInstance(getContext()).getPrimaryTypeface());

        titleNoLeftView = findViewById(R.id.main_title_text_noleft);
        titleNoLeftView.setTypeface(TypefaceManager.getInstance(getContext()).getPrimaryTypeface());
		
		middleTextView = findViewById(R.id.middle_text);
		middleTextView.setTypeface(TypefaceManager.getInstance(getContext()).getPrimaryTypeface());

		middleLeftOfIconView = findViewById(R.id.middle_text_left_of_right_icon);
		middleLeftOfIconView.setTypeface(fontManager.getSecondaryTypeface());

		rightButtonIcon = findViewById(R.id.main_title_right_button);
		redPointView = findViewById(R.id.red_point);
		rightButtonLayout = findViewById(R.id.main_title_right_button_layout);

		leftButtonIcon = findViewById(R.id.main_title_left_button);
		leftButtonLayout = findViewById(R.id.main_title_left_button_layout);
		spaceHolder = findViewById(R.id.space_holder);
		
		
		// A missing or empty caption leaves the layout's own title text in place.
		if (null != titleString && !titleString.equals("")) {
			titleView.setText(titleString);
		}

		// Called even when no end icon was given, so a null drawable hides the right button and
		// clears its click listener.
		setRightButtonIcon(rightIconDrawable);

		// Without a start icon the left button keeps whatever visibility the layout declares.
		if (null != leftIconDrawable) {
			setLeftButtonIcon( leftIconDrawable);
		}
	}

	public void setTitleText(int resourceId) {
		titleView.setText(resourceId);
		titleView.setVisibility(View.VISIBLE);
	}

	/**
	 * Switches to the alternate title view and hides both the main title and the whole left button
	 * area.
	 */
	public void setTitleTextNoleft(int resourceId) {
		titleNoLeftView.setText(resourceId);
		titleNoLeftView.setVisibility(View.VISIBLE);

		titleView.setVisibility(View.GONE);
		leftButtonLayout.setVisibility(View.GONE);
	}

	public void setTitleText(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}

	public void setTitleTextMiddle(CharSequence title) {
		// Only the main title is hidden; the other title views keep their current visibility.
		titleView.setVisibility(View.GONE);
		middleTextView.setVisibility(View.VISIBLE);
		middleTextView.setText(title);
	}

	public void setTitleTextMiddleLeftOfRightIcon(String iconFont) {
		titleView.setVisibility(View.GONE);
		middleLeftOfIconView.setVisibility(View.VISIBLE);
		middleLeftOfIconView.setText(iconFont);
	}

	public void setRightButtonIcon(int rightIconDrawableRes) {
        // Resource id 0 is treated as no icon and hides the button.
        if(0 != rightIconDrawableRes) {
			Drawable rightIconDrawable = getContext().getResources().getDrawable(
					rightIconDrawableRes);
            setRightButtonIcon(rightIconDrawable);
        }else{
            setRightButtonIcon((Drawable)null);
        }
	}
	public void setRightButtonIcon(Drawable rightIconDrawable) {
		if (null != rightIconDrawable) {
			rightButtonIcon.setImageDrawable(rightIconDrawable);
			rightButtonIcon.setVisibility(View.VISIBLE);
			rightButtonLayout.setVisibility(View.VISIBLE);
		} else {
			// Because the listener is cleared, a caller who shows the button again must set its
			// click listener again.
			rightButtonIcon.setVisibility(View.GONE);
			rightButtonLayout.setVisibility(View.GONE);
			rightButtonLayout.setOnClickListener(null);
		}

	}

	/**
	 * Returns whether the red point is now shown, as EmergencyManager decides.
	 */
	public boolean updateRedPoint() {
		if (EmergencyManager.getInstance().shouldShowRedPoint()) {
			redPointView.setVisibility(View.VISIBLE);
			return true;
		} else {
			redPointView.setVisibility(View.GONE);
			return false;
		}
	}

	public void setRightButtonOnclickListener(OnClickListener onclickListener) {
		rightButtonLayout.setOnClickListener(onclickListener);
	}

	public void setRightButtonClickable(boolean clickable) {
		rightButtonLayout.setClickable(clickable);
	}

	public void setLeftButtonIcon(int leftIconDrawableRes) {
        if(0 != leftIconDrawableRes) {
            Drawable leftIconDrawable = getContext().getResources().getDrawable(
                    leftIconDrawableRes);
            setLeftButtonIcon(leftIconDrawable);
        }else{
            setLeftButtonIcon((Drawable)null);
        }
	}

	public void setLeftButtonIcon( Drawable leftIconDrawable) {
		// The space holder is hidden in both branches, whether or not an icon is given.
		if (null != leftIconDrawable) {
			leftButtonIcon.setImageDrawable(leftIconDrawable);
			leftButtonIcon.setVisibility(View.VISIBLE);
			spaceHolder.setVisibility(GONE);
			leftButtonLayout.setVisibility(View.VISIBLE);
		} else {
			leftButtonIcon.setVisibility(View.GONE);
			spaceHolder.setVisibility(View.GONE);
			leftButtonLayout.setVisibility(View.GONE);
			leftButtonLayout.setOnClickListener(null);
		}

	}

	public void setLeftButtonOnclickListener(OnClickListener onclickListener) {
		leftButtonLayout.setOnClickListener(onclickListener);
	}

	/**
	 * Sets both the icon and its container, so the image's enabled state and the container's
	 * always match the flag.
	 */
	public void setLeftButtonEnable(boolean enabled) {
		leftButtonIcon.setEnabled(enabled);
		leftButtonLayout.setEnabled(enabled);
	}

}
