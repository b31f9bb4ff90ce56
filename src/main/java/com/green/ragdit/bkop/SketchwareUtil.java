/*
 * Shows a short toast from any thread by posting it to the main looper; the call returns at once
 * and the toast appears later.
 */
package com.green.ragdit.bkop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class SketchwareUtil {
	
	// The unzip calls this from its timer's thread, where no toast can be made: the main thread shows it.
	public static void showMessage(final Context _context, final String _s) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
}
