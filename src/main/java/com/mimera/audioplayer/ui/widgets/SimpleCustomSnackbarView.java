/*
 * Builds a custom snackbar body from view_snackbar_simple and fills it through showMessage with
 * the message, an optional action text, an icon and a background. The action text is shown and
 * given an ActionClickListener only when it is non-empty. Method a pops the icon in from zero
 * scale, and b does nothing.
 */
package com.mimera.audioplayer.ui.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimera.audioplayer.R;

import app.binding.AbstractItemTitleBinding;

import app.ui.util.ViewAnimUtils;

import v7.h_2;

public final class SimpleCustomSnackbarView extends ConstraintLayout implements h_2 {
	/**
	 * The binding is created in the field initializer, which runs before the constructor body. The
	 * children therefore exist as soon as construction ends.
	 */
	public AbstractItemTitleBinding binding = (AbstractItemTitleBinding) ViewAnimUtils.inflateWithBinding
		(this, R.layout.view_snackbar_simple, true);

	public SimpleCustomSnackbarView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
		/**
		 * Lets the children draw into the padding area.
		 */
		setClipToPadding(false);
	}

	public final void showMessage(String message, View.OnClickListener clickListener, int icon,
	                              String actionText, int background) {
		TextView messageView = binding.subtitleView;
		messageView.setText(message);

		// With a null or empty actionText, the title view keeps the visibility the layout gives it
		// and gets no click listener.
		if (actionText != null &&
				actionText.length() != 0) {
			TextView action = binding.titleView;
			action.setVisibility(View.VISIBLE);
			action.setText(actionText);
			binding.titleView.setOnClickListener(new
				ActionClickListener(binding, message, actionText, clickListener, icon, background));
		}

		binding.iconView.setImageResource(icon);
		binding.rootView.setBackgroundResource(background);
	}

	@Override
	public void a(int shownTimes, int activatedTimes) {
		AppCompatImageView icon = this.binding.iconView;
		// Both axes scale from 0 to 1 together over 500 ms. The overshoot briefly pushes the icon
		// past full size before it settles.
		if (icon != null) {
			ObjectAnimator xAnimation =
				ObjectAnimator.ofFloat( icon, View.SCALE_X, 0.0F, 1.0F);
			ObjectAnimator yAnimation =
				ObjectAnimator.ofFloat( icon, View.SCALE_Y, 0.0F, 1.0F);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setInterpolator(new OvershootInterpolator());
			animatorSet.setDuration(500L);
			animatorSet.playTogether(xAnimation, yAnimation);
			animatorSet.start();
		}
	}

	@Override
	public void b(int shownTimes, int activatedTimes) {
	}
}
