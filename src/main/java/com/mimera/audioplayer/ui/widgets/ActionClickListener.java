/*
 * Forwards a tap on a snackbar's action text to the caller's listener. The view passed on is
 * always the binding's title view, whatever view Android reports.
 */
package com.mimera.audioplayer.ui.widgets;

import android.view.View;

import app.binding.AbstractItemTitleBinding;

public final class ActionClickListener implements View.OnClickListener {
	public final AbstractItemTitleBinding binding;
	public final View.OnClickListener clickListener;

	public ActionClickListener(AbstractItemTitleBinding binding, String message, String actionText,
	                    View.OnClickListener clickListener, int icon, int background) {
		this.binding = binding;
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(View v) {
		View.OnClickListener listener = clickListener;
		// If no listener was given, the tap does nothing.
		if (listener != null) {
			listener.onClick(binding.titleView);
		}

	}
}
