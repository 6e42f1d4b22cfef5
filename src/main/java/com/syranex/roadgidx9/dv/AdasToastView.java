/*
 * A Toast whose view is the inflated adas_view layout; setAdasIcon swaps the image in its
 * adasimage view, and the caller decides when to show it.
 */
package com.syranex.roadgidx9.dv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.syranex.roadgidx9.R;

public class AdasToastView extends Toast {
	View adasView;

	public AdasToastView(Context con) {
		super(con);
		adasView = LayoutInflater.from(con).inflate(R.layout.adas_view, null);
		this.setView(adasView);
	}

	public void setAdasIcon(int id) {
		((ImageView) adasView.findViewById(R.id.adasimage)).setImageResource(id);
	}

}
