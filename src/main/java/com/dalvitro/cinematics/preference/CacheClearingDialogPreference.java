package com.dalvitro.cinematics.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.f_2;
import com.dalvitro.cinematics.R;

import d.h.g_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class CacheClearingDialogPreference extends Preference {
	public CacheClearingDialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CacheClearingDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CacheClearingDialogPreference(Context context) {
		super(context);
	}

	public static final void clearDirectory(CacheClearingDialogPreference receiver,
	                                 File file) {
		receiver.deleteRecursively(file);
    }

    /**
     * Only files are deleted. Directories, including the root passed in, are walked but left in
     * place.
     */
    private final void deleteRecursively(File file) {
		if (file.isDirectory()) {
			String[] children = file.list();
			for (int index = 0; index < children.length; index++) {
				deleteRecursively(new File(file, children[index]));
            }
        } else if (file.isFile()) {
            // The delete result is ignored, so files that fail to delete stay without an error.
            file.delete();
        }
    }

    /**
     * Nothing is deleted when this method returns. Deletion happens only when the Callable runs.
     */
    public final h.a<Boolean> clearDirectoryAsync(File directory) {
		h.a<Boolean> observable = h.a.C(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                CacheClearingDialogPreference.clearDirectory(CacheClearingDialogPreference.this, directory);
                // Always TRUE, whether or not any file was actually removed.
                return Boolean.TRUE;
            }
        });
        return observable;
    }

    @Override
    protected void onClick() {
        // The dialog is shown before clearing starts. The same instance is later handed to
        // DismissAction to close.
        f_2.d_2 builder = new f_2.d_2(this.getContext());
        builder.C(this.C());
        builder.e(R.string.PleaseWait);
        builder.c(false);
        builder.y(true, 0);
        f_2 dialog = builder.b();
        dialog.show();

        Context context = this.getContext();
        File cacheDir = context.getCacheDir();
        String systemDir = System.getProperty("java.io.tmpdir");
        // Files under "http" in java.io.tmpdir are cleared along with the app cache directory.
        File httpDir = new File(systemDir, "http");
        List observableList = g_2.c(new h.a[]{clearDirectoryAsync(cacheDir), clearDirectoryAsync(httpDir)});
        // After a short delay both directories are cleared in parallel, then the dialog is dismissed
        h.a.E(true).r(2L, TimeUnit.SECONDS).z(new ZipClearFunc<Object, Object>(observableList))
                .I(rx.android.c.a.a()).U(new DismissAction<Object>(dialog), ErrorLogAction.INSTANCE);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return 0;
    }

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {

	}

}
