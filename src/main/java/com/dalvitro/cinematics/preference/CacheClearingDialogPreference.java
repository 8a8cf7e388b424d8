/*
 * Settings entry that, when tapped, shows a blocking progress dialog, empties two cache
 * directories and then closes the dialog. onClick builds one Observable per directory with
 * clearDirectoryAsync, waits two seconds, combines them through ZipClearFunc and dismisses the
 * dialog on the main thread through DismissAction, or through ErrorLogAction if an error reaches
 * the subscriber. The preference keeps no value of its own.
 */
package com.dalvitro.cinematics.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvitro.cinematics.R;

import kotlin.collections.CollectionsKt;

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
     * Only regular files are deleted; every directory, including the one passed in, is walked but
     * left in place. A path that is neither a directory nor a file is skipped.
     */
    private final void deleteRecursively(File file) {
		if (file.isDirectory()) {
			String[] children = file.list();
			for (int index = 0; index < children.length; index++) {
				deleteRecursively(new File(file, children[index]));
            }
        } else if (file.isFile()) {
            file.delete();
        }
    }

    public final rx.Observable<Boolean> clearDirectoryAsync(File directory) {
		// fromCallable defers the work: nothing is deleted until the Observable is subscribed, and
		// each subscription clears again and emits a single TRUE.
		rx.Observable<Boolean> observable = rx.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                CacheClearingDialogPreference.clearDirectory(CacheClearingDialogPreference.this, directory);
                return Boolean.TRUE;
            }
        });
        return observable;
    }

    @Override
    protected void onClick() {
        // The dialog is shown before clearing starts. The same instance is later handed to
        // DismissAction, or to ErrorLogAction when clearing fails, to close.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getContext());
        builder.title(this.getTitle());
        builder.content(R.string.PleaseWait);
        // cancelable(false) keeps back presses and outside taps from closing the dialog, so only
        // the dismiss actions remove it.
        builder.cancelable(false);
        builder.progress(true, 0);
        MaterialDialog dialog = builder.build();
        dialog.show();

        Context context = this.getContext();
        File cacheDir = context.getCacheDir();
        // The second target is the "http" folder under the directory named by the java.io.tmpdir
        // system property.
        String systemDir = System.getProperty("java.io.tmpdir");
        File httpDir = new File(systemDir, "http");
        List observableList = CollectionsKt.listOf(new rx.Observable[]{clearDirectoryAsync(cacheDir), clearDirectoryAsync(httpDir)});
        // After a short delay both directories are cleared in parallel, then the dialog is dismissed
        rx.Observable.just(true).delay(2L, TimeUnit.SECONDS).flatMap(new ZipClearFunc<Object, Object>(observableList))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DismissAction<Object>(dialog), new ErrorLogAction<Object>(dialog));
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		// Returning 0 here, together with the empty onSetInitialValue, means nothing is read from
		// or restored to storage.
		return 0;
    }

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {

	}

}
